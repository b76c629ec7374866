/*
 * An edit dialog for six reference prices of a part, each in a decimal-filtered field. A text
 * watcher on the ck field recomputes the other five fields as fixed multiples of it whenever its
 * text changes. setPrices fills the fields from a map, and confirm packs all six values back into
 * a map under the same amountXx keys. Blank fields are sent as "0". Both buttons dismiss the
 * dialog; the class-level onClick is empty.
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

import com.taldetor.carej.R;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 报价参考 编辑
 */
public class OtherPriceEditDialog extends BaseDialog implements View.OnClickListener {

    private ClearableEditText pfAmountEdit;//批发价
    private ClearableEditText ckAmountEdit;//拆卖价
    private ClearableEditText lsAmountEdit;//零售价
    private ClearableEditText dsAmountEdit;//代损价
    private ClearableEditText dbAmountEdit;//打包价
    private ClearableEditText spAmountEdit;//索赔价
    private PriceSubmitListener listener;


    public OtherPriceEditDialog(Context context, PriceSubmitListener listener) {
        super(context, R.style.base_dialog);
        this.listener = listener;
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_part_other_price_edit;
    }

    private void initViews() {
        Button btnCancel = (Button) findViewById(R.id.btn_cancel);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        pfAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountPf);
        ckAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountCk);
        lsAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountLs);
        dsAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountDs);
        dbAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountDb);
        spAmountEdit = (ClearableEditText) findViewById(R.id.cet_amountSp);
        TextView tvAmountCg = (TextView) findViewById(R.id.tv_amountCg);

        // One filter array and one DecimalInputFilter instance are shared by all six fields.
        InputFilter[] filters = {new DecimalInputFilter()};
        pfAmountEdit.setFilters(filters);
        ckAmountEdit.setFilters(filters);
        lsAmountEdit.setFilters(filters);
        dsAmountEdit.setFilters(filters);
        dbAmountEdit.setFilters(filters);
        spAmountEdit.setFilters(filters);

        // 根据拆卖价自动计算其余参考价
        ckAmountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to the ck field, including one made by setText, overwrites all five
                // derived fields, so hand edits to them are lost when ck changes.
                if (!TextUtils.isEmpty(editable.toString())) {
                    double cgAmount = Double.parseDouble(editable.toString());
                    // Multipliers: ls ×1.2, pf ×1.15, sp ×1.1, ds ×1.05, db ×1.1; for example, ck
                    // 100 gives ls 120, pf 115, sp 110, ds 105 and db 110, each passed through
                    // MoneyFormatter.
                    lsAmountEdit.setText(MoneyFormatter.format(cgAmount * 1.2));
                    pfAmountEdit.setText(MoneyFormatter.format(cgAmount * 1.15));
                    spAmountEdit.setText(MoneyFormatter.format(cgAmount * 1.1));
                    dsAmountEdit.setText(MoneyFormatter.format(cgAmount * 1.05));
                    dbAmountEdit.setText(MoneyFormatter.format(cgAmount * 1.1));
                } else {
                    // Emptying the ck field also empties the five fields derived from it.
                    lsAmountEdit.setText("");
                    pfAmountEdit.setText("");
                    spAmountEdit.setText("");
                    dsAmountEdit.setText("");
                    dbAmountEdit.setText("");
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank fields become "0", so the map always holds all six keys, each with a
                // non-empty value.
                String pfAmount = TextUtils.isEmpty(pfAmountEdit.getText().toString()) ? "0" : pfAmountEdit.getText().toString();
                String ckAmount = TextUtils.isEmpty(ckAmountEdit.getText().toString()) ? "0" : ckAmountEdit.getText().toString();
                String lsAmount = TextUtils.isEmpty(lsAmountEdit.getText().toString()) ? "0" : lsAmountEdit.getText().toString();
                String dsAmount = TextUtils.isEmpty(dsAmountEdit.getText().toString()) ? "0" : dsAmountEdit.getText().toString();
                String dbAmount = TextUtils.isEmpty(dbAmountEdit.getText().toString()) ? "0" : dbAmountEdit.getText().toString();
                String spAmount = TextUtils.isEmpty(spAmountEdit.getText().toString()) ? "0" : spAmountEdit.getText().toString();
                // These keys match the ones setPrices reads, so a submitted map can be passed
                // straight back to setPrices.
                Map<String, String> nums = new HashMap<>();
                nums.put("amountPf", pfAmount);
                nums.put("amountCk", ckAmount);
                nums.put("amountLs", lsAmount);
                nums.put("amountDs", dsAmount);
                nums.put("amountDb", dbAmount);
                nums.put("amountSp", spAmount);
                if (listener != null) {
                    // The dialog dismisses whether or not a listener is set.
                    listener.onSubmit(nums);
                }
                dismiss();
            }
        });
    }

    /**
     * The order matters. ck is set first, which fires the watcher and fills the other five fields
     * with derived values. The five setText calls that follow then replace those values with the
     * map's own, so the stored prices are what end up on screen. A missing key yields null, which
     * a TextView shows as empty.
     */
    public void setPrices(Map<String, String> prices) {
        String pfAmount = prices.get("amountPf");
        String ckAmount = prices.get("amountCk");
        String lsAmount = prices.get("amountLs");
        String dsAmount = prices.get("amountDs");
        String dbAmount = prices.get("amountDb");
        String spAmount = prices.get("amountSp");
        ckAmountEdit.setText(ckAmount);
        pfAmountEdit.setText(pfAmount);
        lsAmountEdit.setText(lsAmount);
        dsAmountEdit.setText(dsAmount);
        dbAmountEdit.setText(dbAmount);
        spAmountEdit.setText(spAmount);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Receives the six-key map built on confirm, with values as typed or "0".
     */
    public interface PriceSubmitListener {
        void onSubmit(Map<String, String> prices);
    }
}
