/*
 * Runs the stock-in search form. initView only sets the title. onClick opens an ItemTypeDialog for
 * supplier, buyer or bill type; each dialog is built from a fresh option list, and the selected
 * entry is written into the matching text view. The search button closes the screen.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购入库搜索
 */
public class PurchaseInStockSearchActivity extends AppBaseActivity {

    @Bind(R.id.tv_chose_supplier)
    TextView tv_chose_supplier;
    @Bind(R.id.tv_chose_buyer)
    TextView tv_chose_buyer;
    @Bind(R.id.tv_chose_bill_type)
    TextView tv_chose_bill_type;
    /**
     * The check-date and pressed-date views are bound, but no handler in this class changes them.
     */
    @Bind(R.id.tv_chose_check_date)
    TextView tv_chose_check_date;
    @Bind(R.id.tv_chose_pressed_date)
    TextView tv_chose_pressed_date;

    @Override
    protected void initView() {
        super.initView();
        setTitleText("入库单搜索");
    }

    @OnClick({R.id.tv_chose_supplier, R.id.tv_chose_buyer, R.id.tv_chose_bill_type,
            R.id.btn_search})
    @Override
    public void onClick(View v) {
        // The view id picks the case; ids not listed in the switch are ignored.
        switch (v.getId()) {
            case R.id.tv_chose_supplier:
                List<String> supplier = new ArrayList<>();
                // Six entries, 供应商-0 to 供应商-5; tapping the first row passes index 0 and shows
                // 供应商-0.
                for (int i = 0; i < 6; i++) {
                    supplier.add("供应商-" + i);
                }
                new ItemTypeDialog(this, supplier, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int i) {
                        // The anonymous listener can capture supplier because the list is never
                        // reassigned after the loop, which makes it effectively final.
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
            case R.id.tv_chose_bill_type:
                // The four bill options match the add form's list in the same order, so a given
                // index shows the same text on both screens.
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
            // Search ends the activity with finish(); the selector texts are not read here.
            case R.id.btn_search:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_instock_search;
    }
}
