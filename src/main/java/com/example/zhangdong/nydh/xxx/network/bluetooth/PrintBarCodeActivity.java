/*
 * Lets the user choose a paired Bluetooth printer, connect to it through ConnectService, and print
 * a run of numbered labels whose text is the num1 field, an optional symbol from the num2 spinner
 * and a counting number. onCreate restores the saved form values and print settings from
 * DataSaveUtil, asks to enable Bluetooth if it is off, and registers a BluetoothDataReceiver that
 * is given the handler, whose cases react to ConnectService connection codes. Device choice goes
 * out to SelectDevicesActivity and comes back through onActivityResult, which starts
 * ConnectService, and the handler then updates the status and saves the connected device.
 * onStartPrint checks the input and, on a background thread, calls sendPrint once per label.
 */
package com.example.zhangdong.nydh.xxx.network.bluetooth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.MyDevices;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityPrintCodeBinding;

public class PrintBarCodeActivity extends BaseActivity
{
    //布局控件
    private ActivityPrintCodeBinding binding;
    //蓝牙适配器
    private BluetoothAdapter bluetoothAdapter;
    //蓝牙广播接收器
    private BluetoothDataReceiver receiver;
    //连接等待弹窗
    private ProgressDialog progressDialog;
    //当前选择的蓝牙设备
    private BluetoothDevice selectDevice;
    //标记是否选择设备
    private boolean isSelect = false;
    //请求编码，打开蓝牙
    private final int REQUEST_ENABLE_BT = 1;
    //请求编码，选择设备
    private final int REQUEST_SELECT = 2;

    /**
     * 页面开始时
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout receives a ViewClick, whose methods hold the click logic for choosing a
        // device, connecting and printing.
        binding = DataBindingUtil.setContentView(PrintBarCodeActivity.this, R.layout.activity_print_code);
        binding.setViewClick(new ViewClick());
        //恢复打印方式到控件
        ((RadioButton) binding.radioGroup.getChildAt(DataSaveUtil.getInstance().getPrintType())).setChecked(true);
        // The saved print type is a child index, 0 for the incremental button and 1 for
        // decreasing, because the line above passes it straight to getChildAt; this only matches
        // while those two buttons are the first and second children of the group.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                if (i == R.id.incremental)
                {
                    DataSaveUtil.getInstance().savePrintType(0);
                } else if (i == R.id.decreasing)
                {
                    DataSaveUtil.getInstance().savePrintType(1);
                }
            }
        });
        //获取蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Finishing here happens before the receiver is registered, so receiver stays null and
        // onDestroy skips unregistering it.
        if (bluetoothAdapter == null)
        {
            Toast.makeText(context, "设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled())
        {
            // The user's answer to the enable prompt comes back in onActivityResult under
            // REQUEST_ENABLE_BT.
            openBluetooth();
        }
        //注册蓝牙广播接收器
        receiver = new BluetoothDataReceiver(handler);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDataReceiver.ACTION);
        // Registered for the activity's whole life and unregistered in onDestroy.
        registerReceiver(receiver, intentFilter);
        //恢复页面保存的数据
        binding.num1.setText(DataSaveUtil.getInstance().getNum1());
        String num2 = DataSaveUtil.getInstance().getNum2();
        // An empty saved value or the placeholder entry selects position 0, which onStartPrint
        // treats as no symbol; otherwise the saved text is searched for in number_list, and if it
        // is not found the spinner keeps its default position.
        if (num2.length() == 0 || "符号".equals(num2))
        {
            binding.num2.setSelection(0, false);
        } else
        {
            String[] array = getResources().getStringArray(R.array.number_list);
            for (int i = 0; i < array.length; i++)
            {
                if (array[i].equals(num2))
                {
                    binding.num2.setSelection(i, false);
                    break;
                }
            }
        }
        // Each chosen text size position is saved at once; the selected entry itself later becomes
        // both SETMAG values in sendPrint.
        binding.printTextSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                DataSaveUtil.getInstance().savePrintTextSizePosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        binding.printTextSize.setSelection(DataSaveUtil.getInstance().getPrintTextSizePosition(), false);
        binding.num3.setText(DataSaveUtil.getInstance().getNum3());
        //延迟让数量输入框获取焦点
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Focus on the count field is requested through the handler 100 ms after onCreate
                // rather than directly.
                binding.num32.requestFocus();
            }
        }, 100);
        binding.printQrCode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                // Only switching on shows the paper hint; in sendPrint a checked printQrCode
                // switch selects the text-only layout, without a QR code.
                if (b)
                {
                    new AlertDialog.Builder(context).setTitle("提示").setMessage("请使用长40mmX宽30mm的纸张，选择3号字体！").setPositiveButton("好的", null).show();
                }
            }
        });
    }

    /**
     * 页面重启时
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        //标记选择设备返回，有数据则不再刷新数据
        if (isSelect)
        {
            // Once toSelectDevices has set isSelect, the stored device is no longer reloaded, so a
            // device just picked and shown by the handler is not overwritten; isSelect is never
            // set back to false in this class, so this skip lasts for the rest of the activity's
            // life.
            return;
        }
        //获取保存的，上次所选的设备
        MyDevices md = DataSaveUtil.getInstance().getMyDevices();
        if (bluetoothAdapter.isEnabled())
        {
            //蓝牙打开后获取蓝牙设备
            if (md == null)
            {
                md = new MyDevices("未选择设备", "请选择蓝牙设备");
            } else
            {
                // The stored MAC rebuilds selectDevice so onConnect can reconnect without choosing
                // again; the status only shows success when ConnectService reports a live
                // connection.
                selectDevice = bluetoothAdapter.getRemoteDevice(md.getMac());
                if (ConnectService.isConnect())
                {
                    binding.status.setText("连接成功");
                }
            }
        } else
        {
            //蓝牙未打开
            md = new MyDevices("蓝牙未启用", "请启用蓝牙功能");
        }
        // Either the real saved device or one of the two placeholder MyDevices objects is bound to
        // the layout for display.
        binding.setMyDevices(md);
    }

    /**
     * 请求打开蓝牙
     */
    private void openBluetooth()
    {
        Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The request code lets onActivityResult tell this answer apart from a device choice.
        startActivityForResult(intent, REQUEST_ENABLE_BT);
    }

