package com.taldetor.carej.ui.common;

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
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.common.adapter.MessageAdapter;
import com.taldetor.carej.ui.common.entity.Message;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists unread messages ("RF0") page by page, 20 per request, with pull-to-refresh, auto load-more
 * and a clear-all action.
 */
public class MessageActivity extends AppBaseActivity {
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private List<Message> messages;
    private MessageAdapter adapter;
    private int page = 1;
    // 0: refresh, 1: load more
    private int loadMode = 0;

    @Override
    protected void initData() {
        super.initData();

        // The first load shows the progress dialog; later refreshes and load-more calls pass false
        // because the refresh header or footer already shows progress.
        loadMessages(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("消息列表");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(true);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        CustomGifHeader header = new CustomGifHeader(this);
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        // Pull-down resets to page 1 and pull-up advances the page; loadMode records which one
        // started the request so the response can end the matching indicator.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadMode = 0;
                        loadMessages(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isPullUp) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is incremented before the request and then overwritten by the
                        // server's current page on success; a failed load-more steps it back.
                        page++;
                        loadMode = 1;
                        loadMessages(false);
                    }
                }, 1000);
            }
        });

        // The adapter keeps this same list instance, so later updates must change it in place
        // rather than replace it.
        messages = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new MessageAdapter(this, messages);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    @OnClick(R.id.tv_clear)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_clear) {
            final TipDialog dialog = new TipDialog(this);
            dialog.setMessage("确定清空？");
            dialog.addConfirmButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    clearMessages();
                }
            });
            dialog.addCancelButton(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Sends an empty parameter map; on success the list reloads from page 1.
     */
    private void clearMessages() {
        Map<String, Object> pm = new HashMap<>();
        sendRequest(pm, true, 3011);
    }

    private void loadMessages(boolean isShowProgress) {
        Map<String, Object> pm = new HashMap<>();
        pm.put("readFlag", "RF0");
        pm.put("page", page);
        pm.put("limit", 20);
        sendRequest(pm, isShowProgress, 3010);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        switch (requestCode) {
            case 3010:
                // The list is cleared only when the server reports page 1, so a refresh replaces
                // the data and a load-more appends to it.
                page = bean.getCurrentPage();
                if (page == 1) {
                    messages.clear();
                }
                List<Message> messageList = JSON.parseObject(bean.getData(), new TypeReference<List<Message>>() {
                });
                // A null parse result, such as from empty data, adds nothing, but the adapter is
                // still notified and the indicators are still ended.
                if (messageList != null) {
                    messages.addAll(messageList);
                }
                adapter.notifyDataSetChanged();
                if (loadMode == 0) {
                    xRefreshView.stopRefresh();
                    // When the current page reaches or passes the total page count, load-more is
                    // marked complete. With 45 messages and 20 per page there are 3 pages, so page
                    // 3 stops further pulls.
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.setLoadComplete(false);
                    }
                } else {
                    if (page >= bean.getTotalPage()) {
                        xRefreshView.setLoadComplete(true);
                    } else {
                        xRefreshView.stopLoadMore();
                    }
                }
                break;
            // After a successful clear, the state is reset the same way as a pull-down so the
            // reload replaces the old list.
            case 3011:
                $toast("清空成功！");
                page = 1;
                loadMode = 0;
                loadMessages(true);
                break;
        }
    }

    @Override
    public void onRequestFailed(int requestCode, String msg) {
        super.onRequestFailed(requestCode, msg);
        // Only the list request ends an indicator here; a failed clear leaves the list unchanged.
        if (requestCode == 3010) {
            if (loadMode == 0) {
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
        return R.layout.activity_message;
    }
}
