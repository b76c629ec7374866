/*
 * Shows one existing sales out-order and, while its state is "C2", lets the user add, edit and
 * delete its parts and confirm the outbound. Each change is a server request with its own code,
 * and onResponse dispatches on that code: 2040 loads the order and rebuilds parts and the totals,
 * add and edit answers reload the detail, and a delete answer removes the remembered part locally.
 * loadDetail relies on initView having stored orderId from the launching intent. Every call to
 * finish reports RESULT_OK.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.PartEditDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.warehouse.adapter.SalerOutOrderPartsAdapter;
import com.taldetor.carej.ui.warehouse.entity.SalerOutOrder;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalerOutOrderDetailActivity extends AppBaseActivity {

    @Bind(R.id.tv_custom_name)
    TextView tv_custom_name;
    @Bind(R.id.tv_num_info)
    TextView tv_num_info;
    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.rl_chose_parts)
    RelativeLayout rl_chose_parts;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Read from the "orderId" intent extra; it identifies the order when loading it, adding parts
     * and confirming the outbound.
     */
    private String orderId;

    private List<CarParts> parts;
    private SalerOutOrderPartsAdapter adapter;

    /**
     * Null until the 2040 response arrives, which is why confirmOutbound returns silently before
     * then.
     */
    private SalerOutOrder order;

    private PartEditDialog editDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out_order_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // The detail is requested at startup, and the list stays empty until that answer arrives.
        loadDetail();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("销售单详情");
        orderId = getIntent().getStringExtra("orderId");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        parts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SalerOutOrderPartsAdapter(this, parts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        // Both actions go to the server first; the list only changes when the matching response
        // comes back.
        adapter.setActionListener(new SalerOutOrderPartsAdapter.PartsActionListener() {
            @Override
            public void onEditParts(CarParts carParts) {
                showEditDialog(carParts);
            }

            @Override
            public void onDeleteParts(CarParts carParts) {
                deletePart(carParts);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so a cancelled parts chooser sends no request.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            // 101 matches the request code onClick uses when it launches ChosePartsActivity.
            case 101:
                CarParts carParts = (CarParts) data.getSerializableExtra("parts");
                addParts(carParts);
                break;
        }
    }

    @OnClick({R.id.rl_chose_parts, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chose_parts:
                $startActivityForResult(ChosePartsActivity.class, 101);
                break;
            case R.id.btn_confirm:
                confirmOutbound();
                break;
        }
    }

    public void confirmOutbound() {
        if (order == null) {
            return;
        }
        // This repeats the same "C2" check the 2040 response uses to show or hide the confirm
        // button, and stops with a toast for any other state.
        if (!order.getState().equals("C2")) {
            $toast("已审核无法操作");
            return;
        }
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定出库？");
        dialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("id", orderId);
                request(params, true, 2041);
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

    public void deletePart(final CarParts carParts) {
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定删除？");
        dialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The 2043 branch of onResponse removes pendingPart from the list, so it is set
                // before the delete request goes out.
                pendingPart = carParts;
                Map<String, Object> params = new HashMap<>();
                params.put("id", carParts.getId());
                request(params, true, 2043);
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

    public void showEditDialog(final CarParts carParts) {
        editDialog = new PartEditDialog(this, new PartEditDialog.OnPartEditListener() {
            @Override
            public void onSubmit(String partsId, double number, float rmb) {
                // The edit goes to the server; the dialog stays open until the 2042 response
                // dismisses it and reloads the detail.
                updatePart(partsId, number, rmb);
            }
        });
        editDialog.bindParts(carParts);
        editDialog.show();
    }

    private void addParts(CarParts carParts) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        // Only the inventory id of the picked part is sent, with no quantity or price, unlike the
        // add screen, which sets quantity 1 locally.
        params.put("goodsInventoryId", carParts.getId());
        request(params, true, 2045);
    }

    private void updatePart(String partsId, double number, float rmb) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", partsId);
        params.put("num", number);
        params.put("price", rmb);
        request(params, true, 2042);
    }

    private void loadDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", orderId);
        request(params, true, 2040);
    }

    /**
     * Shared between deletePart, which sets it, and the 2043 branch of onResponse, which removes
     * it from parts.
     */
    private CarParts pendingPart;

    @Override
    public void onResponse(BaseBean bean, final int requestFalg) {
        super.onResponse(bean, requestFalg);
        // num and rmb start at zero on every call, and only one branch per call adds to them.
        int num = 0;
        float rmb = 0;
        switch (requestFalg) {
            // order detail loaded
            case 2040:
                order = JSON.parseObject(bean.getData(), SalerOutOrder.class);
                // State "C2" is the only one that shows the confirm button and choose-parts row
                // and turns on the adapter's edit and delete actions; any other state leaves the
                // order read-only.
                if (order.getState().equals("C2")) {
                    btn_confirm.setVisibility(View.VISIBLE);
                    rl_chose_parts.setVisibility(View.VISIBLE);
                    adapter.setShowActions(true);
                } else {
                    btn_confirm.setVisibility(View.GONE);
                    rl_chose_parts.setVisibility(View.GONE);
                    adapter.setShowActions(false);
                }
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter holds this instance; a null item list leaves it empty.
                parts.clear();
                if (order.getItemList() != null)
                    parts.addAll(order.getItemList());
                adapter.notifyDataSetChanged();
                tv_custom_name.setText(order.getUserName());
                tv_status.setText(order.getStateText());
                // For example, items of 3 pieces at 4.0 and 2 pieces at 1.5 give "2 项 5 件" and a
                // total of 15.0.
                for (CarParts parts : parts) {
                    num += parts.getNum();
                    rmb += parts.getUnitPrice() * parts.getNum();
                }
                tv_num_info.setText(parts.size() + " 项 " + num + " 件");
                tv_total_rmb.setText("总价：" + MoneyFormatter.format(rmb));
                break;
            // part added to the order
            case 2045:
                $toast("添加成功！");
                // After an add, the whole order is fetched again, and the list and totals are
                // rebuilt in the 2040 branch.
                loadDetail();
                break;
            // part edited
            case 2042:
                $toast("编辑成功！");
                if (editDialog != null)
                    editDialog.dismiss();
                loadDetail();
                break;
            // part removed from the order
            case 2043:
                $toast("删除成功！");
                // After a delete, the list and totals are updated locally without another fetch,
                // removing the first entry equal to pendingPart.
                if (pendingPart != null) {
                    parts.remove(pendingPart);
                    adapter.notifyDataSetChanged();
                    for (CarParts parts : parts) {
                        num += parts.getNum();
                        rmb += parts.getUnitPrice() * parts.getNum();
                    }
                    tv_num_info.setText(parts.size() + " 项 " + num + " 件");
                    tv_total_rmb.setText("总价：" + MoneyFormatter.format(rmb));
                }
                break;
            // outbound confirmed
            case 2041:
                $toast("出库审核成功！");
                // RESULT_OK is set here as well, although the finish override below sets it again.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        // Any finish, including a plain close with no change, reports RESULT_OK to the calling
        // activity.
        setResult(RESULT_OK);
        super.finish();
    }
}
