/*
 * Shows a paged list of members, 20 per page (request 64), with pull-to-refresh and load-more.
 * Tapping a row opens it for editing in OpenInfoMemberAddActivity, the add button opens the same
 * screen empty, and both use request code 101. A row can also be deleted (68). The refresh
 * listeners set pageNo and loadMode before each load, and onResponse and onError read them again
 * to decide whether to replace or append rows and which indicator to stop. memberList is the list
 * the adapter was given, so it is changed in place and then notifyDataSetChanged is called.
 */
package com.taldetor.carej.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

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
import com.taldetor.carej.ui.common.adapter.OpenMemberAdapter;
import com.taldetor.carej.ui.common.entity.OpenMemberInfo;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenInfoMembersActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    private OpenMemberAdapter adapter;

    private List<OpenMemberInfo> memberList;
    /**
     * The page to request. After each successful load it is replaced by the page the server
     * reports.
     */
    private int pageNo = 1;
    private int loadMode = 0; //0-下拉刷新，1-上拉加载更多
    /**
     * Row index of the pending delete. onResponse reads it when request 68 succeeds.
     */
    private int selectedPosition;

    @Override
    protected void initData() {
        super.initData();
        // The first load shows the loading indicator. Later refresh and load-more calls pass false
        // because the pull view shows its own progress.
        loadMembers(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("拟用人员管理");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isRefresh) {
                // Refresh waits 500 ms and restarts from page 1. Load-more waits 1000 ms and asks
                // for the next page.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo = 1;
                        loadMode = 0;
                        loadMembers(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        pageNo++;
                        loadMode = 1;
                        loadMembers(false);
                    }
                }, 1000);
            }
        });

        memberList = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new OpenMemberAdapter(this, memberList);
        rvList.setAdapter(adapter);
        adapter.addFooterView(new CustomFooterView(this));
        adapter.setOnItemClickListener((view1, position) -> {
            Bundle bundle = new Bundle();
            // The key matches the extra that OpenInfoMemberAddActivity reads to prefill its form.
            bundle.putSerializable("memberinfo", memberList.get(position));
            $startActivityForResult(OpenInfoMemberAddActivity.class, bundle, 101);
        });
        adapter.setOnDeleteListener(position -> {
            deleteMember(position);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            if (requestCode == 101) {
                // A saved add or edit reloads from page 1 with the indicator shown, which replaces
                // the whole list.
                pageNo = 1;
                loadMode = 0;
                loadMembers(true);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_info_members;
    }

    @Override
    @OnClick({R.id.iv_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                $startActivityForResult(OpenInfoMemberAddActivity.class, 101);
                break;
        }
    }

    // 68: delete member
    private void deleteMember(int position) {
        selectedPosition = position;
        Map<String, Object> params = new HashMap<>();
        params.put("id", memberList.get(position).id);
        request(params, true, 68);
    }

    // 64: load member list page
    private void loadMembers(boolean isShow) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("limit", 20);
        request(params, isShow, 64);
    }

    @Override
    public void onResponse(BaseBean json, int reqCode) {
        super.onResponse(json, reqCode);
        if (reqCode == 64) {
            // The server's page number decides the merge: page 1 clears the list and any later
            // page appends to it. For example, a refresh that returns page 1 of 3 clears the list,
            // adds its rows and leaves load-more enabled because 1 < 3.
            pageNo = json.getCurrentPage();
            if (pageNo == 1) {
                memberList.clear();
            }
            List<OpenMemberInfo> result = JSON.parseObject(json.getData(), new TypeReference<List<OpenMemberInfo>>() {
            });
            if (result != null) {
                memberList.addAll(result);
            }
            adapter.notifyDataSetChanged();
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (pageNo >= json.getTotalPage()) {
                    // On the last page, load-more is marked complete. A refresh that is not on the
                    // last page turns load-more back on.
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                if (pageNo >= json.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        } else if (reqCode == 68) {
            // The row is removed locally instead of reloading. selectedPosition still points at
            // the row that was chosen when the delete was sent.
            memberList.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int reqCode, String msg) {
        super.onError(reqCode, msg);
        if (reqCode == 64) {
            // On an error the matching refresh or load indicator is stopped. A failed load-more
            // steps pageNo back to the last loaded page.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                pageNo--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
