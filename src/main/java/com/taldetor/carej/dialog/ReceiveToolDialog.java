/*
 * Collects a quantity and a technician for taking tools out of stock, then hands both to a
 * listener. The staff row asks the owning ToolsActivity to choose a technician, who is passed back
 * through setTechnician. The confirm button checks the typed number against the stock given at
 * construction and checks that a technician has been set.
 */
package com.taldetor.carej.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.Technician;
import com.taldetor.carej.ui.warehouse.ToolsActivity;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class ReceiveToolDialog extends BaseDialog implements View.OnClickListener {
    private ToolsActivity activity;
    private ClearableEditText numberInput;
    /**
     * Compared with the typed whole number as a double. With a stock of 3.5, a quantity of 3
     * passes and 4 is rejected.
     */
    private double stock;
    private TextView staffNameView;
    private Technician technician;
    private OnReceiveListener listener;

    public interface OnReceiveListener {
        void onReceive(int num, Technician technician);
    }

    public ReceiveToolDialog(ToolsActivity activity, double stock, OnReceiveListener listener) {
        super(activity, R.style.base_dialog);
        this.activity = activity;
        this.stock = stock;
        this.listener = listener;
        initView();
    }

    /**
     * Registers this dialog as the click handler for cancel, confirm and the staff row, and keeps
     * the input and name views for later use.
     */
    private void initView() {
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.rl_chose_staff).setOnClickListener(this);
        numberInput = findViewById(R.id.cet_number);
        staffNameView = findViewById(R.id.tv_staffname);
    }

    /**
     * Stores the technician and shows its name. A null argument fails at getName.
     */
    public void setTechnician(Technician technician) {
        this.technician = technician;
        staffNameView.setText(this.technician.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receive_tool;
    }

    /**
     * Confirm runs its checks in this order: not empty, an integer, above zero, not above stock,
     * technician chosen. The first check that fails shows a toast and returns. A successful
     * confirm does not dismiss the dialog here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
        } else if (id == R.id.btn_confirm) {
            String num = numberInput.getText().toString();
            if (TextUtils.isEmpty(num)) {
                ToastUtil.showToast(activity, "请输入领取数量");

                return;
            }
            // Text that is not a plain integer, such as "1.5" or text past the int range, is
            // rejected with a prompt.
            int n;
            try {
                n = Integer.parseInt(num);
            } catch (NumberFormatException e) {
                ToastUtil.showToast(activity, "请输入领取数量");

                return;
            }
            // Zero and negative values are rejected here.
            if (n <= 0) {
                ToastUtil.showToast(activity, "领取数量不能为0");

                return;
            }
            if (n > stock) {
                ToastUtil.showToast(activity, "领取数量不能大于库存");

                return;
            }
            if (technician == null) {
                ToastUtil.showToast(dialogContext, "请选择领取员工");

                return;
            }

            // With no listener, a valid confirm has no effect.
            if (listener != null) {
                listener.onReceive(n, technician);
            }
        } else if (id == R.id.rl_chose_staff) {
            activity.chooseTechnician();
        }
    }
}
