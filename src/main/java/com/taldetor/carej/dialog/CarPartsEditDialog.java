/*
 * Dialog for editing one car part's unit price before it is saved to the server; the quantity is
 * shown but cannot be edited. bindParts fills the labels and both fields from a CarParts object,
 * and two text watchers keep the total label equal to quantity times unit price as either field
 * changes. Confirm parses both fields into unitPrice and numApply, rejects a zero quantity, and
 * sends them with the part's id, account type and inventory id under request code 46. When
 * onResponse sees code 46 it copies those same values back into the bound part, notifies the
 * listener and closes.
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
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

public class CarPartsEditDialog extends BaseDialog implements View.OnClickListener {

    private OnPartsSavedListener listener;
    private Context context;
    private TextView accountTypeView;
    private ClearableEditText unitPriceEdit;
    private TextView numberEdit;
    private TextView priceView;
    /**
     * Parsed on confirm and kept, so onResponse writes back the exact values that were sent.
     */
    private float unitPrice;
    private double numApply;
    /**
     * Set by bindParts and read by both submitParts and onResponse, so a part must be bound before
     * confirm is pressed.
     */
    private CarParts parts;
    private TextView partsInfoView;

    public CarPartsEditDialog(Context context, OnPartsSavedListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    /**
     * Builds the save request from the parsed fields and the bound part; code 46 ties the reply to
     * its case in onResponse.
     */
    private void submitParts() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", parts.getId());
        params.put("unitPrice", unitPrice);
        params.put("numApply", numApply);
        params.put("accountType", parts.getAccountType());
        params.put("inventoryId", parts.getInventoryId());
        request(params, true, 46);
    }

    private void initViews() {
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_confirm);
        accountTypeView = findViewById(R.id.tv_chose_account_type);
        numberEdit = findViewById(R.id.cet_number);
        unitPriceEdit = findViewById(R.id.cet_unit_price);
        priceView = findViewById(R.id.tv_price);
        partsInfoView = findViewById(R.id.tv_parts_info);

        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        unitPriceEdit.setFilters(filters);
        numberEdit.setFilters(filters);

        // The quantity is read-only, so its watcher fires only when bindParts calls setText.
        numberEdit.setEnabled(false);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both values are reset first so a blank field gives 0 rather than the previous
                // attempt's value; an empty quantity therefore becomes 0 and is refused below.
                unitPrice = 0f;
                numApply = 0;
                if (!TextUtils.isEmpty(numberEdit.getText().toString()))
                    numApply = Double.parseDouble(numberEdit.getText().toString());
                if(numApply==0)
                {
                    ToastUtil.showToast(context, "领取数量不能为0！");
                    return;
                }

                // A blank unit price is allowed and is sent as 0.
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString()))
                    unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                submitParts();
            }
        });
        numberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total from both fields, treating a blank one as 0; e.g. quantity
                // 3 and price 45.5 show MoneyFormatter's rendering of 136.5.
                float price = 0.0f;
                double num = 0;
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString()))
                    price = Float.parseFloat(unitPriceEdit.getText().toString());
                if (!TextUtils.isEmpty(s.toString()))
                    num = Double.parseDouble(s.toString());
                priceView.setText(MoneyFormatter.format(num * price));
            }
        });
        unitPriceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float price = 0.0f;
                double num = 0;
                if (!TextUtils.isEmpty(numberEdit.getText().toString()))
                    num = Double.parseDouble(numberEdit.getText().toString());
                if (!TextUtils.isEmpty(s.toString()))
                    price = Float.parseFloat(s.toString());
                priceView.setText(MoneyFormatter.format(num * price));
            }
        });
    }

    public void bindParts(CarParts parts) {
        // A null part is ignored, leaving any earlier binding in place.
        if (parts == null)
            return;
        this.parts = parts;
        partsInfoView.setText(parts.getGoodsName()+" "+(TextUtils.isEmpty(parts.getBarCode())?"":parts.getBarCode()));
        accountTypeView.setText(parts.getAccountTypeText());
        // Quantity is set before price, so the first watcher run uses whatever price text is still
        // in the field; the price setText that follows fires the other watcher, which recomputes
        // the total with both new values.
        numberEdit.setText(String.valueOf(parts.getNumApply()));
        unitPriceEdit.setText(MoneyFormatter.format(parts.getUnitPrice()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_car_parts_edit;
    }

    @Override
    public void onResponse(BaseBean data, int requestCode) {
        super.onResponse(data, requestCode);
        switch (requestCode) {
            case 46:
                parts.setUnitPrice(unitPrice);
                // The sent quantity is stored as the part's real quantity, and the amount is the
                // product of the two, e.g. 2 × 30.0 = 60.0.
                parts.setNumReal(numApply);
                parts.setAmount(numApply * unitPrice);
                if (listener != null)
                    listener.onSaved();
                dismiss();
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Called after the code 46 reply, once the bound part holds the new values and before the
     * dialog is dismissed.
     */
    public interface OnPartsSavedListener {
        void onSaved();
    }
}
