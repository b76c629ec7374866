/*
 * Hosts the sales-out order lists as four tabs over one pager. Each tab is a SalerOutFragment with
 * its own page type, and the add and search icons open their own screens.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;
import com.taldetor.carej.ui.sharedwh.fragment.SalerOutFragment;

import java.util.ArrayList;
import java.util.List;

public class SalerOutActivity extends AppBaseActivity {
    @Bind(R.id.view_pager)
    ViewPager pager;
    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;

    private TabPagerAdapter pagerAdapter;
    /**
     * All four are the same fragment class; only the page type set before they are added tells
     * them apart.
     */
    private SalerOutFragment allFragment, pendingFragment, auditedFragment, rejectedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("销售出库");

        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add("全部");
        titles.add("待审核");
        titles.add("已审核");
        titles.add("已驳回");

        // Page types 0 to 3 follow the order of the titles list. Fragments are added in that same
        // order before both lists go to TabPagerAdapter, so the two lists must be kept in step.
        allFragment = new SalerOutFragment();
        allFragment.setPageType(0);
        pendingFragment = new SalerOutFragment();
        pendingFragment.setPageType(1);
        auditedFragment = new SalerOutFragment();
        auditedFragment.setPageType(2);
        rejectedFragment = new SalerOutFragment();
        rejectedFragment.setPageType(3);

        fragments.add(allFragment);
        fragments.add(pendingFragment);
        fragments.add(auditedFragment);
        fragments.add(rejectedFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
    }

    @OnClick({R.id.iv_add, R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivity(SalerOutAddActivity.class);
                break;
            case R.id.iv_search:
                $startActivity(SalerOutSearchActivity.class);
                break;
        }
    }
}
