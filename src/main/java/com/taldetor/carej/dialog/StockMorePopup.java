/*
 * Popup menu of list screens for stock management, built once in the constructor. The receive-out
 * and return-in entries open PartsReceiveListActivity and differ only in the "action" extra. The
 * stock-check entry opens PartsStockCheckListActivity, and the out/in order entry only shows a
 * toast. None of the handlers dismiss the popup.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.warehouse.PartsReceiveListActivity;
import com.taldetor.carej.ui.warehouse.PartsStockCheckListActivity;

public class StockMorePopup extends PopupWindow {
    private Context context;

    public StockMorePopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_stock_manager_more, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a non-null background, so a back press or an outside touch closes the
        // popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView outinOrderView = contentView.findViewById(R.id.tv_outin_order_list);
        TextView stockCheckView = contentView.findViewById(R.id.tv_stock_check_order_list);
        TextView receiveOutView = contentView.findViewById(R.id.tv_receive_out_list);
        TextView returnInView = contentView.findViewById(R.id.tv_return_in_list);

        receiveOutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartsReceiveListActivity.class);
                // The list screen receives action 0 for receive-out. The return-in entry below
                // sends 1 to the same activity.
                intent.putExtra("action", 0);
                context.startActivity(intent);
            }
        });

        returnInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PartsReceiveListActivity.class);
                intent.putExtra("action", 1);
                context.startActivity(intent);
            }
        });

        // Only shows a toast and starts no screen.
        outinOrderView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context, "研讨中...");
            }
        });

        stockCheckView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the stock-check list with no extras.
                context.startActivity(new Intent(context, PartsStockCheckListActivity.class));
            }
        });
    }
}
