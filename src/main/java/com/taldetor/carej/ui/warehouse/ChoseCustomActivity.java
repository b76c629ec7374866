/*
 * Lets the user pick a customer from a paged, searchable list and returns the chosen one to the
 * caller as the result. Changing the radio type, pressing the keyboard search action or tapping
 * the search icon all reset page to 1 and reload with a progress indicator. Pull-to-refresh and
 * load-more reload without one. loadData builds the query from the current keyword, radio
 * selection and page, and sends it under request code 2044. The response and error handlers share
 * page and loadMode with the triggers to decide between clearing and appending, and which spinner
 * to stop.
 */
package com.taldetor.carej.ui.warehouse;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioGroup;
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
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.adapter.ChooseCustomAdapter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseCustomActivity extends AppBaseActivity {

    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.cet_keyword)
    ClearableEditText cet_keyword;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Overwritten with the server's currentPage on each successful 2044 response, and decremented
     * after a failed load-more.
     */
    private int page = 1;
    private int loadMode = 0;

    private ChooseCustomAdapter adapter;
    private List<Custom> customList;

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();

        setPageTitle("选择客户");
        // Any change of customer type starts again from page 1, so rows filtered by the old type
        // are cleared when the response arrives.
        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                page = 1;
                loadMode = 0;
                loadData(true);
            }
        });

        cet_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadMode = 0;
                    page = 1;
                    loadData(true);
                }
                // Returning false leaves the keyboard's own handling of the action in place after
                // the reload is started.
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

        // Shared with the adapter by reference; onDataLoaded clears and appends to this exact
        // list.
        customList = new ArrayList<>();

        rvList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        adapter = new ChooseCustomAdapter(this, customList);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
        // Tapping a row ends the activity with RESULT_OK and the customer under the "custom"
        // extra. postion indexes customList, which matches the adapter's rows because both hold
        // the same list.
        adapter.setListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent();
                // The cast requires Custom to be Serializable at runtime. Otherwise a
                // ClassCastException is thrown before the result is set.
                intent.putExtra("custom", (Serializable) customList.get(postion));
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
        // The keyword is read at request time, so refresh and load-more reuse whatever text is in
        // the field, even if it was never submitted with search.
        String keyword = cet_keyword.getText().toString();
        Map<String, Object> params = new HashMap<>();
        // The three checks give "0", "USER_TYPE_QY" or "USER_TYPE_GR" by checked button. If none
        // of the three is checked, no type key is sent at all.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_all) {
            params.put("type", "0");
        }
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_qiye) {
            params.put("type", "USER_TYPE_QY");
        }

        if (rg_type.getCheckedRadioButtonId() == R.id.rb_geren) {
            params.put("type", "USER_TYPE_GR");
        }

        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", 20);
        // The limit of 20 is only a page size. Completion is decided by the totalPage in the
        // response.
        sendRequest(params, showProgress, 2044);
    }

    @Override
    public void onDataLoaded(BaseBean baseBean, int requestCode) {
        if (requestCode == 2044) {
            // Page is taken from the server's currentPage; a failed load-more steps it back in the
            // error handler.
            page = baseBean.getCurrentPage();
            if (page == 1) {
                customList.clear();
            }
            List<Custom> list = JSON.parseObject(baseBean.getData(), new TypeReference<List<Custom>>() {
            });
            if (list != null) {
                customList.addAll(list);
            }
            adapter.notifyDataSetChanged();

            // Example with totalPage 2: after a search, page 1 < 2 keeps load-more enabled. The
            // next load-more returns currentPage 2, and 2 >= 2 marks the footer complete.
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
        if (requestCode == 2044) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                // Rolling page back makes the next load-more, which increments first, ask for the
                // same page again.
                page--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_custom;
    }

}
