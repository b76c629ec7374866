/*
 * Paged, searchable car list with two summary counters above it. loadCarList sends request 5005
 * with the current keyword and pageNum, loadCarStats sends request 5010, and onRequestSuccess and
 * onRequestError dispatch on those ids. pageNum and loadType are shared state. Search, the first
 * load and pull-to-refresh reset them to page 1 and mode 0, while load-more advances the page and
 * sets mode 1. The response handler reads loadType to pick which XRefreshView call ends the
 * gesture. carList is the instance the adapter displays, so responses change it in place and then
 * notify the adapter.
 */
package com.taldetor.carej.ui.boss.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarInfo;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.boss.CustomCarInfoActivity;
import com.taldetor.carej.ui.boss.adapter.CarListAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BossCarListFragment extends BaseFragment {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.tv_car_num)
    TextView tv_car_num;
    @Bind(R.id.tv_car_num_new)
    TextView tv_car_num_new;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private CarListAdapter adapter;
    private List<CarInfo> carList;
    private int pageNum = 1;
    /**
     * Must be set before each loadCarList call, because the handlers read it after the response.
     */
    private int loadType = 0;// 0: 刷新  1：加载更多

    @Override
    protected void initData() {
        super.initData();

        pageNum = 1;
        loadType = 0;
        loadCarList(true);

        // Counters are fetched only here and on pull-to-refresh, not on search or load-more.
        loadCarStats();
    }

    @Override
    protected void initWidget(View view) {
        super.initWidget(view);

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    loadType = 0;
                    loadCarList(true);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the reload 500 ms later on the callback thread's looper; load-more below
                // waits 1000 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNum = 1;
                        loadType = 0;
                        loadCarList(false);
                        loadCarStats();
                    }
                }, 500);
            }

            // load more
            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Moves to the next page before the request. If the request fails, the
                        // error handler steps pageNum back.
                        pageNum += 1;
                        loadType = 1;
                        loadCarList(false);
                    }
                }, 1000);
            }
        });

        // onRequestSuccess and onRequestError use carList and adapter, so these must exist before
        // a 5005 response arrives.
        carList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new CarListAdapter(getContext(), carList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(getContext()));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes carList directly, so it must match the adapter's current rows.
                bundle.putSerializable("carInfo", (Serializable) carList.get(position));
                $startActivity(CustomCarInfoActivity.class, bundle);
            }
        });
    }

    @OnClick({R.id.iv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                pageNum = 1;
                loadType = 0;
                loadCarList(true);
                break;
        }
    }

    private void loadCarList(boolean isShow) {
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("userId", "");
        map.put("keyword", keyword);
        map.put("page", pageNum);
        // Page size is fixed at 20; page sends pageNum, which starts at 1.
        map.put("limit", 20);

        sendRequest(map, isShow, 5005);
    }

    private void loadCarStats() {
        Map<String, Object> map = new HashMap<>();
        sendRequest(map, false, 5010);
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestID) {

        switch (requestID) {
            case 5005:
                // The server's page number replaces the local counter, and page 1 clears old rows
                // before appending.
                pageNum = baseBean.getCurrentPage();
                if (pageNum == 1) {
                    carList.clear();
                }

                List<CarInfo> carList2 = JSON.parseObject(baseBean.getData(),
                        new TypeReference<List<CarInfo>>() {
                        });
                // A null parse appends nothing but still notifies the adapter and ends the
                // gesture.
                if (carList2 != null) {
                    carList.addAll(carList2);
                }
                adapter.notifyDataSetChanged();
                if (loadType == 0) {
                    xRefreshView.stopRefresh();
                    // After a refresh, loading is re-enabled when pages remain, clearing a
                    // complete state from an earlier list end.
                    if (pageNum >= baseBean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // Example with totalPage 3: a load-more returning page 2 just stops the
                    // footer, while page 3 gives 3 >= 3 and marks loading complete.
                    if (pageNum >= baseBean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;

            case 5010:
                JSONObject jsonObject = JSON.parseObject(baseBean.getData());
                // Each label shows the string under a fixed key of the response object.
                tv_car_num.setText(jsonObject.getString("总车辆数"));
                tv_car_num_new.setText(jsonObject.getString("本月新增"));
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, String error) {
        super.onRequestError(requestId, error);
        if (requestId == 5005) {
            // A failed refresh keeps the current rows. A failed load-more of page 3 returns
            // pageNum to 2, so the next attempt asks for 3 again.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNum -= 1;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boss_car_list;
    }

}
