/*
 * Shows the purchase stock-in list as four swipeable tabs, each backed by its own
 * PurchaseInStockFragment. initView builds a title list and a fragment list in matching order,
 * hands both to a TabPagerAdapter that is set on the pager, and then attaches the tab strip to
 * that pager. The add button opens the new stock-in form.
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
import com.taldetor.carej.ui.sharedwh.fragment.PurchaseInStockFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInStockActivity extends AppBaseActivity {

    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager)
    ViewPager pager;

    private TabPagerAdapter tabAdapter;
    private PurchaseInStockFragment allFragment, pendingReviewFragment, approvedFragment, rejectedFragment;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("采购入库");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("已审核");
        titles.add("已驳回");

        // Each fragment's mode equals its position in both lists (0 to 3), so the fragment with
        // mode 1 is the second page, under the second title. Adding a tab means keeping titles,
        // fragments and modes in the same order.
        allFragment = new PurchaseInStockFragment();
        allFragment.setMode(0);
        pendingReviewFragment = new PurchaseInStockFragment();
        pendingReviewFragment.setMode(1);
        approvedFragment = new PurchaseInStockFragment();
        approvedFragment.setMode(2);
        rejectedFragment = new PurchaseInStockFragment();
        rejectedFragment.setMode(3);
        fragments.add(allFragment);
        fragments.add(pendingReviewFragment);
        fragments.add(approvedFragment);
        fragments.add(rejectedFragment);

        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(tabAdapter);
        // The strip is attached after the adapter is set, so the pager already holds its pages
        // when the strip is linked to it.
        tabs.setViewPager(pager);
    }

    @OnClick(R.id.iv_add)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivity(PurchaseInStockAddActivity.class);
                break;
            case R.id.iv_search:
                $startActivity(PurchaseInStockSearchActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_instock;
    }
}
