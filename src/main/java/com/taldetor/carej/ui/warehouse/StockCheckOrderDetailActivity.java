/*
 * Shows one stock-check order's details (盘点清单详情) in four tabs, 全部, 盘盈, 盘亏 and 盘平, each a
 * StockCheckOrderDetailFragment given modes 0 to 3 in tab order. initView builds parallel title
 * and fragment lists, wraps them in a TabPagerAdapter on the bound pager and then links the tab
 * strip to that pager.
 */
package com.taldetor.carej.ui.warehouse;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.CategoryTabStripNoScroll;
import com.taldetor.carej.common.TabPagerAdapter;
import com.taldetor.carej.ui.warehouse.fragment.StockCheckOrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
*类功能描述:盘点清单详情
 */
public class StockCheckOrderDetailActivity extends AppBaseActivity {
    @Bind(R.id.category_strip) CategoryTabStripNoScroll tabs;
    @Bind(R.id.view_pager) ViewPager pager;

    private TabPagerAdapter pagerAdapter;
    private StockCheckOrderDetailFragment allFragment;//全部
    private StockCheckOrderDetailFragment gainFragment;//盘盈
    private StockCheckOrderDetailFragment lossFragment;//盘亏
    private StockCheckOrderDetailFragment evenFragment;//盘平

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_check_order_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("盘点清单详情");

        // Titles and fragments are matched by index, so a new tab must be added to both lists at
        // the same position.
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titles.add("全部");
        titles.add("盘盈");
        titles.add("盘亏");
        titles.add("盘平");
        allFragment = new StockCheckOrderDetailFragment();
        // The mode equals the tab index: 0 all, 1 gain, 2 loss, 3 even.
        allFragment.setMode(0);
        gainFragment = new StockCheckOrderDetailFragment();
        gainFragment.setMode(1);
        lossFragment = new StockCheckOrderDetailFragment();
        lossFragment.setMode(2);
        evenFragment = new StockCheckOrderDetailFragment();
        evenFragment.setMode(3);
        fragments.add(allFragment);
        fragments.add(gainFragment);
        fragments.add(lossFragment);
        fragments.add(evenFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), titles, fragments);
        pager.setAdapter(pagerAdapter);
        tabs.setViewPager(pager);
    }
}
