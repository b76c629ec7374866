/*
 * Form for a new sales order. Tapping the customer or parts row opens a chooser screen. The bill
 * and settlement rows open a bottom dialog of fixed options, and the pick is written into that
 * row's text. Confirm shows a toast and closes. The parts list below is filled by CarPartsAdapter
 * from a list built in initView.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.adviser.CustomChoseActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.sharedwh.adapter.CarPartsAdapter;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

public class SalerOutAddActivity extends AppBaseActivity {
    @Bind(R.id.tv_chose_custom)
    TextView tv_chose_custom;

    @Bind(R.id.tv_chose_bill_type)
    TextView tv_chose_bill_type;

    @Bind(R.id.tv_chose_settlement_type)
    TextView tv_chose_settlement_type;

    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private CarPartsAdapter partsAdapter;
    private List<CarParts> parts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saler_out_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增销售单");

        // The list starts with five default-constructed CarParts, so five rows show before any
        // parts are chosen.
        parts = new ArrayList<CarParts>();
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);
        partsAdapter = new CarPartsAdapter(this, parts);
        rvList.setAdapter(partsAdapter);
    }

    @OnClick({R.id.tv_chose_custom, R.id.tv_chose_settlement_type, R.id.tv_chose_bill_type, R.id.tv_chose_freight_type, R.id.rl_chose_parts, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chose_custom:
                $startActivity(CustomChoseActivity.class);
                break;
            case R.id.tv_chose_bill_type:
                // The options list is final so the listener can read it; the dialog reports only
                // an index, which is mapped back through this same list to the text shown.
                final List<String> billTypes = new ArrayList<>();
                billTypes.add("增值税发票");
                billTypes.add("普通发票");
                billTypes.add("收据和不开票");
                billTypes.add("小规模纳税发票");

                new ItemTypeDialog(this, billTypes, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_bill_type.setText(billTypes.get(position));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1f);
                break;
            case R.id.tv_chose_settlement_type:
                // Works like the bill type picker, with six settlement options; for example,
                // picking position 2 writes the third entry into tv_chose_settlement_type.
                final List<String> settlementTypes = new ArrayList<>();
                settlementTypes.add("挂账");
                settlementTypes.add("汇款");
                settlementTypes.add("网上支付");
                settlementTypes.add("微信");
                settlementTypes.add("现结");
                settlementTypes.add("支付宝");

                new ItemTypeDialog(this, settlementTypes, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_settlement_type.setText(settlementTypes.get(position));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1f);
                break;
            case R.id.rl_chose_parts:
                $startActivity(TechnicianChosePartsActivity.class);
                break;
            // Confirm shows a success toast and closes the screen.
            case R.id.btn_confirm:
                $toast("新增成功");
                finish();
                break;
        }
    }
}
