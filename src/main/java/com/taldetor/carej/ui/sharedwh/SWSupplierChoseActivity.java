/*
 * Shows a paged list of suppliers and returns the one tapped to the caller. initData loads the
 * first page, pull-to-refresh resets to page 1, and load-more advances the page; all three go
 * through loadData, which sends the page and a size of 20 under request flag 4002. onDataLoaded
 * takes the page number from the server, replaces or appends rows, and tells the refresh view
 * whether more pages remain. onLoadError stops the spinner and undoes a load-more page step.
 * loadMode records which gesture started the request, so both callbacks know which spinner to
 * stop.
 */
package com.taldetor.carej.ui.sharedwh;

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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.sharedwh.adapter.SupplierAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWSupplier;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SWSupplierChoseActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * 1-based page of the latest request; onDataLoaded overwrites it with the page the server
     * reports.
     */
    private int currentPage = 1;
    /**
     * 0 when the latest request came from the first load or a refresh, 1 when it came from
     * load-more; both result callbacks read it.
     */
    private int loadMode = 0;
    private SupplierAdapter adapter;
    /**
     * Shared by reference with the adapter and assigned only once, so rows are changed in place
     * and the adapter is then notified.
     */
    private List<SWSupplier> suppliers;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_supplier_chose;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择供应商");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh waits half a second, and the page and mode are reset inside the
                // delayed task, just before the request goes out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request; on error it is rolled back,
                        // so the next load-more asks for the same page again.
                        currentPage++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        suppliers = new ArrayList<SWSupplier>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llmr = new LinearLayoutManager(this);
        rvList.setLayoutManager(llmr);
        adapter = new SupplierAdapter(this, suppliers);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // Tapping a row returns that supplier as the "swSupplier" extra with RESULT_OK and closes
        // the screen; position indexes suppliers directly, which is the list the adapter was built
        // from.
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                SWSupplier supplier = suppliers.get(position);

                Intent intent = new Intent();
                intent.putExtra("swSupplier", supplier);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    /**
     * isShow is true only for the first load from initData; refresh and load-more pass false. Flag
     * 4002 is the value onDataLoaded and onLoadError switch on.
     */
    private void loadData(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", currentPage);
        params.put("limit", 20);
        requestData(params, isShow, 4002);
    }

    @Override
    public void onDataLoaded(BaseBean data, int flag) {
        switch (flag) {
            case 4002:
                // Page 1 means a fresh list, so old rows are dropped before appending. For
                // example, a refresh that returns page 1 clears everything, while a load-more that
                // returns page 3 appends after pages 1 and 2.
                currentPage = data.getCurrentPage();
                if (currentPage == 1) {
                    suppliers.clear();
                }

                List<SWSupplier> infos = JSON.parseObject(data.getData(), new TypeReference<List<SWSupplier>>() {
                });
                // A null parse result adds nothing, but the adapter is still notified.
                if (infos != null) {
                    suppliers.addAll(infos);
                }
                adapter.notifyDataSetChanged();

                // After a refresh the spinner stops and load-more is closed or reopened by page
                // count: page 2 of 2 marks loading complete, while page 1 of 3 leaves it open.
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();

                    if (currentPage >= data.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    // After a load-more, reaching the last page (currentPage >= totalPage) marks
                    // loading complete instead of only stopping the footer.
                    if (currentPage >= data.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadError(int code, String error) {
        super.onLoadError(code, error);
        switch (code) {
            case 4002:
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                } else {
                    // Only load-more rolls the page back; a failed refresh keeps the page at 1, as
                    // set before the request.
                    currentPage--;
                    xRefreshView.stopLoadMore();
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
