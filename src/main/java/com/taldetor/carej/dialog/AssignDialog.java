/*
 * Lets the user split a job among technicians by percentage. One ratio field is inflated per
 * technician and prefilled from that technician's stored ratio, or set to 100 when there is only
 * one technician. Confirm writes each parsed ratio into its technician and calls the listener only
 * when the ratios total exactly 100. The listener gets no arguments, so the caller reads the
 * ratios from the list it passed in.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分成派单
 */

public class AssignDialog extends BaseDialog {

    private List<ClearableEditText> ratioEdits;

    private List<Technician> technicians;

    private Context context;

    private OnAssignListener listener;

    public AssignDialog(Context context, List<Technician> technicians, OnAssignListener listener) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.technicians = technicians;
        this.listener = listener;

        initViews();
    }

    private void initViews() {
        Button cancelButton = (Button) findViewById(R.id.btn_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm);

        cancelButton.setOnClickListener(view -> dismiss());
        confirmButton.setOnClickListener(view -> {
            // BigDecimal.valueOf goes through the double's decimal string, so 33.3 + 33.3 + 33.4
            // sums to exactly 100.0, and compareTo ignores scale, so 100.0 matches 100. Any empty
            // field resets the total to zero, which always fails the check.
            BigDecimal ratioTotal = BigDecimal.ZERO;
            for (int i = 0; i < ratioEdits.size(); i++) {
                if (TextUtils.isEmpty(ratioEdits.get(i).getText().toString())) {
                    ratioTotal = BigDecimal.ZERO;
                    break;
                }

                double ratio = Double.valueOf(ratioEdits.get(i).getText().toString());
                // Ratios are written into the technicians as they are read, so fields read before
                // an empty one, or before a failing total, still change those objects.
                technicians.get(i).setRatio(ratio);
                ratioTotal = ratioTotal.add(BigDecimal.valueOf(ratio));
            }

            if (ratioTotal.compareTo(BigDecimal.valueOf(100)) != 0) {
                ToastUtil.showToast(context, "分成比例设置有误！");
                return;
            }

            // The dialog is not dismissed on success here; closing it is left to the listener or
            // the caller.
            if (listener != null) {
                listener.onAssign();
            }
        });

        LinearLayout containerView = (LinearLayout) findViewById(R.id.ll_technicians);

        ratioEdits = new ArrayList<>();
        for (int i = 0; i < technicians.size(); i++) {
            View item = View.inflate(context, R.layout.view_send_job_divide, null);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            containerView.addView(item);

            TextView nameView = (TextView) item.findViewById(R.id.tv_name);
            final EditText ratioEdit = (ClearableEditText) item.findViewById(R.id.cet_ratio);

            nameView.setText(technicians.get(i).getName());

            ratioEdits.add((ClearableEditText) ratioEdit);

            ratioEdit.setText(technicians.get(i).getIncomeRatioBz());
        }
        if (ratioEdits.size() == 1) {
            ratioEdits.get(0).setText("100");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_job_divide;
    }

    public interface OnAssignListener {
        void onAssign();
    }
}
