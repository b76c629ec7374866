/*
 * Shows a paged list of order-modify tasks in a pull-to-refresh RecyclerView, and opens
 * ModifyTaskPhotosActivity for the tapped task. Every page is requested through sendRequest with
 * request code 1046, and the reply is handled in onResponse or onError. The fields currentPage and
 * loadType are shared between the refresh and load-more callbacks, the activity-result handler and
 * both reply handlers. A loadType of 0 restarts at page 1 and clears the list, while 1 appends the
 * next page. A non-cancelled result for request 101 from the photo screen reloads from page 1.
 */
package com.taldetor.carej.ui.technician;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.technician.adapter.OrderModifyTaskAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErweiOrderBLActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private OrderModifyTaskAdapter adapter;
    private List<OrderModifyTask> orderList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_technician_erwei_orderbl;
    }

    @Override
    protected void initData() {
        super.initData();
        // First load starts at page 1 in refresh mode; passing true to loadOrders asks for the
        // visible loading indicator, unlike the pull gestures below which pass false.
        currentPage = 1;
        loadType = 0;
        loadOrders(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("二维单补录");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // Load-more waits 1000 ms, then advances currentPage before requesting it. onError
                // steps it back if that request fails.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage++;
                        loadType = 1;
                        loadOrders(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                // Pull-to-refresh waits 500 ms, then resets to page 1 in refresh mode so that
                // onResponse clears the list before adding rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadType = 0;
                        loadOrders(false);
                    }
                }, 500);
            }
        });

        // The adapter is given this same list instance, so rows are only changed through orderList
        // followed by notifyDataSetChanged.
        orderList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new OrderModifyTaskAdapter(this, orderList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // Row taps read the task at the given position from orderList and pass its photo list,
        // photo rule and id to the photo screen under request code 101.
        adapter.setListener((view, position) -> {

            Bundle bundle = new Bundle();
            bundle.putSerializable("picsList", orderList.get(position).getPicsList());
            bundle.putString("picsRule", orderList.get(position).getPicsRule());
            bundle.putInt("taskId", orderList.get(position).getId());
            // Only tasks in state "C3" open the photo screen with the add-item option enabled.
            // Deleting is always turned off here.
            if (orderList.get(position).getState().equals("C3"))
                bundle.putBoolean("showAddItem", true);
            else
                bundle.putBoolean("showAddItem", false);
            bundle.putBoolean("showDel", false);
            bundle.putBoolean("isErweibl", true);

            $startActivityForResult(ModifyTaskPhotosActivity.class, bundle, 101);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (Activity.RESULT_CANCELED) leaves the list as it is.
        if (resultCode == 0) {
            return;
        }
        if (requestCode == 101) {
            currentPage = 1;
            loadType = 0;
            loadOrders(true);
        }
    }

    /**
     * Each call asks for the page held in currentPage, with a fixed page size of 20.
     */
    private void loadOrders(boolean show) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", currentPage);
        map.put("limit", 20);
        sendRequest(map, show, 1046);
    }

    @Override
    public void onResponse(BaseBean bean, int requestCode) {
        super.onResponse(bean, requestCode);
        if (requestCode == 1046) {
            // The page number in the reply replaces currentPage, so the server decides whether the
            // list is cleared. For example, a reply reporting page 1 empties orderList before its
            // rows are added.
            currentPage = bean.getCurrentPage();
            if (currentPage == 1)
                orderList.clear();
            List<OrderModifyTask> list = JSON.parseObject(bean.getData(), new TypeReference<List<OrderModifyTask>>() {
            });
            if (list != null)
                orderList.addAll(list);
            adapter.notifyDataSetChanged();
            // In refresh mode the header is stopped, and loading is marked complete once the
            // current page reaches totalPage. For example, with currentPage 1 and totalPage 1, no
            // further load-more is triggered. With totalPage 3 it stays enabled.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (currentPage >= bean.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.setLoadComplete(false);
            } else if (currentPage >= bean.getTotalPage()) {
                // Appending the last page, for example page 3 of 3, ends loading instead of just
                // stopping the footer.
                xRefreshView.setLoadComplete(true);
            } else {
                xRefreshView.stopLoadMore();
            }
        }
    }

    @Override
    public void onError(int requestCode, String message) {
        super.onError(requestCode, message);
        if (requestCode == 1046) {
            // On failure only the matching spinner is stopped; a failed load-more steps
            // currentPage back so the same page is requested again.
            if (loadType == 0)
                xRefreshView.stopRefresh();
            else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            // Redraws the list with whatever rows it already holds.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both counters are assigned again by initData, by the refresh and load-more callbacks, and by
     * onActivityResult before every request.
     */
    private int currentPage = 1;
    private int loadType = 0;// 默认0第一页/1第n页
}
