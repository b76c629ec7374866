/*
 * Shows five tabs of PartsCarBrandAddFragment, one per category title, in a pager linked to a tab
 * strip. initView builds the titles and the fragments as two parallel lists. Each fragment is
 * created and given its index 0 to 4 through onSelectBrand before it is added. Both lists then go
 * to TabPagerAdapter, and the strip is linked only after the pager has its adapter.
 */
package com.taldetor.carej.ui.warehouse;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;
import com.taldetor.carej.ui.warehouse.fragment.PartsCarBrandAddFragment;

import java.util.ArrayList;
import java.util.List;

public class PartsCarBrandAddActivity extends AppBaseActivity {

    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager)
    ViewPager pager;

    private TabPagerAdapter adapter;
    private PartsCarBrandAddFragment firstFragment;
    private PartsCarBrandAddFragment secondFragment;
    private PartsCarBrandAddFragment thirdFragment;
    private PartsCarBrandAddFragment fourthFragment;
    private PartsCarBrandAddFragment fifthFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_car_brand_add;
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("选择使用车型");
        // Titles and fragments are matched by position, so the nth title labels the nth fragment,
        // and a new tab must be added to both lists at the same index.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("乘用车");
        titles.add("商用车");
        titles.add("发动机");
        titles.add("变速箱");
        titles.add("车桥");
        firstFragment = new PartsCarBrandAddFragment();
        // The index is set right after construction, before the fragment is attached anywhere.
        firstFragment.onSelectBrand(0);
        secondFragment = new PartsCarBrandAddFragment();
        secondFragment.onSelectBrand(1);
        thirdFragment = new PartsCarBrandAddFragment();
        thirdFragment.onSelectBrand(2);
        fourthFragment = new PartsCarBrandAddFragment();
        fourthFragment.onSelectBrand(3);
        fifthFragment = new PartsCarBrandAddFragment();
        fifthFragment.onSelectBrand(4);

        fragments.add(firstFragment);
        fragments.add(secondFragment);
        fragments.add(thirdFragment);
        fragments.add(fourthFragment);
        fragments.add(fifthFragment);

        adapter = new TabPagerAdapter(getSupportFragmentManager(),
                titles,
                fragments );
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
    }
}
