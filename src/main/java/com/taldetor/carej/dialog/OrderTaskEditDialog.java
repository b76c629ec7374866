/*
 * Dialog for editing a repair task's working time, unit price and account type, plus a claimant
 * for two of the account types. Each show() reloads two claimant lists through a chain of requests
 * with code 38. bindTask maps the task's account code to an index 0–3, and that index decides
 * which list, if any, the claimant picker uses. Watchers keep the total label at time times price.
 * Confirm parses the fields, requires a claimant for indices 2 and 3, turns the index back into an
 * account code and name, and sends the save under code 39. Only the code 39 reply writes the
 * edited values into the bound task, closes the dialog and notifies the listener.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.ui.adviser.entity.ClaimantInfo;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderTaskEditDialog extends BaseDialog implements View.OnClickListener {

    private OnTaskSavedListener listener;
    private Context context;
    private TextView accountTypeView;
    private ClearableEditText taskTimeEdit;
    private ClearableEditText unitPriceEdit;
    private TextView priceView;
    private RelativeLayout claimLayout;
    private TextView claimView;
    private String accountType;
    private String accountTypeName;
    private float unitTime;
    private float unitPrice;
    /**
     * Index in the picker's order: 0 and 1 need no claimant, 2 picks from repairShops and 3 from
     * insurers.
     */
    private int accountIndex = 0;
    private OrderModifyTask task;
    /**
     * -1 means no claimant is chosen; submitTask then omits claimId, and confirm refuses indices 2
     * and 3 while it holds.
     */
    private int claimId = -1;
    /**
     * Filled by the claimant replies in onResponse and null until they arrive, which the claimant
     * picker checks for.
     */
    public List<ClaimantInfo> insurers;
    public List<ClaimantInfo> repairShops;
    private String claimName;
    /**
     * Tells onResponse which of the two chained code 38 replies it is handling; loadData resets it
     * to 0.
     */
    private int loadStep = 0;

    public OrderTaskEditDialog(Context context, OnTaskSavedListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    @Override
    public void show() {
        // Loading after super.show means the claimant lists are fetched again each time the dialog
        // is shown.
        super.show();
        loadData();
    }

    private void submitTask() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", task.getId());
        params.put("unitPrice", unitPrice);
        params.put("unitTime", unitTime);
        // The amount is derived here rather than read from the total label, e.g. time 1.5 and
        // price 120 send 180.
        params.put("amount", unitTime * unitPrice);
        params.put("accountType", accountType);
        if (claimId != -1)
            params.put("claimId", claimId);
        request(params, true, 39);
    }

    private void initViews() {
        Button cancelBtn = findViewById(R.id.btn_cancel);
        Button confirmBtn = findViewById(R.id.btn_confirm);
        accountTypeView = findViewById(R.id.tv_chose_account_type);
        taskTimeEdit = findViewById(R.id.cet_task_time);
        unitPriceEdit = findViewById(R.id.cet_unit_price);
        priceView = findViewById(R.id.tv_price);
        claimLayout = findViewById(R.id.rl_claimant);
        claimView = findViewById(R.id.tv_chose_owner_type);

        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        taskTimeEdit.setFilters(filters);
        unitPriceEdit.setFilters(filters);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting first makes a blank field submit 0 instead of the previous attempt's
                // value.
                unitTime = 0f;
                unitPrice = 0f;
                if (!TextUtils.isEmpty(taskTimeEdit.getText().toString()))
                    unitTime = Float.parseFloat(taskTimeEdit.getText().toString());
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString()))
                    unitPrice = Float.parseFloat(unitPriceEdit.getText().toString());
                // The claimant check runs before the account mapping, so a refused confirm leaves
                // accountType and accountTypeName unchanged.
                if (accountIndex == 2 || accountIndex == 3) {
                    if (claimId == -1) {
                        ToastUtil.showToast(context, "请选择索赔对象");
                        return;
                    }
                }

                // The first assignment is the fallback for an index outside 0–3; the chain below
                // maps each index to a code and name in the same order as the picker's list.
                accountType = "AT_KH";accountTypeName = "客户账";
                if (accountIndex == 0) {
                    accountType = "AT_KH";accountTypeName = "客户账";
                } else if (accountIndex == 1) {
                    accountType = "AT_NB";accountTypeName = "内部账";
                } else if (accountIndex == 2) {
                    accountType = "AT_YC";accountTypeName = "原厂账";
                } else if (accountIndex == 3) {
                    accountType = "AT_LP";accountTypeName = "理赔账";
                }
                submitTask();
            }
        });
        accountTypeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final List<String> names = new ArrayList<>();
                names.add("客户账");
                names.add("内部账");
                names.add("原厂账");
                names.add("理赔账");

                new ItemTypeDialog(context, names, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int index) {
                        // Switching type clears the claimant so that one chosen from the other
                        // list never carries over; the claimant row is shown only for indices 2
                        // and 3.
                        accountIndex = index;
                        claimId = -1;
                        claimView.setText("");
                        accountTypeView.setText(names.get(index));
                        if (accountIndex == 0 || accountIndex == 1) {
                            claimLayout.setVisibility(View.GONE);
                        } else {
                            claimLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).showWithEffect(Effectstype.SlideBottom,1f);
            }
        });
        claimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Indices 0 and 1 have no claimant list, so the tap is ignored.
                if (accountIndex == 0 || accountIndex == 1)
                    return;
                if (accountIndex == 2) {
                    // A list that is empty or not yet loaded is refused with a toast instead of
                    // opening an empty picker.
                    if (repairShops == null || repairShops.size() == 0) {
                        ToastUtil.showToast(context, "理赔厂为空");
                        return;
                    }
                    final List<String> names = new ArrayList<>();
                    for (int i = 0; i < repairShops.size(); i++) {
                        names.add(repairShops.get(i).getName());
                    }
                    new ItemTypeDialog(context, names, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int index) {
                            // The picker index maps straight back into repairShops because names
                            // was built from that list in the same order.
                            claimId = repairShops.get(index).getId();
                            claimName = repairShops.get(index).getName();
                            claimView.setText(names.get(index));
                        }
                    }).showWithEffect(Effectstype.SlideBottom,1f);
                } else if (accountIndex == 3) {
                    if (insurers == null || insurers.size() == 0) {
                        ToastUtil.showToast(context, "保险公司为空");
                        return;
                    }
                    final List<String> names = new ArrayList<>();
                    for (int i = 0; i < insurers.size(); i++) {
                        names.add(insurers.get(i).getName());
                    }
                    new ItemTypeDialog(context, names, new ItemTypeDialog.OnTypeSelectedListener() {
                        @Override
                        public void onSelected(int index) {
                            claimId = insurers.get(index).getId();
                            claimName = insurers.get(index).getName();
                            claimView.setText(names.get(index));
                        }
                    }).showWithEffect(Effectstype.SlideBottom,1f);
                }
            }
        });

        taskTimeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both watchers compute the same product and treat a blank field as 0, so editing
                // either field updates the total; e.g. 2.5 and 80 show the formatted 200.
                float price = 0.0f;
                float time = 0f;
                if (!TextUtils.isEmpty(unitPriceEdit.getText().toString()))
                    price = Float.parseFloat(unitPriceEdit.getText().toString());
                if (!TextUtils.isEmpty(s.toString()))
                    time = Float.parseFloat(s.toString());
                priceView.setText(MoneyFormatter.format(time * price));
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
                // Same calculation as the time watcher, with the roles of the two fields swapped.
                float price = 0.0f;
                float time = 0f;
                if (!TextUtils.isEmpty(taskTimeEdit.getText().toString()))
                    time = Float.parseFloat(taskTimeEdit.getText().toString());
                if (!TextUtils.isEmpty(s.toString()))
                    price = Float.parseFloat(s.toString());
                priceView.setText(MoneyFormatter.format(time * price));

            }
        });
    }

    private void loadData() {
        // Resetting loadStep before the first request makes the next code 38 reply count as the
        // insurer list.
        loadStep = 0;
        prepareRequest();
        requestClaimants("CT_BXGS", false);
    }

    /**
     * Must be called before confirm, since submitTask and the code 39 reply both use task.
     */
    public void bindTask(OrderModifyTask task) {
        this.task = task;
        accountTypeView.setText(task.getAccountTypeName());
        accountType = task.getAccountType();
        // This local int shadows the accountType field; the string switch reads the field through
        // this.accountType, and its case order differs from the index order (AT_LP maps to 3).
        int accountType = -1;
        switch (this.accountType)
        {
            case "AT_KH":
            {
                accountType = 0;
                break;
            }
            case "AT_LP":
            {
                accountType = 3;
                break;
            }
            case "AT_NB":
            {
                accountType = 1;
                break;
            }
            case "AT_YC":
            {
                accountType = 2;
                break;
            }
        }
        switch (accountType) {
            case 0:
                accountIndex = 0;accountTypeName = "客户账";
                claimId = -1;
                claimLayout.setVisibility(View.GONE);
                break;
            case 1:
                accountIndex = 1;accountTypeName = "内部账";
                claimId = -1;
                claimLayout.setVisibility(View.GONE);
                break;
            case 2:
                accountIndex = 2;accountTypeName = "原厂账";
                // The claimant id and name come from the task; the name may later be replaced by
                // the matching list entry once the claimant lists load.
                claimId = task.getClaimId();
                claimName = task.getClaimName();
                claimView.setText(claimName);
                claimLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                accountIndex = 3;accountTypeName = "理赔账";
                claimId = task.getClaimId();
                claimName = task.getClaimName();
                claimView.setText(claimName);
                claimLayout.setVisibility(View.VISIBLE);
                break;
            // An unrecognised code falls back to index 0 with no claimant, while the accountType
            // field keeps the task's original string.
            default:
                accountIndex = 0;
                claimId = -1;
                claimLayout.setVisibility(View.GONE);
                break;
        }
        // Setting the two fields fires both watchers, so once both are set the total label
        // reflects the task's time and price.
        taskTimeEdit.setText(MoneyFormatter.format(task.getUnitTime()));
        unitPriceEdit.setText(MoneyFormatter.format(task.getUnitPrice()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_item_edit;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * showDialog is passed through to request; loadData asks for no dialog on the first list, and
     * the chain asks for one on the second.
     */
    private void requestClaimants(String type, boolean showDialog) {
        Map<String, Object> params = new HashMap<>();
        params.put("claimType", type);
        request(params, showDialog, 38);
    }

    @Override
    public void onResponse(BaseBean data, int requestCode) {
        super.onResponse(data, requestCode);
        switch (requestCode) {
            case 39:
                ToastUtil.showToast(context, "编辑成功");
                // The dialog is dismissed before the task fields are written; the listener is
                // called last, after the task holds the new values.
                this.dismiss();
                task.setAccountType(accountType);
                task.setAccountTypeName(accountTypeName);
                task.setUnitPrice(unitPrice);
                task.setUnitTime(unitTime);
                task.setAmount(unitTime * unitPrice);
                task.setClaimId(claimId);
                task.setClaimName(claimName);
                if (listener != null)
                    listener.onSaved();
                break;
            case 38:
                // the first claimant response is CT_BXGS, the second one CT_YCGS
                if(loadStep==0)
                {
                    insurers = JSON.parseObject(data.getData(),new TypeReference<List<ClaimantInfo>>(){});
                    loadStep = 1;
                    // The second list is only requested after the first reply has been handled,
                    // which is what lets loadStep tell the two replies apart.
                    requestClaimants("CT_YCGS", true);
                    if(accountIndex==3)
                    {
                        // When the task is on index 3, the bound claimant id is looked up to
                        // refresh its display name; if no entry matches, claimName keeps its
                        // earlier value.
                        for (ClaimantInfo info: insurers) {
                            if(info.getId()==claimId)
                            {
                                claimName = info.getName();
                                break;
                            }
                        }
                        claimView.setText(claimName);
                    }
                }
                else
                {
                    repairShops = JSON.parseObject(data.getData(),new TypeReference<List<ClaimantInfo>>(){});
                    // Same name refresh for index 2, against the repair-shop list.
                    if(accountIndex==2)
                    {
                        for (ClaimantInfo info: repairShops) {
                            if(info.getId()==claimId)
                            {
                                claimName = info.getName();
                                break;
                            }
                        }
                        claimView.setText(claimName);
                    }
                }
                break;
        }
    }


    /**
     * Called after the code 39 reply, once the task has been updated.
     */
    public interface OnTaskSavedListener {
        void onSaved();
    }
}
