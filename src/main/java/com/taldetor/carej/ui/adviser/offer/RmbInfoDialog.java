/*
 * Shows a read-only breakdown of an order's task amounts in four columns plus their sum. initViews
 * walks the servicing task list once and adds each amount to the bucket chosen by its account
 * type. It then formats all five values with MoneyFormatter. The dialog returns nothing; its only
 * action is closing.
 */
package com.taldetor.carej.ui.adviser.offer;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.entity.OrderModifyTask;
import com.taldetor.carej.ui.common.entity.OrderReply;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 费用明细：按结算对象（客户、理赔、内部、原厂）汇总订单任务的金额，客户部分即报价页的合计。
 */
public class RmbInfoDialog extends BaseDialog {

    private OrderReply orderReply;

    public RmbInfoDialog(Context context, OrderReply orderReply) {
        super(context, R.style.base_dialog);
        this.orderReply = orderReply;
        initViews();
    }

    private void initViews() {
        Button closeButton = (Button) findViewById(R.id.btn_confirm);
        TextView kehuView = (TextView) findViewById(R.id.tv_kehu_rmb);
        TextView lipeiView = (TextView) findViewById(R.id.tv_lipei_rmb);
        TextView neibuView = (TextView) findViewById(R.id.tv_neibu_rmb);
        TextView yuanchangView = (TextView) findViewById(R.id.tv_yuanchang_rmb);
        TextView totalView = (TextView) findViewById(R.id.tv_total_rmb);

        closeButton.setOnClickListener(view -> dismiss());

        // Each bucket starts at 0, so a null task list shows zero in every column.
        double kehu = 0, lipei = 0, neibu = 0, yuanchang = 0;
        if (orderReply.getServicingTaskList() != null) {
            for (OrderModifyTask task : orderReply.getServicingTaskList()) {
                // 没有结算对象的任务不计入任何一栏
                if ("AT_KH".equals(task.getAccountType())) {
                    kehu += task.getAmount();
                } else if ("AT_LP".equals(task.getAccountType())) {
                    lipei += task.getAmount();
                } else if ("AT_NB".equals(task.getAccountType())) {
                    neibu += task.getAmount();
                } else if ("AT_YC".equals(task.getAccountType())) {
                    yuanchang += task.getAmount();
                }
            }
        }
        kehuView.setText(MoneyFormatter.format(kehu));
        lipeiView.setText(MoneyFormatter.format(lipei));
        neibuView.setText(MoneyFormatter.format(neibu));
        yuanchangView.setText(MoneyFormatter.format(yuanchang));
        // The total is the sum of the four buckets, not of all tasks: tasks of 100 with AT_KH, 50
        // with AT_LP and 30 with an unknown type give 150.
        totalView.setText(MoneyFormatter.format(kehu + lipei + neibu + yuanchang));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rmb_info;
    }
}
