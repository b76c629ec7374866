/*
 * Shows a pull-to-refresh list of part brands to pick from. initView configures the XRefreshView,
 * fills brandList with 20 new PartsBrand objects and hands that list to PartsBrandAdapter. The
 * refresh and load-more callbacks update pageNo and loadMode, then call loadData. Tapping a row
 * shows a toast and closes the screen, and the add button opens PartsBrandAddActivity.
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
import com.taldetor.carej.ui.warehouse.adapter.PartsBrandAdapter;
import com.taldetor.carej.ui.warehouse.entity.PartsBrand;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class PartsChoseBrandActivity extends AppBaseActivity {

    /**
     * Package-private, not private, because the view binder in this package assigns these fields
     * directly.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private PartsBrandAdapter adapter;
    private List<PartsBrand> brandList;
    /**
     * One-based page counter. A refresh resets it to 1 and each load-more adds one, so two
     * load-mores after a refresh leave it at 3.
     */
    private int pageNo = 1;
    /**
     * Always set together with pageNo, right before each loadData call.
     */
    private int loadMode = 0;    //0:刷新 1:加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_chose_brand;
    }

    @Override
    protected void initView() {
        super.initView();
        this.setTitleText("选择品牌");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs the reset and reload 500 ms later, on the looper of the thread that called
                // onRefresh.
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
                // Load-more waits 1000 ms, twice the refresh delay, and only then advances the
                // page.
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

        brandList = new ArrayList<>();
        for(int i=0;i<20;i++) {
            brandList.add(new PartsBrand());
        }

        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        rvList.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLinearLayoutManager);

        adapter = new PartsBrandAdapter(this, brandList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // The position is not used: every row gives the same toast and finish(), and no result is
        // set for the caller.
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
                // Started without a request code, so this class gets no result back from the add
                // screen.
                $startActivity(PartsBrandAddActivity.class);
                break;
        }
    }

    private void loadData(boolean showLoadDialog) {
    }

}
