/*
 * Keeps one RFCOMM client connection to the Bluetooth device passed in the start intent, and
 * reports progress by broadcasting intents that carry a status code and optional text.
 * onStartCommand calls connect, which starts a ThreadConnectBTdevice. When that thread's blocking
 * connect succeeds, it starts a ThreadConnected that reads newline-terminated lines and broadcasts
 * each one. The static flag isConnectedSuccess and the static myThreadConnected are shared by both
 * threads, the disconnect receiver and the static sendByte, so other code can send bytes without a
 * service reference. End of stream, a read error, a matching ACL-disconnected broadcast and
 * onDestroy all end in ThreadConnected.cancel.
 */
package com.example.zhangdong.nydh.xxx.network.bluetooth;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.UUID;

public class ConnectService extends Service {

    private String tag = "bluetooth";

    /**
     * Service-record UUID used to create the RFCOMM socket; the remote device must offer a service
     * with this UUID for connect to succeed.
     */
    private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Status codes sent in the "status" extra by sendMessage; only CONNECT_READ_DATA is sent with
     * non-null "data".
     */
    public static final int CONNECT_FAILURE = 0;
    public static final int CONNECT_SUCCESSFUL = 1;
    public static final int CONNECT_DISCONNECT = 2;
    public static final int CONNECT_READ_DATA = 3;


    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The current connecting thread, kept so that a later connect call can cancel it first.
     */
    public ThreadConnectBTdevice myThreadConnectBTdevice;
    public static ThreadConnected myThreadConnected;
    private BluetoothDevice bluetoothDevice;
    /**
     * Static so that sendByte and isConnect can read it. The connecting thread sets it true after
     * the socket connects, and either cancel sets it false, which also ends the read loop.
     */
    private static boolean isConnectedSuccess = false;


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

