/*
 * Shows a paged list of car parts used, filtered by the checked radio button and fetched through
 * the base activity's sendRequest with request code 1028. initView reads the car number and
 * servicing id from the intent, then wires the radio group and the pull-to-refresh view; each of
 * them sets currentPage and loadMode before calling loadData. onRequestSuccess and
 * onRequestFailure read loadMode to decide whether to end a refresh or a load-more, so loadMode
 * must be set before every request.
 */
package com.taldetor.carej.ui.technician;

import android.os.Handler;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.technician.adapter.UsedPartsHistoryAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarPartsUsedHistoryActivity extends AppBaseActivity {
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private List<CarParts> carParts;
    private UsedPartsHistoryAdapter adapter;

    private int servicingId;
    private String carNumber;
    /**
     * 1-based page sent to the server; on success it is overwritten with the page the server
     * reports.
     */
    private int currentPage = 1;
    // 0 = pull to refresh, 1 = load more
    private int loadMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_parts_used_history;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load and radio changes pass loading=true; the refresh and load-more paths pass
        // false.
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("用料历史");
        carNumber = getIntent().getStringExtra("carNumber");
        // Defaults to 0 when the extra is missing, and the value is sent unchanged.
        servicingId = getIntent().getIntExtra("servicingId", 0);

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching type restarts at page 1 in refresh mode, so the old rows are cleared
                // when the reply arrives.
                currentPage = 1;
                loadMode = 0;
                loadData(true);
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
            public void onRefresh() {
                // Runs the request 500 ms after the pull; load-more below waits 1000 ms.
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
                        // The page is advanced before the request, and onRequestFailure steps it
                        // back if the request fails.
                        currentPage++;
                        loadMode = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });
        carParts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new UsedPartsHistoryAdapter(this, carParts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));
    }

    private void loadData(boolean loading) {
        Map<String, Object> params = new HashMap<>();
        // Each of the three ids maps to type "1", "2" or "3"; if none of them is checked, no type
        // key is sent.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_1) {
            params.put("type", "1");
        }
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_2) {
            params.put("type", "2");
        }
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_type_3) {
            params.put("type", "3");
        }

        params.put("servicingId", servicingId);
        params.put("carNumber", carNumber);
        params.put("page", currentPage);
        params.put("limit", 20);
        sendRequest(params, loading, 1028);
    }

    @Override
    public void onRequestSuccess(BaseBean bean, int code) {
        super.onRequestSuccess(bean, code);
        if (code == 1028) {
            // The server's page number decides the clear below, so rows are dropped only when the
            // reply says page 1, e.g. after a refresh or a type change.
            currentPage = bean.getCurrentPage();
            if (currentPage == 1) {
                carParts.clear();
            }
            // A null parse result adds nothing, so a page-1 reply without data leaves the list
            // empty.
            List<CarParts> parts = JSON.parseObject(bean.getData(), new TypeReference<List<CarParts>>() {
            });
            if (parts != null) {
                carParts.addAll(parts);
            }
            adapter.notifyDataSetChanged();
            // After a refresh, load-more is marked complete when page >= totalPage (e.g. page 1 of
            // 1) and is re-enabled otherwise.
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
                if (currentPage >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // After a load-more, reaching the last page marks loading complete; otherwise only
                // the footer animation stops.
                if (currentPage >= bean.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        }
    }

    @Override
    public void onRequestFailure(int code, String msg) {
        super.onRequestFailure(code, msg);
        if (code == 1028) {
            if (loadMode == 0) {
                xRefreshView.stopRefresh();
            } else {
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again.
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
