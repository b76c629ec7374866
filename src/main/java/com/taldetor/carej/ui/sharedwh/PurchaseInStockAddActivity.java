/*
 * Runs the form for adding a purchase stock-in record. initView fills a parts list with five blank
 * CarParts and shows it through a CarPartsAdapter in a vertically laid-out RecyclerView. One
 * onClick handles every tap. Each selector opens an ItemTypeDialog over a fixed list of options
 * and writes the chosen option into its text view. The parts row opens the parts picker, and
 * confirm shows a toast and closes the screen.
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
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.sharedwh.adapter.CarPartsAdapter;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

public class PurchaseInStockAddActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_supplier)
    TextView tv_chose_supplier;
    @Bind(R.id.tv_chose_buyer)
    TextView tv_chose_buyer;
    @Bind(R.id.tv_chose_freight_type)
    TextView tv_chose_freight_type;
    @Bind(R.id.tv_chose_bill_type)
    TextView tv_chose_bill_type;
    @Bind(R.id.tv_chose_settlement_type)
    TextView tv_chose_settlement_type;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    private CarPartsAdapter partsAdapter;
    /**
     * Rows shown in the parts list, built once in initView.
     */
    private List<CarParts> parts;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增采购入库");
        // Five empty CarParts give the list five rows to render before any real parts are chosen.
        parts = new ArrayList<>();
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        rvList.setHasFixedSize(true);
        // With nested scrolling off, the list does not run its own nested scroll inside a
        // scrolling parent. setHasFixedSize above tells the RecyclerView that item changes do not
        // alter its own size.
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        partsAdapter = new CarPartsAdapter(this, parts);
        rvList.setAdapter(partsAdapter);
    }

    @OnClick({R.id.tv_chose_supplier, R.id.tv_chose_buyer, R.id.tv_chose_bill_type,
            R.id.tv_chose_freight_type, R.id.tv_chose_settlement_type,
            R.id.rl_chose_parts, R.id.btn_confirm})
    @Override
    public void onClick(View v) {
        // Each case builds its option list fresh on every tap, so no list is kept between dialogs.
        // The only state left behind is the text written into the selector view.
        switch (v.getId()) {
            case R.id.tv_chose_supplier:
                List<String> supplier = new ArrayList<>();
                // The loop yields six numbered entries, 供应商-0 through 供应商-5.
                for (int i = 0; i < 6; i++) {
                    supplier.add("供应商-" + i);
                }
                new ItemTypeDialog(this, supplier, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        // The listener treats i as a position in the same list the dialog was
                        // built from. Picking index 3 writes 供应商-3 into the supplier field.
                        tv_chose_supplier.setText(supplier.get(i));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.tv_chose_buyer:
                List<String> buyer = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    buyer.add("采购员-" + i);
                }
                new ItemTypeDialog(this, buyer, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        tv_chose_buyer.setText(buyer.get(i));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            // Freight, bill and settlement options are fixed strings rather than numbered entries,
            // but they follow the same pattern: the selected index picks the text to show.
            case R.id.tv_chose_freight_type:
                List<String> freight = new ArrayList<>();
                freight.add("厂家自付");
                freight.add("代厂家付");
                freight.add("我方自付");
                freight.add("厂家代付");
                new ItemTypeDialog(this, freight, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        tv_chose_freight_type.setText(freight.get(i));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.tv_chose_bill_type:
                List<String> bill = new ArrayList<>();
                bill.add("增值税发票");
                bill.add("普通发票");
                bill.add("收据和不开票");
                bill.add("小规模纳税发票");
                new ItemTypeDialog(this, bill, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        tv_chose_bill_type.setText(bill.get(i));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            case R.id.tv_chose_settlement_type:
                List<String> settlement = new ArrayList<>();
                settlement.add("挂账");
                settlement.add("汇款");
                settlement.add("网上支付");
                settlement.add("微信");
                settlement.add("现结");
                settlement.add("支付宝");
                new ItemTypeDialog(this, settlement, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        tv_chose_settlement_type.setText(settlement.get(i));
                    }
                }).showWithEffect(Effectstype.SlideBottom, 1.0f);
                break;
            // Opens the parts picker; this method does not change parts afterwards.
            case R.id.rl_chose_parts:
                $startActivity(TechnicianChosePartsActivity.class);
                break;
            // Shows a toast and then finishes, returning to the previous screen.
            case R.id.btn_confirm:
                $toast("新增成功");
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_instock_add;
    }
}
