/*
 * Shows purchase returns split into four tabs, each a PurchaseOutStockFragment set to a mode from
 * 0 to 3. initView builds a title list and a fragment list in the same order and hands both to
 * TabPagerAdapter for the ViewPager. It then links the tab strip to the pager. onClick opens the
 * screen for adding a return.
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
import com.taldetor.carej.ui.sharedwh.fragment.PurchaseOutStockFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购-采购退货
 */
public class PurchaseOutStockActivity extends AppBaseActivity {
    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager)
    ViewPager pager;
    private TabPagerAdapter pagerAdapter;
    private PurchaseOutStockFragment allFragment, pendingFragment, approvedFragment, rejectedFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_out_stock;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("采购退货");

        // Titles and fragments pair up by index, so the title at position n labels the fragment at
        // n; adding or moving a tab means changing both lists together.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("已审核");
        titles.add("已驳回");
        // Mode numbers follow the tab order: 0 for all, 1 for pending review, 2 for approved and 3
        // for rejected.
        allFragment = new PurchaseOutStockFragment();            //全部
        allFragment.setMode(0);
        pendingFragment = new PurchaseOutStockFragment();        //待审核
        pendingFragment.setMode(1);
        approvedFragment = new PurchaseOutStockFragment();       //已审核
        approvedFragment.setMode(2);
        rejectedFragment = new PurchaseOutStockFragment();       //已驳回
        rejectedFragment.setMode(3);

        fragments.add(allFragment);
        fragments.add(pendingFragment);
        fragments.add(approvedFragment);
        fragments.add(rejectedFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(pagerAdapter);
        // setViewPager runs after setAdapter, so the pager already holds its four pages when the
        // strip is linked.
        tabs.setViewPager(pager);
    }

    @OnClick(R.id.iv_add)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // The add icon opens PurchaseOutStockAddActivity.
                $startActivity(PurchaseOutStockAddActivity.class);
                break;
            case R.id.iv_search:
                $startActivity(PurchaseOutStockSearchActivity.class);
                break;
        }
    }
}
