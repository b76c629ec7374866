/*
 * Shows a searchable, paged list of cars for picking parts, fetched 20 per page and filtered by
 * the keyword in the search box. The search key, the search icon, pull-to-refresh and load-more
 * each set page and loadType and then call loadData, which sends request 2010 through requestData.
 * onDataLoaded and onError receive the reply by that tag. page and loadType are shared between the
 * requester and these callbacks: loadType tells them whether to stop a refresh or a load-more, and
 * each reply overwrites page with the server's current page.
 */
package com.taldetor.carej.ui.warehouse;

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
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.entity.PickingPartsCar;
import com.taldetor.carej.ui.warehouse.adapter.PickingPartsCarAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PickingPartsCarsActivity extends AppBaseActivity {

    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private List<PickingPartsCar> cars;
    private PickingPartsCarAdapter adapter;

    /**
     * Page to request next, starting at 1; load-more raises it before requesting, and each reply
     * replaces it with the server's current page.
     */
    private int page = 1;
    private int loadType = 0; // 0-刷新 1-加载

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the loading dialog; loads started by pulling pass false and rely on
        // the refresh header instead.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("领料车辆");

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action reloads, restarting at page 1 in refresh mode; returning
                // false leaves the action unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadType = 0;
                    loadData(true);
                }
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        // Both callbacks post their work through a new Handler, with 500 ms for refresh and 1000
        // ms for load-more, and only then change page and loadType and request.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            // 加载更多
            @Override
            public void onLoadMore(boolean silent) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: after page 2 is shown, load-more requests page 3 with loadType
                        // 1, so the reply is appended rather than replacing the list.
                        page++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        // cars is the adapter's backing list; onDataLoaded changes it in place and then notifies,
        // so it must not be swapped for a new list.
        cars = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new PickingPartsCarAdapter(this, cars);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_search) {
            page = 1;
            loadType = 0;
            loadData(true);
        }
    }

    private void loadData(boolean showDialog) {
        // The keyword is read at request time, so refresh and load-more also filter by whatever is
        // currently typed, even if search was never pressed.
        String keyword = cet_keyword.getText().toString();

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", 20);
        // 2010 is the tag that onDataLoaded and onError match to recognise this request's reply.
        requestData(params, showDialog, 2010);
    }

    @Override
    public void onDataLoaded(BaseBean data, int tag) {
        if (tag == 2010) {
            // The server's current page replaces the local counter; page 1 means a fresh list, so
            // old rows are cleared before new ones are appended.
            page = data.getCurrentPage();
            if (page == 1) {
                cars.clear();
            }

            // A null parse result adds nothing, but the adapter is still notified so a cleared
            // list shows as empty.
            List<PickingPartsCar> list = JSON.parseObject(data.getData(), new TypeReference<List<PickingPartsCar>>() {
            });
            if (list != null) {
                cars.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // When page reaches getTotalPage, setLoadComplete(true) stops further load-more; for
            // example, page 3 of 3 ends paging while page 2 of 3 keeps it open. A refresh also
            // reopens load-more with setLoadComplete(false).
            if (loadType == 0) {
                // 刷新
                xRefreshView.stopRefresh();
                if (page >= data.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // 加载
                if (page >= data.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onError(int tag, String cause) {
        // super.onError runs first; the code below deals only with tag 2010.
        super.onError(tag, cause);
        if (tag == 2010) {
            // On failure the spinner is stopped and a load-more page is stepped back; the list keeps its old rows.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain cet_keyword, xrefreshview, rv_list and iv_search, or the binder
        // fails during bind.
        return R.layout.activity_picking_cars;
    }
}
