/*
 * Drives the return-document search form. Three selectors each open an ItemTypeDialog from the
 * bottom with a fixed list of options and put the chosen entry into their TextView. The search
 * button closes the screen. The two date TextViews are held in fields, but onClick has no case for
 * them.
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
 * Description: 采购退货搜索
 */
public class PurchaseOutStockSearchActivity extends AppBaseActivity {

    /**
     * The view binder in this package assigns these fields, so they are not private; they are null
     * before binding and after unbind.
     */
    @Bind(R.id.tv_chose_supplier)
    TextView tv_chose_supplier;
    @Bind(R.id.tv_chose_buyer)
    TextView tv_chose_buyer;
    @Bind(R.id.tv_chose_bill_type)
    TextView tv_chose_bill_type;
    @Bind(R.id.tv_chose_check_date)
    TextView tv_chose_check_date;
    @Bind(R.id.tv_chose_pressed_date)
    TextView tv_chose_pressed_date;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_out_stock_search;
    }

    /**
     * Only the title is set here; the selectors keep whatever text the layout gives them until a
     * choice is made.
     */
    @Override
    protected void initView() {
        super.initView();
        setTitle("退货单搜索");
    }

    @Override
    @OnClick({R.id.tv_chose_supplier, R.id.tv_chose_buyer, R.id.tv_chose_bill_type, R.id.btn_search})
    public void onClick(View view) {
        // Switches on the clicked view's id. The binder attaches listeners only to the four ids
        // listed in @OnClick, and each of them has a case below.
        switch (view.getId()) {
            case R.id.tv_chose_supplier:
                final List<String> strings = new ArrayList<>();
                // Six labels, with the suffixes 0 to 5.
                for (int i = 0; i < 6; i++) {
                    strings.add("供应商-" + i);
                }

                // onSelected indexes the final list that the listener captured, so position 0
                // writes the first label into tv_chose_supplier.
                ItemTypeDialog itemTypeDialog = new ItemTypeDialog(this, strings, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_supplier.setText(strings.get(position));
                    }
                });
                itemTypeDialog.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_buyer:
                final List<String> bs = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    bs.add("采购员-" + i);
                }

                ItemTypeDialog itemTypeDialog1 = new ItemTypeDialog(this, bs, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_buyer.setText(bs.get(position));
                    }
                });
                itemTypeDialog1.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_bill_type:
                // Four bill-type options. The selected one replaces the TextView text.
                final List<String> types = new ArrayList<>();
                types.add("增值税发票");
                types.add("普通发票");
                types.add("收据和不开票");
                types.add("小规模纳税发票");

                ItemTypeDialog itemTypeDialog3 = new ItemTypeDialog(this, types, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_bill_type.setText(types.get(position));
                    }
                });
                itemTypeDialog3.show(Effectstype.SlideBottom, 1.0f);
                break;

            // Closes the screen without reading any of the selectors or date fields.
            case R.id.btn_search:
                finish();
                break;
        }
    }
}
