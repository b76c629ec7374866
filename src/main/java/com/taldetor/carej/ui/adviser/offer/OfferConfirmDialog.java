/*
 * Collects the final inputs of a quote and hands them to a listener without closing itself.
 * initViews sums the amounts of tasks with account type AT_KH into totalRmb, shows the sum twice
 * and keeps the payable amount in step with the typed reduction. It fills the expected time from
 * the order or from the current time. The pay type and time pickers write selectedPayType and
 * preOutTime, which the confirm handler checks and passes on with the two parsed amounts.
 */
package com.taldetor.carej.ui.adviser.offer;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.WheelDateTimeDialog;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.adviser.entity.PayType;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;
import com.taldetor.carej.widget.dialog.BaseDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

/**
 * 报价确认：填写减免金额、预收款及其方式和预计交车时间，确定后交给监听者提交；
 * 对话框由提交成功的一方关闭。
 */
public class OfferConfirmDialog extends BaseDialog {

    private Context context;
    private OrderReply orderReply;
    private List<PayType> payTypes;
    /**
     * May be null; then confirm only validates and sends nothing.
     */
    private OnOfferConfirmListener listener;

    private ClearableEditText reduceEdit;
    private ClearableEditText prePayEdit;
    private TextView needRmbView;
    private TextView payTypeView;
    private TextView preOutTimeView;

    /**
     * 客户付费的任务合计，减免从这里扣
     */
    private double totalRmb = 0;
    private PayType selectedPayType;
    /**
     * yyyy-MM-dd HH:mm, 提交时补上秒
     */
    private String preOutTime;

    public OfferConfirmDialog(Context context, OrderReply orderReply, List<PayType> payTypes, OnOfferConfirmListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.orderReply = orderReply;
        this.payTypes = payTypes;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);
        TextView totalView = (TextView) findViewById(R.id.tv_total_rmb);
        reduceEdit = (ClearableEditText) findViewById(R.id.cet_amount_reduce);
        prePayEdit = (ClearableEditText) findViewById(R.id.cet_amount_prepay);
        needRmbView = (TextView) findViewById(R.id.tv_need_rmb);
        payTypeView = (TextView) findViewById(R.id.tv_pay_type);
        preOutTimeView = (TextView) findViewById(R.id.tv_prepay_time);

        // A null task list leaves totalRmb at 0.
        if (orderReply.getServicingTaskList() != null) {
            for (OrderModifyTask task : orderReply.getServicingTaskList()) {
                if ("AT_KH".equals(task.getAccountType())) {
                    totalRmb += task.getAmount();
                }
            }
        }
        totalView.setText(MoneyFormatter.format(totalRmb));
        needRmbView.setText(MoneyFormatter.format(totalRmb));

        // One array is shared by both fields; DecimalInputFilter filters what can be typed, and
        // parseAmount turns the result into a number.
        InputFilter[] filters = new InputFilter[]{new DecimalInputFilter()};
        reduceEdit.setFilters(filters);
        prePayEdit.setFilters(filters);
        // 应付金额随减免金额变化，不低于0
        reduceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With totalRmb 500 and a reduction of 120 this shows 380; a reduction of 600
                // gives -100, which is shown as 0.
                double need = totalRmb - parseAmount(s.toString());
                needRmbView.setText(MoneyFormatter.format(need > 0 ? need : 0));
            }
        });

        // Both branches use the same yyyy-MM-dd HH:mm pattern, so the confirm handler can always
        // append seconds.
        if (orderReply.getOrder() != null && orderReply.getOrder().getPreOutTime() != null) {
            preOutTime = TimeUtils.date2String(orderReply.getOrder().getPreOutTime(), "yyyy-MM-dd HH:mm");
        } else {
            preOutTime = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
        }
        preOutTimeView.setText(preOutTime);

        findViewById(R.id.rl_pay_type).setOnClickListener(view -> {
            // Without pay types the picker never opens, so selectedPayType stays null.
            if (payTypes == null || payTypes.size() == 0) {
                ToastUtil.showToast(context, "暂无预收款方式！");
                return;
            }
            final List<String> names = new ArrayList<>();
            for (PayType payType : payTypes) {
                names.add(payType.getName());
            }
            // names was built in payTypes order, so the picked position indexes payTypes to the
            // entry the user saw.
            new ItemTypeDialog(context, names, position -> {
                selectedPayType = payTypes.get(position);
                payTypeView.setText(selectedPayType.getName());
            }).show(Effectstype.SlideBottom, 1.0f);
        });

        findViewById(R.id.rl_prepay_time).setOnClickListener(view ->
                new WheelDateTimeDialog(context, preOutTime, date -> {
                    preOutTime = date;
                    preOutTimeView.setText(preOutTime);
                }).show());

        cancelButton.setOnClickListener(view -> dismiss());
        confirmButton.setOnClickListener(view -> {
            float amountReduce = parseAmount(reduceEdit.getText().toString());
            float amountPrePay = parseAmount(prePayEdit.getText().toString());
            // The reduction may equal the total but not exceed it: with totalRmb 500, 500 passes
            // and 500.5 is refused.
            if (amountReduce > (float) totalRmb) {
                ToastUtil.showToast(context, "减免金额不能大于合计金额");
                return;
            }
            // A pay type is required only when a prepayment is entered; with prepayment 0 it may
            // stay unset and is sent as an empty string.
            if (amountPrePay > 0 && selectedPayType == null) {
                ToastUtil.showToast(context, "请选择预收款方式");
                return;
            }
            if (listener != null) {
                // Seconds are appended, so a time ending in 14:30 is sent ending in 14:30:00.
                listener.onConfirm(amountReduce, amountPrePay,
                        selectedPayType == null ? "" : selectedPayType.getId(), preOutTime + ":00");
            }
        });
    }

    /**
     * 空或只有小数点按0计
     */
    private float parseAmount(String text) {
        if (TextUtils.isEmpty(text) || text.equals(".")) {
            return 0;
        }
        // Float.parseFloat reads inputs such as "12." or ".5" as 12.0 and 0.5.
        return Float.parseFloat(text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_offer_confirm;
    }

    /**
     * Amounts arrive as floats parsed from the text fields; prePayType is an id or an empty
     * string, and prePayTime includes seconds.
     */
    public interface OnOfferConfirmListener {
        void onConfirm(float amountReduce, float amountPrePay, String prePayType, String prePayTime);
    }
}
