/*
 * Builds ListView rows for a list of Bluetooth devices. Each row shows the device's name and
 * address, a paired or not-paired label taken from its bond state, and an icon chosen from its
 * device class.
 */
package com.example.zhangdong.nydh.xxx.network.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.client.android.R;

import java.util.List;

// Adapter used to list device in ListView as item
public class DeviceAdapter extends ArrayAdapter<BluetoothDevice> {
    protected LayoutInflater inflater;
    /**
     * The same list is passed to the ArrayAdapter superclass, so positions given to getView index
     * into it directly.
     */
    private List<BluetoothDevice> data;

    public DeviceAdapter(Context context, List<BluetoothDevice> data) {
        super(context, R.layout.m_item_device, data);
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused when one is given; a new row is inflated only otherwise.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.m_item_device, parent,
                    false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.name);
        TextView address = (TextView) convertView.findViewById(R.id.address);
        TextView bondState = (TextView) convertView
                .findViewById(R.id.bondState);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView);
        BluetoothDevice device = data.get(position);

        name.setText(device.getName());
        address.setText(device.getAddress());

        // Any bond state other than bonded, including bonding in progress, shows the not-paired
        // label.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            bondState.setText("已配对");
        } else {
            bondState.setText("未配对");
        }

        // set icon according to the DeviceClass
        int deviceClass = device.getBluetoothClass().getDeviceClass();
        // Each range covers one major-class block. For example, a smartphone class of 0x20C falls
        // in 0x200 to 0x214 and gets the phone icon. The ranges do not overlap, so the order of
        // the checks does not matter.
        if (deviceClass >= 0X100 && deviceClass <= 0X118) {
            // COMPUTER
            imageView.setImageResource(R.drawable.ic_action_laptop);
        } else if (deviceClass >= 0X400 && deviceClass <= 0X448) {
            // AUDIO_VIDEO
            imageView.setImageResource(R.drawable.ic_action_headphones);
        } else if (deviceClass >= 0X200 && deviceClass <= 0X214) {
            // PHONE
            imageView.setImageResource(R.drawable.ic_action_phone);
        } else {
            // Any other class, such as a peripheral, gets the generic Bluetooth icon.
            imageView.setImageResource(R.drawable.ic_action_bluetooth);
        }
        return convertView;
    }
}