    /**
     * 跳转选择设备页面
     */
    private void toSelectDevices()
    {
        //跳转选择页面前设置标记
        isSelect = true;
        // isSelect is set before the launch so the onResume that runs after returning skips
        // reloading the stored device.
        Intent intent = new Intent(context, SelectDevicesActivity.class);
        startActivityForResult(intent, REQUEST_SELECT);
    }

    /**
     * Activity返回数据
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Enable success leads through clickConnect straight to device selection; refusal only
        // shows a toast.
        if (requestCode == REQUEST_ENABLE_BT)
        {
            //返回用户操作蓝牙开启的结果
            if (resultCode == Activity.RESULT_OK)
            {
                //用户选择开启,调用连接方法
                clickConnect();
            } else
            {
                Toast.makeText(context, "请先开启蓝牙", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_SELECT)
        {
            //返回用户选择的蓝牙设备
            if (resultCode == Activity.RESULT_OK)
            {
                // The extra is the BluetoothDevice that SelectDevicesActivity stored under
                // "result"; it replaces selectDevice and connecting starts at once.
                selectDevice = data.getParcelableExtra("result");
                //开始连接
                startConnect(selectDevice);
            }
        }
    }

    /**
     * 点击连接
     */
    private void clickConnect()
    {
        // If Bluetooth is still off after an OK answer, the enable request is sent again, so this
        // can cycle through onActivityResult until the user enables it or refuses.
        if (bluetoothAdapter.isEnabled())
        {
            //跳转选择页面
            toSelectDevices();
        } else
        {
            //提示 并 请求打开蓝牙
            Toast.makeText(context, "请先打开蓝牙", Toast.LENGTH_SHORT).show();
            openBluetooth();
        }
    }

    /**
     * 开始连接
     * @param device
     */
    private void startConnect(BluetoothDevice device)
    {
        //展示弹窗
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在连接,请稍后...");
        // The dialog cannot be closed by the user; only the handler's failure, success or
        // disconnect cases dismiss it, so it stays on screen until one of those messages arrives.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        //启动连接服务
        Intent intent = new Intent(context, ConnectService.class);
        intent.putExtra("device", device);
        // The connection work runs in ConnectService, which gets the device as the "device" extra;
        // the outcome is expected back as the handler messages below.
        startService(intent);
    }

