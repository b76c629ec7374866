/*
 * Shows one customer's cars as a paged, pull-to-refresh list and hands the tapped car's number
 * back to the calling screen. The customer id arrives as the "customId" intent extra. initView
 * wires the refresh view, adapter and click handler; initData, the refresh gesture and the
 * load-more gesture all go through loadData, which sends request 5005. Replies come back through
 * onDataLoaded or onLoadFailed, which read the shared pageNum and loadMode to decide whether to
 * replace or extend carList and how to end the gesture. Those handlers need carList and adapter,
 * and only initView creates them.
 */
package com.taldetor.carej.ui.boss;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.adapter.CustomRecvCarAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户车辆列表，点击条目返回所选车牌号
 */
public class CustomRecvCarListActivity extends AppBaseActivity {


    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;

    @Bind(R.id.rv_list)
    RecyclerView rvList;


    /**
     * One-based page sent as "page"; onDataLoaded overwrites it with the page number the server
     * reports.
     */
    private int pageNum = 1;
    /**
     * 0 for the first load or a pull-to-refresh, 1 for load-more; the reply handlers use it to
     * pick which gesture to finish.
     */
    private int loadMode = 0;

    private String customId;
    /**
     * The adapter is built on this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<CarInfo> carList;
    private CustomRecvCarAdapter adapter;


    @Override
    protected void initData() {
        super.initData();
        pageNum = 1;
        loadMode = 0;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("\u5ba2\u6237\u8f66\u8f86\u5217\u8868");

        // Sent unchanged as "userId"; a missing extra leaves it null.
        customId = getIntent().getStringExtra("customId");


        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(final boolean isSilence) {
                // Load-more runs 1000 ms after the gesture. The page is bumped before the request,
                // and a failed load steps it back so the same page is asked for again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }

            @Override
            public void onRefresh() {
                //下拉刷新
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts at page 1, so the reply clears the list before adding
                        // rows.
                        pageNum = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

        });

        carList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new CustomRecvCarAdapter(this, carList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));


        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Intent data = new Intent();
                CarInfo carInfo = carList.get(pos);
                // Only the car number goes back, as the "carNumber" extra with RESULT_OK.
                data.putExtra("carNumber", carInfo.getCarNumber());
                setResult(RESULT_OK, data);
                finish();
            }

        });
    }

    /**
     * Asks for pageNum at 20 rows a page with an empty keyword; the show flag goes straight to
     * requestData and is true only for the first load.
     */
    private void loadData(boolean show) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", customId);
        params.put("keyword", "");
        params.put("page", pageNum);
        params.put("limit", 20);
        requestData(params, show, 5005);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        super.onDataLoaded(baseBean, requestCode);
        if (requestCode == 5005) {
            // Example: with totalPage 3, a load-more reply for page 3 adds its rows, then 3 >= 3
            // marks loading complete; a reply for page 1 clears the list first, whichever mode
            // sent it.
            pageNum = baseBean.getCurrentPage();
            if (pageNum == 1) {
                carList.clear();
            }
            List<CarInfo> refreshList = JSON.parseObject(baseBean.getData(), new TypeReference<List<CarInfo>>() {
            });
            if (refreshList != null) {
                carList.addAll(refreshList);
            }
            adapter.notifyDataSetChanged();

            // After a refresh, setLoadComplete(false) turns load-more back on while pages remain,
            // undoing an earlier completion.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (pageNum >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNum >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onLoadFailed(int requestCode, String message) {
        super.onLoadFailed(requestCode, message);
        if (requestCode == 5005) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNum--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_recv_car_list;
    }

}
