/*
 * Shows a pull-to-refresh, auto-load-more list of stock check orders whose rows start
 * StockCheckOrderDetailActivity when tapped. initWidget configures the XRefreshView, fills the
 * list with ten default StockCheckOrder entries, attaches StockCheckAdapter and then calls
 * loadData according to mode. The refresh and load-more callbacks rewrite the shared page and
 * loadMode fields after a delay and then call loadData(false). setMode has to be called before
 * initWidget runs for its value to count.
 */
package com.taldetor.carej.ui.warehouse.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.adapter.StockCheckAdapter;
import com.taldetor.carej.ui.sharedwh.entity.StockCheckOrder;
import com.taldetor.carej.ui.warehouse.StockCheckActivity;
import com.taldetor.carej.ui.warehouse.StockCheckOrderDetailActivity;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class StockCheckFragment extends BaseFragment {
    private StockCheckAdapter adapter;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private List<StockCheckOrder> orders;
    private int page = 1;  //页码
    private int loadMode;   //调用接口方式：1加载  0刷新
    /**
     * Chooses the first load in initWidget: 0 (the default) calls loadData(true), 1 calls
     * loadData(false), and any other value loads nothing.
     */
    private int mode;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stock_check;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        StockCheckActivity activity = (StockCheckActivity) getActivity();
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));

        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset runs 500 ms later on a Handler bound to the thread that called
                // onRefresh; page goes back to 1 and loadMode to 0 before loadData, so a refresh
                // starts again from the first page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean p0) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Load-more waits 1000 ms, then advances page by one (from 1 to 2 on the
                        // first call after a refresh) and sets loadMode to 1, the value the
                        // field's comment gives for loading.
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);

            }
        });
        // Ten default-constructed orders go into the list before the adapter is created, and this
        // same list object is the one passed to StockCheckAdapter.
        orders = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            orders.add(new StockCheckOrder());
        }
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new StockCheckAdapter(getContext(), orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(getContext()));
        // A tap on any row starts StockCheckOrderDetailActivity through $startActivity.
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                $startActivity(StockCheckOrderDetailActivity.class);
            }
        });

        if (mode == 0) {
            loadData(true);
        } else if (mode == 1) {
            loadData(false);
        }
    }

    /**
     * Stores the mode that initWidget reads only once, so a call made after the view is set up
     * does not trigger a load.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void showMessage(int eventType, String data) {
        super.showMessage(eventType, data);
    }

    private void loadData(boolean result) {
    }

    @Override
    public void onResponse(BaseBean t, int requestCode) {
    }
}
