/*
 * Lists sales outbound orders page by page, filtered by the checked radio button, and lets the
 * user open, add and delete them. Changing the filter, pull-to-refresh, load-more and a
 * non-cancelled return from the add or detail screen all set currentPage and loadType before
 * calling loadData, which sends request 2038. onDataLoaded and onDataError use loadType to end the
 * matching XRefreshView state. Deletion goes through confirmDelete, which remembers the order in
 * mSalerOutOrder and sends request 2039; a success reply removes that order from the list.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioGroup;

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
import com.taldetor.carej.listener.TagClickListener;
import com.taldetor.carej.ui.warehouse.entity.SalerOutOrder;
import com.taldetor.carej.ui.warehouse.adapter.SalerOutOrderAdapter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 销售出库单
 *
 */

public class SalerOutOrderActivity extends AppBaseActivity {
    @Bind(R.id.rg_type)
    RadioGroup rg_type;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private List<SalerOutOrder> orders;
    private SalerOutOrderAdapter adapter;
    private int currentPage = 1;
    // 0: refresh, 1: load more
    private int loadType = 0;
    // order pending deletion
    private SalerOutOrder mSalerOutOrder;

    @Override
    @OnClick(R.id.tv_add)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Request code 1003 is shared with the detail screen, so returning from either one
            // with a result reloads page 1.
            $startActivityForResult(SalerOutOrderAddActivity.class, 1003);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out_order;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("销售出库");

        rg_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of the checked button restarts from page 1 as a refresh, so the reply
                // replaces the rows with the new filter's results.
                currentPage = 1;
                loadType = 0;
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
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadType = 0;
                        loadData(false);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is advanced before the request and stepped back in onDataError
                        // if it fails.
                        currentPage++;
                        loadType = 1;
                        loadData(false);
                    }
                }, 1000);
            }
        });

        orders = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);
        adapter = new SalerOutOrderAdapter(this, orders);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setOnItemClickListener(new TagClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle b = new Bundle();
                // The detail screen gets the order id as a string under the key orderId.
                b.putString("orderId", String.valueOf(orders.get(position).getId()));
                $startActivityForResult(SalerOutOrderDetailActivity.class, b, 1003);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled add or detail screen
        // causes no reload.
        if (resultCode == 0) return;
        if (requestCode == 1003) {
            currentPage = 1;
            loadType = 0;
            loadData(true);
        }
    }


    private void loadData(boolean isTransparent) {
        Map<String, Object> map = new HashMap<>();
        // Filter to state: rb_new sends C2, rb_complete sends C1, and any other checked button
        // sends no state key at all.
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_new)
            map.put("state", "C2");
        if (rg_type.getCheckedRadioButtonId() == R.id.rb_complete)
            map.put("state", "C1");
        // Page size is fixed at 20; the reply to 2038 comes back through onDataLoaded or
        // onDataError.
        map.put("page", currentPage);
        map.put("limit", 20);
        requestData(map, isTransparent, 2038);
    }


    public void confirmDelete(SalerOutOrder order) {
        // only orders in state "C2" may be deleted
        if (!order.getState().equals("C2")) {
            $toast("已审核无法删除");
            return;
        }

        final TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage("确定删除？");
        tipDialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
                // The order is remembered so the 2039 handler, which only receives the reply, can
                // remove that row; the field is not cleared afterwards.
                mSalerOutOrder = order;
                Map<String, Object> map = new HashMap<>();
                map.put("id", order.getId());
                requestData(map, true, 2039);
            }
        });
        tipDialog.addCancelButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipDialog.dismiss();
            }
        });
        tipDialog.show();
    }

    @Override
    public void onDataLoaded(BaseBean obj, int requestCode) {
        super.onDataLoaded(obj, requestCode);
        if (requestCode == 2038) {
            // The server's page number replaces the local counter; page 1 clears the old rows so a
            // refresh replaces the list and later pages append.
            currentPage = obj.getCurrentPage();
            if (currentPage == 1) {
                orders.clear();
            }
            List<SalerOutOrder> list = JSON.parseObject(obj.getData(), new TypeReference<List<SalerOutOrder>>() {
            });
            if (list != null) {
                orders.addAll(list);
            }
            adapter.notifyDataSetChanged();
            // A refresh ends the pull header and re-enables load-more unless this page is the
            // last; a load-more either ends its footer or, on the last page, marks loading
            // complete, e.g. page 2 of 2.
            if (loadType == 0) {
                xRefreshView.stopRefresh();
                if (currentPage >= obj.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.setLoadComplete(false);
            } else {
                if (currentPage >= obj.getTotalPage())
                    xRefreshView.setLoadComplete(true);
                else
                    xRefreshView.stopLoadMore();
            }
        } else if (requestCode == 2039) {
            $toast("删除成功！");
            if (mSalerOutOrder != null) {
                // Removal uses equals on the stored object; if the list was reloaded in between,
                // whether the row is found depends on how SalerOutOrder defines equals.
                orders.remove(mSalerOutOrder);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDataError(int requestCode, String message) {
        super.onDataError(requestCode, message);
        // On failure the refresh or load-more state is ended so the spinner does not stay up, and
        // a failed load-more steps currentPage back so the same page is asked for next time; a
        // failed delete only gets the base class handling.
        if (requestCode == 2038) {
            if (loadType == 0)
                xRefreshView.stopRefresh();
            else {
                currentPage--;
                xRefreshView.stopLoadMore();
            }
            adapter.notifyDataSetChanged();
        }
    }
}
