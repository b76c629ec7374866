/*
 * Loads part classifications through request() into a refreshable list, lets the user pick or
 * delete one, and opens a screen to add a new one. initData sends the list request, code 2006,
 * with a loading dialog. Later pulls, returns from the add screen and successful deletes reload
 * the list through the refresh listener. Replies arrive in onRequestSuccess and onRequestFailure
 * keyed by request code: 2006 replaces the contents of classifyList, and 2007 confirms a delete
 * started from the adapter's ClassifyListener. Picking a row hands the chosen PartsClassify back
 * to the caller.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.PartsClassifyAdapter;
import com.taldetor.carej.ui.warehouse.entity.PartsClassify;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsChoseClassifyActivity extends AppBaseActivity {

    /**
     * Package-private because the view binder writes it directly.
     */
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private PartsClassifyAdapter adapter;
    /**
     * Filled only by the 2006 reply. It starts empty, so the list shows nothing until that reply
     * arrives.
     */
    private List<PartsClassify> classifyList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_chose_classify;
    }

    @Override
    protected void initData() {
        super.initData();
        // true asks request() for the loading dialog on this first load; pull refreshes pass
        // false.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        this.setTitleText("选择分类");

        xRefreshView.setPinnedTime(200);
        // Paging is off, so onLoadMore is left empty and the footer is never used for more
        // pages.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms after the pull, on the looper of the thread that called
                // onRefresh.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean pullToBottom) {

            }
        });

        classifyList = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLinearLayoutManager);

        adapter = new PartsClassifyAdapter(this, classifyList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PartsClassify classify = classifyList.get(position);
                Intent intent = new Intent();
                // This putExtra overload compiles only while PartsClassify is Serializable or
                // Parcelable, so it must stay one of them.
                intent.putExtra("classify", classify);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // The adapter hands over the entry to delete. Deleting sends request 2007, and the list
        // reloads only after that succeeds.
        adapter.setClassifyListener(new PartsClassifyAdapter.ClassifyListener() {
            @Override
            public void onClassifySelected(PartsClassify classify) {
                deleteClassify(classify);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED, so backing out of the add screen leaves the list as it
        // is.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1012:  //添加
                // A completed add, request 1012, reloads the list the same way a pull does: 500 ms
                // later, through request 2006.
                xRefreshView.startRefresh();
                break;
        }
    }

    @OnClick(R.id.tv_add)
    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.tv_add:           //添加
                // 1012 must match the case in onActivityResult, or the list will not reload after
                // an add.
                $startActivityForResult(PartsClassifyAddActivity.class, 1012);
                break;
        }
    }

    private void loadData(boolean show) {
        // The list request sends an empty parameter map.
        Map<String, Object> map = new HashMap<>();

        // 2006 is the code the success and failure callbacks switch on to handle this reply.
        request(map, show, 2006);
    }

    private void deleteClassify(PartsClassify classify) {
        Map<String, Object> map = new HashMap<>();
        // Only the id is sent. classifyList stays unchanged until the reload that follows a
        // successful 2007.
        map.put("id", classify.getId());

        request(map, true, 2007);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int requestCode) {
        super.onRequestSuccess(bean, requestCode);
        switch (requestCode) {
            case 2006:  //分类列表
                xRefreshView.stopRefresh();
                // The anonymous TypeReference subclass keeps the List<PartsClassify> element type,
                // which a plain class token would lose to erasure.
                List<PartsClassify> list = JSON.parseObject(bean.getData(), new TypeReference<List<PartsClassify>>(){});
                // Cleared and refilled rather than reassigned, so it stays the object given to the
                // adapter and read by onItemClick. When list is null it simply ends up empty.
                classifyList.clear();
                if (list != null) {
                    classifyList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                break;
            case 2007:  //删除
                $toast("删除成功！");
                // After a delete, startRefresh() restarts the refresh, which reloads the list through the
                // listener.
                xRefreshView.startRefresh();
                break;
        }
    }

    @Override
    public void onRequestFailure(int requestCode, String errorMsg) {
        super.onRequestFailure(requestCode, errorMsg);
        switch (requestCode) {
            // On failure only the list request stops the header. A failed 2007 is left to the base
            // class, and no reload happens.
            case 2006:
                xRefreshView.stopRefresh();
                break;
        }
    }
}