       // Without an intent there is no device to connect to, so the service stops itself.
       if (intent == null){
           stopSelf();
           return super.onStartCommand(intent,flags,startId);
       }
       BluetoothDevice device = intent.getParcelableExtra("device");
       this.bluetoothDevice = device;
       connect(device);
       return super.onStartCommand(intent, flags, startId);

    }

    public static boolean isConnect(){
        return isConnectedSuccess;
    }


    public static void sendByte(byte[] b){
        // Writes are silently skipped when there is no reader thread or the link is down.
        if (myThreadConnected != null && isConnectedSuccess) {
            try {
                myThreadConnected.write(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void connect(BluetoothDevice device) {
        Log.i(tag, "Connecting to: " + device.getName()
                + " " + "\nName: " + device.getName() + "\nAddress: "
                + device.getAddress() + "\nBondState: " + device.getBondState()
                + "\nBluetoothClass: " + device.getBluetoothClass());

        this.bluetoothDevice = device;

        // register broadcast to listen to ACTION_ACL_DISCONNECTED
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // The receiver registered here is unregistered on connect failure or in
        // ThreadConnected.cancel.
        context.registerReceiver(myReceiver, filter);

        // Closing the previous attempt's socket aborts its blocking connect; the code then pauses
        // one second before starting the new attempt.
        if (myThreadConnectBTdevice != null) {
            // cancel the connecting task
            myThreadConnectBTdevice.cancel();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

        }
        myThreadConnectBTdevice = new ThreadConnectBTdevice(device);
        myThreadConnectBTdevice.start();
    }


    private class ThreadConnectBTdevice extends Thread {
        private BluetoothSocket bluetoothSocket = null;
        private final BluetoothDevice bluetoothDevice;

        private ThreadConnectBTdevice(BluetoothDevice device) {
            bluetoothDevice = device;
            try {
                // If socket creation fails, the error is printed and bluetoothSocket stays null.
                bluetoothSocket = bluetoothDevice.createRfcommSocketToServiceRecord(MY_UUID);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {

            try {
                // Blocks until the link is up or the attempt fails; cancel from another thread
                // closes the socket, which makes this call throw.
                bluetoothSocket.connect();
                isConnectedSuccess = true;
            } catch (Exception e) {
                e.printStackTrace();
                String error = e.getMessage();

                // On failure, listeners get CONNECT_FAILURE, the socket is closed and the
                // disconnect receiver is removed, so no reader thread starts.
                sendMessage(CONNECT_FAILURE, null);
                Log.i(tag, error);
                try {
                    bluetoothSocket.close();
                    context.unregisterReceiver(myReceiver);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            // After a successful connect, listeners are told first and then a reader thread takes
            // over the socket.
            if (isConnectedSuccess) {
                Log.i(tag, "连接成功");
                sendMessage(CONNECT_SUCCESSFUL, null);
                startThreadConnected(bluetoothSocket);
            }


        }

        public void cancel() {
            if (bluetoothSocket != null) {
                try {
                    // The flag is cleared before closing so that sendByte and the read loop stop
                    // using the socket.
                    isConnectedSuccess = false;
                    bluetoothSocket.close();
                } catch (IOException e) {
                }
            }
        }
    }// ThreadConnectBTdevice

    /**
     * The first parameter carries any of the four status codes; data is the received line for
     * CONNECT_READ_DATA and null otherwise.
     */
    private void sendMessage(int connectFailure, String data) {
        Intent intent = new Intent(BluetoothDataReceiver.ACTION);
        intent.putExtra("status", connectFailure);
        intent.putExtra("data", data);
        sendBroadcast(intent);
    }

    // Called in ThreadConnectBTdevice once connect successed
    // to start ThreadConnected
    private void startThreadConnected(BluetoothSocket btSocket) {

        // Replaces the static reference that sendByte and the disconnect receiver use.
        myThreadConnected = new ThreadConnected(btSocket);
        myThreadConnected.start();
    }


    public class ThreadConnected extends Thread {
        private final BluetoothSocket connectedBluetoothSocket;
        private final InputStream connectedInputStream;
        private final OutputStream connectedOutputStream;

        public ThreadConnected(BluetoothSocket socket) {
            connectedBluetoothSocket = socket;
            InputStream in = null;
            OutputStream out = null;

            // If a stream cannot be obtained, the error is printed and that field stays null;
            // write checks for a null output stream.
            try {
                in = socket.getInputStream();
                out = socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            connectedInputStream = in;
            connectedOutputStream = out;
        }

        @Override
        public void run() {

            InputStreamReader is = new InputStreamReader(connectedInputStream);
            BufferedReader br = new BufferedReader(is);

            try {
                // Each pass blocks until a full line or end of stream arrives, so received bytes
                // "12\n" produce one CONNECT_READ_DATA broadcast with data "12", without the
                // newline.
                while (isConnectedSuccess) {
                    String msg = br.readLine();
                    // A null line means the remote side ended the stream, so the connection is
                    // torn down.
                    if (msg == null) {
                        cancel();
                        Log.i(tag, "连接已经断开");
                        return;
                    }
                    sendMessage(CONNECT_READ_DATA, msg);
                    Log.i(tag, "读取到数据：" + msg);
                }
            } catch (Exception e) {
                // Any read error, including the one raised when another caller closes the socket,
                // also ends the thread through cancel.
                cancel();
            }
        }

        public void write(byte[] buffer) {
            try {
                // Nothing is sent unless the flag is set and the output stream exists; flush
                // pushes the bytes out at once.
                if (isConnectedSuccess && connectedOutputStream != null) {

                    connectedOutputStream.write(buffer);
                    connectedOutputStream.flush();

                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Shared teardown for every disconnect path. It can run twice for one connection, for
         * example when closing the socket makes the blocked readLine throw, and each run
         * broadcasts CONNECT_DISCONNECT.
         */
        public void cancel() {
            try {
                Log.i(tag, "连接断开");
                isConnectedSuccess = false;
                if (connectedBluetoothSocket != null)
                    connectedBluetoothSocket.close();
                try {
                    // Wrapped because the receiver may already be unregistered, in which case the
                    // platform throws.
                    context.unregisterReceiver(myReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendMessage(CONNECT_DISCONNECT, null);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the service closes any open connection and broadcasts CONNECT_DISCONNECT.
        if (myThreadConnected != null)
            myThreadConnected.cancel();
    }
    // Called on disconnected,to call myThreadConnected.cancel()
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // A disconnect cancels the reader thread only when it is for the device this service
            // connected to, matched by address, and only while connected.
            if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device != null && device.getAddress().equals(bluetoothDevice.getAddress())) {
                    if (isConnectedSuccess) {
                        if (myThreadConnected != null)
                            myThreadConnected.cancel();
                    }
                }
            }

        }
    };

}
