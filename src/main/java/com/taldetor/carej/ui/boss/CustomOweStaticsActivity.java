/*
 * Shows a customer's owed-amount summary in a refreshable list that arrives in a single response.
 * The customer id from the intent is parsed to an int and sent as request 5009. onSuccess replaces
 * the contents of the JSONArray shared with the adapter and redraws the list. Both onSuccess and
 * onFail end the refresh animation. Pulling to refresh repeats the same request after half a
 * second.
 */
package com.taldetor.carej.ui.boss;

import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.boss.adapter.OweStaticsAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.HashMap;
import java.util.Map;

/**
 * desc  : 应收汇总
 */

public class CustomOweStaticsActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Created once in initView and handed to the adapter; replies clear and refill it in place
     * rather than replacing it, so the adapter keeps seeing the data.
     */
    private JSONArray oweList;
    private OweStaticsAdapter adapter;

    private String customId;

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("应收汇总");

        customId = getIntent().getStringExtra("customId");

        // 初始化XRefreshView
        xRefreshView.setPinnedTime(200);
        // Load-more is disabled because the whole summary comes back in one response, so the onLoadMore
        // callback is left empty.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);

        xRefreshView.setEmptyView(R.layout.view_empty_list);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(boolean b) {

            }

        });
        oweList = new JSONArray();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
       adapter = new OweStaticsAdapter(this, oweList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    private void loadData(boolean isFold) {
        Map<String, Object> params = new HashMap<>();
        // parseInt throws NumberFormatException for a null or non-numeric customId, so this screen
        // needs a numeric id in its intent.
        params.put("userId", Integer.parseInt(customId));
        requestData(params, isFold, 5009);
    }

    @Override
    public void onSuccess(BaseBean baseBean, int cmd) {
        super.onSuccess(baseBean, cmd);
        if (cmd == 5009) {
            // Stopped before parsing, so the header closes whatever the reply holds.
            xRefreshView.stopRefresh();
            JSONArray list = JSON.parseArray(baseBean.getData());
            // Cleared before the null check, so a null or empty reply leaves an empty list rather
            // than the old rows.
            oweList.clear();
            if (list != null&&list.size()>0) {
                oweList.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFail(int cmd, String msg) {
        super.onFail(cmd, msg);
        if (cmd == 5009) {
            xRefreshView.stopRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_owe_statics;
    }
}