    /**
     * 页面销毁
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //解绑蓝牙广播接收器
        if (receiver != null)
        {
            // Matches the registration in onCreate.
            unregisterReceiver(receiver);
        }
    }

    /**
     * handler接收消息
     */
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            // The handler is created on the main thread, so the dialog, toast and view updates
            // here run there; each connection case dismisses the progress dialog if one was shown.
            switch (msg.what)
            {
                case ConnectService.CONNECT_FAILURE:
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "连接失败", Toast.LENGTH_SHORT).show();
                    binding.status.setText("未连接");
                    break;
                case ConnectService.CONNECT_SUCCESSFUL:
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    // Success stores selectDevice's name and address so a later onResume can
                    // rebuild the device, and writes them into the name and mac views directly.
                    Toast.makeText(context, "连接成功", Toast.LENGTH_SHORT).show();
                    //保存当前连接的设备
                    DataSaveUtil.getInstance().saveMyDevices(new MyDevices(selectDevice.getName(), selectDevice.getAddress()));
                    //显示到UI上
                    binding.name.setText(selectDevice.getName());
                    binding.mac.setText(selectDevice.getAddress());
                    binding.status.setText("连接成功");
                    break;
                case ConnectService.CONNECT_DISCONNECT:
                    if (progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "连接关闭", Toast.LENGTH_SHORT).show();
                    binding.status.setText("未连接");
                    break;
                // Data read from the printer is only logged.
                case ConnectService.CONNECT_READ_DATA:
                    if (msg.obj != null)
                    {
                        Log.i("bt", "读取到数据: " + msg.obj);
                    }
                    break;
            }
        }
    };

    /**
     * Click handlers reached from the layout through setViewClick.
     */
    public class ViewClick
    {
        /**
         * 点击选择设备
         */
        public void onSelect()
        {
            toSelectDevices();
        }

        /**
         * 点击连接设备
         */
        public void onConnect()
        {
            // With no device known yet this falls back to device selection; with a live connection
            // it asks before connecting again.
            if (selectDevice != null)
            {
                if (ConnectService.isConnect())
                {

                    new AlertDialog.Builder(context).setTitle("提示").setMessage("是否重新连接 " + selectDevice.getName()).setPositiveButton("确定连接", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            startConnect(selectDevice);
                        }
                    }).setNegativeButton("取消", null).show();
                } else
                {
                    //当前设备未连接，则开始连接
                    startConnect(selectDevice);
                }
            } else
            {
                //当前无选择设备
                toSelectDevices();
            }
        }

        /**
         * 点击打印
         */
        public void onStartPrint()
        {
            if (!ConnectService.isConnect())
            {
                showToastLong("请选择连接蓝牙");
                return;
            }
            String str2 = "";
            // Position 0 of num2 is the placeholder, so str2 stays empty and no symbol goes into
            // the label text.
            if (binding.num2.getSelectedItemPosition() > 0)
            {
                str2 = binding.num2.getSelectedItem().toString();
            }
            String str = binding.num3.getText().toString();
            if (isEmpty(str))
            {
                showToastLong("请输入起始编号");
                binding.num3.requestFocus();
                return;
            }
            String str32 = binding.num32.getText().toString();
            if (isEmpty(str32))
            {
                showToastLong("请输入递增或递减数");
                binding.num32.requestFocus();
                return;
            }
            // num3 is the first number and num32 the number of labels; both fields must hold
            // whole-number text for parseInt.
            int start = Integer.parseInt(str);
            int end = Integer.parseInt(str32);
            // A count of zero or less is refused, while the start number may be zero or negative.
            if (end <= 0)
            {
                showToastLong("输入数不能为0");
                binding.num32.requestFocus();
                return;
            }
            // The form is saved here, so onCreate's getNum1/2/3 read back the last printed values.
            DataSaveUtil.getInstance().saveNum1(binding.num1.getText().toString());
            DataSaveUtil.getInstance().saveNum2(str2);
            DataSaveUtil.getInstance().saveNum3(str);
            showToastLong("开始打印");
            //禁用打印按钮
            binding.startPrint.setEnabled(false);
            // The print loop below runs on a background thread and sleeps 200 ms per label. The
            // button is re-enabled 1 s after the loop ends.
            final int first = start;
            // Copied into finals so the anonymous Runnable can use them; the radio choice is read
            // here on the main thread.
            final int count = end;
            final String prefix = str2;
            //判断用户选择递增或递减打印
            final boolean incremental = binding.radioGroup.getCheckedRadioButtonId() == R.id.incremental;
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (incremental)
                    {
                        // Each direction prints exactly count labels; with first 5 and count 3,
                        // incremental prints 5, 6, 7 and decreasing prints 5, 4, 3.
                        for (int i = first; i < first + count; i++)
                        {
                            sendPrint(prefix, i);
                        }
                    } else
                    {
                        for (int i = first; i > first - count; i--)
                        {
                            sendPrint(prefix, i);
                        }
                    }
                    // Re-enabling goes through the handler because the button must be changed on
                    // the main thread, not on this worker thread.
                    handler.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            binding.startPrint.setEnabled(true);
                        }
                    }, 1000);
                }
            }).start();
        }
    }

    /**
     * 发送打印指令
     * @param preString 前缀
     * @param tagId 打印内容数字
     */
    private void sendPrint(String preString, int tagId)
    {
        // Builds one label as line-based printer command text, each line ending in CRLF, and sends
        // it as GBK bytes; it is called once per label from the print thread.
        StringBuffer sb = new StringBuffer();
        // With num1 "A-", symbol "X" and tagId 12 the content is "A-X12"; an empty symbol gives
        // "A-12".
        String content = binding.num1.getText().toString() + preString + tagId;// 二维码内容
        // With these arguments the first line reads "! 0 200 200 200 1".
        sb.append(String.format("! %d 200 200 %d %d\r\n", 0, 200, 1)); //返回站立式标签
        sb.append(String.format("PW %d \r\n", 568)); //568dots=72mm
        sb.append("GAP-SENSE\r\n"); //定位模式
        // Checked gives centred text only; unchecked gives a QR code on the left with the same
        // text beside it.
        if (binding.printQrCode.isChecked())
        {
            //仅打印文字
            sb.append("CENTER\r\n"); //居中对齐
            // getSelectedItem is formatted with %s, so the spinner entry's text becomes both
            // magnification values.
            sb.append(String.format("SETMAG %s %s\r\n", binding.printTextSize.getSelectedItem(), binding.printTextSize.getSelectedItem())); //横纵向放大倍数为所选字号
            sb.append("SETBOLD 1\r\n"); //字体加粗
            sb.append(String.format("TEXT 24 0 15 40 %s\r\n", content)); //TEXT RXY (R时钟转向0-纵向，1-横向，XY:横向纵向放大的倍数) (左边距，上边距，字符间距)
            sb.append("FORM\r\n"); //换页
        } else
        {
            //二维码加文字
            sb.append("LEFT\r\n");
            // Formats to "BARCODE QR 25 15 M 2 U 6", then "HA," followed by the content, then
            // "ENDQR", so the QR code encodes the same text that is printed.
            sb.append(String.format("BARCODE QR %d %d M 2 U %d\r\n" + //QR左边距 二维码上边距 纠错等级 尺寸
                    "HA,%s\r\n" + //内容
                    "ENDQR\r\n", 25, 15, 6, content));
            sb.append(String.format("SETMAG %s %s\r\n", binding.printTextSize.getSelectedItem(), binding.printTextSize.getSelectedItem())); //横纵向放大倍数为所选字号
            sb.append("SETBOLD 1\r\n"); //字体加粗
            // The text starts at x 185 here instead of 15, leaving room for the QR code on the
            // left.
            sb.append(String.format("TEXT 24 0 185 40 %s\r\n", content)); //TEXT RXY (R时钟转向0-纵向，1-横向，XY:横向纵向放大的倍数) (左边距，上边距，字符间距)
            sb.append("FORM\r\n"); //换页
        }
        sb.append("POPRINT\r\n");
        //打印
        try
        {
            // The 200 ms sleep after each send spaces the labels; any exception, from the send,
            // the encoding or the sleep, is reported by a toast posted to the main thread, and the
            // loop goes on with the next label.
            ConnectService.sendByte(sb.toString().getBytes("GBK"));
            Thread.sleep(200);
        } catch (Exception e)
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    showToastLong("打印失败");
                }
            });
        }
    }
}
