/*
 * Creates many shelves in one request from a warehouse, a sign and three start/end segment ranges.
 * The warehouse is picked in WarehouseChoseListActivity under request code 2010 and kept in the
 * warehouse field. The create button checks the warehouse and all seven text fields, then shows a
 * confirmation TipDialog. Only its confirm button calls saveShelfBatch, which posts request 2032.
 * onRequestSuccess answers that code with a toast, RESULT_OK and finish.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class GoodsShelvesCreateActivity extends AppBaseActivity {

    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @Bind(R.id.cet_sign)
    ClearableEditText cet_sign;
    @Bind(R.id.cet_segment_1_start)
    ClearableEditText cet_segment_1_start;
    @Bind(R.id.cet_segment_1_end)
    ClearableEditText cet_segment_1_end;
    @Bind(R.id.cet_segment_2_start)
    ClearableEditText cet_segment_2_start;
    @Bind(R.id.cet_segment_2_end)
    ClearableEditText cet_segment_2_end;
    @Bind(R.id.cet_segment_3_start)
    ClearableEditText cet_segment_3_start;
    @Bind(R.id.cet_segment_3_end)
    ClearableEditText cet_segment_3_end;

    /**
     * Null until the picker returns one; this screen has no edit mode, so nothing seeds it.
     */
    private Warehouse warehouse;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("批量创建货架");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED, so backing out of the picker keeps the earlier choice and the
        // result extras are not read.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 2010:

                Warehouse warehouse = (Warehouse) data.getSerializableExtra("warehouse");
                // A result without a "warehouse" extra leaves the current choice and label
                // unchanged.
                if (warehouse != null) {
                    this.warehouse = warehouse;
                    tv_warehouse_name.setText(this.warehouse.getName());
                }
                break;
        }
    }

    @OnClick({R.id.rl_chose_warehouse, R.id.btn_create})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chose_warehouse:
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasAll", false);
                // The answer arrives in onActivityResult under 2010, which must match the case
                // there.
                $startActivityForResult(WarehouseChoseListActivity.class, bundle, 2010);
                break;
            case R.id.btn_create:
                // All seven values are read and captured as final before any check, so the save
                // uses the text as it was at this tap.
                final String sign = cet_sign.getText().toString();
                final String segment1_start = cet_segment_1_start.getText().toString();
                final String segment1_end = cet_segment_1_end.getText().toString();
                final String segment2_start = cet_segment_2_start.getText().toString();
                final String segment2_end = cet_segment_2_end.getText().toString();
                final String segment13_start = cet_segment_3_start.getText().toString();
                final String segment3_end = cet_segment_3_end.getText().toString();
                // Checks run in a fixed order and stop at the first failure, so one toast shows,
                // e.g. no warehouse and an empty sign gives only the warehouse prompt.
                if (warehouse == null) {
                    $toast("请选择仓库!");
                    return;
                }
                if (TextUtils.isEmpty(sign)) {
                    $toast("请输入标识!");
                    return;
                }
                // Fields are only checked for being empty; start and end of a segment share one
                // prompt, and no number parsing or range comparison is done here.
                if (TextUtils.isEmpty(segment1_start)) {
                    $toast("请输入段号1(列号)!");
                    return;
                }
                if (TextUtils.isEmpty(segment1_end)) {
                    $toast("请输入段号1(列号)!");
                    return;
                }
                if (TextUtils.isEmpty(segment2_start)) {
                    $toast("请输入段号2(列号)!");
                    return;
                }
                if (TextUtils.isEmpty(segment2_end)) {
                    $toast("请输入段号2(列号)!");
                    return;
                }
                if (TextUtils.isEmpty(segment13_start)) {
                    $toast("请输入段号3(列号)!");
                    return;
                }
                if (TextUtils.isEmpty(segment3_end)) {
                    $toast("请输入段号3(列号)!");
                    return;
                }

                final TipDialog tipDialog = new TipDialog(this);
                tipDialog.setMessage("确定创建货架？");
                // Only the confirm button starts the save; cancel just dismisses, so nothing is
                // sent.
                tipDialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        saveShelfBatch(sign, segment1_start, segment1_end, segment2_start,segment2_end,segment13_start,segment3_end);
                    }
                });
                tipDialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
        }
    }


    /**
     * Puts each value under its request key: sign under biaoshi and segments 1 to 3 under
     * oneBegin/oneEnd, twoBegin/twoEnd and thirdBegin/thirdEnd, all as strings. For example,
     * segment 1 from 1 to 3 sends oneBegin "1" and oneEnd "3". warehouse is non-null here because
     * onClick checks it before the dialog.
     */
    private void saveShelfBatch(String sign, String segment1_start, String segment1_end, String segment2_start,String segment2_end,String segment13_start,String segment3_end) {
        Map<String, Object> map = new HashMap();
        map.put("warehouseId", warehouse.getId());
        map.put("biaoshi", sign);
        map.put("oneBegin", segment1_start);
        map.put("oneEnd", segment1_end);
        map.put("twoBegin", segment2_start);
        map.put("twoEnd", segment2_end);
        map.put("thirdBegin", segment13_start);
        map.put("thirdEnd", segment3_end);
        sendRequest(map, true, 2032);

    }

    @Override
    public void onRequestSuccess(BaseBean mBaseBean, int requestCode) {
        super.onRequestSuccess(mBaseBean, requestCode);
        // Only 2032 is handled here; any other code is left to the base class.
        if (requestCode == 2032) {
            $toast("创建成功");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves_create;
    }


}
