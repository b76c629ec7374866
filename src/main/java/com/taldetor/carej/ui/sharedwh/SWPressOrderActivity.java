/*
 * Turns the parts chosen in the cart into purchase orders. The parts arrive in the Intent and are
 * listed through PressOrderAdapter; the user picks a delivery address via
 * SWAddressManagerActivity, confirms, and the list is split into runs of parts from the same
 * company. Each run is sent as its own request with action 4011, one after another: onResponse
 * sends the next run and, after the last, reports success with RESULT_OK and closes. orderGroups
 * and groupIndex carry that progress between the submit click and the responses.
 */
package com.taldetor.carej.ui.sharedwh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.sharedwh.adapter.PressOrderAdapter;
import com.taldetor.carej.ui.sharedwh.entity.SWAddress;
import com.taldetor.carej.ui.sharedwh.entity.SWParts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:采购下单管理界面
 */

public class SWPressOrderActivity extends AppBaseActivity {
    @Bind(R.id.tv_name_info)
    TextView tv_name_info;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private ArrayList<SWParts> selectedParts;
    private SWAddress address;
    private PressOrderAdapter adapter;

    /**
     * Runs of parts per company, built on confirm; groupIndex points at the run whose request is
     * in flight.
     */
    private List<List<SWParts>> orderGroups;
    private int groupIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sw_press_order;
    }

    @Override
    protected void initView() {
        super.initView();

        setTitleText("采购下单");

        selectedParts = (ArrayList<SWParts>) getIntent().getSerializableExtra("choseItems");
        if (selectedParts == null || selectedParts.size() == 0) {
            $toast("配件不能为空！");
            finish();
            return;
        }

        rvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        adapter = new PressOrderAdapter(this,selectedParts);
        rvList.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 101://收货地址选择
                // Result code 0 is Activity.RESULT_CANCELED, so a cancelled pick keeps any address
                // chosen earlier.
                if (resultCode == 0) {//取消选择地址

                } else {
                    address = (SWAddress) data.getSerializableExtra("address");
                    if (address != null) {
                        tv_name_info.setText(address.getReceiver()+" "+address.getTel());
                        tv_address.setText(address.getAddress());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btn_submit, R.id.rl_chose_address})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提交采购单
                // Submitting needs an address, because submitGroup sends its id with every group.
                if (address == null) {
                    $toast("请选择收货地址！");
                    return;
                }

                final TipDialog dialog = new TipDialog(this);
                dialog.setMessage("确认提交采购订单？");
                dialog.addConfirmButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        // Only neighbouring parts with the same companyId share a group: companies
                        // A, A, B, A give three groups [A, A], [B], [A], and so three requests.
                        // The list is non-empty here because initView finishes the screen
                        // otherwise.
                        orderGroups = new ArrayList<>();

                        //分单
                        List<SWParts> subOrder =  new ArrayList<>();//将第一个配件塞入其中
                        subOrder.add(selectedParts.get(0));
                        orderGroups.add(subOrder);
                        for (int i=1;i<selectedParts.size();i++) {//从第二个配件开始
                            if (selectedParts.get(i).getCompanyId() == selectedParts.get(i-1).getCompanyId()) {
                                subOrder.add(selectedParts.get(i));//同一商家
                            } else {//新的商家
                                subOrder = new ArrayList<>();
                                subOrder.add(selectedParts.get(i));

                                orderGroups.add(subOrder);
                            }
                        }

                        // The first group is sent here and the rest follow from onResponse, so
                        // only one order request is outstanding at a time.
                        groupIndex = 0;
                        submitGroup(orderGroups.get(groupIndex));
                    }
                });
                dialog.addCancelButton(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.rl_chose_address://选择收货地址
                Bundle bundle = new Bundle();
                // Request code 101 matches the case handled in onActivityResult.
                bundle.putInt("action", 1);
                $startActivityForResult(SWAddressManagerActivity.class,bundle,101);
                break;
        }
    }


    private void submitGroup(List<SWParts> cartGoods) {
        Map<String,Object> params = new HashMap<>();
        params.put("receivingAddressId", address.getId());

        List<Map<String,Object>> goods = new ArrayList<>();
        for (SWParts parts : cartGoods) {
            Map<String,Object> parts_item = new HashMap<>();
            // goodsInventoryId takes the goodId set when the part was added to the cart, and
            // remark joins brand, model and origin with spaces.
            parts_item.put("goodsInventoryId", parts.getGoodId());
            parts_item.put("goodsName", parts.getGoodsName());
            parts_item.put("remark", parts.getGoodsBrand()+" "+parts.getModel()+" "+parts.getPlaceOrigin());
            parts_item.put("numCg", parts.getBuyNum());
            parts_item.put("amountLs", parts.getAmountLs());
            parts_item.put("companyId", parts.getCompanyId());

            goods.add(parts_item);
        }

        params.put("cartGoodsList", goods);

        doRequest(params,true,4011);
    }

    @Override
    public void onResponse(BaseBean response, int action) {
        super.onResponse(response, action);
        if (action == 4011) {
            // The index advances before the check, so with three groups this sends indexes 1 and 2
            // and then finishes when the index reaches 3.
            groupIndex++;
            if (groupIndex < orderGroups.size()) {
                submitGroup(orderGroups.get(groupIndex));
            } else {//提交完毕
                $toast("下单成功！");

                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

}
