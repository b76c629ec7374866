/*
 * Shows a pull-to-refresh list of purchase orders and opens PurchaseOrderAddActivity when a row is
 * tapped. initWidget configures the XRefreshView, seeds the adapter, then picks the first loadData
 * call from mode, which setMode must set beforehand. Pull-down and pull-up gestures reach loadData
 * after a delay. They first write pageNo and loadState: loadState 0 marks a refresh and 1 a
 * load-more.
 */
package com.taldetor.carej.ui.sharedwh.fragment;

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
import com.taldetor.carej.ui.sharedwh.PurchaseOrderAddActivity;
import com.taldetor.carej.ui.sharedwh.adapter.PurchaseOrderAdapter;
import com.taldetor.carej.ui.sharedwh.entity.PurchaseOrder;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购单页
 */
public class PurchaseOrderFragment extends BaseFragment {
    /**
     * The bound view fields are package-private, not private, so PurchaseOrderFragment$$ViewBinder
     * in this package can assign and clear them directly.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Only the two refresh callbacks change pageNo. For example, three load-mores take it from 1
     * to 4, and a refresh sets it back to 1.
     */
    private int pageNo = 1;
    private int loadState;
    /**
     * Defaults to 0, so a fragment whose setMode was never called runs loadData(true) during
     * initWidget.
     */
    private int mode;
    private List<PurchaseOrder> orders;
    private PurchaseOrderAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_purchase_order;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        //下拉刷新上拉加载.
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);//设置是否能够上拉加载
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // new Handler() uses the calling thread's Looper, so the runnable runs on that
                // same thread 500 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        loadState = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more waits 1000 ms, twice the refresh delay, and writes pageNo and
                // loadState before loadData reads them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        loadState = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        orders = new ArrayList<>();
        // Seeds 20 default-constructed PurchaseOrder entries, so the adapter has 20 rows before
        // any loadData result.
        for (int i = 0; i < 20; i++) orders.add(new PurchaseOrder());

        // Tells RecyclerView that adapter changes never alter its own size, letting it skip a full
        // relayout when items change.
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new PurchaseOrderAdapter(getContext(), orders);
        rvList.setAdapter(adapter);
        adapter.addFooterView(new CustomFooterView(getContext()));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int tag) {
                // Every row opens the same add screen; the tapped row's tag is not passed on.
                $startActivity(PurchaseOrderAddActivity.class);
            }
        });

        // mode 0 loads with animation, mode 1 without, and any other value skips the first load.
        // This check runs only inside initWidget.
        if (mode == 0) loadData(true);
        else if (mode == 1) loadData(false);
    }

    /**
     * Only stores the value. It must be called before initWidget runs to affect the first load.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void loadData(boolean hasAnimate) {

    }

    @Override
    public void onSuccess(BaseBean baseBean, int tab) {

    }

    @Override
    public void onFailure(int tab, String msg) {
        // Failures go straight to BaseFragment's handling with the same tab and message.
        super.onFailure(tab, msg);
    }


}
