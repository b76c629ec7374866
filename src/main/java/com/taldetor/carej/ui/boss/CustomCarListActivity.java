/*
 * Shows one customer's cars as a paged list with pull-to-refresh and automatic load-more. The
 * customer id comes from the launching intent. initData asks for page 1. The refresh and load-more
 * callbacks reset or raise page and loadType before calling loadCarList, which sends request 5005
 * through the base class. onSuccess and onFail read loadType to decide which refresh-view state to
 * end, and onSuccess also takes the page number back from the reply. Tapping a row opens that
 * car's detail screen with the CarInfo passed as a Serializable extra.
 */
package com.taldetor.carej.ui.boss;

import android.os.Bundle;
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
import com.taldetor.carej.ui.boss.adapter.CarListAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomCarListActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Page to request: reset to 1 on refresh, raised on load more, stepped back by onFail and
     * overwritten from the server's current page in onSuccess.
     */
    private int page = 1;
    private int loadType = 0;//0加载列表，1加载更多
    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter keeps showing
     * this same instance.
     */
    private List<CarInfo> carList;
    private CarListAdapter adapter;

    private String customId;

    @Override
    protected void initData() {
        super.initData();
        page = 1;
        loadType = 0;
        loadCarList(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("客户车辆列表");

        // loadCarList sends this as userId; it stays null if the intent has no such extra.
        customId=getIntent().getStringExtra("customId");
        // 初始化XRefreshView
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);

        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The page and loadType reset happen inside the delayed runnable, so state changes
                // only when the 500 ms delay ends and the request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadCarList(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean b) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page 2 shown, this asks for page 3; if that fails, onFail
                        // steps back to 2, so the next load-more asks for 3 again.
                        page++;
                        loadType = 1;
                        loadCarList(false);
                    }
                }, 1000);
            }
        });
        carList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new CarListAdapter(this, carList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes carList directly, which relies on the adapter showing carList
                // in the same order; the cast throws if a CarInfo isn't Serializable.
                bundle.putSerializable("carInfo", ((Serializable) carList.get(position)));
                $startActivity(CustomCarInfoActivity.class, bundle);
            }
        });
    }

    /**
     * Builds the query for one page of this customer's cars, 20 rows with an empty keyword, and
     * sends it as request 5005; the reply arrives in onSuccess or onFail with that code.
     */
    private void loadCarList(boolean isFold) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", customId);
        params.put("keyword", "");
        params.put("page", page);
        params.put("limit", 20);
        requestData(params, isFold, 5005);
    }

    @Override
    public void onSuccess(BaseBean baseBean, int cmd) {
        super.onSuccess(baseBean, cmd);
        if (cmd == 5005) {
            List<CarInfo> beans;
            // The server's current page replaces the local counter, so the clear below covers both
            // the first load and a refresh.
            page = baseBean.getCurrentPage();
            if (page == 1) {
                carList.clear();
            }
            beans = JSON.parseObject(baseBean.getData(), new TypeReference<List<CarInfo>>() {
            });
            // A null parse adds nothing, so a page-1 reply with no data leaves the list empty.
            if (beans != null)
                carList.addAll(beans);
            adapter.notifyDataSetChanged();
            // Refresh path: stop the header, then close load-more if this is the last page.
            // Example: currentPage 1 and totalPage 1 gives setLoadComplete(true); totalPage 3
            // reopens load-more with setLoadComplete(false).
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // Load-more path: on the last page, loading is marked complete instead of just
                // stopping the footer, e.g. page 3 of 3 calls setLoadComplete(true).
                if (page >= baseBean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onFail(int cmd, String msg) {
        super.onFail(cmd, msg);
        if (cmd == 5005) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                // Undoes the increment from onLoadMore so the failed page is requested again next
                // time.
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_car_list;
    }
}
