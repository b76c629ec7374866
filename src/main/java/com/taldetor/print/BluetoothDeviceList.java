package com.taldetor.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.taldetor.carej.R;

import java.util.Set;

/**
 * 选择蓝牙打印机：列出已配对的设备，可搜索附近设备；点击后以RESULT_OK返回，"address"为设备MAC地址
 */
public class BluetoothDeviceList extends Activity {

    private static final int REQUEST_ENABLE_BT = 2;

    private BluetoothAdapter bluetoothAdapter;
    private ArrayAdapter<String> pairedDevices;
    private ArrayAdapter<String> newDevices;
    private Button scanButton;
    private TextView tipText;
    private boolean receiverRegistered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_device_list);
        setResult(RESULT_CANCELED);

        tipText = (TextView) findViewById(R.id.tv_bluetooth_tip);
        scanButton = (Button) findViewById(R.id.btn_bluetooth_scan);
        ListView pairedList = (ListView) findViewById(R.id.lv_paired_devices);
        ListView newList = (ListView) findViewById(R.id.lv_new_devices);
        pairedDevices = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        newDevices = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        pairedList.setAdapter(pairedDevices);
        newList.setAdapter(newDevices);
        pairedList.setOnItemClickListener(deviceClickListener);
        newList.setOnItemClickListener(deviceClickListener);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discoverDevices();
            }
        });

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            PrintToastUtils.showToast(this, "本机不支持蓝牙");
            finish();
            return;
        }
        try {
            if (!bluetoothAdapter.isEnabled()) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            } else {
                listPairedDevices();
            }
        } catch (SecurityException e) {
            PrintToastUtils.showToast(this, "没有蓝牙权限");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == RESULT_OK) {
                listPairedDevices();
            } else {
                PrintToastUtils.showToast(this, "蓝牙未打开");
            }
        }
    }

    private void listPairedDevices() {
        pairedDevices.clear();
        try {
            Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();
            if (devices != null) {
                for (BluetoothDevice device : devices) {
                    pairedDevices.add(deviceText(device));
                }
            }
        } catch (SecurityException e) {
            PrintToastUtils.showToast(this, "没有蓝牙权限");
        }
        if (pairedDevices.getCount() == 0) {
            tipText.setText("没有已配对的设备，请点击搜索");
        } else {
            tipText.setText("已配对的设备");
        }
    }

    private void discoverDevices() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiver(discoveryReceiver, filter);
            receiverRegistered = true;
        }
        newDevices.clear();
        try {
            if (bluetoothAdapter.isDiscovering()) {
                bluetoothAdapter.cancelDiscovery();
            }
            if (bluetoothAdapter.startDiscovery()) {
                scanButton.setEnabled(false);
                scanButton.setText("搜索中...");
            } else {
                PrintToastUtils.showToast(this, "无法搜索蓝牙设备");
            }
        } catch (SecurityException e) {
            PrintToastUtils.showToast(this, "没有蓝牙权限");
        }
    }

    private String deviceText(BluetoothDevice device) {
        String name = device.getName();
        return (name == null ? "未知设备" : name) + "\n" + device.getAddress();
    }

    private final AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                // 没有权限时本来就没在搜索
            }
            String text = (String) parent.getItemAtPosition(position);
            // MAC地址在第二行，共17个字符
            String address = text.substring(text.lastIndexOf('\n') + 1);
            Intent intent = new Intent();
            intent.putExtra("address", address);
            setResult(RESULT_OK, intent);
            finish();
        }
    };

    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 已配对的设备在上面的列表里
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    String text = deviceText(device);
                    if (newDevices.getPosition(text) < 0) {
                        newDevices.add(text);
                    }
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                scanButton.setEnabled(true);
                scanButton.setText("搜索设备");
                if (newDevices.getCount() == 0) {
                    PrintToastUtils.showToast(BluetoothDeviceList.this, "没有找到新设备");
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bluetoothAdapter != null) {
            try {
                bluetoothAdapter.cancelDiscovery();
            } catch (SecurityException e) {
                // 没有权限时本来就没在搜索
            }
        }
        if (receiverRegistered) {
            unregisterReceiver(discoveryReceiver);
            receiverRegistered = false;
        }
    }
}
