/*
 * Hosts two tabs, a BossCustomListFragment and a BossCarListFragment, in a view pager driven by a
 * tab strip. initWidget builds the title list and the fragment list in the same order and hands
 * them to a TabPagerAdapter on the child fragment manager. It then links the strip to the pager.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户
 */
public class CustomFragment extends BaseFragment {
    @Bind(R.id.view_pager)
    ViewPager pager;
    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;

    private TabPagerAdapter pagerAdapter;
    private BossCustomListFragment customListFragment;
    private BossCarListFragment carListFragment;

    public static CustomFragment newInstance() {
        return new CustomFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_custom;
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        // names and fragments are paired by index, so a new tab needs an entry at the same
        // position in both lists.
        List<String> names = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        names.add("客户");
        names.add("车辆");
        customListFragment=new BossCustomListFragment();
        carListFragment=new BossCarListFragment();
        fragments.add(customListFragment);
        fragments.add(carListFragment);

        // The child fragment manager keeps the tab fragments nested under this fragment rather
        // than under the activity.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), names,fragments);
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
    }
}
