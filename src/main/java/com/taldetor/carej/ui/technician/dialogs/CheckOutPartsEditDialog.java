/*
 * Edits one stock part's take-out line: quantity, unit price and an account type code, with a live
 * total. setParts must run before confirm, since the confirm handler reads parts for the stock
 * limit, the id and the inventory id. setParts also fills both fields, which fires the two text
 * watchers and so refreshes the total. Both watchers recompute number times unit price from the
 * current text of both fields, treating an empty field as 0. Confirm checks the quantity, maps
 * accountTypeIndex back to a code and passes everything to the PartsEditListener.
 */
package com.taldetor.carej.ui.technician.dialogs;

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

public class CheckOutPartsEditDialog extends BaseDialog implements View.OnClickListener {

    private Context context;
    private PartsEditListener listener;

    private TextView accountTypeView;
    private ClearableEditText numberEdit;
    private ClearableEditText unitPriceEdit;
    private TextView priceView;
    private TextView partsInfoView;
    private CarParts parts;
    /**
     * Position of the account type code, set only by setParts: 0 for AT_KH or any unlisted code, 1
     * for AT_NB, 2 for AT_YC, 3 for AT_LP. Confirm turns it back into the code.
     */
    private int accountTypeIndex = 0;

    public CheckOutPartsEditDialog(Context context, PartsEditListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button sureBtn = findViewById(R.id.btn_confirm);
        accountTypeView = findViewById(R.id.tv_chose_account_type);
        numberEdit = findViewById(R.id.cet_number);
        unitPriceEdit = findViewById(R.id.cet_unit_price);
        priceView = findViewById(R.id.tv_price);
        partsInfoView = findViewById(R.id.tv_parts_info);

        // The unit price and the quantity get DecimalInputFilter, so a lone "." never reaches the
        // parsing.
        InputFilter[] f = new InputFilter[1];
        f[0] = new DecimalInputFilter();
        unitPriceEdit.setFilters(f);
        numberEdit.setFilters(f);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckOutPartsEditDialog.this.dismiss();
            }
        });

        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing. A valid confirm does not call dismiss
                // here; only cancel does.
                if (listener != null) {
                    double applyNum = 0;

                    if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                        applyNum = Double.parseDouble(numberEdit.getText().toString());
                    }

                    // An empty quantity counts as 0 and, like an entered 0, is refused with a
                    // toast.
                    if (applyNum == 0) {
                        ToastUtil.showToast(context, "领取数量不能为0！");
                        return;
                    }

                    // The quantity is compared with the part's stock count: with a stock of 3,
                    // entering 3 passes and 3.5 or 4 is refused.
                    if (applyNum > parts.getNum()) {
                        ToastUtil.showToast(context, "领取数量不能大于库存数量！");
                        return;
                    }

                    // An empty unit price is allowed and sent as 0.
                    float unitPrice = 0;
                    if (!TextUtils.isEmpty(unitPriceEdit.getText().toString())) {
                        unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                    }

                    // Default code when the index is 0 or anything outside 1 to 3.
                    String type = "AT_KH";

                    if (accountTypeIndex != 0) {
                        if (accountTypeIndex == 1) {
                            type = "AT_NB";
                        } else if (accountTypeIndex == 2) {
                            type = "AT_YC";
                        } else if (accountTypeIndex == 3) {
                            type = "AT_LP";
                        } else {
                            type = "AT_KH";
                        }
                    } else {
                        type = "AT_KH";
                    }
                    // The part id is sent in its String form. The quantity stays a double and the
                    // price a float, as the listener declares.
                    listener.onPartsEdited(String.valueOf(parts.getId()), type, applyNum, unitPrice, parts.getInventoryId());
                }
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
                float unitPrice = 0;
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString())) {
                    unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                }

                double number = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    number = Double.parseDouble(s.toString());
                }

                // Example: quantity "2" and unit price "12.5" give 25.0, which MoneyFormatter
                // formats for the total view.
                priceView.setText(MoneyFormatter.format(number * unitPrice));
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
                // Mirrors the quantity watcher, so editing either field refreshes the same total.
                double number = 0;
                if (!TextUtils.isEmpty(numberEdit.getText().toString())) {
                    number = Double.parseDouble(numberEdit.getText().toString());
                }

                float unitPrice = 0;
                if (!TextUtils.isEmpty(s.toString())) {
                    unitPrice = Float.parseFloat(s.toString());
                }

                priceView.setText(MoneyFormatter.format(number * unitPrice));
            }
        });

    }

    public void setParts(CarParts parts) {
        // A null part is ignored and leaves any earlier part and field values in place.
        if (parts == null) return;

        this.parts = parts;

        // An empty or null barcode leaves the goods name followed by a single space.
        partsInfoView.setText(parts.getGoodsName() + " " + (TextUtils.isEmpty(parts.getBarCode()) ? "" : parts.getBarCode()));
        accountTypeView.setText(parts.getAccountTypeText());

        switch (parts.getAccountType()) {
            case "AT_NB":
                accountTypeIndex = 1;
                break;
            case "AT_YC":
                accountTypeIndex = 2;
                break;
            case "AT_LP":
                accountTypeIndex = 3;
                break;
            default:
                accountTypeIndex = 0;
        }

        // Setting the quantity first fires its watcher while the price field may still hold old
        // text or be empty. Setting the price next fires the other watcher, so the total ends up
        // using both new values.
        numberEdit.setText(String.valueOf(parts.getNumApply()));
        unitPriceEdit.setText(String.valueOf(parts.getUnitPrice()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_check_out_parts_edit;
    }

    @Override
    public void onClick(View view) {

    }

    public interface PartsEditListener {
        void onPartsEdited(String id, String accountType, double number, float unitPrice, int invId);
    }
}
