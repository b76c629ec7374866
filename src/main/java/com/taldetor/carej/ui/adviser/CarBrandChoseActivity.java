/*
 * Presents two tabs, 乘用车 and 商用车, inside a view pager linked to a tab strip. Each tab holds a
 * CarBrandFragment that differs only in car type, 0 or 1. Titles and fragments are added in
 * matching order, so the tab at each index shows the fragment at the same index.
 */
package com.taldetor.carej.ui.adviser;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;
import com.taldetor.carej.ui.adviser.fragment.CarBrandFragment;

import java.util.ArrayList;
import java.util.List;

public class CarBrandChoseActivity extends AppBaseActivity {

    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager)
    ViewPager pager;

    private TabPagerAdapter pagerAdapter;
    private CarBrandFragment passengerFragment, commercialFragment;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("车型选择");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("乘用车");
        titles.add("商用车");

        passengerFragment = new CarBrandFragment();
        // The car type is set before the fragment goes to the pager adapter, so each page already
        // knows its type when it is created.
        passengerFragment.setCarType(0);
        commercialFragment = new CarBrandFragment();
        commercialFragment.setCarType(1);
        fragments.add(passengerFragment);
        fragments.add(commercialFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(pagerAdapter);
        // The strip is linked only after the pager has its adapter, so both pages exist when the
        // tabs are attached.
        tabs.setViewPager(pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_brand_chose;
    }
}
