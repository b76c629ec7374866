/*
 * Builds a pull-to-refresh list in the fragment and fills it with twenty identical text rows
 * before any data arrives. Pull-down and load-more each reset or advance the shared page counter
 * and set loadMode before calling loadData. Tapping any row opens the same detail screen. The
 * first load's progress display is chosen by pageType, so setPageType has to be called before
 * initWidget runs.
 */
package com.taldetor.carej.ui.sharedwh.fragment;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.common.ReimbursementDetailActivity;
import com.taldetor.carej.ui.sharedwh.adapter.SalerCheckOutAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.List;

public class SalerOutFragment extends BaseFragment {

    /**
     * Set to 0 by pull-down refresh and to 1 by load-more.
     */
    private int loadMode;
    /**
     * One-based page counter: refresh sets it back to 1, and each load-more adds one.
     */
    private int page = 1;
    private List<String> items;
    private SalerCheckOutAdapter adapter;


    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Read only once, in initWidget: 0 loads with progress, 1 loads without it, and any other
     * value skips the first load.
     */
    private int pageType;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_saler_out;
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(getContext()));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The 500 ms delay runs on the handler of the thread that created it. After the
                // delay the list goes back to page 1 in refresh mode.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        loadMode = 0;
                                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean bLoadMore) {
                // Load-more waits 1000 ms, then asks for the next page in append mode.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        items = new ArrayList<>();
        // Twenty copies of "test" are passed to the adapter, so the list has rows before loadData
        // is ever called.
        for (int i = 0; i < 20; i++) {
            items.add(new String("test"));
        }
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvList.setLayoutManager(manager);
        adapter = new SalerCheckOutAdapter(getContext(), items);
        rvList.setAdapter(adapter);
        CustomFooterView footerView = new CustomFooterView(getContext());
        adapter.setCustomLoadMoreView(footerView);


        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The position is ignored, so every row opens the same screen.
                $startActivity(ReimbursementDetailActivity.class);
            }
        });

        // The first load uses whatever pageType was set before the view was built.
        if (pageType == 0) {
            loadData(true);
        } else if (pageType == 1) {
            loadData(false);
        }

    }

    /**
     * Has an effect only if called before initWidget.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(BaseBean baseBean, int rquestCode) {

    }

    @Override
    public void onFailure(int errorCode, String message) {
        super.onFailure(errorCode, message);
    }

    private void loadData(boolean isShowProgress) {
    }
}
