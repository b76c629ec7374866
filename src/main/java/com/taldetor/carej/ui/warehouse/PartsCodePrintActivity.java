/*
 * Prints a label for one part on a TSC label printer and shows the rendered label as a preview.
 * Connections are made over Bluetooth, using the device chosen in a list activity, or over Wi-Fi
 * through a dialog that reports to printHandler. Both register a DeviceConnFactoryManager under
 * printerId and open its port on the shared PrintTaskRunner. On print, onClick checks and saves
 * the four size settings. checkPrinterAndPrint then tests the connection on the task runner, and
 * printLabel renders a layout to a bitmap that sendLabel wraps in label commands.
 * connStateReceiver, registered only between onStart and onStop, turns connection broadcasts into
 * status text and hides the loading indicator.
 */
package com.taldetor.carej.ui.warehouse;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.common.ImageLoader;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.util.QrCodeCreator;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.MTextView;
import com.taldetor.print.BluetoothDeviceList;
import com.taldetor.print.DeviceConnFactoryManager;
import com.taldetor.print.PrintTaskRunner;
import com.taldetor.print.PrintToastUtils;
import com.taldetor.print.PrinterCommand;
import com.taldetor.print.WifiPrinterDialog;

import java.util.Vector;

/**
 * 配件条码打印
 */
