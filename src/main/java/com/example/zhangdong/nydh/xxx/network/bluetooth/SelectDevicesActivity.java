/*
 * Lists the phone's paired Bluetooth devices and returns the one the user taps to the caller with
 * RESULT_OK, as a BluetoothDevice extra named "result". The list is rebuilt on every onResume, so
 * devices paired in the system Bluetooth settings opened from the add button appear on return.
 * Leaving through the up arrow finishes without setting a result.
 */
package com.example.zhangdong.nydh.xxx.network.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySelectDevicesBinding;

import java.util.ArrayList;
import java.util.Set;

public class SelectDevicesActivity extends BaseActivity
{
    private ActivitySelectDevicesBinding binding;

    private BluetoothAdapter bluetoothAdapter;

    private DeviceAdapter deviceAdapter;

    /**
     * 页面开始时执行
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_devices);

        binding.addDevice.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                bluetoothSettings();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter may be null; initView then leaves the list empty.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * 打开手机蓝牙设置
     */
    private void bluetoothSettings()
    {
        Intent startBluetoothSettingIntent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
        startActivity(startBluetoothSettingIntent);
    }

    /**
     * 恢复页面时执行
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        // Nothing is listed when Bluetooth is missing or off; otherwise a new DeviceAdapter
        // replaces the previous list each time.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled())
        {
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<>();
            if (bondedDevices.size() > 0)
            {
                for (BluetoothDevice blueDevice : bondedDevices)
                {
                    bluetoothDevices.add(blueDevice);
                }
            }
            deviceAdapter = new DeviceAdapter(context, bluetoothDevices);
            binding.listView.setAdapter(deviceAdapter);
            binding.listView.setOnItemClickListener(itemClickListener);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener()
    {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            // The cast relies on the list adapter's items being BluetoothDevice objects.
            BluetoothDevice device = (BluetoothDevice) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("result", device);
            // PrintBarCodeActivity reads this result under REQUEST_SELECT and starts connecting to
            // the device at once.
            SelectDevicesActivity.this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    };
}
