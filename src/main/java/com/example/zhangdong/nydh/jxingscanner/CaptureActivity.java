/*
 * Runs a camera barcode screen in one of two layouts chosen by the "smjm" extra. The "sm" layout
 * only decodes one code, stores it under "smydh" and then closes or opens Notice. The other layout
 * uploads every decoded code or snapped photo to the server and keeps a running count. The
 * numbering mode, prefix, symbol, serial and edit mode live in SharedPreferences files ("bhfs",
 * "ybhnr", "bhz", "bhks", "mod"), which the UI listeners write and the capture paths read to build
 * a bill number. Requests run on new threads and pass their JSON back through the list, dhlist,
 * dhlists, delsess and modifyNumberHandler handlers, which update views on the main thread.
 * Decoding starts only once camera permission is granted and the camera opens, and resumeDecode
 * restarts it after each upload.
 */
package com.example.zhangdong.nydh.jxingscanner;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.Bean.PhotoUpload;
import com.example.zhangdong.nydh.Notice;
import com.example.zhangdong.nydh.R;
import com.example.zhangdong.nydh.Smssend_activity;
import com.example.zhangdong.nydh.SoundPlayUtils;
import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.jxingscanner.cameraview.CameraView;
import com.example.zhangdong.nydh.jxingscanner.decode.RotatablePlanarYUVLuminanceSource;
import com.example.zhangdong.nydh.jxingscanner.util.PermissionUtil;
import com.google.zxing.Result;
import com.google.zxing.client.android.util.Utils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 该类用于扫码
 */
