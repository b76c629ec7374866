/*
 * Shows the stock-check (库存盘点) screen as three swipeable tabs, 未盘, 在盘 and 已审, each a
 * StockCheckFragment given its mode before it is handed to a TabPagerAdapter. initView relies on
 * tabs and pager already being bound. It builds titles and fragments in matching order, sets the
 * adapter on the pager and then links the tab strip to that pager. The add and search icons open
 * the new-order and order-search screens.
 */
package com.taldetor.carej.ui.warehouse;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;
import com.taldetor.carej.ui.warehouse.fragment.StockCheckFragment;

import java.util.ArrayList;
import java.util.List;

/**
*类功能描述:库存盘点
 */
public class StockCheckActivity extends AppBaseActivity{

    @Bind(R.id.category_strip) CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager) ViewPager pager;

    private TabPagerAdapter pagerAdapter;
    private StockCheckFragment uncheckedFragment;//未盘
    private StockCheckFragment inProgressFragment;//在盘
    private StockCheckFragment approvedFragment;//已审

    @Override
    protected void initView() {
        super.initView();
        setTitleText("库存盘点");

        // titles and fragments are parallel lists: index i of each becomes tab i, so both must be
        // filled in the same order.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("未盘");
        titles.add("在盘");
        titles.add("已审");
        uncheckedFragment = new StockCheckFragment();
        // Mode values follow the tab order, 0, 1 and 2, one per fragment.
        uncheckedFragment.setMode(0);
        inProgressFragment = new StockCheckFragment();
        inProgressFragment.setMode(1);
        approvedFragment = new StockCheckFragment();
        approvedFragment.setMode(2);
        fragments.add(uncheckedFragment);
        fragments.add(inProgressFragment);
        fragments.add(approvedFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // The strip is linked only after the pager has its adapter.
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_check;
    }

    @OnClick({R.id.iv_search, R.id.iv_add})
    @Override
    public void onClick(View view) {
        // Only the two ids listed in @OnClick reach here; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_search://搜索
                $startActivity(StockCheckOrderSearchActivity.class);
                break;
            case R.id.iv_add://新增盘点单
                $startActivity(StockCheckOrderAddActivity.class);
                break;
        }
    }
}
