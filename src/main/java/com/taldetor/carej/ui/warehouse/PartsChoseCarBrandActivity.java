/*
 * Lists car brands in a pull-to-refresh list. initView sets up the XRefreshView, fills
 * carBrandList with 20 CarBrand entries that all carry the same name string, and gives that list
 * to CarBrandAdapter. Refresh and load-more callbacks set pageNo and loadMode, then call loadData.
 * No row-click listener is installed, so only the add button, which opens
 * PartsCarBrandAddActivity, reacts to taps.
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
import com.taldetor.carej.entity.CarBrand;
import com.taldetor.carej.ui.warehouse.adapter.CarBrandAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class PartsChoseCarBrandActivity extends AppBaseActivity {

    /**
     * Left package-private so the view binder can assign it directly.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private CarBrandAdapter adapter;
    private List<CarBrand> carBrandList;
    /**
     * Starts at 1. Each refresh resets it to 1 and each load-more raises it by one, e.g. refresh
     * then three load-mores gives 4.
     */
    private int pageNo = 1;
    /**
     * Written in the same runnable as pageNo, just before loadData.
     */
    private int loadMode = 0;    //0:刷新 1:加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_chose_carbrand;
    }

    @Override
    protected void initView() {
        super.initView();
        this.setTitleText("选择使用车型");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh work runs 500 ms after the pull, posted on the looper of the calling
                // thread.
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
                // Load-more is delayed 1000 ms before the page number moves on.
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

        carBrandList = new ArrayList<>();
        for(int i=0;i<20;i++) {
            carBrandList.add(new CarBrand("汽车品牌名称"));
        }

        // Item changes will not resize the RecyclerView itself, so it can skip re-measuring.
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);

        adapter = new CarBrandAdapter(this, carBrandList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @OnClick(R.id.tv_add)
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_add:           //添加
                // Opened without a request code, so this class gets no result when the add screen
                // closes.
                $startActivity(PartsCarBrandAddActivity.class);
                break;
        }
    }

    private void loadData(boolean showLoadDialog) {
    }
}
