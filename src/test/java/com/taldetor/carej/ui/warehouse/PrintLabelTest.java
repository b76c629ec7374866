/*
 * Prints a part's label on a fake Wi-Fi label printer and checks the TSPL text it receives. A
 * loopback server socket plays the printer: a background thread answers the status query and
 * appends everything else to a buffer shared with the test under a lock. The test moves from the
 * part detail through the style and choice screens to the print screen, connects to the socket's
 * port, checks the paper-width validation, and then waits for the PRINT command in the buffer.
 */
package com.taldetor.carej.ui.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldetor.carej.R;
import com.taldetor.print.DeviceConnFactoryManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Printing a part's label on a Wi-Fi label printer (a TSPL printer on a loopback port). */
public class PrintLabelTest extends WarehouseTest {

    /**
     * Written by the printer thread and read by the test thread, always while synchronized on
     * itself.
     */
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /**
     * Runs after every test, pass or fail, so that printer connections do not carry over to the
     * next test.
     */
    @After
    public void disconnect() {
        DeviceConnFactoryManager.releaseAll();
    }

    /** A label printer: answers the TSPL status query, then keeps what it is sent. */
    private ServerSocket printer() throws Exception {
        // Port 0 picks a free port, backlog 1 allows a single pending connection, and binding to
        // loopback keeps the fake printer on this machine.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                in.readNBytes(3); // ESC ! ?
                // A single zero byte answers the status query, before any label data is read.
                socket.getOutputStream().write(0);
                byte[] buffer = new byte[4096];
                int n;
                // Loops until the app closes its end and read returns -1. A read with a non-empty
                // buffer never returns 0.
                while ((n = in.read(buffer)) > 0) {
                    synchronized (received) {
                        received.write(buffer, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // the app closed the connection
            }
        });
        // A daemon thread cannot keep the JVM alive if the app never disconnects.
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    private String printed() {
        synchronized (received) {
            // ISO-8859-1 maps every byte to exactly one char, so binary bitmap bytes never fail
            // decoding and the TSPL text stays searchable.
            return new String(received.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }

    /**
     * Collects EditTexts depth-first in child order. The test relies on that order, taking the
     * first field as the address and the second as the port.
     */
    private static void edits(View root, List<EditText> found) {
        if (root instanceof EditText) {
            found.add((EditText) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                edits(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }

    @Test
    public void printsAPartsLabelOnAWifiPrinter() throws Exception {
        Activity parts = shortcut(home(), "配件管理");
        click(row(parts, R.id.rv_list, "马牌轮胎"));
        Activity detail = next(parts);
        waitFor(() -> "马牌轮胎".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()));
        click(detail, R.id.ll_print);
        Activity chose = next(detail);
        click(chose, R.id.tv_print_setting);
        // The print-setting link should target PrintSettingActivity. Only the intent is checked;
        // that screen is not driven.
        assertEquals(PrintSettingActivity.class, classOf(nextIntent(chose)));
        // Opens the first style in the list, which is then saved unchanged.
        click(((RecyclerView) chose.findViewById(R.id.rv_style)).getChildAt(0));
        Activity style = next(chose);
        click(style, R.id.tv_save);
        assertTrue(style.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        click(chose, R.id.btn_print);
        // Printing with no part ticked is refused.
        assertEquals("请选择要打印的配件", ShadowToast.getTextOfLatestToast());
        click(row(chose, R.id.rv_list, "货架：C-05").findViewById(R.id.iv_chose));
        click(chose, R.id.btn_print);
        Activity print = next(chose);

        ServerSocket server = printer();
        click(print, R.id.tv_print_wifi);
        List<EditText> fields = new ArrayList<>();
        edits(ShadowDialog.getLatestDialog().getWindow().getDecorView(), fields);
        fields.get(0).setText("127.0.0.1");
        fields.get(1).setText(String.valueOf(server.getLocalPort()));
        clickInDialog("连接");
        TextView state = print.findViewById(R.id.tvConnState);
        // Waits until the connection state shows the socket's port, so printing never starts
        // before the connection exists.
        waitFor(() -> state.getText().toString().contains("Port: " + server.getLocalPort()));

        type(print, R.id.cet_width, "");
        click(print, R.id.btn_print);
        // An empty width is refused before anything is sent.
        assertEquals("请设置纸宽度", ShadowToast.getTextOfLatestToast());
        type(print, R.id.cet_width, "40");
        type(print, R.id.cet_height, "30");
        click(print, R.id.iv_plus_num);
        click(print, R.id.btn_print);
        // One press of the plus button is expected to appear as the 2 in PRINT 2,1. The wait ends
        // once the whole job has arrived.
        waitFor(() -> printed().contains("PRINT 2,1\r\n"));
        // The buffer is passed as the failure message, so a wrong start shows everything that was
        // received.
        assertTrue(printed(), printed().startsWith("SIZE 40 mm,30 mm\r\n"));
        // 40 and 240 agree with a 40 by 30 mm label at 8 dots per mm, which is 320 by 240 dots,
        // with the width given in bytes of 8 dots.
        assertTrue(printed().contains("BITMAP 0,0,40,240,"));
        server.close();
    }
}
