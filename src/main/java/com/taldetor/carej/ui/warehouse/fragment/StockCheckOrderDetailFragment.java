/*
 * Lists the entries of a stock check order in a pull-to-refresh, auto-load-more RecyclerView,
 * using StockCheckOrderDetailAdapter over ten default StockCheckOrder objects created in
 * initWidget. Setup follows the same sequence as the stock check list: configure XRefreshView,
 * register delayed refresh and load-more callbacks that rewrite page and loadMode, attach the
 * adapter, then call loadData according to mode. Row taps start StockCheckOrderDetailActivity, the
 * same class this fragment casts its host to.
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
import com.taldetor.carej.ui.adviser.CustomChoseActivity;
import com.taldetor.carej.ui.sharedwh.adapter.StockCheckOrderDetailAdapter;
import com.taldetor.carej.ui.sharedwh.entity.StockCheckOrder;
import com.taldetor.carej.ui.warehouse.StockCheckOrderDetailActivity;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class StockCheckOrderDetailFragment extends BaseFragment {
    private StockCheckOrderDetailAdapter adapter;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private List<StockCheckOrder> orders;
    private int page = 1;  //页码
    private int loadMode;   //调用接口方式：1加载  0刷新
    /**
     * Read once at the end of initWidget: 0 (the default) leads to loadData(true), 1 to
     * loadData(false), and other values to no load.
     */
    private int mode;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_stock_check_order_detail;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Throws ClassCastException unless the host is StockCheckOrderDetailActivity. The variable is never
        // used afterwards.
        StockCheckOrderDetailActivity activity = (StockCheckOrderDetailActivity) getActivity();
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));

        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 500 ms delay on a Handler for the calling thread, page is reset to 1 and
                // loadMode to 0 before loadData runs, so a refresh begins again at the first page.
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
                    // After 1000 ms, page moves forward by one (for example 3 becomes 4) and
                    // loadMode becomes 1, marking the call as a load rather than a refresh.
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);

            }
        });
        // The adapter receives this same list object, already holding ten default-constructed
        // entries.
        orders = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            orders.add(new StockCheckOrder());
        }
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new StockCheckOrderDetailAdapter(getContext(), orders);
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
     * Must be called before initWidget for the chosen mode to decide the first load.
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