public class PartsCodePrintActivity extends AppBaseActivity {
    @Bind(R.id.tvConnState)
    TextView tvConnState;
    @Bind(R.id.iv_pic)
    ImageView iv_pic;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_bar_code)
    TextView tv_bar_code;
    @Bind(R.id.tv_stock_name)
    TextView tv_stock_name;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_column)
    TextView tv_column;
    @Bind(R.id.cet_width)
    ClearableEditText cet_width;
    @Bind(R.id.cet_height)
    ClearableEditText cet_height;
    @Bind(R.id.cet_font_size)
    ClearableEditText cet_font_size;
    @Bind(R.id.cet_qrcode_size)
    ClearableEditText cet_qrcode_size;
    @Bind(R.id.iv_yulan)
    ImageView iv_yulan;

    private static int printerId;// 同一时刻标签打印机id只能为0
    /**
     * Fetched again from PrintTaskRunner.getInstance() before tasks are queued, and shut down and
     * cleared in onDestroy.
     */
    private PrintTaskRunner taskRunner;
    /**
     * Starts at 1, never drops below 1 through the minus icon, and is passed as the copy count to
     * addPrint.
     */
    private int printCount = 1;//打印份数
    private int columnCount = 1;//打印列数
    /**
     * Filled in initView from the "carParts" intent extra; printLabel reads it for every label
     * line and for the QR content.
     */
    private CarParts carParts;// 配件信息

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_code_print;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("配件条码打印");
        // When the extra is absent, carParts stays null and the header views keep their layout
        // defaults.
        carParts = (CarParts) getIntent().getSerializableExtra("carParts");
        if (carParts != null) {
            ImageLoader.loadImage(this, iv_pic, carParts.getPath());
            tv_name.setText(carParts.getGoodsName());
            // TextUtils.isEmpty treats null as empty, so a missing bar code shows only the prefix
            // instead of the text "null".
            tv_bar_code.setText("图号：" + (TextUtils.isEmpty(carParts.getBarCode()) ? "" : carParts.getBarCode()));
            tv_stock_name.setText("仓库：" + (TextUtils.isEmpty(carParts.getWarehouseName()) ? "" : carParts.getWarehouseName()));
        }

        // Width and height default to empty, so on first use the fields are blank and the print
        // button refuses until the user fills them in. Font size defaults to 9.
        String width = MyApp.getPrefs().getString("print_width", "");
        String height = MyApp.getPrefs().getString("print_height", "");
        String fontSize = MyApp.getPrefs().getString("font_size", "9");
        // The QR size default is stored in dp, and printLabel converts the stored value with
        // dp2px.
        String qrCodeSize = MyApp.getPrefs().getString("qrcode_size", "42");
        cet_width.setText(width);
        cet_height.setText(height);
        cet_font_size.setText(fontSize);
        cet_qrcode_size.setText(qrCodeSize);

        // getConnectionInfo returns an empty string unless a manager at printerId exists and
        // reports connected, so the status text changes here only for a connection that already
        // exists.
        String connectionInfo = getConnectionInfo();
        if (!TextUtils.isEmpty(connectionInfo)) {
            tvConnState.setText(getString(R.string.str_conn_state_connected) + "\n" + connectionInfo);
        }
    }

    // 解析蓝牙传来的数据，连接蓝牙
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 (RESULT_CANCELED) means no device was picked, so no connection is
        // attempted.
        if (resultCode == 0) {
            return;
        }
        // 101 is the request code used when tv_print_bluetooth opens BluetoothDeviceList.
        if (requestCode != 101) {
            return;
        }
        // Any port already open under printerId is closed first, because the new Bluetooth manager
        // reuses the same id.
        closeConnection();
        String address = data.getStringExtra("address");
        // 开启连接
        DeviceConnFactoryManager.Build builder = new DeviceConnFactoryManager.Build();
        builder.setId(printerId);
        builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH);
        builder.setMacAddress(address);
        builder.build();
        Log.d("PartsCodePrintActivity", "onActivityResult: 连接蓝牙" + printerId);
        taskRunner = PrintTaskRunner.getInstance();
        // openPort runs on the task runner rather than the UI thread. showLoading is posted back
        // to the UI thread, and connStateReceiver hides it again on the connected, failed or
        // disconnected broadcast.
        taskRunner.addTask(() -> {
            runOnUiThread(this::showLoading);
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].openPort();
        });

    }

    @Override
    @OnClick({R.id.btn_print, R.id.tv_print_bluetooth, R.id.tv_print_wifi, R.id.tv_print_style_setting, R.id.iv_minus_num, R.id.iv_plus_num, R.id.iv_minus_column, R.id.iv_plus_column})
    public void onClick(View view) {
        // Every bound view shares this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.iv_minus_num:
                // Example: with printCount at 1, pressing minus changes nothing and leaves the
                // text as it is.
                if (printCount > 1) {
                    printCount--;
                    tv_num.setText(String.valueOf(printCount));
                }
                break;
            case R.id.iv_plus_num:
                // Copies and columns have no upper bound here; both values go straight to
                // addPrint.
                printCount++;
                tv_num.setText(String.valueOf(printCount));
                break;
            case R.id.iv_minus_column:
                if (columnCount > 1) {
                    columnCount--;
                    tv_column.setText(String.valueOf(columnCount));
                }
                break;
            case R.id.iv_plus_column:
                columnCount++;
                tv_column.setText(String.valueOf(columnCount));

                break;
            case R.id.btn_print:
                String widthStr = cet_width.getText().toString();
                String heightStr = cet_height.getText().toString();
                String fontSizeStr = cet_font_size.getText().toString();
                String qrcodeSizeStr = cet_qrcode_size.getText().toString();
                // The empty test comes first, so parseInt only runs on non-empty text. A value of
                // 0 is rejected with the same toast as an empty field.
                if (TextUtils.isEmpty(widthStr) || Integer.parseInt(widthStr) == 0) {
                    $toast("请设置纸宽度");
                    return;
                }
                if (TextUtils.isEmpty(heightStr) || Integer.parseInt(heightStr) == 0) {
                    $toast("请设置纸高度");
                    return;
                }
                if (TextUtils.isEmpty(fontSizeStr) || Integer.parseInt(fontSizeStr) == 0) {
                    $toast("请设置字体大小");
                    return;
                }
                if (TextUtils.isEmpty(qrcodeSizeStr) || Integer.parseInt(qrcodeSizeStr) == 0) {
                    $toast("请设置二维码图片大小");
                    return;
                }
                //保存设置信息
                MyApp.getPrefs().putString("print_width", widthStr);
                MyApp.getPrefs().putString("print_height", heightStr);
                MyApp.getPrefs().putString("font_size", fontSizeStr);
                MyApp.getPrefs().putString("qrcode_size", qrcodeSizeStr);

                // The connection and command checks happen off the UI thread inside the queued
                // task, not here.
                checkPrinterAndPrint();
                break;
            case R.id.tv_print_style_setting:
                $startActivity(PrintStyleSettingActivity.class);

                break;
            case R.id.tv_print_bluetooth:
                $startActivityForResult(BluetoothDeviceList.class, 101);
                break;
            case R.id.tv_print_wifi:
                // printHandler case 9 reads the "Ip" and "Port" values from the message data it
                // receives.
                new WifiPrinterDialog(this, printHandler).showDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 检查打印机。打印
     */
    public void checkPrinterAndPrint() {
        // The task reports problems through printHandler messages, so the toasts run on the main
        // thread where the handler was created.
        taskRunner = PrintTaskRunner.getInstance();
        taskRunner.addTask(() -> {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].getConnState()) {
                // Only a printer using the TSC command set is sent a label; any other command set
                // gets message 8.
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].getCurrentPrinterCommand() == PrinterCommand.TSC) {//判断打印机指令是否为TSC
                    printLabel();
                } else {
                    printHandler.obtainMessage(8).sendToTarget();
                }
            } else {
                printHandler.obtainMessage(18).sendToTarget();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("PartsCodePrintActivity", "onDestroy()");
        // Shutting the runner down means later tasks are not started for this screen.
        if (taskRunner != null) {
            taskRunner.shutdown();
            taskRunner = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Five actions are registered, but onReceive acts only on "action_connect_state". The USB
        // and query actions fall through to the default case.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("action_query_printer_state");
        filter.addAction("action_connect_state");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        // Registration is paired with unregisterReceiver in onStop, so the status text updates
        // only while the activity is visible.
        registerReceiver(connStateReceiver, filter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(connStateReceiver);
    }

    /**
     * 连接状态改变广播接收器。
     */
    private BroadcastReceiver connStateReceiver = new BroadcastReceiver() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "action_connect_state": // 连接状态改变广播
                    // The -1 defaults never match a handled state or printerId, so an intent
                    // without these extras changes nothing.
                    int state = intent.getIntExtra("state", -1);
                    int deviceId = intent.getIntExtra("id", -1);

                    switch (state) {
                        case 144: // 已断开
                            // Only the disconnect case checks the device id. The connecting,
                            // connected and failed cases update the status whatever id they carry.
                            if (printerId == deviceId) {
                                dismissLoading();
                                tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            }
                            break;
                        case 288: // 连接中
                            tvConnState.setText(getString(R.string.str_conn_state_connecting));
                            break;
                        case 1152: // 已连接
                            dismissLoading();
                            // getConnectionInfo reads the manager again, so the text shows the
                            // method and address of the connection that is now live.
                            tvConnState.setText(getString(R.string.str_conn_state_connected) + "\n" + getConnectionInfo());
                            break;
                        case 576: // 连接失败
                            dismissLoading();
                            PrintToastUtils.showToast(PartsCodePrintActivity.this, getString(R.string.str_conn_fail));
                            tvConnState.setText(getString(R.string.str_conn_state_disconnect));
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 处理各个标签Id的打印
     */
    @SuppressLint("HandlerLeak")
    private Handler printHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 9: // WiFi打印机对话框回调
                    // The dialog passes the port as a string, and parseInt turns it into the
                    // number the builder needs.
                    String ip = msg.getData().getString("Ip");
                    String port = msg.getData().getString("Port");
                    DeviceConnFactoryManager.Build builder = new DeviceConnFactoryManager.Build();
                    // 使用wifi连接
                    builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI);
                    builder.setIp(ip);
                    builder.setId(printerId);
                    builder.setPort(Integer.parseInt(port));
                    builder.build();
                    // As with Bluetooth, openPort runs on the task runner, and the receiver clears
                    // the loading indicator once the state changes.
                    taskRunner = PrintTaskRunner.getInstance();
                    taskRunner.addTask(() -> {
                        runOnUiThread(PartsCodePrintActivity.this::showLoading);
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].openPort();
                    });
                    break;
                case 8: // 打印机指令错误
                    PrintToastUtils.showToast(PartsCodePrintActivity.this, getString(R.string.str_choice_printer_command));
                    break;
                case 18: // 无法打印
                    PrintToastUtils.showToast(PartsCodePrintActivity.this, getString(R.string.str_cann_printer));
                    break;
                case 7: // 断开连接
                    // The port is closed only if a manager exists and reports connected, so a
                    // disconnect request with nothing connected does nothing and shows no toast.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].getConnState()) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].closePort(printerId);
                        PrintToastUtils.showToast(PartsCodePrintActivity.this, getString(R.string.str_disconnect_success));
                    }
                    break;
                default:
                    // Any message code not handled above starts a Wi-Fi connection to a fixed
                    // address on port 9100 under printerId.
                    builder = new DeviceConnFactoryManager.Build();
                    // 使用wifi连接
                    builder.setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI);
                    // 设置ip地址
                    builder.setIp("192.168.2.227");
                    builder.setId(printerId);
                    builder.setPort(9100);
                    builder.build();
                    taskRunner.addTask(() -> DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].openPort());
                    break;
            }
        }
    };

    /**
     * 关闭连接
     */
    private void closeConnection() {
        // The reader is cancelled before its port is closed. mPort is then set to null so this
        // check, and the managers that read it, see no open port.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].mPort != null) {
            DeviceConnFactoryManager manager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId];
            manager.reader.cancel();
            manager.mPort.closePort();
            manager.mPort = null;
        }

    }

    /**
     * 获取连接信息
     */
    private String getConnectionInfo() {
        // The first line of the result names the method; for Wi-Fi it reads like "WIFI\nIP:
        // <ip>\tPort: <port>".
        String info = "";
        DeviceConnFactoryManager deviceConnFactoryManager = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId];
        if (deviceConnFactoryManager == null) {
            return "";
        }
        if (!deviceConnFactoryManager.getConnState()) {
            return "";
        }
        // The connection method is compared by its toString name, so any method other than these
        // four gives an empty string.
        if ("USB".equals(deviceConnFactoryManager.getConnMethod().toString())) {
            info = info + "USB\n";
            info = info + "USB Name: " + deviceConnFactoryManager.getUsbDevice().getDeviceName();
        } else if ("WIFI".equals(deviceConnFactoryManager.getConnMethod().toString())) {
            info = info + "WIFI\n";
            info = info + "IP: " + deviceConnFactoryManager.getIp() + "\t";
            info = info + "Port: " + deviceConnFactoryManager.getPort();
        } else if ("BLUETOOTH".equals(deviceConnFactoryManager.getConnMethod().toString())) {
            info = info + "BLUETOOTH\n";
            info = info + "MacAddress: " + deviceConnFactoryManager.getMacAddress();
        } else if ("SERIAL_PORT".equals(deviceConnFactoryManager.getConnMethod().toString())) {
            info = info + "SERIAL_PORT\n";
            info = info + "Path: " + deviceConnFactoryManager.getSerialPortPath() + "\t";
            info = info + "Baudrate: " + deviceConnFactoryManager.getBaudrate();
        }
        return info;

    }

    /**
     * 标签打印
     */
    private void printLabel() {
        // These fields already passed the onClick checks before the task was queued, so they are
        // expected to hold non-zero numbers.
        int pageWidth = Integer.parseInt(cet_width.getText().toString());
        int pageHeight = Integer.parseInt(cet_height.getText().toString());
        int fontSize = Integer.parseInt(cet_font_size.getText().toString());
        int qrcodeSize = Integer.parseInt(cet_qrcode_size.getText().toString());
        // The view is inflated without a parent, so its size comes only from the layout params set
        // below, and viewToBitmap measures it from them.
        View view = LayoutInflater.from(this).inflate(R.layout.view_print_style, null);
        MTextView tv_name = view.findViewById(R.id.tv_name);
        MTextView tv_unit_name = view.findViewById(R.id.tv_unit_name);
        MTextView tv_warehouse_name = view.findViewById(R.id.tv_warehouse_name);
        MTextView tv_shelf_name = view.findViewById(R.id.tv_shelf_name);
        MTextView tv_price = view.findViewById(R.id.tv_price);
        ImageView iv_qr_code = view.findViewById(R.id.iv_qr_code);
        // Example: a width of 40 and height of 30 give a 320 by 240 pixel view. sendLabel uses the
        // same width * 8 for the bitmap width.
        view.setLayoutParams(new FrameLayout.LayoutParams(pageWidth * 8, pageHeight * 8));
        // The single font size entered by the user applies to all five text lines.
        tv_name.setTextSize(fontSize);
        tv_unit_name.setTextSize(fontSize);
        tv_warehouse_name.setTextSize(fontSize);
        tv_shelf_name.setTextSize(fontSize);
        tv_price.setTextSize(fontSize);
        ((FrameLayout.LayoutParams) iv_qr_code.getLayoutParams()).width = SizeUtils.dp2px(qrcodeSize);
        ((FrameLayout.LayoutParams) iv_qr_code.getLayoutParams()).height = SizeUtils.dp2px(qrcodeSize);
        // Each line is a fixed prefix plus a part field. Empty unit, warehouse and shelf values
        // show only the prefix, and the price goes through MoneyFormatter.
        tv_name.setMText("名称:" + carParts.getGoodsName());
        tv_unit_name.setMText("单位:" + (TextUtils.isEmpty(carParts.getUnit()) ? "" : carParts.getUnit()));
        tv_warehouse_name.setMText("仓库:" + (TextUtils.isEmpty(carParts.getWarehouseName()) ? "" : carParts.getWarehouseName()));
        tv_shelf_name.setMText("货位:" + (TextUtils.isEmpty(carParts.getShelfSpace() ) ? "" : carParts.getShelfSpace()));
        tv_price.setMText("价格:" + MoneyFormatter.format(carParts.getPriceSale()));
        // The QR encodes the inventory code type, the part id and its name. It is created at 800
        // and then drawn inside the dp-sized iv_qr_code bounds set above.
        iv_qr_code.setImageBitmap(QrCodeCreator.createQrCode("codeType=GoodsInventory&id=" + carParts.getId() + "&name=" + carParts.getName(), 800, null));
        // The bitmap is drawn on the task runner's thread, straight from the detached view.
        Bitmap viewBitmap = viewToBitmap(view);

        // The preview ImageView is attached to the window, so it is updated on the UI thread.
        runOnUiThread(() -> iv_yulan.setImageBitmap(viewBitmap));
        sendLabel(pageWidth, pageHeight, viewBitmap);
    }

    /**
     * Builds one TSC label job around the rendered bitmap and sends it to the manager at
     * printerId.
     */
    private void sendLabel(int width, int height, Bitmap mBitmap) {
        //标签排版和条码打印
        LabelCommand labelCommand = new LabelCommand();//初始化 LabelCommand()
        // The width and height given here are the same values that sized the bitmap in printLabel.
        labelCommand.addSize(width, height); //设置标签尺寸，按照实际尺寸设置
        labelCommand.addGap(2);
        labelCommand.addDirection(LabelCommand.DIRECTION.FORWARD, LabelCommand.MIRROR.NORMAL); //设置打印方向
        labelCommand.addQueryPrinterStatus(LabelCommand.RESPONSE_MODE.ON);//设置是否执行应答信息
        labelCommand.addReference(0, 0);
        labelCommand.addTear(EscCommand.ENABLE.ON);
        labelCommand.addCls();
        // The bitmap is placed at the origin, and its width argument width * 8 matches the pixel
        // width of the rendered view.
        labelCommand.addBitmap(0, 0, LabelCommand.BITMAP_MODE.OVERWRITE, width * 8, mBitmap);
        // printCount and columnCount come from the counters on screen, each at least 1.
        labelCommand.addPrint(printCount, columnCount); //打印标签份数
        labelCommand.addSound(2, 100);
        labelCommand.addCashdrawer(LabelCommand.FOOT.F5, 255, 255);
        // The command list is built before the null check, so a missing printer only costs the
        // wasted bytes.
        Vector<Byte> datas = labelCommand.getCommand();//获取打印命令数据
        // If no manager exists under printerId, the job is dropped after a log line and a toast.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId] == null) {
            Log.d("PartsCodePrintActivity", "sendLabel: 打印机为空");
            $toast("请连接打印机");
            return;
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[printerId].sendDataImmediately(datas);
    }

    /**
     * 将android的view转换为bitmap
     * @param view
     * @return
     */
    private Bitmap viewToBitmap(View view) {
        // EXACTLY with the layout-param sizes is needed because the view has no parent to measure
        // it; otherwise its size would be zero.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getLayoutParams().height, View.MeasureSpec.EXACTLY)
        );
        //手动编写layout，指定绘制区域,注意,这里一定要用view.getMeasureWidth()和view.getMeasureHeight();
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // 生成相应的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view lays itself out at its measured size and draws into an ARGB_8888 bitmap of that
        // same size, so the bitmap matches the label pixels set in printLabel.
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

}
