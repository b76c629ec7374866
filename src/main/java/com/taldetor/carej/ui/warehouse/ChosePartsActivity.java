/*
 * Lets the user pick a car part from a paged, keyword-searchable list and hands the chosen part
 * back to the caller as the result. The first load, the keyboard search action and the search icon
 * all reset to page 1 with a progress indicator. Pull-to-refresh and load-more reload silently
 * after a short delay. loadData sends the keyword, page and a limit of 20 under request code 2026.
 * onDataLoaded takes the page from the response, clears the list on page 1 and appends otherwise,
 * then stops the matching spinner; onRequestError undoes a failed load-more.
 */
package com.taldetor.carej.ui.warehouse;

import android.app.Activity;
import android.content.Intent;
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
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.ChoosePartsAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChosePartsActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    /**
     * Replaced by the response's currentPage on success and stepped back by one after a failed
     * load-more.
     */
    private int page = 1;
    private int loadMode = 0;

    private ChoosePartsAdapter adapter;
    private List<CarParts> partsList;

    @Override
    protected void initData() {
        super.initData();
        // Resetting here makes the first load always a page-1, header-mode request, whatever
        // values the fields held before.
        page = 1;
        loadMode = 0;
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("选择配件");
        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    loadMode = 0;
                    loadData(true);
                }
                // Returning false leaves the keyboard's default handling in place after the search
                // is started.
                return false;
            }
        });

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean silent) {
                // The 1000 ms delay comes before page changes. A refresh scheduled 500 ms later
                // than the load-more trigger can still run before it and then be followed by the
                // load-more.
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

        // Shared with ChoosePartsAdapter by reference, so in-place clear and addAll followed by
        // notifyDataSetChanged keep the rows in step.
        partsList = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        adapter = new ChoosePartsAdapter(this, partsList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // A row tap returns RESULT_OK with the part under the "parts" extra. postion is an index
        // into partsList, the same list the adapter shows.
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // CarParts must be Serializable at runtime, or the cast throws before any result
                // is set.
                intent.putExtra("parts", (Serializable) partsList.get(postion));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    @OnClick({R.id.iv_search})
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            page = 1;
            loadMode = 0;
            loadData(true);
        }
    }

    private void loadData(boolean showProgress) {
        // The text is read when the request is built, so refresh and load-more reuse the field's
        // current contents even if search was never pressed.
        String keyword = cet_keyword.getText().toString();//查询词
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", 20);
        sendRequest(params, showProgress, 2026);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        super.onDataLoaded(baseBean, requestCode);
        if (requestCode == 2026) {
            // currentPage is taken from the response; a failed load-more is stepped back in the
            // error handler.
            page = baseBean.getCurrentPage();
            // Only a response reporting page 1 clears the list. Every later page appends to the
            // rows already shown.
            if (page == 1) {
                partsList.clear();
            }
            List<CarParts> list = JSON.parseObject(baseBean.getData(), new TypeReference<List<CarParts>>() {
            });
            if (list != null) {
                partsList.addAll(list);
            }
            adapter.notifyDataSetChanged();

            // Example with totalPage 4: a search at page 1 re-enables load-more. Load-mores bring
            // pages 2, 3 and 4, and at 4 >= 4 the footer is marked complete. A totalPage of 0
            // marks it complete at page 1.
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
        if (requestCode == 2026) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                // The decrement pairs with the increment in onLoadMore, so the next load-more asks
                // for the failed page again.
                page--;
                xRefreshView.stopLoadMore();
            }
            // Notified even though no rows changed, so the adapter refreshes its footer after the
            // spinner stops.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_chose_parts;
    }

}
