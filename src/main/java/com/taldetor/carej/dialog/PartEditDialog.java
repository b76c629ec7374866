/*
 * Edits the quantity and unit price of a car part. bindParts fills the fields from a part, and two
 * text watchers recompute the line total (quantity times unit price) whenever either field
 * changes. Confirm hands the part id, quantity and unit price to the listener. Both fields share
 * one decimal input filter.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.math.BigDecimal;

/**
 * 配件编辑
 */

public class PartEditDialog extends BaseDialog implements View.OnClickListener {

    private ClearableEditText numberEdit;
    private ClearableEditText unitPriceEdit;
    private TextView priceView;
    private TextView partsInfoView;

    private Context context;

    private CarParts parts;
    private OnPartEditListener listener;

    public PartEditDialog(Context context, OnPartEditListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.listener = listener;

        initViews();
    }

    private void initViews() {

        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);
        numberEdit = (ClearableEditText) findViewById(R.id.cet_number);
        unitPriceEdit = (ClearableEditText) findViewById(R.id.cet_unit_price);
        priceView = (TextView) findViewById(R.id.tv_price);
        partsInfoView = (TextView) findViewById(R.id.tv_parts_info);

        InputFilter[] filters = {new DecimalInputFilter()};
        unitPriceEdit.setFilters(filters);
        numberEdit.setFilters(filters);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing. With one, the dialog is still left open,
                // and dismissing it is up to the caller.
                if (listener == null)
                    return;

                double number = 0.0;
                if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                    number = Double.parseDouble(numberEdit.getText().toString());
                }

                // A zero or empty quantity is rejected, but an empty or zero unit price passes
                // through as 0.
                if (number == 0.0) {
                    ToastUtil.showToast(context, "销售数量不能为0！");
                    return;
                }

                float unitPrice = 0.0f;
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString())) {
                    unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                }

                // parts is set only by bindParts, so bindParts must be called with a non-null part
                // before the user can confirm.
                listener.onSubmit(String.valueOf(parts.getId()), number, unitPrice);
            }
        });

        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Reads the other field's current text on every change, so the total is right
            // whichever field was edited last; empty text counts as 0.
            @Override
            public void afterTextChanged(Editable s) {
                float unitPrice = 0.0f;
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString())) {
                    unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                }

                double number = 0.0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = Double.parseDouble(s.toString());
                }

                // new BigDecimal on a double or float takes its exact binary value, so a unit
                // price of 0.1f enters as 0.100000001490116... The product is turned back into a
                // double before it goes to MoneyFormatter.format.
                BigDecimal n = new BigDecimal(number);
                BigDecimal u = new BigDecimal(unitPrice);

                priceView.setText(MoneyFormatter.format(n.multiply(u).doubleValue()));
            }
        });

        unitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same calculation as the quantity watcher, with the roles of the two fields swapped.
            @Override
            public void afterTextChanged(Editable s) {
                double number = 0.0;
                if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                    number = Double.parseDouble(numberEdit.getText().toString());
                }

                float unitPrice = 0.0f;
                if (!TextUtils.isEmpty(s.toString())) {
                    unitPrice = Float.parseFloat(s.toString());
                }

                BigDecimal n = new BigDecimal(number);
                BigDecimal u = new BigDecimal(unitPrice);

                priceView.setText(MoneyFormatter.format(n.multiply(u).doubleValue()));
            }
        });
    }

    /**
     * A null part is ignored and any previously bound part is kept. Setting the quantity fires its
     * watcher while the unit price field still holds its old text, so the total is first computed
     * with that old value and then recomputed when the unit price is set on the next line.
     */
    public void bindParts(CarParts parts) {
        if (parts == null)
            return;
        this.parts = parts;
        partsInfoView.setText(parts.getGoodsName() + " " + parts.getBarCode());
        numberEdit.setText(String.valueOf(parts.getNum()));
        unitPriceEdit.setText(MoneyFormatter.format(parts.getUnitPrice()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_saler_out_order_parts_edit;
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnPartEditListener {
        void onSubmit(String carPartsId, double number, float unitPrice);
    }
}
