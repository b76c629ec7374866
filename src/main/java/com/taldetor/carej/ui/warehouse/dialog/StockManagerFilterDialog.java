/*
 * Dialog that lets the user pick one sort field from a FlowRadioGroup and reports it as a string
 * key through FilterListener. The field passed to the constructor preselects its radio button.
 * Checking a button overwrites sortField. Confirm reports the current value, while cancel clears
 * the selection and reports an empty string.
 */
package com.taldetor.carej.ui.warehouse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.FlowRadioGroup;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 仓库管理，筛选对话框
 */

public class StockManagerFilterDialog extends BaseDialog implements View.OnClickListener {
    private FilterListener listener;

    /**
     * Holds the key that confirm will report. It starts as the constructor's field and changes
     * only when one of the radio buttons listed in the switch below is checked.
     */
    private String sortField = "";

    public StockManagerFilterDialog(Context context, String field, FilterListener listener) {
        super(context, R.style.base_dialog);

        this.listener = listener;
        this.sortField = field;

        initView();
    }

    private void initView() {
        Button cancelBtn = (Button) findViewById(R.id.btn_cancel);
        Button confirmBtn = (Button) findViewById(R.id.btn_confirm);

        FlowRadioGroup group = (FlowRadioGroup) findViewById(R.id.frg_shaixuan);

        cancelBtn.setOnClickListener(view -> {
            // Cancel means no sort: the empty string is reported instead of the stored field.
            group.clearCheck();
            if (listener != null) {
                listener.onFilterSelected("");
                dismiss();
            }
        });

        confirmBtn.setOnClickListener(view -> {
            if(listener != null) {
                listener.onFilterSelected(sortField);
                dismiss();
            }
        });

        // Ids outside the seven listed buttons fall through the switch and leave sortField
        // unchanged.
        group.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_bianma:
                    sortField = "goodsCode";
                    break;
                case R.id.rb_cangku:
                    sortField = "warehouseName";
                    break;
                case R.id.rb_chandi:
                    sortField = "goodsPlaceOrigin";
                    break;
                case R.id.rb_gongyingshang:
                    sortField = "supplierName";
                    break;
                case R.id.rb_huojia:
                    sortField = "shelfSpace";
                    break;
                case R.id.rb_peijianming:
                    sortField = "goodsName";
                    break;
                case R.id.rb_tuhao:
                    sortField = "goodsBarCode";
                    break;
            }
        });

        // Reverse of the listener's mapping, so the checked button and sortField name the same
        // key. For example, a field of shelfSpace checks rb_huojia. An unknown key checks nothing,
        // and confirm still reports that key unchanged. An empty field skips this block, and
        // confirm reports the empty string unless a button is checked.
        if (!TextUtils.isEmpty(sortField)) {
            switch (sortField) {
                case "goodsBarCode":
                    group.check(R.id.rb_tuhao);
                    break;
                case "shelfSpace":
                    group.check(R.id.rb_huojia);
                    break;
                case "goodsName":
                    group.check(R.id.rb_peijianming);
                    break;
                case "warehouseName":
                    group.check(R.id.rb_cangku);
                    break;
                case "goodsCode":
                    group.check(R.id.rb_bianma);
                    break;
                case "supplierName":
                    group.check(R.id.rb_gongyingshang);
                    break;
                case "goodsPlaceOrigin":
                    group.check(R.id.rb_chandi);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_stock_manager_shaixuan;
    }

    @Override
    public void onClick(View view) {

    }

    public interface FilterListener {
        void onFilterSelected(String sortField);
    }
}