public class CaptureActivity extends AppCompatActivity implements CameraViewHelper.OnDecodeResult {
    //编号符号选项
    private final static String[] prefixCodes = new String[]{"符号", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "-", "日", "格", "区", "组", "号", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",};
    /**
     * Device id from Utils.getDevicesId, sent as the imei parameter in every server request this
     * screen makes.
     */
    private String ime;//设备号
    /**
     * Last body read from the upload endpoint. It is written on a worker thread and then compared
     * on the UI thread with "success", "ydhcf" and "sboff".
     */
    private String result;//服务器返回信息
    /**
     * Base64 text of the last captured JPEG, overwritten by takePhoto and handleDecodeResult.
     * showInput copies whatever it holds into its item, so it may come from an earlier capture or
     * still be null.
     */
    private String results;//图片Base64字符串
    /**
     * Kept in a field so the save and cancel listeners built in showInput can dismiss the same
     * dialog.
     */
    private AlertDialog inputDialog;//输入单号对话框
    private ArrayAdapter<String> adapter1;//适配器
    private Button input;//手动填单号
    private Spinner spinner;//下拉列表
    private TextView del;//删除单号按钮
    private TextView photoButton;//拍照按钮
    private ImageView flash;//闪光灯
    private ImageHelper imageHelper;
    /**
     * Created only in uiSetup, after permission is granted, so takePhoto and handleDecodeResult
     * depend on that setup having run.
     */
    private CameraViewHelper cameraViewHelper;
    CameraView cameraView;
    ViewfinderView viewfinderView;
    ImageView imageView;
    TextView textView;
    TextView notifyLink;
    private Button upload;
    /**
     * Holds the "smjm" extra. "sm" selects the decode-only layout in onCreate and the
     * store-and-close path in handleDecodeResult; any other value, including null, selects the
     * upload layout.
     */
    private String name;//扫码界面种类名称
    private Context context;//上下文
    /**
     * Holds the "tz" extra and is read only in the sm decode path. It is compared with equals
     * there, so the extra must be present when that layout is used.
     */
    private String notifyFlag;//tr表示扫码后直接返回
    private Button closeScanButton;//关闭扫码按钮
    private Button backButton;//后退按钮
    /**
     * Holds the "tzjl" extra and is checked only when notifyFlag is not "tr".
     */
    private String notifyRecordFlag;//tr表示扫码后打开通知记录界面
    private boolean isOpenFlash;//闪光灯是否开启
    /**
     * Serial that follows a successful "升序" upload: the current value plus one, with 9999 wrapping
     * to 1.
     */
    private int nextSerial;//下一个流水编号
    private Button finishScanButton;//结束扫码按钮
    /**
     * Label built by dhlist from the server list length, so 12 rows give "结束扫描(共12条)". Every
     * substring(6, length - 2) parse of finishScanButton depends on exactly this shape.
     */
    private String scannedCountText;//要显示扫描条数
    private boolean isEndScan = false;
    /**
     * When true, captures crop the whole frame minus a one-pixel border instead of the viewfinder
     * region.
     */
    private boolean isFullScreen = false;
    /**
     * Coarse mode saved as "bhsss" by the finish button: "无编号" for none or an empty mode, "有编号"
     * for "升序" or "固定", and "发单号" for anything else.
     */
    private String numberingMode;//编号模式
    private RadioGroup radioGroup;//单选按钮
    private EditText prefixEdit;//编号前缀
    private EditText serialEdit;//流水编号
    private EditText numberEdit;//实际编号编辑框
    private LinearLayout bhid;//编号填写
    private RadioButton noNumberRadio;//无编号
    private RadioButton ascendingRadio;//升序
    private RadioButton fixedRadio;//固定
    private RadioButton sendBillNumberRadio;//发单号
    /**
     * Reassigned on every check change and read later by the confirm listeners, so it holds
     * whichever button was checked most recently.
     */
    private RadioButton radioButton;//当前选中的按钮
    /**
     * Number attached to the current capture. In "升序" or "固定" mode it is prefix text + spinner
     * symbol + serial, otherwise it is empty; after a success it is shown in numberEdit.
     */
    private String billNumber;//编号名称
    TextView numberPositionLabel;//编号位置

    //下拉框选项切换监听
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        /**
         * Saves the symbol chosen in the spinner. The placeholder "符号" is stored as an empty "bhz"
         * and any other entry as itself, and the row id goes to "mrz" so onCreate can select it
         * again. For an ArrayAdapter the id equals the position, so "mrz" holds an index into
         * prefixCodes.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            SharedPreferences share = getSharedPreferences("bhz", MODE_PRIVATE);
            SharedPreferences.Editor share1 = share.edit();
            if (prefixCodes[position].equals("符号")) {
                share1.putString("bhz", "");
            } else {
                share1.putString("bhz", prefixCodes[position]);
            }
            // commit writes synchronously, so a capture made right after a selection already sees
            // the new symbol.
            share1.commit();
            SharedPreferences share2 = getSharedPreferences("mrz", MODE_PRIVATE);
            SharedPreferences.Editor share3 = share2.edit();
            share3.putString("mrz", "" + id);
            share3.commit();
        }

        /**
         * A cleared selection leaves the last stored symbol in place.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Builds an intent with no extras. name is then null, so onCreate uses the full upload layout.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, CaptureActivity.class);
    }

    // 接收传递的数据并初始化界面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the extras and the account phone first, because the listeners and request URLs of
        // both layouts capture userphone and ime. The "sm" branch needs only the camera and two
        // close buttons. The other branch wires the numbering controls, the server list, the flash
        // toggle and the upload buttons.
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常开
        Intent intent = getIntent();
        // smjm picks the layout. The "tz" extra ends up in notifyFlag and the "tzjl" extra in
        // notifyRecordFlag.
        String smjm = intent.getStringExtra("smjm");
        String tzjl = intent.getStringExtra("tz");
        String tztj = intent.getStringExtra("tzjl");
        context = CaptureActivity.this;
        ime = Utils.getDevicesId(this);//得到设备号
        SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);//读取手机号
        // Account phone stored under "names". It defaults to an empty string, which then goes into
        // every tel parameter.
        final String userphone = share.getString("names", "");
        // Must run before any SoundPlayUtils.play call, which capture feedback makes later.
        SoundPlayUtils.init(CaptureActivity.this);
        this.notifyFlag = tzjl;
        this.notifyRecordFlag = tztj;
        name = smjm;
        if ("sm".equals(smjm)) {//判断从哪个界面跳转过来
            setContentView(R.layout.activity_capturesm);//初始化布局
            cameraView = findViewById(R.id.camera_view);
            viewfinderView = findViewById(R.id.viewfinder_view);

            // uiSetup runs only when permission is granted; otherwise the activity closes, so the
            // decode callback never arrives without a helper.
            PermissionUtil.checkPermission4AccessCamera(cameraView, hasPermission -> {
                if (!hasPermission) {
                    Toast.makeText(CaptureActivity.this, "抱歉，没有摄像头权限无法扫码", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    uiSetup();
                }
            });

            closeScanButton = findViewById(R.id.gbsm);//初始化按钮
            closeScanButton.setOnClickListener(new View.OnClickListener() {//设置按钮监听事件
                @Override
                public void onClick(View v) {//监听实现
                    finish();
                }
            });
            // In the sm layout both buttons only close the screen; nothing is stored unless a code
            // has been decoded.
            backButton = (Button) findViewById(R.id.b);//初始化按钮
            backButton.setOnClickListener(new View.OnClickListener() {//后退
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(R.layout.activity_capture);//设置初始化布局，具有自动开启摄像头扫描功能
            cameraView = findViewById(R.id.camera_view);
            viewfinderView = findViewById(R.id.viewfinder_view);
            imageView = findViewById(R.id.image);
            textView = findViewById(R.id.textView);
            notifyLink = (TextView) findViewById(R.id.tz);
            upload = findViewById(R.id.upload);
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            PermissionUtil.checkPermission4AccessCamera(cameraView, hasPermission -> {//检测权限
                if (!hasPermission) {
                    Toast.makeText(CaptureActivity.this, "抱歉，没有摄像头权限无法扫码", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    uiSetup();//权限满足之后
                }

            });
            // Opens the manual entry dialog, which sends a bill code and recipient phone without
            // any image capture.
            input = (Button) findViewById(R.id.input);
            input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInput();
                }
            });
            // The time-window notice appears on every start until "不再提醒" stores "0" under "tc".
            // "取消" leaves it to appear again next time.
            SharedPreferences sharetc = getSharedPreferences("sftc", MODE_PRIVATE);
            final String tctx = sharetc.getString("tc", "");
            if (!tctx.equals("0")) {//判断不跳出
                new AlertDialog.Builder(CaptureActivity.this)
                        .setTitle("提示")
                        .setMessage("请在7:30-22:00之间使用本功能！")
                        .setPositiveButton("不再提醒", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                SharedPreferences shareSelOffer = getSharedPreferences("sftc", MODE_PRIVATE);
                                SharedPreferences.Editor shareSelOffer1 = shareSelOffer.edit();
                                shareSelOffer1.putString("tc", "0");
                                shareSelOffer1.commit();

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }

            //编号组件
            bhid = (LinearLayout) findViewById(R.id.number_layout_1);//编号id
            sendBillNumberRadio = (RadioButton) findViewById(R.id.ydh);//发单号id
            //结束扫码
            finishScanButton = (Button) findViewById(R.id.tjj);//结束按钮id
            //升序
            ascendingRadio = (RadioButton) findViewById(R.id.man);
            //固定
            fixedRadio = (RadioButton) findViewById(R.id.woman);
            numberPositionLabel = (TextView) findViewById(R.id.bhwz);
            numberEdit = (EditText) findViewById(R.id.bh);
            flash = (ImageView) findViewById(R.id.flash);
            flash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isOpenFlash starts false, so the first tap switches to torch mode. The icon
                    // and the camera flash change together so they stay in step.
                    isOpenFlash = !isOpenFlash;
                    if (isOpenFlash) {
                        flash.setImageResource(R.drawable.ic_flash_on);
                        cameraView.setFlash(CameraView.FLASH_TORCH);
                    } else {
                        flash.setImageResource(R.drawable.ic_flash_off);
                        cameraView.setFlash(CameraView.FLASH_OFF);
                    }
                }
            });

            /********************************************设置捕捉点击事件******************************/
            numberEdit.setOnClickListener(new View.OnClickListener() {//设置捕捉鼠标点击（触摸）事件
                @Override
                public void onClick(View v) {
                    // The cursor is turned on at the first tap and is not turned off again
                    // anywhere here.
                    numberEdit.setCursorVisible(true);//显示光标
                }
            });

            // Loads the current record and the row count before the user acts. The request just
            // below fetches the count again, and both replies land in dhlist.
            initServerData();

            /***************************************************查询服务端运单块数************************************************/
            String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;//拼接地址
            // On HTTP 200 the body goes to dhlist, which writes the finish button label. A non-200
            // status or an exception is only logged and leaves the label untouched.
            new Thread(new Runnable() {//新开线程，向服务器读取数据
                @Override
                public void run() {
                    try {
                        URL url = new URL(PATH);//拼接地址初始化
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();//连接地址
                        conn.setRequestMethod("GET");//通过get方式请求服务器
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();//请求得到响应码
                        if (code == 200) {//请求成功
                            InputStream is = conn.getInputStream();//获取流
                            String rid = GetJson.readStream(is);//流转为内容，即从流中读取数据
                            Message ms = new Message();//新建消息
                            ms.obj = rid;//将json保存到消息中
                            // The Handler delivers this message on the main thread, where views
                            // may be changed; the worker thread must not touch them.
                            dhlist.sendMessage(ms);//向handler发送消息
                        }
                    } catch (Exception e) {//捕获异常
                        e.printStackTrace();//打印异常信息
                    }
                }
            }).start();//启动线程

            // Saved spinner index, empty on first use. It is read here so the selection can be
            // restored once the adapter is set.
            SharedPreferences share2 = getSharedPreferences("mrz", MODE_PRIVATE);
            String mrz = share2.getString("mrz", "");//下拉框默认选项
            photoButton = (TextView) findViewById(R.id.pz);//拍照
            photoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                    // The button stays disabled after takePhoto. The three dialog buttons and a
                    // successful updateList enable it again.
                    photoButton.setClickable(false);
                }
            });
            backButton = (Button) findViewById(R.id.b);//初始化后退
            backButton.setOnClickListener(new View.OnClickListener() {//后退
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            spinner = (Spinner) findViewById(R.id.alphabet_spinner);
            // The adapter is backed directly by prefixCodes, so a row position indexes that array.
            adapter1 = new ArrayAdapter<String>(this, R.layout.item_dialogspinselect, prefixCodes);
            spinner.setAdapter(adapter1);
            // An empty "mrz" selects the "符号" placeholder. Otherwise parseInt expects the row id
            // that SpinnerSelectedListener wrote.
            if (mrz.equals("")) {
                spinner.setSelection(0, true);//设置默认值
            } else {
                int mrz2 = Integer.parseInt(mrz);
                spinner.setSelection(mrz2, true);//设置默认值
            }
            spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
            // After confirmation, delete calls dxhcdelsb. The reply goes to delsess, which
            // decrements the counters and shows whatever record the server returns.
            del = (TextView) findViewById(R.id.sctp);
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(CaptureActivity.this)
                            .setTitle("确认删除吗？")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                    SharedPreferences sharemod = getSharedPreferences("mod", MODE_PRIVATE);
                                    String mod = sharemod.getString("mod", "");
                                    // In edit mode ("mod" equals "mod") the record id comes from
                                    // this intent's "id" extra. initServerData reads "idd" from
                                    // the "mod" preferences instead.
                                    if (mod.equals("mod")) {
                                        String idd = CaptureActivity.this.getIntent().getStringExtra("id");
                                        String PATH1 = "http://www.parcel-notice.example/api/dx/dxhcdelsb?tel=" + userphone + "&imei=" + ime + "&id=" + idd;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    URL url = new URL(PATH1);
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setConnectTimeout(5000);
                                                    int code = conn.getResponseCode();
                                                    if (code == 200) {
                                                        InputStream is = conn.getInputStream();
                                                        String rid = GetJson.readStream(is);
                                                        Message ms = new Message();
                                                        ms.obj = rid;
                                                        delsess.sendMessage(ms);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }).start();
                                    } else {
                                        // Outside edit mode the request carries only tel and imei.
                                        String PATH1 = "http://www.parcel-notice.example/api/dx/dxhcdelsb?tel=" + userphone + "&imei=" + ime;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    URL url = new URL(PATH1);
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setConnectTimeout(5000);
                                                    int code = conn.getResponseCode();
                                                    if (code == 200) {
                                                        InputStream is = conn.getInputStream();
                                                        String rid = GetJson.readStream(is);
                                                        Message ms = new Message();
                                                        ms.obj = rid;
                                                        delsess.sendMessage(ms);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                            }
                                        }).start();
                                    }
                                }
                            }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            });
            /**********************************************************************/
            prefixEdit = (EditText) findViewById(R.id.num_1);
            // The watcher is attached before the saved prefix is restored, so the setText below
            // writes the same value back to "ybhnr".
            prefixEdit.addTextChangedListener(bHWatcher);//添加编号
            String share5 = getSharedPreferences("ybhnr", MODE_PRIVATE).getString("ybhnr", "");
            if (!share5.equals("")) {
                prefixEdit.setText("" + share5);
            }
            serialEdit = (EditText) findViewById(R.id.num_2);
            // As with the prefix, restoring the serial passes through sbHWatcher and stores the
            // same value under "bhks" again.
            serialEdit.addTextChangedListener(sbHWatcher);//添加流水编号
            SharedPreferences bhks = getSharedPreferences("bhks", MODE_PRIVATE);
            String share4 = bhks.getString("bhks", "");
            if (!share4.equals("")) {
                serialEdit.setText("" + share4);
            }
            noNumberRadio = (RadioButton) findViewById(R.id.w);
            // Every change to numberEdit, including setText calls made by the handlers, goes to
            // dxhcre through sjbhbHWatcher.
            numberEdit.addTextChangedListener(sjbhbHWatcher);
            radioGroup = (RadioGroup) findViewById(R.id.an);//设置编号类型
            // A check change acts only by installing a click listener on the newly checked button.
            // CompoundButton toggles before it dispatches the click, so a listener installed here
            // also runs for the tap that checked the button. setChecked calls made in code only
            // install it.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                //定义一个单选按钮的事件监听器
                public void onCheckedChanged(RadioGroup arg0, int arg1) {
                    //arg0 是RadioGroup，arg1是选中按钮的id
                    radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                    if ("无编号".equals(radioButton.getText())) {//选择无编号按钮
                        // Read when the check changes and before anything is written, so bhms is
                        // the mode that was in force before this switch.
                        final String bhms = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {//按钮的点击事件
                                // tjts is the count shown on the finish label. "结束扫描(共12条)" has
                                // six characters before the number and two after it, so
                                // substring(6, length - 2) yields "12". dhlist must have set the
                                // label first.
                                int tjts = Integer.parseInt(finishScanButton.getText().toString().substring(6, finishScanButton.getText().toString().length() - 2));
                                // Leaving a numbered or "发单号" mode clears "fsnr", and this happens
                                // before, and regardless of, the confirmation below.
                                if (bhms.equals("升序") || bhms.equals("固定") || bhms.equals("发单号")) {
                                    SharedPreferences shareqksj = getSharedPreferences("fsnr", MODE_PRIVATE);
                                    SharedPreferences.Editor shareqksj1 = shareqksj.edit();
                                    shareqksj1.putString("fsnr", "");
                                    shareqksj1.commit();
                                    // When rows have already been entered, the switch needs
                                    // confirmation; with no rows the new mode is stored at once.
                                    if (tjts > 0) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                                        builder.setMessage("已经录入的数据将被清空，确定吗？");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                                SharedPreferences.Editor share1 = share.edit();
                                                // The new mode is saved only on confirm, so
                                                // canceling leaves the old mode stored for the
                                                // restore done by the negative button.
                                                share1.putString("bhfs", "" + radioButton.getText());
                                                share1.commit();

                                                // qkfslb with an empty id is the clear that the
                                                // dialog warns about. Its reply goes to dhlists,
                                                // which fetches the count again on state 1001. The
                                                // dxhc fetch below runs in parallel, so the label
                                                // may first show the count from before the clear.
                                                String PATH1 = "http://www.parcel-notice.example/api/dx/qkfslb?tel=" + userphone + "&imei=" + ime + "&id=";
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH1);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlists.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlist.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                // No-number mode hides the numbering inputs and
                                                // resets the preview image, the bill text and the
                                                // number display.
                                                bhid.setVisibility(View.GONE);
                                                imageView.setImageDrawable(null);
                                                del.setVisibility(View.GONE);
                                                textView.setText("");
                                                numberEdit.setVisibility(View.GONE);
                                                numberPositionLabel.setVisibility(View.GONE);
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Re-checks the button that matches the stored mode.
                                                // That setChecked fires the group listener again,
                                                // which installs a click listener on the restored
                                                // button.
                                                String share = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                                                if (share.equals("无编号")) {
                                                    noNumberRadio.setChecked(true);
                                                } else if (share.equals("升序")) {
                                                    ascendingRadio.setChecked(true);
                                                } else if (share.equals("固定")) {
                                                    fixedRadio.setChecked(true);
                                                } else if (share.equals("发单号")) {
                                                    sendBillNumberRadio.setChecked(true);
                                                }
                                            }
                                        });
                                        builder.show();
                                    } else {
                                        // No rows yet: store the new mode immediately, refresh the
                                        // count and hide the numbering inputs.
                                        SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                        SharedPreferences.Editor share1 = share.edit();
                                        share1.putString("bhfs", "" + radioButton.getText());
                                        share1.commit();
                                        String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    URL url = new URL(PATH);
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setConnectTimeout(5000);
                                                    int code = conn.getResponseCode();
                                                    if (code == 200) {
                                                        InputStream is = conn.getInputStream();
                                                        String rid = GetJson.readStream(is);
                                                        Message ms = new Message();
                                                        ms.obj = rid;
                                                        dhlist.sendMessage(ms);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        bhid.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Coming from a mode not listed above, the switch only stores
                                    // the mode and refreshes the count; bhid keeps its current
                                    // visibility.
                                    SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                    SharedPreferences.Editor share1 = share.edit();
                                    share1.putString("bhfs", "" + radioButton.getText());
                                    share1.commit();
                                    String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                URL url = new URL(PATH);
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                int code = conn.getResponseCode();
                                                if (code == 200) {
                                                    InputStream is = conn.getInputStream();
                                                    String rid = GetJson.readStream(is);
                                                    Message ms = new Message();
                                                    ms.obj = rid;
                                                    dhlist.sendMessage(ms);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            }
                        });
                    } else if ("发单号".equals(radioButton.getText())) {
                        // Mirrors the "无编号" branch, except that leaving "无编号" is one of the cases
                        // that triggers a clear. The numbering inputs are hidden in both branches.
                        final String bhms = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {//按钮的点击事件
                                int tjts = Integer.parseInt(finishScanButton.getText().toString().substring(6, finishScanButton.getText().toString().length() - 2));
                                if (bhms.equals("升序") || bhms.equals("固定") || bhms.equals("无编号")) {
                                    SharedPreferences shareqksj = getSharedPreferences("fsnr", MODE_PRIVATE);
                                    SharedPreferences.Editor shareqksj1 = shareqksj.edit();
                                    shareqksj1.putString("fsnr", "");
                                    shareqksj1.commit();
                                    if (tjts > 0) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                                        builder.setMessage("已经录入的数据将被清空，确定吗？");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                                SharedPreferences.Editor share1 = share.edit();
                                                share1.putString("bhfs", "" + radioButton.getText());
                                                share1.commit();

                                                String PATH1 = "http://www.parcel-notice.example/api/dx/qkfslb?tel=" + userphone + "&imei=" + ime + "&id=";
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH1);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlists.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlist.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                // "发单号" hides the numbering inputs the same way the
                                                // no-number confirm does.
                                                bhid.setVisibility(View.GONE);
                                                imageView.setImageDrawable(null);
                                                del.setVisibility(View.GONE);
                                                textView.setText("");
                                                numberEdit.setVisibility(View.GONE);
                                                numberPositionLabel.setVisibility(View.GONE);
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Same restore as the no-number branch: the stored
                                                // mode decides which button becomes checked again.
                                                String share = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                                                if (share.equals("无编号")) {
                                                    noNumberRadio.setChecked(true);
                                                } else if (share.equals("升序")) {
                                                    ascendingRadio.setChecked(true);
                                                } else if (share.equals("固定")) {
                                                    fixedRadio.setChecked(true);
                                                } else if (share.equals("发单号")) {
                                                    sendBillNumberRadio.setChecked(true);
                                                }
                                            }
                                        });
                                        builder.show();
                                    } else {
                                        SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                        SharedPreferences.Editor share1 = share.edit();
                                        share1.putString("bhfs", "" + radioButton.getText());
                                        share1.commit();
                                        String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    URL url = new URL(PATH);
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setConnectTimeout(5000);
                                                    int code = conn.getResponseCode();
                                                    if (code == 200) {
                                                        InputStream is = conn.getInputStream();
                                                        String rid = GetJson.readStream(is);
                                                        Message ms = new Message();
                                                        ms.obj = rid;
                                                        dhlist.sendMessage(ms);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();
                                        // With no rows entered, the mode switches at once and the
                                        // numbering inputs are hidden.
                                        bhid.setVisibility(View.GONE);
                                    }
                                } else {
                                    SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                    SharedPreferences.Editor share1 = share.edit();
                                    share1.putString("bhfs", "" + radioButton.getText());
                                    share1.commit();
                                    String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                URL url = new URL(PATH);
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                int code = conn.getResponseCode();
                                                if (code == 200) {
                                                    InputStream is = conn.getInputStream();
                                                    String rid = GetJson.readStream(is);
                                                    Message ms = new Message();
                                                    ms.obj = rid;
                                                    dhlist.sendMessage(ms);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            }
                        });
                    } else {//选择其他按钮的时候
                        // Reached for "升序" and "固定". Unlike the two branches above, bhms is read
                        // at click time. An empty stored mode counts as unnumbered here, so the
                        // first switch into a numbered mode can also trigger a clear.
                        radioButton.setOnClickListener(new View.OnClickListener() {
                            //设置切换的按钮的点击事件
                            @Override
                            public void onClick(View view) {
                                String bhms = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                                // Same label parse as above, e.g. "结束扫描(共0条)" gives 0, which skips
                                // the confirmation.
                                int tjts = Integer.parseInt(finishScanButton.getText().toString().substring(6, finishScanButton.getText().toString().length() - 2));
                                if (bhms.equals("无编号") || bhms.equals("") || bhms.equals("发单号")) {
                                    SharedPreferences shareqksj = getSharedPreferences("fsnr", MODE_PRIVATE);
                                    SharedPreferences.Editor shareqksj1 = shareqksj.edit();
                                    shareqksj1.putString("fsnr", "");
                                    shareqksj1.commit();
                                    if (tjts > 0) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
                                        builder.setMessage("已经录入的数据将被清空，确定吗？");
                                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                                SharedPreferences.Editor share1 = share.edit();
                                                share1.putString("bhfs", "" + radioButton.getText());
                                                share1.commit();

                                                String PATH1 = "http://www.parcel-notice.example/api/dx/qkfslb?tel=" + userphone + "&imei=" + ime + "&id=";
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH1);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlists.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            URL url = new URL(PATH);
                                                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                            conn.setRequestMethod("GET");
                                                            conn.setConnectTimeout(5000);
                                                            int code = conn.getResponseCode();
                                                            if (code == 200) {
                                                                InputStream is = conn.getInputStream();
                                                                String rid = GetJson.readStream(is);
                                                                Message ms = new Message();
                                                                ms.obj = rid;
                                                                dhlist.sendMessage(ms);
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }).start();
                                                // Numbered modes show the numbering inputs instead
                                                // of hiding them, after the same reset of preview
                                                // and text.
                                                bhid.setVisibility(View.VISIBLE);
                                                imageView.setImageDrawable(null);
                                                del.setVisibility(View.GONE);
                                                textView.setText("");
                                                numberEdit.setVisibility(View.GONE);
                                                numberPositionLabel.setVisibility(View.GONE);
                                            }
                                        });
                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String share = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                                                if (share.equals("无编号")) {
                                                    noNumberRadio.setChecked(true);
                                                } else if (share.equals("升序")) {
                                                    ascendingRadio.setChecked(true);
                                                } else if (share.equals("固定")) {
                                                    fixedRadio.setChecked(true);
                                                } else if (share.equals("发单号")) {
                                                    sendBillNumberRadio.setChecked(true);
                                                }
                                            }
                                        });
                                        builder.show();
                                    } else {
                                        // No rows yet: the numbered mode is stored at once and the
                                        // prefix and serial inputs become visible.
                                        SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                        SharedPreferences.Editor share1 = share.edit();
                                        share1.putString("bhfs", "" + radioButton.getText());
                                        share1.commit();
                                        String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    URL url = new URL(PATH);
                                                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                    conn.setRequestMethod("GET");
                                                    conn.setConnectTimeout(5000);
                                                    int code = conn.getResponseCode();
                                                    if (code == 200) {
                                                        InputStream is = conn.getInputStream();
                                                        String rid = GetJson.readStream(is);
                                                        Message ms = new Message();
                                                        ms.obj = rid;
                                                        dhlist.sendMessage(ms);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }).start();

                                        bhid.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Switching between "升序" and "固定" keeps the rows and only
                                    // stores the mode.
                                    SharedPreferences share = getSharedPreferences("bhfs", MODE_PRIVATE);
                                    SharedPreferences.Editor share1 = share.edit();
                                    share1.putString("bhfs", "" + radioButton.getText());
                                    share1.commit();
                                    String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                URL url = new URL(PATH);
                                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                int code = conn.getResponseCode();
                                                if (code == 200) {
                                                    InputStream is = conn.getInputStream();
                                                    String rid = GetJson.readStream(is);
                                                    Message ms = new Message();
                                                    ms.obj = rid;
                                                    dhlist.sendMessage(ms);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    bhid.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }
                }
            });
            // Restores the checked button from "bhfs". When setChecked changes the check it fires
            // the group listener, so the matching click listener is installed before any tap. An
            // empty or "无编号" mode falls back to the no-number button.
            String str = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
            if (str.equals("无编号") || str.equals("")) {
                bhid.setVisibility(View.GONE);
                noNumberRadio.setChecked(true);
            } else {
                // "升序" and "固定" leave bhid with the visibility the layout gives it.
                if (str.equals("升序")) {
                    ascendingRadio.setChecked(true);
                } else if (str.equals("固定")) {
                    fixedRadio.setChecked(true);
                } else if (str.equals("发单号")) {
                    // "发单号" hides the numbering inputs, as the radio listener does when switching
                    // into it.
                    bhid.setVisibility(View.GONE);
                    sendBillNumberRadio.setChecked(true);
                }
            }
            finishScanButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Maps the stored mode to the coarse one, e.g. "固定" becomes "有编号" and an empty
                    // mode becomes "无编号".
                    final String str = getSharedPreferences("bhfs", MODE_PRIVATE).getString("bhfs", "");
                    if (str.equals("无编号") || str.equals("")) {
                        numberingMode = "无编号";
                    } else {
                        if (str.equals("升序") || str.equals("固定")) {
                            numberingMode = "有编号";
                        } else {
                            numberingMode = "发单号";
                        }
                    }
                    // Sets "smjmjr" to "t" and saves the coarse mode before leaving. onResume and
                    // onDestroy write "f" and an empty "bhsss" back.
                    SharedPreferences share = getSharedPreferences("smjmjr", MODE_PRIVATE);
                    SharedPreferences.Editor share1 = share.edit();
                    share1.putString("smjmjr", "t");
                    share1.putString("bhsss", "" + numberingMode);
                    share1.commit();

                    endScan();
                }
            });
        }


    }

    /**
     * 截取当前预览图片，弹框确认运单号后上传到服务器
     */
    private void takePhoto() {

        //截取识别区域中图片
        RotatablePlanarYUVLuminanceSource source = cameraViewHelper.source;
        // Uses the frame held in cameraViewHelper.source; with no frame there is nothing to crop,
        // so it returns. The method then crops and encodes the frame, builds the bill number from
        // the stored mode and shows a dialog. Its three buttons either discard the capture, upload
        // it without a bill code, or upload it with the typed code.
        if (source == null)
            return;
        YuvImage yuvImage = source.renderYUVImage();
        // region is in preview coordinates: either the viewfinder area from the helper or the full
        // frame inset by one pixel.
        Rect region;
        if (isFullScreen) {
            region = new Rect(1, 1, yuvImage.getWidth() - 2, yuvImage.getHeight() - 2);
        } else {
            region = cameraViewHelper.getCameraViewInPreview();
        }
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            Rect cropRect = new Rect(region);
            // At 90 or 270 degrees the preview axes are swapped against the sensor frame, so x and
            // y trade places and the result is clamped to the image. For example, region
            // (100,200)-(500,400) becomes crop (200,100)-(400,500).
            if (cameraView.getCameraRotation() % 180 == 90) {
                cropRect.left = Math.max(0, region.top);
                cropRect.top = Math.max(0, region.left);
                cropRect.right = Math.min(cropRect.left + region.height(), yuvImage.getWidth());
                cropRect.bottom = Math.min(cropRect.top + region.width(), yuvImage.getHeight());
            }
            // Encoded as JPEG at quality 75 and decoded into a Bitmap for display. If decoding
            // fails the bitmap is null and results keeps its previous value.
            yuvImage.compressToJpeg(cropRect, 75, baos);
            byte[] bytes = baos.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE);
            final String bhms = share8.getString("bhfs", "");
            if (bitmap != null) {
                ByteArrayOutputStream outputStream = null;
                try {
                    outputStream = new ByteArrayOutputStream();
                    // The bitmap is compressed again at quality 100 for the upload. Base64.DEFAULT
                    // wraps lines, and the text goes into item.img.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    results = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This closes the stream a second time; closing a ByteArrayOutputStream has no
                    // effect, so repeating it is harmless.
                    if (outputStream != null) {
                        try {
                            outputStream.flush();
                            outputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);
            final String userphone = share.getString("names", "");
            // With prefix "A", symbol "-" and stored serial "7", "升序" gives "A-7", or "A-1" when
            // no serial is stored. "固定" uses the serial box text instead of the stored value, with
            // the same "1" fallback.
            if (bhms.equals("升序")) {
                SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                String bhz = share5.getString("bhz", "");
                SharedPreferences share4 = getSharedPreferences("bhks", MODE_PRIVATE);
                String kspl = share4.getString("bhks", "");
                if (kspl.equals("")) {
                    billNumber = prefixEdit.getText().toString() + bhz + "1";
                } else {
                    billNumber = prefixEdit.getText().toString() + bhz + kspl;
                }
            } else if (bhms.equals("固定")) {
                SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                String bhz = share5.getString("bhz", "");
                if (serialEdit.getText().toString().equals("")) {
                    billNumber = prefixEdit.getText().toString() + bhz + "1";
                } else {
                    billNumber = prefixEdit.getText().toString() + bhz + serialEdit.getText().toString();
                }
            } else {
                billNumber = "";
            }
            // Sound and vibration signal the capture before the dialog opens, even if the capture
            // is later discarded.
            SoundPlayUtils.play(13);//播放声音
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//震动
            vibrator.vibrate(300);
            // Shows the captured crop right away; updateList shows it again after a successful
            // upload.
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);//显示图片
            /*弹框确认运单号*/
            PhotoUpload item = new PhotoUpload();
            // ydh starts empty, so "放弃" uploads with no bill code and "保存" fills it in from the
            // dialog.
            item.img = results;
            item.tel = userphone;
            item.imei = ime;
            item.ydh = "";
            item.bh = billNumber;
            //根据弹框创造对象
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_1, null, false);//创建视图
            EditText edit = (EditText) view.findViewById(R.id.billcode);//获取运单号
            Button delete = (Button) view.findViewById(R.id.clean);//修改/删除
            Button ok = (Button) view.findViewById(R.id.define);//保存
            Button cancel = (Button) view.findViewById(R.id.giveup);//放弃
            //控制弹框形状
            AlertDialog alertDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
            alertDialog.setCanceledOnTouchOutside(false);//触摸屏幕不取消弹框
            alertDialog.show();
            //点击删除：丢弃本次拍照
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Discards the capture without uploading it and reloads the server's current
                    // record so the preview matches the server again.
                    alertDialog.dismiss();//关闭弹框
                    photoButton.setClickable(true);
                    imageView.setVisibility(View.GONE);//图片不可见
                    /*重新加载服务端数据*/
                    initServerData();
                }
            });
            //点击放弃：不填运单号直接上传
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();//关闭弹框
                    // Uploads with an empty ydh. The label shows only its prefix because no code
                    // was entered.
                    startUpload(item, bitmap);//向服务端发送信息
                    photoButton.setClickable(true);
                    textView.setText("运单号：");
                    del.setVisibility(View.VISIBLE);//显示删除
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A blank or whitespace-only code shows a toast and keeps the dialog open.
                    // Otherwise the typed text, untrimmed, is uploaded and shown.
                    String ydh = edit.getText().toString();//获取运单号
                    //"运单号"不能为空的判断
                    if (ydh.trim().length() == 0) {
                        Toast.makeText(context, "请输入完整运单号", Toast.LENGTH_LONG).show();
                    } else {
                        alertDialog.dismiss();//关闭弹框
                        item.ydh = ydh;//输入的运单号放入item类
                        startUpload(item, bitmap);//向服务端发送信息
                        photoButton.setClickable(true);
                        textView.setText("运单号：" + edit.getText().toString());
                        del.setVisibility(View.VISIBLE);//显示删除
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    //结束扫码后跳转
    private void endScan() {
        SharedPreferences shareySB = getSharedPreferences("ysb", MODE_PRIVATE);
        final String ysb = shareySB.getString("ysb", "");
        // "tr" under "ysb" means just closing. Otherwise Smssend_activity is opened first. The
        // activity finishes in both cases.
        if (ysb.equals("tr")) {
            finish();
        } else {
            startActivity(new Intent(this, Smssend_activity.class));
            finish();
        }
    }

    /**
     * Fetches the server's current record through sbcsh into the list handler, and the row count
     * through dxhc into dhlist, each on its own worker thread. In edit mode the saved "idd"
     * selects the record; otherwise only tel and imei are sent. It is called at startup and when a
     * captured photo is discarded.
     */
    public void initServerData() {
        SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
        final String userphone = sharecou.getString("names", "");
        SharedPreferences sharemod = getSharedPreferences("mod", MODE_PRIVATE);
        final String mod = sharemod.getString("mod", "");
        final String idd = sharemod.getString("idd", "");
        if (mod.equals("mod")) {
            String PATH1 = "http://www.parcel-notice.example/api/dx/sbcsh?tel=" + userphone + "&imei=" + ime + "&id=" + idd;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(PATH1);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream is = conn.getInputStream();
                            String rid = GetJson.readStream(is);
                            Message ms = new Message();
                            ms.obj = rid;
                            list.sendMessage(ms);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        } else {
            String PATH1 = "http://www.parcel-notice.example/api/dx/sbcsh?tel=" + userphone + "&imei=" + ime;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(PATH1);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        int code = conn.getResponseCode();
                        if (code == 200) {
                            InputStream is = conn.getInputStream();
                            String rid = GetJson.readStream(is);
                            Message ms = new Message();
                            ms.obj = rid;
                            list.sendMessage(ms);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();
        }
        /***************************************************查询服务端运单块数************************************************/
        String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;//拼接地址
        new Thread(new Runnable() {//新开线程，向服务器读取数据
            @Override
            public void run() {
                try {
                    URL url = new URL(PATH);//拼接地址初始化
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();//连接地址
                    conn.setRequestMethod("GET");//通过get方式请求服务器
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();//请求得到响应码
                    if (code == 200) {//请求成功
                        InputStream is = conn.getInputStream();//获取流
                        String rid = GetJson.readStream(is);//流转为内容，即从流中读取数据
                        Message ms = new Message();//新建消息
                        ms.obj = rid;//将json保存到消息中
                        dhlist.sendMessage(ms);//向handler发送消息
                    }
                } catch (Exception e) {//捕获异常
                    e.printStackTrace();//打印异常信息
                }
            }
        }).start();//启动线程
    }

    /**
     * 该方法用于向服务器上传图片及运单信息
     */
    private void startUpload(final PhotoUpload item, final Bitmap bitmap) {
        // Posts item.toData() as a form body to dxhctmsb on its own thread. Only an HTTP 200
        // reaches updateList; any other status or an exception is only logged and changes no view.
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    URL uri = new URL("http://www.parcel-notice.example/api/dx/dxhctmsb");
                    HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                    conn.setRequestMethod("POST");
                    // Unlike the GET requests, which set only a connect timeout, this upload also
                    // limits the read wait to 5 s.
                    conn.setReadTimeout(5000);
                    conn.setConnectTimeout(5000);
                    conn.setUseCaches(false);
                    String content = item.toData();
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded");
                    conn.setRequestProperty("Content-Length", String
                            .valueOf(content.length()));
                    conn.setDoOutput(true);
                    OutputStream os = conn.getOutputStream();
                    os.write(content.getBytes());
                    //获取状态码
                    int code = conn.getResponseCode();
                    if (code == 200) {//请求成功
                        InputStream is = conn.getInputStream();//流转为内容，即从流中读取数据
                        // The body is stored in the field before updateList receives the same
                        // value as its parameter.
                        CaptureActivity.this.result = StreamTools.readStreamTools(is);//将流里面的内容读取成字符串
                        updateList(bitmap, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        t.start();
    }

    /**
     * 提交成功后，更新列表
     *
     * @param bitmap
     * @param result
     */
    private void updateList(final Bitmap bitmap, final String result) {
        // Called from worker threads, so all of its work is posted to the UI thread. On "success"
        // it advances the "升序" serial, restores the labels, refreshes the count, shows the bill
        // number for numbered modes and resumes decoding. "sboff" closes the screen, and any other
        // reply shows "提交失败" and resumes decoding.
        CaptureActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (result.equals("success")) {//用于判断服务端是不是返回成功
                    SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE);
                    final String bhms = share8.getString("bhfs", "");
                    photoButton.setClickable(true);
                    if (bhms.equals("升序")) {
                        // An empty serial box leaves the serial as it is. Otherwise 41 becomes 42
                        // and 9999 wraps to 1; the next value is stored as "bhks" and the one just
                        // used as "sjbh".
                        if (serialEdit.getText().toString().equals("")) {
                        } else {
                            int serialInt = Integer.parseInt(serialEdit.getText().toString());
                            if (serialInt == 9999) {
                                nextSerial = 1;
                            } else {
                                nextSerial = serialInt + 1;
                            }
                            // Setting the box also fires sbHWatcher, which stores the same value
                            // under "bhks".
                            serialEdit.setText("" + nextSerial);
                            SharedPreferences share = getSharedPreferences("bhks", MODE_PRIVATE);
                            SharedPreferences.Editor share2 = share.edit();
                            share2.putString("bhks", "" + nextSerial);
                            share2.putString("sjbh", "" + serialInt);
                            share2.commit();
                        }
                    }
                    textView.setText("运单号：");
                    del.setVisibility(View.VISIBLE);//显示删除
                    // When called from saveInput the bitmap is null, so this clears the preview.
                    imageView.setImageBitmap(bitmap);
                    // scannedCountText still holds the count from before this upload. The dxhc
                    // request below replaces it when its reply reaches dhlist.
                    finishScanButton.setText("" + scannedCountText);
                    SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
                    final String userphone = sharecou.getString("names", "");
                    String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;//第二次拼接地址
                    new Thread(new Runnable() {//新开线程
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    String rid = GetJson.readStream(is);
                                    Message ms = new Message();
                                    ms.obj = rid;
                                    dhlist.sendMessage(ms);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // Only numbered modes show billNumber, which still holds the number built for
                    // the capture just uploaded.
                    if (bhms.equals("升序") || bhms.equals("固定")) {
                        numberPositionLabel.setVisibility(View.VISIBLE);
                        numberEdit.setVisibility(View.VISIBLE);
                        numberEdit.setText("" + billNumber);
                    } else {
                        numberPositionLabel.setVisibility(View.GONE);
                        numberEdit.setVisibility(View.GONE);
                    }
                    resumeDecode();
                } else {
                    // "sboff" closes the screen without resuming decoding. Every other non-success
                    // reply lets scanning continue.
                    if (result.equals("sboff")) {
                        Toast.makeText(CaptureActivity.this, "系统紧急维护中，暂停使用，请联系客服!", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        resumeDecode();
                        Toast.makeText(CaptureActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                    }

                }
            }
        });
    }

    /**
     * Created during construction on the main thread, so its messages are handled there. It
     * expects a JSON array whose first object has "state". On "1001" the comma-separated "res" is
     * read by position: index 5 is the bill code or "n", index 6 an image URL or "n", and index 1
     * the number. A shorter res or malformed JSON ends in the catch and changes nothing.
     */
    Handler list = new Handler() {
        @Override
        public void handleMessage(Message ms) {
            String list = "" + ms.obj;
            try {
                JSONArray myjson = new JSONArray(list);
                JSONObject mjson = myjson.getJSONObject(0);
                if (mjson.getString("state").equals("1001")) {
                    String ms2 = mjson.getString("res");
                    String[] ms3 = ms2.split(",");
                    if (!ms3[5].equals("n")) {
                        textView.setText("运单号：" + ms3[5]);
                    }
                    if (ms3[6].equals("n")) {
                        // "n" loads the bundled sbmr drawable instead of a remote image, and the
                        // image view's visibility is left as it was.
                        Picasso.with(CaptureActivity.this).load(R.drawable.sbmr).into(imageView);
                    } else {
                        Picasso.with(CaptureActivity.this).load(ms3[6]).into(imageView);
                        imageView.setVisibility(View.VISIBLE);
                    }
                    // An empty number field keeps the number views as they were, hidden unless
                    // shown earlier.
                    if (!ms3[1].equals("")) {
                        numberEdit.setVisibility(View.VISIBLE);
                        numberPositionLabel.setVisibility(View.VISIBLE);
                        numberEdit.setText("" + ms3[1]);
                    }
                    del.setVisibility(View.VISIBLE);
                } else {
                    // Any other state means there is no current record, so the delete control is
                    // hidden.
                    del.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Both 1001 and 1003 count as a successful delete. Each decrements the serial in "升序" and the
     * finish label, e.g. "结束扫描(共5条)" becomes "结束扫描(共4条)". 1001 then shows the record the server
     * returns, while 1003 clears the preview and hides the delete and number views.
     */
    Handler delsess = new Handler() {
        @Override
        public void handleMessage(Message ms) {
            String list = "" + ms.obj;
            try {
                JSONArray myjson = new JSONArray(list);
                JSONObject mjson = myjson.getJSONObject(0);
                if (mjson.getString("state").equals("1001")) {
                    SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE);
                    final String bhms = share8.getString("bhfs", "");
                    if (bhms.equals("升序")) {
                        // The serial goes back by one, e.g. 42 to 41. An empty box makes parseInt
                        // throw into the catch, so nothing after this line in the branch runs.
                        int tjts = Integer.parseInt(serialEdit.getText().toString()) - 1;
                        serialEdit.setText("" + tjts);
                    }
                    int tjts = Integer.parseInt(finishScanButton.getText().toString().substring(6, finishScanButton.getText().toString().length() - 2)) - 1;
                    finishScanButton.setText("结束扫描(共" + tjts + "条)");
                    Toast toast = Toast.makeText(CaptureActivity.this, "删除成功！", Toast.LENGTH_LONG);
                    toast.show();
                    String ms2 = mjson.getString("res");
                    String[] ms3 = ms2.split(",");
                    if (!ms3[5].equals("n")) {
                        textView.setText("运单号：" + ms3[5]);
                    } else {
                        textView.setText("运单号：");
                    }
                    if (ms3[6].equals("n")) {
                        Picasso.with(CaptureActivity.this).load(R.drawable.sbmr).into(imageView);
                    } else {
                        Picasso.with(CaptureActivity.this).load(ms3[6]).into(imageView);
                    }
                    // Setting the number here also fires sjbhbHWatcher, which sends it to dxhcre.
                    numberEdit.setText("" + ms3[1]);
                } else if (mjson.getString("state").equals("1003")) {
                    SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE);
                    final String bhms = share8.getString("bhfs", "");
                    if (bhms.equals("升序")) {
                        int tjts = Integer.parseInt(serialEdit.getText().toString()) - 1;
                        serialEdit.setText("" + tjts);
                    }
                    int tjts = Integer.parseInt(finishScanButton.getText().toString().substring(6, finishScanButton.getText().toString().length() - 2)) - 1;
                    finishScanButton.setText("结束扫描(共" + tjts + "条)");
                    Toast toast = Toast.makeText(CaptureActivity.this, "删除成功！", Toast.LENGTH_LONG);
                    toast.show();
                    // State 1003 leaves nothing to show, so the text, number, preview and delete
                    // control are all reset.
                    textView.setText("");
                    numberEdit.setText("");
                    imageView.setImageDrawable(null);
                    del.setVisibility(View.GONE);
                    numberEdit.setVisibility(View.GONE);
                    numberPositionLabel.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * The count is the length of the returned array, whatever it contains. The label is also kept
     * in scannedCountText for updateList and the decode path.
     */
    Handler dhlist = new Handler() {
        @Override
        public void handleMessage(Message ms) {
            String list = "" + ms.obj;
            try {
                JSONArray myjson = new JSONArray(list);
                scannedCountText = "结束扫描(共" + myjson.length() + "条)";
                finishScanButton.setText("" + scannedCountText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Reply to the clear request. Only state 1001 triggers a new count fetch, so after a failed
     * clear the label keeps the value from the parallel fetch.
     */
    Handler dhlists = new Handler() {
        @Override
        public void handleMessage(Message ms) {
            String list = "" + ms.obj;
            try {
                JSONArray myjson = new JSONArray(list);
                JSONObject mjson = myjson.getJSONObject(0);
                if (mjson.getString("state").equals("1001")) {
                    SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
                    final String userphone = sharecou.getString("names", "");
                    String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&imei=" + ime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                URL url = new URL(PATH);
                                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                int code = conn.getResponseCode();
                                if (code == 200) {
                                    InputStream is = conn.getInputStream();
                                    String rid = GetJson.readStream(is);
                                    Message ms = new Message();
                                    ms.obj = rid;
                                    dhlist.sendMessage(ms);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Reply to dxhcre. Only a state other than 1001 is reported; success shows nothing.
     */
    Handler modifyNumberHandler = new Handler() {
        @Override
        public void handleMessage(Message ms) {
            String list = "" + ms.obj;
            try {
                JSONArray myjson = new JSONArray(list);
                JSONObject mjson = myjson.getJSONObject(0);
                if (!mjson.getString("state").equals("1001")) {
                    Toast toast = Toast.makeText(CaptureActivity.this, "修改失败", Toast.LENGTH_LONG);
                    toast.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called only after camera permission is granted. The helper is tied to the activity
     * lifecycle, decode results come back to handleDecodeResult, and candidate points are drawn on
     * the viewfinder.
     */
    private void uiSetup() {
        imageHelper = new ImageHelper();
        cameraViewHelper = new CameraViewHelper(getLifecycle(), cameraView);
        cameraViewHelper.setDecodeResultHandler(this);
        viewfinderView.setCameraViewHelper(cameraViewHelper);
        cameraViewHelper.setResultPointCallback(point -> viewfinderView.addPossibleResultPoint(point));
        // Decoding starts only in onCameraOpened, so a camera that never opens never decodes.
        cameraView.addCallback(new CameraView.Callback() {
            @Override
            public void onCameraOpened(CameraView cameraView) {
                super.onCameraOpened(cameraView);
                cameraViewHelper.startDecode();
                viewfinderView.drawViewfinder();
            }
        });
    }

    /**
     * Restarts decoding 800 ms later on a Handler created on the caller's thread. Callers run on
     * the UI thread. Every outcome of a non-sm decode except "sboff" ends here.
     */
    private void resumeDecode() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cameraViewHelper.startDecode();
                viewfinderView.drawViewfinder();
            }
        }, 800);
    }

    /**
     * Copies serialEdit into "bhks" after every change, so the serial survives restarts. The "升序"
     * capture paths read the serial from these preferences, not from the box.
     */
    TextWatcher sbHWatcher = new TextWatcher() {
        private CharSequence temp;//此变量用于在内容改变之后获取改变后的新值。

        //在文本变化之前会调用此函数，每个字符的变化都会调用一次这个函数
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        //在文本发生变化时会调用，每个字符的变化都会调用一次这个函数
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // temp is the text passed to onTextChanged, and afterTextChanged stores it as a
            // string. An emptied box therefore stores "".
            temp = s;
        }

        //文本变化完成后，会调用此函数
        public void afterTextChanged(Editable s) {

            SharedPreferences share = getSharedPreferences("bhks", MODE_PRIVATE);
            SharedPreferences.Editor share1 = share.edit();
            share1.putString("bhks", "" + temp);
            share1.commit();

        }
    };

    /**
     * Sends every change to numberEdit to dxhcre as bianhao, one request per change, and routes
     * the reply to modifyNumberHandler. In edit mode the saved "idd" goes in as id; otherwise id
     * is empty.
     */
    TextWatcher sjbhbHWatcher = new TextWatcher() {
        private CharSequence temp;//此变量用于在内容改变之后获取改变后的新值。

        //在文本变化之前会调用此函数，每个字符的变化都会调用一次这个函数
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        //在文本发生变化时会调用，每个字符的变化都会调用一次这个函数
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        //文本变化完成后，会调用此函数
        public void afterTextChanged(Editable s) {

            SharedPreferences sharemod = getSharedPreferences("mod", MODE_PRIVATE);
            final String mod = sharemod.getString("mod", "");
            final String idd = sharemod.getString("idd", "");
            if (mod.equals("mod")) {
                SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
                final String userphone = sharecou.getString("names", "");
                // temp is concatenated into the URL as typed, unlike the values passed through
                // encodeParam in saveInput.
                final String PATH = "http://www.parcel-notice.example/api/dx/dxhcre?id=" + idd + "&tel=" + userphone + "&bianhao=" + temp + "&imei=" + ime;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream is = conn.getInputStream();
                                String rid = GetJson.readStream(is);
                                Message ms = new Message();
                                ms.obj = rid;
                                modifyNumberHandler.sendMessage(ms);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
                final String userphone = sharecou.getString("names", "");
                final String PATH = "http://www.parcel-notice.example/api/dx/dxhcre?id=&tel=" + userphone + "&bianhao=" + temp + "&imei=" + ime;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL url = new URL(PATH);
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            conn.setRequestMethod("GET");
                            conn.setConnectTimeout(5000);
                            int code = conn.getResponseCode();
                            if (code == 200) {
                                InputStream is = conn.getInputStream();
                                String rid = GetJson.readStream(is);
                                Message ms = new Message();
                                ms.obj = rid;
                                modifyNumberHandler.sendMessage(ms);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    };

    /**
     * Copies prefixEdit into "ybhnr" so onCreate can restore the prefix. Bill numbers read the
     * prefix straight from the box.
     */
    TextWatcher bHWatcher = new TextWatcher() {
        private CharSequence temp;//此变量用于在内容改变之后获取改变后的新值。

        //在文本变化之前会调用此函数，每个字符的变化都会调用一次这个函数
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        //在文本发生变化时会调用，每个字符的变化都会调用一次这个函数
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            temp = s;
        }

        //文本变化完成后，会调用此函数
        public void afterTextChanged(Editable s) {

            SharedPreferences share = getSharedPreferences("ybhnr", MODE_PRIVATE);
            SharedPreferences.Editor share1 = share.edit();
            share1.putString("ybhnr", "" + temp);
            share1.commit();

        }
    };

    @Override
    protected void onDestroy() {
        // Resets the "smjmjr" flags that the finish button sets to "t". Any exception from
        // stopping the camera is only logged, so teardown still completes.
        super.onDestroy();
        SharedPreferences share = getSharedPreferences("smjmjr", MODE_PRIVATE);
        SharedPreferences.Editor share1 = share.edit();
        share1.putString("smjmjr", "f");
        share1.putString("bhsss", "");
        share1.commit();
        try {
            cameraView.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu of its own; both menu hooks defer to the superclass.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called by CameraViewHelper when a code is decoded. It crops the frame exactly as takePhoto
     * does. Outside the "sm" layout it uploads the code together with the image and bill number;
     * in "sm" it saves the code under "smydh"/"ydhvalue" and leaves.
     */
    @Override
    public void handleDecodeResult(RotatablePlanarYUVLuminanceSource source, final Result rawResult) {
        //截取识别区域中图片
        RotatablePlanarYUVLuminanceSource sourcein = source;
        if (sourcein == null)
            return;
        YuvImage yuvImage = sourcein.renderYUVImage();
        Rect region;
        if (isFullScreen) {
            region = new Rect(1, 1, yuvImage.getWidth() - 2, yuvImage.getHeight() - 2);
        } else {
            region = cameraViewHelper.getCameraViewInPreview();
        }
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            Rect cropRect = new Rect(region);
            // Same axis swap as in takePhoto for 90- and 270-degree rotations, clamped to the
            // frame size.
            if (cameraView.getCameraRotation() % 180 == 90) {
                cropRect.left = Math.max(0, region.top);
                cropRect.top = Math.max(0, region.left);
                cropRect.right = Math.min(cropRect.left + region.height(), yuvImage.getWidth());
                cropRect.bottom = Math.min(cropRect.top + region.width(), yuvImage.getHeight());
            }
            yuvImage.compressToJpeg(cropRect, 75, baos);
            byte[] bytes = baos.toByteArray();
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            // Any name other than "sm", including null, takes the upload path.
            if (!"sm".equals(name)) {
                SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE); //编号模式
                final String bhms = share8.getString("bhfs", "");
                /*图片编码*/
                if (bitmap != null) {
                    ByteArrayOutputStream outputStream = null;
                    try {
                        outputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();
                        results = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.flush();
                                outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                SharedPreferences share = getSharedPreferences("user", MODE_PRIVATE);
                final String userphone = share.getString("names", "");
                // Unlike takePhoto and showInput, there is no "1" fallback here: an empty serial
                // gives prefix + symbol alone, e.g. "A-".
                if (bhms.equals("升序")) {
                    SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                    String bhz = share5.getString("bhz", "");
                    SharedPreferences share4 = getSharedPreferences("bhks", MODE_PRIVATE);
                    String kspl = share4.getString("bhks", "");
                    billNumber = prefixEdit.getText().toString() + bhz + kspl;
                } else if (bhms.equals("固定")) {
                    SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                    String bhz = share5.getString("bhz", "");
                    billNumber = prefixEdit.getText().toString() + bhz + serialEdit.getText().toString();
                } else {
                    billNumber = "";
                }
                new Thread() {
                    public void run() {
                        try {
                            URL uri = new URL("http://www.parcel-notice.example/api/dx/dxhctmsb");
                            HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                            conn.setRequestMethod("POST");
                            conn.setReadTimeout(5000);
                            conn.setConnectTimeout(5000);
                            conn.setUseCaches(false);
                            // ydh and bh are form-encoded by encodeParam; img is the Base64 text
                            // from results as it stands.
                            String content = "img=" + results + "&tel=" + userphone + "&imei=" + ime + "&ydh=" + encodeParam(rawResult.getText()) + "&bh=" + encodeParam(billNumber);
                            conn.setRequestProperty("Content-Type",
                                    "application/x-www-form-urlencoded");
                            conn.setRequestProperty("Content-Length", String
                                    .valueOf(content.length()));
                            conn.setDoOutput(true);
                            OutputStream os = conn.getOutputStream();
                            os.write(content.getBytes());
                            //获取状态码
                            int code = conn.getResponseCode();
                            if (code == 200) {//请求成功
                                InputStream is = conn.getInputStream();//流转为内容，即从流中读取数据
                                CaptureActivity.this.result = StreamTools.readStreamTools(is);//将流里面的内容读取成字符串
                                CaptureActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Outcomes: "success" updates state and views, "ydhcf"
                                        // shows the duplicate-code toast, "sboff" closes, and
                                        // anything else shows "提交失败". Every outcome except "sboff"
                                        // resumes decoding.
                                        if (CaptureActivity.this.result.equals("success")) {
                                            if (bhms.equals("升序")) {
                                                if (serialEdit.getText().toString().equals("")) {
                                                } else {
                                                    // Same serial step as in updateList: 41 to 42, and
                                                    // 9999 wraps to 1.
                                                    int serialInt = Integer.parseInt(serialEdit.getText().toString());
                                                    if (serialInt == 9999) {
                                                        nextSerial = 1;
                                                    } else {
                                                        nextSerial = serialInt + 1;
                                                    }
                                                    serialEdit.setText("" + nextSerial);
                                                    SharedPreferences share = getSharedPreferences("bhks", MODE_PRIVATE);
                                                    SharedPreferences.Editor share2 = share.edit();
                                                    share2.putString("bhks", "" + nextSerial);
                                                    share2.putString("sjbh", "" + serialInt);
                                                    share2.commit();
                                                }
                                            }
                                            SoundPlayUtils.play(13);//播放声音
                                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);//震动
                                            vibrator.vibrate(300);
                                            /*数据加载完成后的后续操作*/
                                            imageView.setImageBitmap(bitmap);
                                            imageView.setVisibility(View.VISIBLE);//显示图片
                                            del.setVisibility(View.VISIBLE);//显示删除
                                            textView.setText("运单号：" + rawResult.getText());
                                            /*********************绑定收件人*************************/
                                            String text = "(通知记录中查看收件人号码)";
                                            SpannableStringBuilder style = new SpannableStringBuilder(text);
                                            // Characters 8 to 12, "收件人号码", are colored red and set
                                            // to 50 px; the end index 13 is exclusive.
                                            style.setSpan(new ForegroundColorSpan(Color.RED), 8, 13, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);  //设置指定位置文字的颜色
                                            style.setSpan(new AbsoluteSizeSpan(50), 8, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //设置指定位置文字的大小
                                            notifyLink.setText(style);
                                            /*********************绑定收件人*************************/
                                            finishScanButton.setText("" + scannedCountText);
                                            if (bhms.equals("升序") || bhms.equals("固定")) {
                                                numberPositionLabel.setVisibility(View.VISIBLE);
                                                numberEdit.setVisibility(View.VISIBLE);
                                                numberEdit.setText("" + billNumber);
                                            } else {
                                                numberPositionLabel.setVisibility(View.GONE);
                                                numberEdit.setVisibility(View.GONE);
                                            }
                                            // Decoding resumes before the count refresh is even
                                            // sent; the label catches up when dhlist receives the
                                            // reply.
                                            resumeDecode();
                                            String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + getSharedPreferences("user", MODE_PRIVATE).getString("names", "") + "&imei=" + ime;//拼接地址
                                            new Thread(new Runnable() {//新开线程，向服务器读取数据
                                                @Override
                                                public void run() {
                                                    try {
                                                        URL url = new URL(PATH);//拼接地址初始化
                                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();//连接地址
                                                        conn.setRequestMethod("GET");//通过get方式请求服务器
                                                        conn.setConnectTimeout(5000);
                                                        int code = conn.getResponseCode();//请求得到响应码
                                                        if (code == 200) {//请求成功
                                                            InputStream is = conn.getInputStream();//获取流
                                                            String rid = GetJson.readStream(is);//流转为内容，即从流中读取数据
                                                            Message ms = new Message();//新建消息
                                                            ms.obj = rid;//将json保存到消息中
                                                            dhlist.sendMessage(ms);//向handler发送消息
                                                        }
                                                    } catch (Exception e) {//捕获异常
                                                        e.printStackTrace();//打印异常信息
                                                    }
                                                }
                                            }).start();//启动线程
                                        } else if (CaptureActivity.this.result.equals("ydhcf")) {
                                            resumeDecode();
                                            Toast.makeText(CaptureActivity.this, "不能识别重复单号！", Toast.LENGTH_LONG).show();
                                        } else if (CaptureActivity.this.result.equals("sboff")) {
                                            Toast.makeText(CaptureActivity.this, "系统紧急维护中，暂停使用，请联系客服!", Toast.LENGTH_LONG).show();
                                            finish();
                                        } else {
                                            resumeDecode();
                                            Toast.makeText(CaptureActivity.this, "提交失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } else {
                                // A non-200 upload shows nothing to the user but still restarts
                                // decoding.
                                CaptureActivity.this.runOnUiThread(() -> resumeDecode());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            CaptureActivity.this.runOnUiThread(() -> resumeDecode());
                        }
                    }
                }.start();
            } else {//sm扫码
                // Stores the code for the calling screen to read. With notifyFlag "tr" it just
                // closes; with notifyRecordFlag "tr" it first opens Notice with "tiaojian"="展开";
                // otherwise it closes.
                SoundPlayUtils.play(13);//播放声音
                Vibrator vVibrationer = (Vibrator) getSystemService(VIBRATOR_SERVICE);//震动
                vVibrationer.vibrate(300);
                // Repeat index -1 plays the all-zero pattern once.
                vVibrationer.vibrate(new long[]{0, 0, 0, 0}, -1);  //震动停止
                SharedPreferences share3 = getSharedPreferences("smydh", MODE_PRIVATE);
                SharedPreferences.Editor share4 = share3.edit();
                share4.putString("ydhvalue", rawResult.getText());
                share4.commit();
                if (notifyFlag.equals("tr")) {
                    finish();
                } else {
                    if (notifyRecordFlag.equals("tr")) {
                        Intent intent = new Intent();
                        intent.setClass(CaptureActivity.this, Notice.class);
                        intent.putExtra("tiaojian", "展开");
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Clears "smjmjr" and "bhsss" every time the screen comes to the front, the same reset
        // that onDestroy performs.
        super.onResume();
        SharedPreferences share = getSharedPreferences("smjmjr", MODE_PRIVATE);
        SharedPreferences.Editor share1 = share.edit();
        share1.putString("smjmjr", "f");
        share1.putString("bhsss", "");
        share1.commit();
    }

    /**
     * Manual entry reuses the photo dialog layout with the phone row shown, the "放弃" button hidden
     * and the delete button relabeled "取消". "保存" requires a phone of exactly 11 characters after
     * trimming, digits or not; the bill code itself is not checked. It then builds the bill number
     * the same way takePhoto does and passes the entry to saveInput.
     */
    private void showInput() {
        //根据弹框创造对象
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_photo_1, null, false);//创建视图
        EditText edit = (EditText) view.findViewById(R.id.billcode);//获取运单号
        EditText phone = (EditText) view.findViewById(R.id.phone);//获取手机号
        View phlt = view.findViewById(R.id.phoneLayout);//手机号布局
        phlt.setVisibility(View.VISIBLE);
        Button delete = (Button) view.findViewById(R.id.clean);//修改/删除
        Button ok = (Button) view.findViewById(R.id.define);//保存
        Button cancel = (Button) view.findViewById(R.id.giveup);//放弃
        cancel.setVisibility(View.GONE);
        //控制弹框形状
        inputDialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        inputDialog.setCanceledOnTouchOutside(false);//触摸屏幕不取消弹框
        inputDialog.show();
        //点击取消
        delete.setText("取消");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputDialog.dismiss();//关闭弹框
            }
        });
        //点击保存
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ydh = edit.getText().toString();//获取运单号
                String shouj = phone.getText().toString();//获取手机号
                if (shouj.trim().length() != 11) {
                    Toast.makeText(context, "请输入完整手机号", Toast.LENGTH_LONG).show();
                } else {
                    inputDialog.dismiss();//关闭弹框
                    SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
                    final String userphone = sharecou.getString("names", "");
                    //保存新增单号的编号
                    SharedPreferences share8 = getSharedPreferences("bhfs", MODE_PRIVATE);
                    String bhms = share8.getString("bhfs", "");
                    // "升序" falls back to serial "1" when none is stored and "固定" uses the serial
                    // box text, so prefix "A", symbol "-" and an empty store give "A-1".
                    if (bhms.equals("升序")) {
                        SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                        String bhz = share5.getString("bhz", "");
                        SharedPreferences share4 = getSharedPreferences("bhks", MODE_PRIVATE);
                        String kspl = share4.getString("bhks", "");
                        if (kspl.equals("")) {
                            billNumber = prefixEdit.getText().toString() + bhz + "1";
                        } else {
                            billNumber = prefixEdit.getText().toString() + bhz + kspl;
                        }
                    } else if (bhms.equals("固定")) {
                        SharedPreferences share5 = getSharedPreferences("bhz", MODE_PRIVATE);
                        String bhz = share5.getString("bhz", "");
                        if (serialEdit.getText().toString().equals("")) {
                            billNumber = prefixEdit.getText().toString() + bhz + "1";
                        } else {
                            billNumber = prefixEdit.getText().toString() + bhz + serialEdit.getText().toString();
                        }
                    } else {
                        billNumber = "";
                    }

                    // Here tel carries the entered phone, not the account phone; saveInput sends
                    // it as ftel and uses the account phone as tel. img is set but saveInput does
                    // not send it.
                    PhotoUpload item = new PhotoUpload();
                    item.img = results;
                    item.imei = ime;
                    item.bh = billNumber;
                    item.ydh = ydh;
                    item.tel = shouj;
                    saveInput(item);
                    textView.setText("运单号：" + edit.getText().toString());
                    del.setVisibility(View.VISIBLE);//显示删除
                }
            }
        });
    }

    /**
     * 该方法用于手动填写运单号发送到服务器
     */
    private void saveInput(PhotoUpload item) {
        // Sends the manual entry as a GET to dxhc, with ftel, bh and ydh form-encoded. On HTTP 200
        // the reply goes to dhlist as the new count, and updateList runs as if an upload
        // succeeded. The serial therefore advances in "升序" mode, and the preview is cleared.
        SharedPreferences sharecou = getSharedPreferences("user", MODE_PRIVATE);
        final String userphone = sharecou.getString("names", "");
        final String PATH = "http://www.parcel-notice.example/api/dx/dxhc?tel=" + userphone + "&ftel=" + encodeParam(item.tel) + "&imei=" + ime + "&bh=" + encodeParam(item.bh) + "&ydh=" + encodeParam(item.ydh);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(PATH);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream is = conn.getInputStream();
                        String rid = GetJson.readStream(is);
                        Message ms = new Message();
                        ms.obj = rid;
                        dhlist.sendMessage(ms);
                        // A BitmapDrawable made with no bitmap returns null here, so updateList
                        // clears the preview image.
                        updateList(new BitmapDrawable().getBitmap(), "success");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Form-encodes a value as UTF-8, e.g. "A 1/2" becomes "A+1%2F2"; String.valueOf turns null
     * into "null". UTF-8 is a charset every Java runtime must support, so the checked exception is
     * not expected and is rethrown unchecked.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
