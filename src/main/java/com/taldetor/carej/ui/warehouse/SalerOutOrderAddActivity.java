/*
 * Builds a new sales out-order on the device: the user picks a customer and parts through chooser
 * screens, adjusts quantity and price per part, then submits the whole list in one request.
 * onClick launches the choosers with request codes 1001 and 1002, and onActivityResult feeds their
 * answers into selectedCustom and the shared parts list, which the adapter's edit and delete
 * callbacks also change. After each change the item count, piece count and total are recomputed
 * from parts. submitOrder sends the list after a confirmation dialog, and onResponse closes the
 * screen with RESULT_OK when request 2046 answers.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.PartEditDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.entity.Custom;
import com.taldetor.carej.ui.warehouse.adapter.SalerOutOrderPartsAdapter;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.CustomFooterView;
import com.taldetor.carej.widget.CustomGifHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalerOutOrderAddActivity extends AppBaseActivity {


    @Bind(R.id.tv_custom_name)
    TextView tv_custom_name;
    @Bind(R.id.tv_num_info)
    TextView tv_num_info;
    @Bind(R.id.tv_total_rmb)
    TextView tv_total_rmb;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.btn_confirm)
    Button btn_confirm;
    @Bind(R.id.xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Set only from the customer chooser's result; submitOrder refuses to send while it is still
     * null.
     */
    private Custom selectedCustom;

    /**
     * The adapter is given this same list, so every add, remove or change to an entry must be
     * followed by notifyDataSetChanged.
     */
    private List<CarParts> parts;
    private SalerOutOrderPartsAdapter adapter;

    /**
     * Kept as a field so the submit callback can dismiss the dialog it was created with.
     */
    private PartEditDialog editDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out_order_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增销售单");
        tv_custom_name.setText("点击选择客户");
        xRefreshView.setPinnedTime(200);
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setAutoLoadMore(false);
        xRefreshView.setCustomHeaderView(new CustomGifHeader(this));
        xRefreshView.setEmptyView(R.layout.view_empty_list);

        // parts is created before the adapter because the adapter receives this exact list
        // instance.
        parts = new ArrayList<>();
        rvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new SalerOutOrderPartsAdapter(this, parts);
        rvList.setAdapter(adapter);
        adapter.setCustomLoadMoreView(new CustomFooterView(this));

        adapter.setActionListener(new SalerOutOrderPartsAdapter.PartsActionListener() {
            @Override
            public void onEditParts(CarParts carParts) {
                showEditDialog(carParts);
            }

            @Override
            public void onDeleteParts(CarParts carParts) {
                // remove(Object) drops the first entry equal to carParts, and the totals below are
                // then recomputed from the shortened list.
                parts.remove(carParts);
                adapter.notifyDataSetChanged();
                // Totals are rebuilt from scratch on every change: for example, parts of 2 pieces
                // at 10.0 and 1 piece at 5.5 give "2 项 3 件" and 25.5 passed to MoneyFormatter.
                int num = 0;
                float rmb = 0;
                for (CarParts parts : parts) {
                    num += parts.getNum();
                    rmb += parts.getUnitPrice() * parts.getNum();
                }
                tv_num_info.setText(parts.size() + " 项 " + num + " 件");
                tv_total_rmb.setText("总价：" + MoneyFormatter.format(rmb));
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode 0 is Activity.RESULT_CANCELED, so a chooser closed without a pick leaves the
        // order unchanged, and data is never read in that case.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            // 1001 and 1002 match the request codes onClick passes when it launches the customer
            // and parts choosers.
            case 1001:
                selectedCustom = (Custom) data.getSerializableExtra("custom");
                if (selectedCustom != null) {
                    tv_custom_name.setText(selectedCustom.getName());
                }
                break;
            case 1002:
                CarParts carParts = (CarParts) data.getSerializableExtra("parts");
                if (carParts != null) {
                    // A newly picked part starts at quantity 1 with its list price as the unit
                    // price; the edit dialog can change both later.
                    carParts.setNum(1f);
                    carParts.setUnitPrice(carParts.getPrice());
                    // Picking the same part again adds a second entry; nothing here merges it with
                    // an existing one.
                    parts.add(carParts);
                    adapter.notifyDataSetChanged();
                    int num = 0;
                    float rmb = 0;
                    for (CarParts parts : parts) {
                        num += parts.getNum();
                        rmb += parts.getUnitPrice() * parts.getNum();
                    }
                    tv_num_info.setText(parts.size() + " 项 " + num + " 件");
                    tv_total_rmb.setText("总价：" + MoneyFormatter.format(rmb));
                }
                break;
        }
    }

    @OnClick({R.id.rl_chose_parts, R.id.rl_chose_custom, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        // Clicks reach this method through the listeners bound for the two choose rows and the
        // confirm button.
        switch (v.getId()) {
            case R.id.rl_chose_parts:
                $startActivityForResult(ChosePartsActivity.class, 1002);
                break;
            case R.id.rl_chose_custom:
                $startActivityForResult(ChoseCustomActivity.class, 1001);
                break;
            case R.id.btn_confirm:
                // The parts check runs before submitOrder's customer check, so with neither chosen
                // the user sees the parts message first.
                if (parts.size() == 0) {
                    $toast("请选择配件！");
                    return;
                }
                submitOrder();
                break;
        }
    }

    public void submitOrder() {
        if (selectedCustom == null) {
            $toast("请选择客户！");
            return;
        }
        // The dialog is captured by both button callbacks, which dismiss it before doing anything
        // else.
        TipDialog dialog = new TipDialog(this);
        dialog.setMessage("确定新增销售出库单？");
        dialog.addConfirmButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Each part becomes a map of inventory id, quantity and unit price, and the whole
                // list is sent under the customer's id as userId.
                List<Map<String, Object>> goodsList = new ArrayList<>();
                for (CarParts parts : parts) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("inventoryId", parts.getId());
                    map.put("num", parts.getNum());
                    map.put("unitPrice", parts.getUnitPrice());
                    goodsList.add(map);
                }
                Map<String, Object> params = new HashMap<>();
                params.put("userId", selectedCustom.getId());
                params.put("goodsList", goodsList);
                // request code for creating the sales out order
                request(params, true, 2046);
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
        // A new dialog is built for each edit and replaces the field, so the dismiss in onSubmit
        // closes the one currently shown.
        editDialog = new PartEditDialog(this, new PartEditDialog.OnPartEditListener() {
            @Override
            public void onSubmit(String partsId, double number, float rmb) {
                // The new values are written into the CarParts instance the adapter passed to
                // onEditParts, then the totals are recomputed over parts as in onDeleteParts.
                carParts.setNum(number);
                carParts.setUnitPrice(rmb);
                adapter.notifyDataSetChanged();
                int num = 0;
                float rmb1 = 0;
                for (CarParts parts : parts) {
                    num += parts.getNum();
                    rmb1 += parts.getUnitPrice() * parts.getNum();
                }
                tv_num_info.setText(parts.size() + " 项 " + num + " 件");
                tv_total_rmb.setText("总价：" + MoneyFormatter.format(rmb1));
                if (editDialog != null) {
                    editDialog.dismiss();
                }
            }
        });
        editDialog.bindParts(carParts);
        editDialog.show();
    }


    @Override
    public void onResponse(BaseBean bean, final int requestFalg) {
        super.onResponse(bean, requestFalg);
        // super.onResponse has already run for every code; only 2046 gets extra handling here.
        switch (requestFalg) {
            case 2046:
                $toast("新增成功！");
                // RESULT_OK goes back to the activity that started this one for a result, just
                // before the screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
