/*
 * Builds a two-field dialog in code for a network printer's address. On confirm it checks that
 * both fields are non-empty and passes them to the caller's Handler as a message. Connecting
 * happens wherever that Handler handles the message.
 */
package com.taldetor.print;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 输入WiFi打印机的IP和端口；确定后给handler发消息9，Bundle里带"Ip"和"Port"
 */
public class WifiPrinterDialog {

    public static final int MESSAGE_WIFI_PRINTER = 9;
    /**
     * Only prefills the port field; the value sent is whatever text the field holds when the user
     * confirms, still as a string.
     */
    private static final String DEFAULT_PORT = "9100";

    private final Context context;
    private final Handler handler;

    public WifiPrinterDialog(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void showDialog() {
        final EditText ipEdit = new EditText(context);
        ipEdit.setHint("IP地址，如192.168.1.100");
        ipEdit.setSingleLine(true);
        // Shows a phone-style keypad for typing the address.
        ipEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        final EditText portEdit = new EditText(context);
        portEdit.setHint("端口");
        portEdit.setSingleLine(true);
        portEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        portEdit.setText(DEFAULT_PORT);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels by screen density, e.g. 32px at density 2.0; the top gets half
        // of that and the bottom none.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        layout.addView(ipEdit);
        layout.addView(portEdit);

        new AlertDialog.Builder(context)
                .setTitle("连接WiFi打印机")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("连接", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both values are trimmed, so input of only spaces counts as empty and is
                        // rejected below.
                        String ip = ipEdit.getText().toString().trim();
                        String port = portEdit.getText().toString().trim();
                        // On empty input a toast shows and no message is sent, but the dialog
                        // still closes, since the positive button dismisses it.
                        if (TextUtils.isEmpty(ip)) {
                            PrintToastUtils.showToast(context, "请输入IP地址");
                            return;
                        }
                        if (TextUtils.isEmpty(port)) {
                            PrintToastUtils.showToast(context, "请输入端口");
                            return;
                        }
                        // obtainMessage targets this handler, so sendToTarget delivers on the
                        // handler's own thread; the receiver must read exactly the keys "Ip" and
                        // "Port".
                        Message msg = handler.obtainMessage(MESSAGE_WIFI_PRINTER);
                        Bundle data = new Bundle();
                        data.putString("Ip", ip);
                        data.putString("Port", port);
                        msg.setData(data);
                        msg.sendToTarget();
                    }
                })
                .show();
    }
}
