/*
 * Sets up a parts name search screen whose refresh view shows an empty layout holding a search
 * history list and a clear button. Pull-to-refresh and load-more each set currentPage and loadMode
 * after a delay and then call loadData. The result list is filled locally with twenty numbered
 * names, and tapping an item in either list closes the activity.
 */
package com.taldetor.carej.ui.technician;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.technician.adapter.PartsSearchAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class CommonInfoSearchActivity extends AppBaseActivity {

    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Backs the history list inside the empty view; it starts empty, and the clear button empties
     * it and refreshes its adapter.
     */
    private List<String> searchHistory;

    private PartsSearchAdapter adapter;
    private List<CarParts> carParts;
    private int currentPage = 1;
    // 0 = pull to refresh, 1 = load more
    private int loadMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_info_search;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("按照名称搜索配件");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_parts_info_search_history);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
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
                        // The page advances when the delayed task runs, and loadMode 1 marks the
                        // request as a load-more.
                        currentPage++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });
        // The empty view must be set before these lookups, which go through getEmptyView; if its
        // layout lacks rv_historys or btn_clear, findViewById returns null here.
        RecyclerView searchRv = (RecyclerView) xRefreshView.getEmptyView().findViewById(R.id.rv_historys);
        Button btnClear = (Button) xRefreshView.getEmptyView().findViewById(R.id.btn_clear);
        searchHistory = new ArrayList<>();
        searchRv.setHasFixedSize(true);
        searchRv.setLayoutManager(new LinearLayoutManager(this));
        // Declared final so that the clear button's anonymous listener below can use it.
        final PartsSearchAdapter searchAdapter = new PartsSearchAdapter(this, searchHistory);
        searchRv.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finish();
            }
        });
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistory.clear();
                searchAdapter.notifyDataSetChanged();
            }
        });

        carParts = new ArrayList<>();

        List<String> names = new ArrayList<>();
        // Builds twenty rows numbered 0 to 19 after the name prefix; carParts gets one empty
        // CarParts per row, while the adapter shows the names.
        for (int i = 0; i < 20; i++) {
            carParts.add(new CarParts());
            names.add("配件名称" + i);
        }
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new PartsSearchAdapter(this, names);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finish();
            }
        });
    }

    private void loadData(boolean loading) {

    }
}
