/*
 * Shows the purchase order list as five tabs, each a PurchaseOrderFragment. initView builds the
 * titles and fragments in the same order, gives them to a TabPagerAdapter set on the pager, and
 * then links the tab strip to the pager. The add button opens the new-order screen.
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
import com.taldetor.carej.ui.sharedwh.fragment.PurchaseOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderActivity extends AppBaseActivity {

    @Bind(R.id.category_strip)
    CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager)
    ViewPager pager;

    private TabPagerAdapter tabAdapter;
    /**
     * One fragment per tab, created in initView and kept here for the life of the activity.
     */
    private PurchaseOrderFragment allFragment,
            pendingReviewFragment,
            pendingShipFragment,
            pendingReceiptFragment,
            completedFragment;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("采购订单");
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("待发货");
        titles.add("待入库");
        titles.add("已完结");

        // Mode numbers run from 0 to 4 and match list positions, so the fragment with mode 3 is
        // the fourth page, under the fourth title.
        allFragment = new PurchaseOrderFragment();
        allFragment.setMode(0);
        pendingReviewFragment = new PurchaseOrderFragment();
        pendingReviewFragment.setMode(1);
        pendingShipFragment = new PurchaseOrderFragment();
        pendingShipFragment.setMode(2);
        pendingReceiptFragment = new PurchaseOrderFragment();
        pendingReceiptFragment.setMode(3);
        completedFragment = new PurchaseOrderFragment();
        completedFragment.setMode(4);

        fragments.add(allFragment);
        fragments.add(pendingReviewFragment);
        fragments.add(pendingShipFragment);
        fragments.add(pendingReceiptFragment);
        fragments.add(completedFragment);

        // Both lists hold five entries, built in matching order.
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(tabAdapter);
        tabs.setViewPager(pager);
    }

    @OnClick(R.id.iv_add)
    @Override
    public void onClick(View v) {
        // Switches on the tapped view's id: iv_add opens PurchaseOrderAddActivity and iv_search
        // opens PurchaseOrderSearchActivity.
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivity(PurchaseOrderAddActivity.class);
                break;
            case R.id.iv_search:
                $startActivity(PurchaseOrderSearchActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order;
    }
}
