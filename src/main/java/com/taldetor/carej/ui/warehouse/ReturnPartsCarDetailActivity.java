/*
 * Shows the parts issued on one order so the user can tick parts and return them. The order number
 * and car number come from the launching intent. loadData asks for the order's parts with tag
 * 2021, and submitReturn sends each ticked part that has a positive return count with tag 2022.
 * Both replies arrive in onDataLoaded, where a successful return starts a refresh that reloads the
 * list. The adapter shares the carParts list and reports check changes through a PositionListener,
 * which recounts the ticked rows into tv_chose_num.
 */
package com.taldetor.carej.ui.warehouse;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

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
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.listener.PositionListener;
import com.taldetor.carej.ui.warehouse.adapter.ReturnPartsDetailAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReturnPartsCarDetailActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.tv_chose_num)
    TextView tv_chose_num;

    private ReturnPartsDetailAdapter adapter;
    private List<CarParts> carParts;

    /**
     * Read once in initView and sent with every list request; if the intent lacks the extra, the
     * field stays null.
     */
    private String orderNumber;

    private int page = 1;
    private int loadType = 0; // 0-刷新 1-加载

    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void initView() {
        super.initView();
        // The title embeds the carNumber extra exactly as given.
        setTitleText("退料 [" + getIntent().getStringExtra("carNumber") + "]");

        orderNumber = getIntent().getStringExtra("orderNumber");

        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            // 加载更多
            @Override
            public void onLoadMore(boolean silent) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        carParts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new ReturnPartsDetailAdapter(this, carParts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // select ignores position and recounts every ticked part, so the label is correct
        // whichever row changed; for example, three ticked rows show 3.
        adapter.setCheckListener(new PositionListener() {
            @Override
            public void select(int position) {
                int c = 0;
                for (CarParts carPart : carParts) {
                    if (carPart.isChecked()) {
                        c++;
                    }
                }

                tv_chose_num.setText(String.valueOf(c));
            }
        });
    }

    @Override
    @OnClick({R.id.btn_return_parts})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_return_parts) {
            // 退料
            boolean isOk = false;
            for (CarParts carPart : carParts) {
                if (carPart.getBackNum() > 0 && carPart.isChecked()) {
                    isOk = true;
                    break;
                }
            }
            if (!isOk) {
                $toast("退料数量不能为0！");
                return;
            }

            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setMessage("确定退料？");
            // Only confirming submits; cancel dismisses the dialog without a request.
            tipDialog.addButton2("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                    submitReturn();
                }
            });
            tipDialog.addButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.show();
        }
    }

    /**
     * Builds one entry for each ticked part whose backNum is above zero, pairing the part's id as
     * servicingGoodsId with returnNum. This is the same filter onClick checks, so the list holds
     * at least one entry when reached from there.
     */
    private void submitReturn() {
        List<Map<String, Object>> paramList = new ArrayList<>();

        for (CarParts carPart : carParts) {
            if (carPart.isChecked() && carPart.getBackNum() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("servicingGoodsId", carPart.getId());
                map.put("returnNum", carPart.getBackNum());
                paramList.add(map);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("returnOrders", paramList);
        // 2022 marks the submission reply, and the request shows the loading dialog.
        requestData(params, true, 2022);
    }

    private void loadData(boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        params.put("page", page);
        params.put("limit", 20);
        requestData(params, showDialog, 2021);
    }

    @Override
    public void onDataLoaded(BaseBean data, int tag) {
        // super.onDataLoaded runs before the tag checks.
        super.onDataLoaded(data, tag);
        if (tag == 2021) {
            List<CarParts> partsList = JSON.parseObject(data.getData(), new TypeReference<List<CarParts>>() {
            });
            // carParts is cleared on every 2021 reply, so each reply replaces the whole list
            // whatever loadType is. The adapter is notified even when the parse gives null, which
            // leaves an empty list.
            carParts.clear();
            if (partsList != null) {
                carParts.addAll(partsList);
            }
            adapter.notifyDataSetChanged();
            // When page reaches getTotalPage, load-more is closed, as with page 1 of 1; a refresh
            // with more pages left reopens it.
            if (loadType == 0) {
                // 刷新
                xRefreshView.stopRefresh();
                if (page >= data.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.setLoadComplete(false);
                }
            } else {
                // 加载
                if (page >= data.getTotalPage()) {
                    xRefreshView.setLoadComplete(true);
                } else {
                    xRefreshView.stopLoadMore();
                }
            }
        } else if (tag == 2022) {
            $toast("生成退料单成功！");
            // startRefresh shows the refresh header and runs onRefresh, which resets to page 1 and
            // reloads after 500 ms, so the returned quantities show up in the list.
            xRefreshView.startRefresh();
        }
    }

    @Override
    public void onError(int tag, String cause) {
        super.onError(tag, cause);
        // Only failed list loads reset the refresh view here; a failed return (2022) is left to
        // super.onError.
        if (tag == 2021) {
            if (loadType == 0) {
                xRefreshView.stopRefresh();
            } else {
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        // The layout must hold tv_chose_num, xrefreshview, rv_list and btn_return_parts, or the
        // binder fails during bind.
        return R.layout.activity_return_parts_detail;
    }
}
