/*
 * Shows a paged list of parts orders for one order, either picked or returned, inside a
 * pull-to-refresh container. initView reads the intent extras and builds the list and adapter.
 * loadData needs the orderNumber and action set there, so initView must run before initData starts
 * the first load. Each request goes out under code 2018 or 2019, and onDataLoaded or
 * onRequestError then updates the shared list and stops the header or footer spinner. page and
 * loadMode are the state these callbacks share: refresh resets them to 1 and 0, and load-more
 * increments page and sets loadMode to 1.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.adapter.CheckedPartsAdapter;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsOrder;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckOutedPartsListActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * One-based page number sent with every request. It is reset to 1 by refresh, incremented by
     * load-more, and decremented when a load-more fails.
     */
    private int page = 1;
    /**
     * 0 means the pending request is a first load or refresh, and 1 means it is a load-more. Both
     * response handlers read it to decide which spinner to stop and whether to roll page back.
     */
    private int loadMode = 0;

    private CheckedPartsAdapter adapter;
    private List<PickingPartsOrder> pickingPartsOrders;
    private int action;        //action： 0-领配件 1-退配件
    private String carNumber;
    private String orderNumber;

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        action = getIntent().getIntExtra("action", 0);
        carNumber = getIntent().getStringExtra("carNumber");
        orderNumber = getIntent().getStringExtra("orderNumber");

        // Any action other than 0 is treated as the returned-parts view, both here and in
        // loadData's choice of request code.
        if (action == 0) {
            setPageTitle("已领配件[" + carNumber + "]");
        } else {
            setPageTitle("已退配件[" + carNumber + "]");
        }


        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        // onLoadMore is the load-more callback: it advances page before loading, so onDataLoaded sees the
        // new page and appends instead of clearing.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean silent) {
                // page and loadMode change only when the delayed Runnable runs, 1000 ms later, not
                // at the moment the footer triggers.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }
        });

        // The adapter is given this same list instance. Responses therefore mutate it in place and
        // call notifyDataSetChanged instead of replacing it.
        pickingPartsOrders = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        adapter = new CheckedPartsAdapter(this, pickingPartsOrders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setCheckListener(item -> {

        });
    }

    @Override
    @OnClick({R.id.btn_print})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_print) {
            $toast("调试中");

        }
    }

    private void loadData(boolean showProgress) {
        Map<String, Object> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("page", page);
        // Every page asks for 20 rows. Only the server's totalPage, not the row count, decides
        // when loading is complete.
        map.put("limit", 20);
        if (action == 0) {
            sendRequest(map, showProgress, 2018);//已领配件
        } else {
            sendRequest(map, showProgress, 2019);//已退配件
        }
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        super.onDataLoaded(baseBean, requestCode);
        if (requestCode == 2018 || requestCode == 2019) {
            // Here page is the locally kept value, not the one the server reports; a failed
            // load-more steps it back in onRequestError so the same page is asked for again.
            if (page == 1) {
                pickingPartsOrders.clear();
            }
            // If parsing yields null, nothing is added. After a page-1 clear the list stays empty,
            // and the adapter is still notified.
            List<PickingPartsOrder> list = JSON.parseObject(baseBean.getData(), new TypeReference<List<PickingPartsOrder>>() {
            });
            if (list != null) {
                pickingPartsOrders.addAll(list);
            }
            adapter.notifyDataSetChanged();

            // Example with totalPage 3: a refresh stops the header and, since 1 < 3, re-enables
            // load-more. The second load-more reaches page 3, and because 3 >= 3 the footer is
            // marked complete. An empty result with totalPage 0 is complete at once, because 1 >=
            // 0.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestError(int requestCode, String error) {
        super.onRequestError(requestCode, error);
        // On failure the spinner that was started is stopped and a failed load-more steps page
        // back; loadMode tells whether it was the header or the footer.
        if (requestCode == 2018 || requestCode == 2019) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            // Notified even on failure so the adapter redraws its footer state after the spinner
            // stops.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_outed_parts_list;
    }

}
