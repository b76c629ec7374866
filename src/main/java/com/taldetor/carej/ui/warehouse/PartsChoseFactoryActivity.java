/*
 * Presents a pull-to-refresh list of part origins to choose from. initView sets up the
 * XRefreshView, fills factoryList with 20 new PartsFactory objects and binds it through
 * PartsFactoryAdapter. The refresh and load-more callbacks set pageNo and loadMode before calling
 * loadData. A row tap shows a toast and closes the screen, and the add button opens
 * PartsFactoryAddActivity.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.PartsFactoryAdapter;
import com.taldetor.carej.ui.warehouse.entity.PartsFactory;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class PartsChoseFactoryActivity extends AppBaseActivity {

    /**
     * Not private, because the view binder in the same package assigns it directly.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private PartsFactoryAdapter adapter;
    private List<PartsFactory> factoryList;
    /**
     * Page counter starting at 1. Refresh sets it back to 1 and each load-more increments it, so
     * refresh plus two load-mores gives 3.
     */
    private int pageNo = 1;
    /**
     * Updated together with pageNo just before each loadData call.
     */
    private int loadMode = 0;    //0:刷新 1:加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_chose_factory;
    }

    @Override
    protected void initView() {
        super.initView();
        this.setTitleText("选择产地");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 500 ms after the pull, posted to the looper of the
                // calling thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo = 1;
                        loadMode = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean pullToBottom) {
                // Load-more waits 1000 ms before moving to the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNo++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        factoryList = new ArrayList<>();
        for(int i=0;i<20;i++) {
            factoryList.add(new PartsFactory());
        }

        // Declaring a fixed size lets RecyclerView skip measuring itself again when its items
        // change.
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new PartsFactoryAdapter(this, factoryList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // position is ignored: any row triggers the same toast and finish(), with no result set
        // for the caller.
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                $toast("已选中...");
                finish();
            }
        });
    }

    @OnClick(R.id.tv_add)
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_add:           //添加
                // Started without a request code, so this class receives nothing back when the add
                // screen closes.
                $startActivity(PartsFactoryAddActivity.class);
                break;
        }
    }

    private void loadData(boolean showLoadDialog) {
    }
}
