/*
 * Runs the screen for collecting a batch of phone numbers and sending them voice-notification and
 * SMS requests through a remote HTTP API. Numbers arrive either by typing, where an 11-digit entry
 * with a valid prefix submits itself, or from the speech recognizer's final result. Each number is
 * posted to the server, optionally with a label built from a prefix, a symbol and a running
 * number, and the server returns the whole list. The list is shown and its size is kept in the
 * "共N条" label, which several handlers parse back. Every request runs on a background thread and
 * hands its JSON to a main-thread Handler, which updates views and often reloads the list. State
 * is shared through many SharedPreferences files: edit mode, numbering mode and counters, template
 * ids, toggles and remembered date and time.
 */
package com.example.zhangdong.nydh;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.util.Utils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also receives speech events as the EventListener for the asr EventManager. The "mod" preference
 * equal to "mod" puts the screen in edit mode: loads and submissions then use the draft id from
 * the intent extra "id" or the "idd" preference, where normal mode sends an empty id.
 */
public class Phone_activity extends AppCompatActivity implements EventListener {
    /**
     * mediaPlayers plays the remote preview of the chosen voice template; a new instance replaces
     * it on each preview tap.
     */
    private MediaPlayer mediaPlayers,mediaPlayer;
    /**
     * Device id from Utils.getDevicesId. It is sent as the imei parameter on every list, send and
     * save request, and it is copied into every row map built by dhlist.
     */
    private String ime;// 定义设备id
    private TextView sjxz,kdqm,xzrq,mTextView,phonesyz,dhsl,wzmbs;//时间、快递签名、日期、提示文字、号码格式提示、号码条数、文字模板
    private Button fh,qrfs,plxg,bccg;//返回、确认发送、批量修改、保存草稿
    private CheckBox jynr,jysj,glcf;//记忆内容、记忆时间、过滤设置
    private ToggleButton dhwjfdx,dhdxtz;//启动电话短信转换，发送短信
    private TextView yys;//语音模板
    /**
     * Text length seen by the previous afterTextChanged of the phone field. Key sounds play only
     * while the length grows or stays the same, so deleting characters makes no sound.
     */
    int lengthbefore = 0;
    private EditText Iphone;// 定义电话号码
    public static SoundPool mSound = new SoundPool(10, AudioManager.STREAM_MUSIC,0);
    //声明两个每次输入框的长度的变量，用于比较当前输入框的电话号码长度和上一次的拨号框的电话号码长度
    int Rest_Length = 0;
    /**
     * xs and fz hold the zero-padded hour and minute from the time picker, and dateStr holds the
     * picked date string. zt holds the bhqhz value, "2" or "3", computed just before each send.
     */
    private String xs, fz, dateStr,ssss,zt;//预约时间
    /**
     * cfff is the cf parameter of a send: 2 when duplicate filtering is on, else 3. sz is the next
     * running number after an ascending-mode entry.
     */
    private int cfff,sz;
    /**
     * True only between the preview player's onPrepared and onCompletion. Both the next preview
     * tap and onDestroy stop and release the player only while this is set.
     */
    private boolean isRecording;
    private LinearLayout bhid;//是否有编号类型的隐藏框
    private ListView mb;//号码列表
    private EditText phone, sbh, ybh,wzmbnrs,bh1,bh3,bhqj,bhqj1;//手机号，上次编号，预补，文字模板内容,编号区间1，编号区间2
    private RadioGroup radioGroup;//无编号，顺序编号等的多选框
    private RadioButton radioButton,sx,gd,wbh;//无编号，顺序编号等的多选框
    private Spinner spinner,spinner1;//预补末尾，选择补位字符，只能是字母
    private ImageView bf,wzdels,yydels,shsy,img,wzimgadd,yyimgadd;//播放语音、删除文字模板、删除语音模板、音量、语音输入、添加文字模板、添加语音模板
    private YyxhmGridDataAdapter adapter;// 自定义适配器adapter
    private ArrayAdapter<String> adapter1;// spinner定义的适配器
    private ArrayAdapter<String> adapter2;// spinner定义的适配器
    /**
     * When true, start() adds decoder=2 to the recognizer parameters. Nothing in the shown code
     * sets it.
     */
    protected boolean enableOffline = false;
    private LinearLayout speech;
    /**
     * Speech recognizer created in onCreate with this activity as listener; start() and stop()
     * send it the asr.start and asr.stop commands.
     */
    private EventManager asr;
    /**
     * Items for both numbering spinners. Index 0 "符号" is a placeholder that the selection
     * listeners store as an empty string, so picking it adds no symbol to the label.
     */
    private static final String[] symbolChars = {"符号","A","B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W","X","Y","Z","-","日","格","区","组","号","0","1","2","3","4","5","6","7","8","9"};
    private LinearLayout bhxs;
    private TextView bhqrxg,bhqxxg,ghqm;

    //实例化calendar对象
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Binds all views and restores saved states, then fires the first requests in order: a server
     * notice check, then either the draft plus its number list (edit mode) or the plain cached
     * list. The send and save buttons get their listeners only later, inside dhlist, so they do
     * nothing until the first list response arrives.
     */
    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_activity);

        // The device id must be read before any request URL below is built. SoundPlayUtils is
        // initialised here before mPhoneWatcher can call play() on it.
        ime = Utils.getDevicesId(Phone_activity.this);
        SoundPlayUtils.init(this);
        // Both toggle states are read before their views are bound. An empty value, meaning
        // nothing has been saved yet, is treated as on when the toggles are restored below.
        final String dhzt = getSharedPreferences("dhzt", MODE_PRIVATE).getString("dhzt", "");
        final String dhdxzt = getSharedPreferences("dhdxzt", MODE_PRIVATE).getString("dhdxzt", "");

        bhqj =(EditText) findViewById(R.id.no_2) ;
        bhqj1 =(EditText) findViewById(R.id.no_1) ;
        bf = (ImageView) findViewById(R.id.bfimg);
        dhsl = (TextView) findViewById(R.id.sl);//电话号码条数
        qrfs =(Button) findViewById(R.id.send_sms);
        bccg =(Button) findViewById(R.id.save_sms);
        yydels =(ImageView) findViewById(R.id.yydel);
        wzdels =(ImageView) findViewById(R.id.wzdel);
        jynr = (CheckBox) findViewById(R.id.memory_times);//记忆内容
        yyimgadd = (ImageView)findViewById(R.id.yyadd);
        wzimgadd = (ImageView)findViewById(R.id.wzadd);
        yys = (TextView)findViewById(R.id.temp_spinners);
        wzmbs = (TextView)findViewById(R.id.temp_spinner);
        mTextView = (TextView) findViewById(R.id.sms_msg4);
        phone = (EditText)findViewById(R.id.phone_edit);//实例化输入框的对象
        sbh =(EditText) findViewById(R.id.num_2);
        plxg =(Button) findViewById(R.id.num_batch);
        // sbh holds the next running number. Every edit, by the user or by the code, is written to
        // pbhks/pbhks so the value survives restarts.
        sbh.addTextChangedListener(sbHWatcher);//存上次编号
        bhxs =(LinearLayout) findViewById(R.id.diaolong_num_view);
        bhqxxg =(TextView) findViewById(R.id.dialog_version_btn_2);
        // Attaching this watcher starts key sounds, prefix checking and auto-submit of 11-digit
        // numbers on this field.
        phone.addTextChangedListener(mPhoneWatcher);

        ybh =(EditText) findViewById(R.id.num_1);

        dhwjfdx =(ToggleButton) findViewById(R.id.virtual_set);
        dhdxtz =(ToggleButton) findViewById(R.id.dxdhtz);
        glcf = (CheckBox) findViewById(R.id.phone_checkBox);
        mb = (ListView) findViewById((R.id.pull_refresh_phone_list));
        wzmbnrs =(EditText) findViewById(R.id.sendContents);
        shsy =(ImageView) findViewById(R.id.speech_img);
        bhqrxg =(TextView) findViewById(R.id.dialog_version_btn);

        bh1 =(EditText) findViewById(R.id.dialog_sort_spinner);
        bh3 =(EditText) findViewById(R.id.dialog_num_2);

        // Iphone refers to the same view as phone (R.id.phone_edit). Clearing Iphone therefore
        // clears the field that mPhoneWatcher watches.
        Iphone = (EditText)findViewById(R.id.phone_edit);//实例化输入框的对象
        final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
        // Server notice check for the logged-in user with dx=3. A 200 response is passed to dxyy,
        // which opens a dialog only when the state is "1002". Failures are only printed.
        final String dlzt = "http://www.voice-sms.example/api/log/yeyz?tel=" + encodeParam(names) + "&dx=3";
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(dlzt).openConnection();
                    conn.setRequestMethod("GET");
                    conn.setConnectTimeout(5000);
                    if (conn.getResponseCode() == 200) {
                        String json = GetJson.readStream(conn.getInputStream());
                        Message msg = new Message();
                        msg.obj = json;
                        dxyy.sendMessage(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        //语音模板试听
        bf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The voice template's file name, saved by the template picker under fsnrs/nr, is
                // appended to the voice path to build the preview stream. An empty value shows a
                // "choose a voice file" toast instead.
                String fsnrs = getSharedPreferences("fsnrs", MODE_PRIVATE).getString("nr", "");
                    if (!fsnrs.equals("")) {
                        //停止上一次的播放
                        if (isRecording){
                            // Stops and releases a preview that is still playing, so only one
                            // stream sounds at a time. A player that is still preparing is not
                            // covered, because isRecording turns true only in onPrepared.
                            mediaPlayers.stop();
                            mediaPlayers.release();
                            isRecording = false;
                        }
                        //播放在线音频
                        mediaPlayers = new MediaPlayer();
                        Toast.makeText(Phone_activity.this, "播放中..", Toast.LENGTH_LONG).show();
                        try {
                            mediaPlayers.setDataSource("http://www.voice-sms.example/yuyin/" + fsnrs);
                            // prepareAsync returns at once and buffering happens off the main
                            // thread. Playback begins only in onPrepared, so the tap handler never
                            // blocks on the network.
                            mediaPlayers.prepareAsync();
                            mediaPlayers.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                @Override
                                // 准备完成后开始播放
                                public void onPrepared(MediaPlayer mediaplayer) {
                                    mediaPlayers.start();
                                    // 设置标志为正在播放
                                    isRecording = true;
                                }
                            });
                            mediaPlayers.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    isRecording = false;
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(Phone_activity.this, "请选择语音文件", Toast.LENGTH_LONG).show();
                    }
                }
        });


        // Edit mode loads the stored draft, sent to bjdx to fill the labels, and that draft's
        // number list, sent to dhlist. Both requests use the intent extra "id"; a missing extra is
        // encoded as the text "null" by encodeParam.
        String mod = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
        if (mod.equals("mod")){
            String id= getIntent().getStringExtra("id");
            final String PATHs = "http://www.voice-sms.example/api/yydx/cgxre?id="+encodeParam(id);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(PATHs).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            bjdx.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // Runs in parallel with the draft request above, so the list and the labels may arrive
            // in either order. They update different views, so the order does not matter.
            final String PATH1 = "http://www.voice-sms.example/api/yydx/cgxhcre?id="+encodeParam(id)+"&tel="+encodeParam(names)+"&imei="+encodeParam(ime);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(PATH1).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            dhlist.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }else {
            // Normal mode fetches the user's current working list, keyed by login name and device
            // id, and shows it through dhlist.
            final String PATH = "http://www.voice-sms.example/api/yydx/dxhc?tel="+encodeParam(names)+"&imei="+encodeParam(ime);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(PATH).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            dhlist.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        // Created once per activity. Events come back through onEvent, which handles partial
        // results, volume and finish.
        asr = EventManagerFactory.create(this, "asr");
        asr.registerListener(this);

        speech = (LinearLayout) findViewById(R.id.speech_coent);
        // Tapping the listening overlay cancels recognition and hides it. The asr.finish event
        // does the same when recognition ends by itself.
        speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stop();
                speech.setVisibility(View.GONE);
            }
        });

        img = (ImageView) findViewById(R.id.speech_btn);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts recognition first and then shows the overlay, whose volume image is
                // updated from asr.volume events.
                start();
                speech.setVisibility(View.VISIBLE);
            }
        });

        bhid = (LinearLayout) findViewById(R.id.number_layout_1);
        //记忆过滤设置
        glcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses a click listener, not a check-change listener, so the setChecked restore
                // below does not write the preference back. "tr" later becomes cf=2 on send,
                // anything else cf=3.
                if (glcf.isChecked()==true) {
                    SharedPreferences.Editor editor = getSharedPreferences("pglcfs", MODE_PRIVATE).edit();
                    editor.putString("pglcfs", "tr");
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("pglcfs", MODE_PRIVATE).edit();
                    editor.putString("pglcfs", "fl");
                    editor.commit();
                }
            }
        });
        // Only the exact value "tr" restores the checked state; an empty preference leaves
        // filtering off.
        String Spglcfs = getSharedPreferences("pglcfs", MODE_PRIVATE).getString("pglcfs", "");
        if (Spglcfs.equals("tr")){
            glcf.setChecked(true);
        }else{
            glcf.setChecked(false);
        }
        // Opens the batch-renumber panel with the end of the range prefilled to the list size. The
        // size comes from the "共N条" label, so "共12条" gives 12 and the end field becomes 12.
        plxg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dhslss = dhsl.getText().toString();
                // substring(1, length-1) drops the first and last characters of "共N条" and leaves
                // only the number. The label must keep that exact shape for this parse to work.
                int dhslsl = Integer.parseInt(dhslss.substring(1,dhslss.length()-1));
                if (dhslsl > 0) {
                    bhqj.setText(dhslsl+"");
                    bhxs.setVisibility(View.VISIBLE);
                }else{
                    Toast.makeText(Phone_activity.this, "请添加手机号码", Toast.LENGTH_LONG).show();
                }
            }
        });
        bhqxxg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    bhxs.setVisibility(View.GONE);
            }
        });
        bhqrxg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the range [start, end], with start from no_1 and end from no_2,
                // against the current list size. It then posts the label parts bh1, bh2 and bh3
                // with star and end to the batch-numbering endpoint, and bhmod handles the reply.
                String dhslss = dhsl.getText().toString();
                final int dhslsl = Integer.parseInt(dhslss.substring(1,dhslss.length()-1));
                int bhqjsl, bhqj1sl;
                try {
                    // Either field being empty or non-numeric shows the allowed range "1至N" and
                    // stops here.
                    bhqjsl = Integer.parseInt(bhqj.getText().toString());
                    bhqj1sl = Integer.parseInt(bhqj1.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(Phone_activity.this, "编号区间范围:1至"+dhslsl, Toast.LENGTH_LONG).show();
                    return;
                }
                // The end must not exceed the list size, and the start must lie in 1..size. With
                // 12 entries, start 3 and end 10 pass, while end 13 is refused. The code does not
                // compare start with end.
                if (bhqjsl > dhslsl) {
                    Toast.makeText(Phone_activity.this, "编号区间范围:1至"+dhslsl, Toast.LENGTH_LONG).show();
                }else {
                    if (bhqj1sl>= 1 && bhqj1sl<= dhslsl) {
                        bhxs.setVisibility(View.GONE);
                        // Edit mode sends the draft id from mod/idd, while normal mode sends an
                        // empty id. The two branches are otherwise the same.
                        String mod = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
                        String ids = getSharedPreferences("mod", MODE_PRIVATE).getString("idd", "");
                        if (mod.equals("mod")){
                            String bh1s = bh1.getText().toString();
                            String bh3s = bh3.getText().toString();
                            String bhzy = getSharedPreferences("pbhzs", MODE_PRIVATE).getString("pbhzs", "");
                            // bh2 is the symbol from the second spinner, saved under pbhzs. bh1
                            // and bh3 are free text typed in the panel.
                            if (bh1s.equals("") && bhzy.equals("符号") && bh3s.equals("")) {
                                Toast.makeText(Phone_activity.this, "至少有一项不能为空", Toast.LENGTH_LONG).show();
                            }else {
                                String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                // star and end are plain ints, so they need no encoding. Every
                                // text part goes through encodeParam.
                                final String urlss = "http://www.voice-sms.example/api/dx/yybhplre?tel="+encodeParam(names)+"&id="+encodeParam(ids)+"&bh1="+encodeParam(bh1s)+"&bh2="+encodeParam(bhzy)+"&bh3="+encodeParam(bh3s)+"&imei="+encodeParam(ime)+"&star="+bhqj1sl+"&end="+bhqjsl+"";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(urlss).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                bhmod.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }else {
                            String bh1xs = bh1.getText().toString();
                            String bh3xs = bh3.getText().toString();
                            String bhzys = getSharedPreferences("pbhzs", MODE_PRIVATE).getString("pbhzs", "");
                            if (bh1xs.equals("") && bhzys.equals("符号") && bh3xs.equals("")) {
                                Toast.makeText(Phone_activity.this, "至少有一项不能为空", Toast.LENGTH_LONG).show();
                            }else {
                                String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                // Same request as in edit mode, but with id left empty so the
                                // server applies the range to the working list.
                                final String urlssx = "http://www.voice-sms.example/api/dx/yybhplre?tel="+encodeParam(names)+"&id="+""+"&bh1="+encodeParam(bh1xs)+"&bh2="+encodeParam(bhzys)+"&bh3="+encodeParam(bh3xs)+"&imei="+encodeParam(ime)+"&star="+bhqj1sl+"&end="+bhqjsl+"";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(urlssx).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                bhmod.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }
                    }else {
                        Toast.makeText(Phone_activity.this, "编号区间范围:1至"+dhslsl, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        kdqm = (TextView) findViewById(R.id.qm);//快递签名
        //记忆上次的发送时间
        jysj = (CheckBox) findViewById(R.id.memory_time);
        // Unchecking also erases the saved date and time, so they start empty when the box is
        // checked again later.
        jysj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jysj.isChecked() == true) {
                    SharedPreferences.Editor editor = getSharedPreferences("pjysjzt", MODE_PRIVATE).edit();
                    editor.putString("pjysjzt", "tr");
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("pjysjzt", MODE_PRIVATE).edit();
                    editor.putString("pjysjzt", "fl");
                    editor.commit();
                    // Only the stored values are cleared; the date and time labels on screen keep
                    // their text until the next restore.
                    SharedPreferences.Editor editor1 = getSharedPreferences("prqvalue", MODE_PRIVATE).edit();
                    editor1.putString("prqvalue", "");
                    editor1.commit();
                    SharedPreferences.Editor editor2 = getSharedPreferences("psjvalue", MODE_PRIVATE).edit();
                    editor2.putString("psjvalue", "");
                    editor2.commit();
                }
            }
        });
        //记忆上次的发送内容
        jynr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jynr.isChecked() == true) {
                    SharedPreferences.Editor editor = getSharedPreferences("jynrzt", MODE_PRIVATE).edit();
                    editor.putString("jynrzt", "tr");
                    editor.commit();
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("jynrzt", MODE_PRIVATE).edit();
                    editor.putString("jynrzt", "fl");
                    editor.commit();
                }
            }
        });
        // Clears the chosen voice template (name, template id and file) and puts the placeholder
        // text back on its label. The send check compares that label to the placeholder, so
        // sending is blocked afterwards.
        yydels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("fsnrs", MODE_PRIVATE).edit();
                editor.putString("fsnrs", "");
                editor.putString("mbidss", "");
                editor.putString("nr", "");
                editor.commit();
                yys.setText("请选择语音模板");
            }
        });
        // Clears the chosen text template (name, body and id) from yywzmb and empties the content
        // box. onResume then has nothing to restore.
        wzdels.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getSharedPreferences("yywzmb", MODE_PRIVATE).edit();
                editor.putString("yywzmb", "");
                editor.putString("yywzmbnr", "");
                editor.putString("yywzmbid", "");
                editor.commit();
                wzmbs.setText("请选择文字模板");
                wzmbnrs.setText("");
            }
        });
        // The "remember content" state decides whether onDestroy wipes the template choices.
        String sqwjzt = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");
        if (sqwjzt.equals("tr")){
            jynr.setChecked(true);
        }else{
            jynr.setChecked(false);
        }
        // 启动电话短信转换状态记忆保存
        dhwjfdx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves "tr" or "fl". The value is read again when sending and passed as the
                // dhwjfdx parameter.
                if (isChecked) {
                    // 开
                    SharedPreferences.Editor editor = getSharedPreferences("dhzt", MODE_PRIVATE).edit();//获取编辑器
                    editor.putString("dhzt", "tr");//存入String类型的数据
                    editor.commit();//提交修改
                } else {
                    // 关
                    SharedPreferences.Editor editor = getSharedPreferences("dhzt", MODE_PRIVATE).edit();//获取编辑器
                    editor.putString("dhzt", "fl");//存入String类型的数据
                    editor.commit();//提交修改
                }
            }
        });
        // The listener is registered before this restore, so restoring can fire it, but it only
        // writes back the value just read. An empty preference counts as on.
        if (dhzt.equals("tr") || dhzt.equals("")){
            dhwjfdx.setChecked(true);
        }else{
            dhwjfdx.setChecked(false);
        }
        // 发送短信状态记忆保存
        dhdxtz.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 开
                    SharedPreferences.Editor editor = getSharedPreferences("dhdxzt", MODE_PRIVATE).edit();//获取编辑器
                    editor.putString("dhdxzt", "tr");//存入String类型的数据
                    editor.commit();//提交修改
                } else {
                    // 关
                    SharedPreferences.Editor editor = getSharedPreferences("dhdxzt", MODE_PRIVATE).edit();//获取编辑器
                    editor.putString("dhdxzt", "fl");//存入String类型的数据
                    editor.commit();//提交修改
                }
            }
        });

        // Same rule as the phone toggle: empty or "tr" means on, and the value is later sent as
        // dhjdxtz.
        if (dhdxzt.equals("tr") || dhdxzt.equals("")){
            dhdxtz.setChecked(true);
        }else{
            dhdxtz.setChecked(false);
        }

        //上次的发送时间
        sjxz = (TextView) findViewById(R.id.send_time_2);//预约时间
        xzrq = (TextView)findViewById(R.id.send_time);//预约日期
        // Only when "remember time" is on are the saved date and time put back on the labels.
        // Otherwise the labels keep their layout text.
        String sjzt = getSharedPreferences("pjysjzt", MODE_PRIVATE).getString("pjysjzt", "");
        if (sjzt.equals("tr")){
            jysj.setChecked(true);
            String Siprqvalue = getSharedPreferences("prqvalue", MODE_PRIVATE).getString("prqvalue", "");//预约日期
            String Sipsjvalue = getSharedPreferences("psjvalue", MODE_PRIVATE).getString("psjvalue", "");//预约时间
            if (Siprqvalue.equals("")){
                xzrq.setText("请选择日期");
            }else{
                xzrq.setText(Siprqvalue+"");
            }
            if (Sipsjvalue.equals("")) {
                sjxz.setText("请选择时间");
            }else{
                sjxz.setText(Sipsjvalue+"");
            }
        }else{
            jysj.setChecked(false);
        }

        //实例化多选框对象
        radioGroup =(RadioGroup) findViewById(R.id.an);
        // Handles the three numbering modes: no numbering, ascending and fixed. A change of
        // checked button only attaches a click listener to that button; the work runs in that
        // listener when the button is clicked, and the mode is saved under pbhfs only there.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The button is looked up by the group's checked id at the moment of the change.
                // Later clicks use the button captured in the radioButton field.
                radioButton = (RadioButton) findViewById(radioGroup.getCheckedRadioButtonId());
                if ("无编号".equals(radioButton.getText())) {
                    // The previous mode is captured when the check changes, before the click saves
                    // the new one. The click listener therefore compares against the mode that was
                    // active before.
                    final String bhms = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");//记忆的编号方式
                    radioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final String dhslss = dhsl.getText().toString();
                            // The list size, parsed from "共N条", decides whether a confirmation is
                            // needed, since only a non-empty list is cleared.
                            final int dhslsl = Integer.parseInt(dhslss.substring(1,dhslss.length()-1));
                            // Leaving ascending or fixed mode with entries present asks before
                            // clearing the list. Leaving from no numbering or an empty mode needs
                            // no clearing.
                            if (bhms.equals("升序") || bhms.equals("固定")){
                                if (dhslsl > 0){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Phone_activity.this);
                                    builder.setMessage("已经录入的数据将被清空，确定吗？");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The mode is saved only after the user confirms; if
                                            // they cancel, pbhfs still holds the old mode for the
                                            // restore below.
                                            SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                            editor.putString("pbhfs",radioButton.getText()+"");
                                            editor.commit();
                                            final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                            // Clears the server list with an empty id. When the
                                            // state is "1001", dhlists reloads the list.
                                            final String urlss = "http://www.voice-sms.example/api/yydx/qkfslb?tel="+names+"&imei="+ime+"&id=";
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(urlss).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            dhlists.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            // This reload runs in parallel with the clear above,
                                            // so its result may show the list before or after the
                                            // clear. dhlists reloads once more after a successful
                                            // clear.
                                            final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            dhlist.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            // With no numbering the label-prefix row is hidden.
                                            bhid.setVisibility(View.GONE);
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Re-checks the radio button of the still-saved mode
                                            // so the group matches pbhfs again. This fires
                                            // onCheckedChanged, which re-attaches the matching
                                            // click listener.
                                            String bhmss = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                                            if (bhmss.equals("无编号")){
                                                wbh.setChecked(true);
                                            }else if (bhmss.equals("升序")){
                                                sx.setChecked(true);
                                            }else if (bhmss.equals("固定")){
                                                gd.setChecked(true);
                                            }
                                        }
                                    });
                                    builder.show();
                                }else{
                                    // The list is empty, so the mode is saved and the list
                                    // reloaded without asking.
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                    editor.putString("pbhfs",radioButton.getText()+"");
                                    editor.commit();
                                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    bhid.setVisibility(View.GONE);
                                }
                            }else {
                                // Coming from no numbering or an unset mode, nothing needs
                                // clearing, so the mode is saved and the list reloaded.
                                SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                editor.putString("pbhfs",radioButton.getText()+"");
                                editor.commit();
                                final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                                bhid.setVisibility(View.GONE);
                            }
                        }
                    });
                }else{
                    // Ascending or fixed was chosen. Switching between these two keeps the list,
                    // and only a switch away from no numbering clears it.
                    radioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, before the save below, so it still holds the
                            // mode that was active before this click.
                            String bhmLeiXing = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                            final String dhslss = dhsl.getText().toString();
                            final int dhslsl = Integer.parseInt(dhslss.substring(1,dhslss.length()-1));
                            // An unset mode counts as no numbering, which matches the restore rule
                            // further down.
                            if (bhmLeiXing.equals("无编号") || bhmLeiXing.equals("")){
                                if (dhslsl>0){
                                    AlertDialog.Builder builder = new AlertDialog.Builder(Phone_activity.this);
                                    builder.setMessage("已经录入的数据将被清空，确定吗？");
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                            final String urlss = "http://www.voice-sms.example/api/yydx/qkfslb?tel="+names+"&imei="+ime+"&id=";
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(urlss).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            dhlists.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            // Here the mode is saved after the clear request has
                                            // started. Both happen before the reload below, so the
                                            // order does not affect the result.
                                            SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                            editor.putString("pbhfs",radioButton.getText()+"");
                                            editor.commit();
                                            final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            dhlist.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                            // Numbered modes show the row where the label prefix
                                            // and symbol are entered.
                                            bhid.setVisibility(View.VISIBLE);
                                        }
                                    });
                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            String bhmss = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                                            if (bhmss.equals("无编号")){
                                                wbh.setChecked(true);
                                            }else if (bhmss.equals("升序")){
                                                sx.setChecked(true);
                                            }else if (bhmss.equals("固定")){
                                                gd.setChecked(true);
                                            }
                                        }
                                    });
                                    builder.show();
                                }else {
                                    // No entries to clear, so the new mode is saved and the prefix
                                    // row shown at once.
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                    editor.putString("pbhfs", radioButton.getText() + "");
                                    editor.commit();
                                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+getSharedPreferences("user", MODE_PRIVATE).getString("names", "")+"&imei="+ime;
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    bhid.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // Ascending to fixed or fixed to ascending: only the mode changes
                                // and the existing entries stay.
                                SharedPreferences.Editor editor = getSharedPreferences("pbhfs", MODE_PRIVATE).edit();
                                editor.putString("pbhfs", radioButton.getText() + "");
                                editor.commit();
                                final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+getSharedPreferences("user", MODE_PRIVATE).getString("names", "")+"&imei="+ime;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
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

        // Puts the saved numbering mode back on the radio group. An unset mode checks "无编号" and
        // hides the prefix row. Checking a button here fires onCheckedChanged, which attaches that
        // button's click listener.
        String bhgzlx = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
        //编号规则及编号类型识别
        wbh = (RadioButton) findViewById(R.id.wbh);
        gd = (RadioButton) findViewById(R.id.woman);
        sx = (RadioButton) findViewById(R.id.man);
        // wbh, gd and sx are bound just above, before any click can reach the cancel handlers that
        // check them.
        if (bhgzlx.equals("无编号") || bhgzlx.equals("")) {
            bhid.setVisibility(View.GONE);
            wbh =(RadioButton) findViewById(R.id.wbh);
            wbh.setChecked(true);
        } else if (bhgzlx.equals("固定")) {
            gd =(RadioButton) findViewById(R.id.woman);
            gd.setChecked(true);
        } else  {
            if (bhgzlx.equals("升序")) {
                sx = (RadioButton) findViewById(R.id.man);
                sx.setChecked(true);
            }
        }
        //预约时间
        sjxz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TimePickerDialog dialog = new TimePickerDialog(Phone_activity.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
                                // Pads single digits with a zero: 9:05 becomes "09:05" and 14:30
                                // stays "14:30". The value is shown on the label and saved under
                                // psjvalue.
                                if (hourOfDay <= 9) {
                                    xs = "0" + hourOfDay;
                                } else {
                                    xs = String.valueOf(hourOfDay);
                                }
                                if (minute <= 9) {
                                    fz = "0" + minute;
                                } else {
                                    fz = String.valueOf(minute);
                                }
                                sjxz.setText(xs + ":" + fz);
                                SharedPreferences.Editor editor = getSharedPreferences("psjvalue", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("psjvalue", xs + ":" + fz);//存入String类型的数据
                                editor.commit();//提交修改
                                // The shared calendar stores the picked time so the next dialog
                                // opens at it rather than the current time.
                                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                calendar.set(Calendar.MINUTE, minute);
                            }
                        },
                        calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE),
                        true);
                // The clear button resets only the label, not psjvalue. The placeholder text then
                // goes into the sj parameter on the next send or save.
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "清空", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sjxz.setText("请选择时间");
                    }
                });
                dialog.show();
            }
        });

        //预约日期
        xzrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh calendar is used, so the date dialog always opens at today, unlike the
                // time dialog.
                Calendar calender = Calendar.getInstance();
                final DatePickerDialog mDialog = new DatePickerDialog(Phone_activity.this, null,
                        calender.get(Calendar.YEAR),calender.get(Calendar.MONTH),calender.get(Calendar.DAY_OF_MONTH));
                        mDialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                DatePicker datePicker = mDialog.getDatePicker();
                                int year = datePicker.getYear();
                                // DatePicker months are zero-based, so 1 is added. The month is
                                // not zero-padded, while a day of 9 or less is.
                                int moth = datePicker.getMonth() + 1;
                                int dayOf = datePicker.getDayOfMonth();
                                if (dayOf <=9) {
                                    dateStr = year + "-" + moth + "-0" + dayOf;
                                }else{
                                    dateStr = year + "-" + moth + "-" + dayOf;
                                }
                                xzrq.setText(dateStr);
                                SharedPreferences.Editor editor = getSharedPreferences("prqvalue", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("prqvalue", dateStr);//存入String类型的数据
                                editor.commit();//提交修改
                            }
                        });
                // Same as the time dialog: only the label is reset, and the saved prqvalue stays.
                mDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "清空", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        xzrq.setText("请选择日期");
                    }
                });
                mDialog.show();
            }
        });

        spinner = (Spinner)findViewById(R.id.alphabet_spinner);
        // 定义下拉列表的适配器
        String Spipmrz = getSharedPreferences("pmrz", MODE_PRIVATE).getString("pmrz", "");

        // Both spinners use the same symbol list. The first builds the per-number label and the
        // second the batch-renumber bh2 value.
        adapter1 = new ArrayAdapter<String>(this, R.layout.item_dialogspinselect, symbolChars);
        // 下拉列表的数据源和适配器建立联系
        spinner.setAdapter(adapter1);
        //获取选中的位置
        if (Spipmrz.equals("")) {
            spinner.setSelection(0, true);
        }else{
            // pmrz holds the row id that SpinnerSelectedListener saved, which for an ArrayAdapter
            // equals the position. A stored "5" selects "E".
            int position =Integer.parseInt(Spipmrz) ;
            spinner.setSelection(position, true);
        }
        // Selecting an item saves the symbol under pbhz and its position under pmrz. The phone
        // watcher and onEvent read pbhz when they build a label.
        spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
        String Spipmrzs = getSharedPreferences("pmrzs", MODE_PRIVATE).getString("pmrzs", "");
        spinner1 = (Spinner)findViewById(R.id.dialog_num_1);
        // 定义下拉列表的适配器
        adapter2 = new ArrayAdapter<String>(this, R.layout.item_dialogspinselect, symbolChars);
        // 下拉列表的数据源和适配器建立联系
        spinner1.setAdapter(adapter2);
        //获取选中的位置
        if (Spipmrzs.equals("")) {
            spinner1.setSelection(0, true);
        }else{
            int position =Integer.parseInt(Spipmrzs) ;
            spinner1.setSelection(position, true);
        }
        // Saves the symbol under pbhzs and the position under pmrzs; the batch-renumber request
        // sends pbhzs as bh2.
        spinner1.setOnItemSelectedListener(new SpinnerSelectedListeners());

        ghqm = (TextView) findViewById(R.id.qm);//修改签名
        ghqm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the signature screen. onResume reads its choice back from kd/kd into the
                // signature label.
                Intent i = new Intent(Phone_activity.this, Signature.class);//Intent对象
                startActivity(i);//启动意图用于页面跳转
            }
        });
        //返回上一层
        fh = (Button)findViewById(R.id.b);
        fh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //语音模板事件
        yys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves which kind of template was requested, "yytrue" for voice or "wztrue" for
                // text, under xzmbs before opening Template. The same is done by the add icon and
                // the text-template handlers below.
                String xzmbss = "yytrue";
                String xzmbs = "xzmbs";
                SharedPreferences aa = getSharedPreferences(xzmbs, MODE_PRIVATE);
                SharedPreferences.Editor editor1 = aa.edit();
                editor1.putString(xzmbs, xzmbss);
                editor1.commit();
                Intent i = new Intent(Phone_activity.this, Template.class);//Intent对象
                startActivity(i);
            }
        });
        //语音模板加事件
        yyimgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xzmbss = "yytrue";
                String xzmbs = "xzmbs";
                SharedPreferences aa = getSharedPreferences(xzmbs, MODE_PRIVATE);
                SharedPreferences.Editor editor1 = aa.edit();
                editor1.putString(xzmbs, xzmbss);
                editor1.commit();
                Intent i = new Intent(Phone_activity.this, Template.class);//Intent对象
                startActivity(i);
            }
        });
        //文字模板事件
        wzmbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xzmbss = "wztrue";
                String xzmbs = "xzmbs";
                SharedPreferences aa = getSharedPreferences(xzmbs, MODE_PRIVATE);
                SharedPreferences.Editor editor1 = aa.edit();
                editor1.putString(xzmbs, xzmbss);
                editor1.commit();
                Intent i = new Intent(Phone_activity.this, Template.class);//Intent对象
                startActivity(i);//启动意图用于页面跳转
            }
        });
        //文字模板加事件
        wzimgadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String xzmbss = "wztrue";
                String xzmbs = "xzmbs";
                SharedPreferences aa = getSharedPreferences(xzmbs, MODE_PRIVATE);
                SharedPreferences.Editor editor1 = aa.edit();
                editor1.putString(xzmbs, xzmbss);
                editor1.commit();
                Intent i = new Intent(Phone_activity.this, Template.class);//Intent对象
                startActivity(i);//启动意图用于页面跳转
            }
        });

        // Restores the label prefix and the next running number saved by the two watchers below.
        String pbhnr = getSharedPreferences("pybhnr", MODE_PRIVATE).getString("pybhnr", "");
        String pbhks = getSharedPreferences("pbhks", MODE_PRIVATE).getString("pbhks", "");
        // The watcher is attached before setText, so restoring the prefix writes the same value
        // back to pybhnr.
        ybh.addTextChangedListener(bHWatcher);
        ybh.setText("" + pbhnr);
        if (!pbhks.equals("")){
            sbh.setText(""+pbhks);
        }
    }
    //保存预补内容
    TextWatcher bHWatcher = new TextWatcher() {
        // Holds the latest text from onTextChanged. afterTextChanged, which always follows, saves
        // it, so pybhnr always mirrors the prefix field.
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;//直接获取编辑框中的内容，其余参数用不到
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses commit, which writes at once; the label builder reads this field's text
            // directly, not this preference.
            SharedPreferences.Editor editor = getSharedPreferences("pybhnr", MODE_PRIVATE).edit();//获取编辑器
            editor.putString("pybhnr", "" + temp);//存入String类型的数据
            editor.commit();//提交修改
        }
    };
    //保存上次编号
    TextWatcher sbHWatcher = new TextWatcher() {
        // Same pattern as bHWatcher: temp is set in onTextChanged and saved in afterTextChanged.
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;//直接获取编辑框中的内容，其余参数用不到
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also fires when the code calls sbh.setText after an ascending entry, so pbhks always
            // holds the number shown.
            SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
            editor.putString("pbhks", "" + temp);//存入String类型的数据
            editor.commit();//提交修改
        }
    };
    //号码输入监听
    TextWatcher mPhoneWatcher = new TextWatcher() {
        // Watches the phone field for three jobs: a spoken digit sound per keystroke, a check of
        // the two-digit mobile prefix (13 to 19), and auto-submit once 11 characters are typed.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Stores the length after the change so afterTextChanged can compare it with
            // lengthbefore.
            Rest_Length = phone.getText().length();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Key sounds are on unless the yybb preference holds something other than "tr" or
            // empty.
            String Syybb = getSharedPreferences("yybb", MODE_PRIVATE).getString("yybb", "");
            if (Syybb.equals("tr") || Syybb.equals("")){
                if (Rest_Length > 0){
                    // Growth or equal length plays the sound of the last character. From "13" to
                    // "138" sets lengthbefore to 3, reads "8" and plays sound 9. Digits 0 to 9 map
                    // to sound ids 1 to 10.
                    if (lengthbefore <= Rest_Length) {
                        lengthbefore = Rest_Length;
                        // substring(lengthbefore-1) is the last character of the text. It is
                        // parsed as an int, so the switch sees the single digit just typed.
                        switch (Integer.parseInt(phone.getText().toString().substring(lengthbefore-1))){
                            case 0:
                                SoundPlayUtils.play(1);
                                break;
                            case 1:
                                SoundPlayUtils.play(2);
                                break;
                            case 2:
                                SoundPlayUtils.play(3);
                                break;
                            case 3:
                                SoundPlayUtils.play(4);
                                break;
                            case 4:
                                SoundPlayUtils.play(5);
                                break;
                            case 5:
                                SoundPlayUtils.play(6);
                                break;
                            case 6:
                                SoundPlayUtils.play(7);
                                break;
                            case 7:
                                SoundPlayUtils.play(8);
                                break;
                            case 8:
                                SoundPlayUtils.play(9);
                                break;
                            case 9:
                                SoundPlayUtils.play(10);
                                break;
                        }
                    } else {
                        // Shrinking text only follows the new length, so the next typed digit is
                        // compared with the shorter length.
                        lengthbefore = Rest_Length;
                    }
                }
            }
            // The format warning is hidden whenever fewer than two characters remain, for example
            // after deleting.
            phonesyz = (TextView) findViewById(R.id.phone_format);
            if (phone.getText().length() < 2){
                phonesyz.setVisibility(View.GONE);
            }
            // Checked only at exactly two characters: "12" shows the warning and plays the error
            // sound, while "13" hides it. Longer input keeps whatever this step set, unless the
            // next block hides it.
            if (phone.getText().length() == 2) {
                String s2 = phone.getText().toString();
                if (!s2.equals("13") && !s2.equals("14") && !s2.equals("15") && !s2.equals("16") && !s2.equals("17") && !s2.equals("18") && !s2.equals("19")) {
                    phonesyz.setVisibility(View.VISIBLE);
                    playOnce(R.raw.cw);
                } else {
                    phonesyz.setVisibility(View.GONE);
                }
            }
            // For any length of at least 2, a valid prefix hides the warning. Only with a valid
            // prefix can the 11-character submit below run.
            if (phone.getText().length() >= 2) {
                String s1 = phone.getText().toString();
                String s2 = s1.substring(0,2);
                if (s2.equals("13") || s2.equals("14") || s2.equals("15") || s2.equals("16") || s2.equals("17") || s2.equals("18") || s2.equals("19")) {
                    phonesyz.setVisibility(View.GONE);
                    // At 11 characters the number s1 is taken as complete. Clearing the field
                    // calls this watcher again with empty text, which only hides the warning, and
                    // s1 was captured before the clear.
                    if (phone.getText().length() == 11) {
                        // lengthbefore is reset so the first digit of the next number plays its
                        // sound.
                        Iphone.setText("");
                        lengthbefore = 0;
                        String Spbhfs = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                        // Ascending mode uses the shown number and then moves the counter on by
                        // one, with 9999 wrapping back to 1.
                        if (Spbhfs.equals("升序")) {
                            if (!sbh.getText().toString().equals("")){
                                int bhs = Integer.parseInt(sbh.getText().toString());
                                // "41" is used as psjbh 41 and the field becomes 42. "9999" is
                                // used as 9999 and the field becomes 1.
                                if (bhs == 9999){
                                        sz =1;
                                }else{
                                        sz = bhs +1;
                                }

                                // Changing sbh also fires sbHWatcher, which writes pbhks again
                                // with the same value.
                                sbh.setText(""+sz);
                                SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("pbhks", ""+sz);//存入String类型的数据
                                // psjbh, the number for this entry, is stored before it is used.
                                // The label builder below reads psjbh, not the field, because the
                                // field already shows the next number.
                                editor.putString("psjbh", ""+bhs);//存入String类型的数据
                                editor.commit();//提交修改
                                SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                editor1.putString("pwbh","");//存入String类型的数据
                                editor1.commit();//提交修改
                            }else{
                                String Spbhks = sbh.getText().toString();
                                SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("pbhks", "");//存入String类型的数据
                                editor.putString("psjbh", "");//存入String类型的数据
                                editor.commit();//提交修改
                                SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                editor1.putString("pwbh","");//存入String类型的数据
                                editor1.commit();//提交修改
                            }
                        } else if (Spbhfs.equals("固定")) {
                            // Fixed mode sends the same number for every entry, so pbhks and psjbh
                            // both keep the field's value.
                            if (!sbh.getText().toString().equals("")){
                                String bhss = sbh.getText().toString();
                                sbh.setText(""+bhss);
                                SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("pbhks", ""+bhss);//存入String类型的数据
                                editor.putString("psjbh", ""+bhss);//存入String类型的数据
                                editor.commit();//提交修改
                                SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                editor1.putString("pwbh","");//存入String类型的数据
                                editor1.commit();//提交修改
                            }else{
                                String Spbhks = sbh.getText().toString();
                                SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                editor.putString("pbhks", "");//存入String类型的数据
                                editor.putString("psjbh", "");//存入String类型的数据
                                editor.commit();//提交修改
                                SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                editor1.putString("pwbh","");//存入String类型的数据
                                editor1.commit();//提交修改
                            }
                        } else if (Spbhfs.equals("")||Spbhfs.equals("无编号")){
                            // No numbering sets pwbh to "w", so the request below sends bh empty
                            // and ignores any old psjbh.
                            SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                            editor1.putString("pwbh","w");//存入String类型的数据
                            editor1.commit();//提交修改
                        }
                        // The label is the prefix field, the first spinner's symbol and the stored
                        // number joined together. Prefix "A", symbol "-" and number 41 give
                        // "A-41".
                        String Spbhksss = getSharedPreferences("pbhks", MODE_PRIVATE).getString("psjbh", "");
                        String bwzm = getSharedPreferences("pbhz", MODE_PRIVATE).getString("pbhz", "");
                        String bianhao =  ybh.getText().toString() + bwzm + Spbhksss;
                        String pwbh = getSharedPreferences("pwbh", MODE_PRIVATE).getString("pwbh", "");
                        String mod = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
                        // Normal mode adds the number to the working list through dxhc. Edit mode
                        // adds it to the draft through cgxhcre with the intent's id. Both return
                        // the updated list to dhlist.
                        if (!mod.equals("mod")) {
                            if (pwbh.equals("w")) {
                                // With pwbh "w" the bh parameter is left empty, so the entry is
                                // added without a label.
                                final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel=" + encodeParam(getSharedPreferences("user", MODE_PRIVATE).getString("names", "")) + "&imei=" + encodeParam(ime) + "&ftel=" + encodeParam(s1) + "&bh=";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else {
                                final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel=" + encodeParam(getSharedPreferences("user", MODE_PRIVATE).getString("names", "")) + "&imei=" + encodeParam(ime) + "&ftel=" + encodeParam(s1) + "&bh=" + encodeParam(bianhao);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        } else {
                            // The draft id comes from the intent each time, so the extra must stay
                            // on the activity's intent for edit-mode additions.
                            Intent i = getIntent();
                            String id = i.getStringExtra("id");
                            if (pwbh.equals("w")) {
                                final String url = "http://www.voice-sms.example/api/yydx/cgxhcre?tel=" + encodeParam(getSharedPreferences("user", MODE_PRIVATE).getString("names", "")) + "&imei=" + encodeParam(ime) + "&id=" + encodeParam(id) + "&ftel=" + encodeParam(s1) + "&bh=";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            } else {
                                final String url = "http://www.voice-sms.example/api/yydx/cgxhcre?tel=" + encodeParam(getSharedPreferences("user", MODE_PRIVATE).getString("names", "")) + "&imei=" + encodeParam(ime) + "&id=" + encodeParam(id) + "&ftel=" + encodeParam(s1) + "&bh=" + encodeParam(bianhao);
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                dhlist.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }
                        // The success sound plays once the request has been started, not when the
                        // server answers.
                        playOnce(R.raw.zq);
                    }
                }
            }
        }
    };

    //号码列表
    Handler dhlist = new Handler() {
        // Expects a JSON array of objects with xuhao and nr. It rebuilds the rows, sets the "共N条"
        // label, replaces the adapter and rebinds the send and save buttons to the new list.
        // Anything that is not a valid array is printed and leaves the screen as it was.
        @Override
        public void handleMessage(Message msg) {
            String ss = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(ss);
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                // Sets the count label first; every later count parse reads this text, so its
                // "共N条" shape must not change.
                dhsl .setText("共"+jsonArray.length()+"条");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Map<String, String> map = new HashMap<String, String>();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Each row carries xuhao under "id", the number text under "nr" and the device
                    // id, for YyxhmGridDataAdapter.
                    map.put("id", jsonObject.getString("xuhao"));
                    map.put("nr", jsonObject.getString("nr"));
                    map.put("imei", ime);
                    list.add(map);
                }
                adapter = new YyxhmGridDataAdapter(Phone_activity.this, list);
                // When the adapter reports an item action, the label is lowered by one: "共5条"
                // becomes "共4条". The list used by the send and save checks stays unchanged until
                // the next reload.
                adapter.setmItemOnClickListener(new YyxhmGridDataAdapter.ItemOnClickListener() {
                    @Override
                    public void itemOnClickListener(View addView) {
                        String dhslss = dhsl.getText().toString();
                        int dhslsl = Integer.parseInt(dhslss.substring(1,dhslss.length()-1));
                        String a = (dhslsl-1)+"";
                        dhsl .setText("共"+a+"条");
                    }
                });
                mb.setAdapter(adapter);

                // Rebound on every list response, so the send check always uses the latest list
                // from the server.
                qrfs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty ArrayList prints as "[]", so this catches an empty list. A
                        // voice template must also be chosen and the signature label must not be
                        // the placeholder before the confirm dialog appears.
                        if ("[]".equals(list +"")) {
                            Toast.makeText(Phone_activity.this, "请填写手机号码", Toast.LENGTH_LONG).show();
                        }else if (yys.getText().toString().equals("请选择语音模板")) {
                            Toast.makeText(Phone_activity.this, "请选择语音模板", Toast.LENGTH_LONG).show();
                        }else if (kdqm.getText().toString().equals("请选择")) {
                            Toast.makeText(Phone_activity.this, "请选择快递签名", Toast.LENGTH_LONG).show();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(Phone_activity.this);
                            builder.setTitle("系统提示");
                            builder.setMessage("确认发送短信吗?");
                            // The positive slot carries the cancel text and only dismisses; the
                            // negative slot carries the confirm text and sends.
                            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                            // Builds the send request from preferences and labels at the moment of
                            // confirming, and hands the reply to handler.
                            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    String glcfs = getSharedPreferences("pglcfs", MODE_PRIVATE).getString("pglcfs", "");
                                    // cf is 2 when duplicate filtering is on and 3 otherwise;
                                    // bhqhz is 2 when bhwz is "qz" and 3 otherwise.
                                    if (glcfs.equals("tr")) {
                                        cfff = 2;
                                    } else {
                                        cfff = 3;
                                    }
                                    SharedPreferences sp= getSharedPreferences("mod", MODE_PRIVATE);
                                    String mod = sp.getString("mod", "");
                                    String ids = sp.getString("idd", "");
                                    // In edit mode the voice template id comes from yyid, which
                                    // bjdx fills when the draft loads. In normal mode it comes
                                    // from fsnrs/mbidss, set by the template picker.
                                    if (mod.equals("mod")) {
                                        String bhwz = getSharedPreferences("bhwz", MODE_PRIVATE).getString("bhwz", "");
                                        String dhzt = getSharedPreferences("dhzt", MODE_PRIVATE).getString("dhzt", "");
                                        String dhdxzt = getSharedPreferences("dhdxzt", MODE_PRIVATE).getString("dhdxzt", "");
                                        // The toggles are read from preferences rather than the
                                        // views, since their listeners keep the two in step.
                                        String idsss = getSharedPreferences("yyid", MODE_PRIVATE).getString("yyid", "");
                                        String kuaidi = kdqm.getText().toString();
                                        String riqi = xzrq.getText().toString();
                                        String shijian = sjxz.getText().toString();
                                        String pbhfs = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                                        String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                        // zt is a field, so each confirm sets it again before
                                        // building its URL.
                                        if (bhwz.equals("qz")) {
                                            zt = "2";//发送短信状态前置
                                        } else {
                                            zt = "3";//发送短信状态后置
                                        }
                                        // sfls=3 marks a batch without numbering and sfls=2 a
                                        // numbered one; an unset mode counts as no numbering.
                                        if (pbhfs.equals("无编号") || pbhfs.equals("")) {
                                            // mbid is read from the fsnr file, a different file
                                            // from the fsnrs file used for yymbid.
                                            String mbididss = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
                                            //无编号提交
                                            final String alUrl = "http://www.voice-sms.example/api/yydx/fas?id=" + encodeParam(ids) + "&tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&yymbid=" + encodeParam(idsss) + "&kd=" + encodeParam(kuaidi) + "&rq=" + encodeParam(riqi) + "&sj=" + encodeParam(shijian) + "&sfls=3&mbid=" + encodeParam(mbididss) + "&bhqhz=" + zt + "&dhwjfdx=" + encodeParam(dhzt) + "&dhjdxtz=" + encodeParam(dhdxzt) + "&cf=" + cfff ;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(alUrl).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            handler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            // The numbered submission differs only in sfls=2 and
                                            // in the order of the parameters.
                                            String mbididss = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
                                            //有编号提交
                                            final String url = "http://www.voice-sms.example/api/yydx/fas?id=" + encodeParam(ids) + "&tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&yymbid=" + encodeParam(idsss) + "&kd=" + encodeParam(kuaidi) + "&rq=" + encodeParam(riqi) + "&sj=" + encodeParam(shijian) + "&sfls=2&mbid=" + encodeParam(mbididss) + "&dhwjfdx=" + encodeParam(dhzt) + "&dhjdxtz=" + encodeParam(dhdxzt) + "&bhqhz=" + zt + "&cf=" + cfff;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection)

                                                                new URL(url).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            handler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        }
                                    }else{
                                        String bhwz = getSharedPreferences("bhwz", MODE_PRIVATE).getString("bhwz", "");
                                        String dhzt = getSharedPreferences("dhzt", MODE_PRIVATE).getString("dhzt", "");
                                        String dhdxzt = getSharedPreferences("dhdxzt", MODE_PRIVATE).getString("dhdxzt", "");
                                        // Normal mode takes the voice template id from the
                                        // picker's saved choice, not from a loaded draft.
                                        String idsss = getSharedPreferences("fsnrs", MODE_PRIVATE).getString("mbidss", "");
                                        String kuaidi = kdqm.getText().toString();
                                        String riqi = xzrq.getText().toString();
                                        String shijian = sjxz.getText().toString();
                                        String pbhfs = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                                        String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                        if (bhwz.equals("qz")) {
                                            zt = "2";//发送短信状态前置
                                        } else {
                                            zt = "3";//发送短信状态后置
                                        }
                                        if (pbhfs.equals("无编号") || pbhfs.equals("")) {
                                            String mbididss = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
                                            //无编号提交
                                            final String alUrl = "http://www.voice-sms.example/api/yydx/fas?id=" + "" + "&tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&yymbid=" + encodeParam(idsss) + "&kd=" + encodeParam(kuaidi) + "&rq=" + encodeParam(riqi) + "&sj=" + encodeParam(shijian) + "&sfls=3&mbid=" + encodeParam(mbididss) + "&bhqhz=" + zt + "&dhwjfdx=" + encodeParam(dhzt) + "&dhjdxtz=" + encodeParam(dhdxzt) + "&cf=" + cfff ;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection) new URL(alUrl).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            handler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        } else {
                                            String mbididss = getSharedPreferences("fsnr", MODE_PRIVATE).getString("mbid", "");
                                            //有编号提交
                                            final String url = "http://www.voice-sms.example/api/yydx/fas?id=" + "" + "&tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&yymbid=" + encodeParam(idsss) + "&kd=" + encodeParam(kuaidi) + "&rq=" + encodeParam(riqi) + "&sj=" + encodeParam(shijian) + "&sfls=2&mbid=" + encodeParam(mbididss) + "&dhwjfdx=" + encodeParam(dhzt) + "&dhjdxtz=" + encodeParam(dhdxzt) + "&bhqhz=" + zt + "&cf=" + cfff ;
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        HttpURLConnection conn = (HttpURLConnection)

                                                                new URL(url).openConnection();
                                                        conn.setRequestMethod("GET");
                                                        conn.setConnectTimeout(5000);
                                                        if (conn.getResponseCode() == 200) {
                                                            String json = GetJson.readStream(conn.getInputStream());
                                                            Message msg = new Message();
                                                            msg.obj = json;
                                                            handler.sendMessage(msg);
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }).start();
                                        }
                                    }
                                }
                            });
                            builder.create().show();
                        }
                    }
                });
                // Saves the current setup as a draft: labels, voice template name and id, text
                // template body and id, with class=3. The reply goes to handlers. An empty list is
                // refused.
                bccg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("[]".equals(list+"")) {
                            Toast.makeText(Phone_activity.this, "请填写手机号码", Toast.LENGTH_LONG).show();
                        } else {
                            String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                            SharedPreferences sp= getSharedPreferences("mod", MODE_PRIVATE);
                            String mod = sp.getString("mod", "");
                            String ids = sp.getString("idd", "");
                            String idss = getSharedPreferences("fsnrs", MODE_PRIVATE).getString("mbidss", "");
                            String wzid = getSharedPreferences("yywzmb", MODE_PRIVATE).getString("yywzmbid", "");
                            String wznr = wzmbnrs.getText()+"";
                            // The class value is fixed at "3" for drafts saved from this screen.
                            String clas = "3";
                            if (mod.equals("mod")){
                                // Edit mode sends the draft id from mod/idd, so the server updates
                                // that draft; normal mode sends an empty id.
                                final String url = "http://www.voice-sms.example/api/yydx/dxcgx?id="+encodeParam(ids)+"&class="+clas+"&tel="+encodeParam(names)+"&imei="+encodeParam(ime)+"&yymbnr="+encodeParam(yys.getText().toString())+"&yymbid="+encodeParam(idss)+"&qm="+encodeParam(kdqm.getText().toString())+"&rq="+encodeParam(xzrq.getText().toString())+"&sj="+encodeParam(sjxz.getText().toString())+"&mbnr="+encodeParam(wznr)+"&mbid="+encodeParam(wzid)+"";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection)

                                                    new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                handlers.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }else {
                                // No id is sent, so the request is for a new draft.
                                final String url = "http://www.voice-sms.example/api/yydx/dxcgx?id="+""+"&class="+clas+"&tel="+encodeParam(names)+"&imei="+encodeParam(ime)+"&yymbnr="+encodeParam(yys.getText().toString())+"&yymbid="+encodeParam(idss)+"&qm="+encodeParam(kdqm.getText().toString())+"&rq="+encodeParam(xzrq.getText().toString())+"&sj="+encodeParam(sjxz.getText().toString())+"&mbnr="+encodeParam(wznr)+"&mbid="+encodeParam(wzid)+"";
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            HttpURLConnection conn = (HttpURLConnection)

                                                    new URL(url).openConnection();
                                            conn.setRequestMethod("GET");
                                            conn.setConnectTimeout(5000);
                                            if (conn.getResponseCode() == 200) {
                                                String json = GetJson.readStream(conn.getInputStream());
                                                Message msg = new Message();
                                                msg.obj = json;
                                                handlers.sendMessage(msg);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //清空列表后刷新
    Handler dhlists = new Handler() {
        // Handles the reply to the list clear. Only state "1001" in the first array element
        // triggers a reload; an empty array throws and is printed.
        @Override
        public void handleMessage(Message msg) {
            String ss = msg.obj + "";
            try {
                JSONArray jsonArray = new JSONArray(ss);
                // Only the first object's state is read.
                String status = jsonArray.getJSONObject(0).getString("state");
                if (status.equals("1001")) {
                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                    // Reloads the working list even in edit mode, since the clear request also
                    // sends an empty id.
                    final String urlss = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) new URL(urlss).openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    String json = GetJson.readStream(conn.getInputStream());
                                    Message msg = new Message();
                                    msg.obj = json;
                                    dhlist.sendMessage(msg);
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

    //保存草稿后
    Handler handlers = new Handler() {
        // Handles the reply to a draft save. "1001" confirms, reloads the working list and resets
        // the date and time labels. "1002" only reports an update, and any other state reports a
        // failure.
        @Override
        public void handleMessage(Message msg) {
            String json = msg.obj + "";
            try {
                JSONArray array = new JSONArray(json);
                JSONObject obj = array.getJSONObject(0);
                // The preferences prqvalue and psjvalue keep their values, so a later restore with
                // "remember time" on can bring back the old date and time.
                if (obj.getString("state").equals("1001")){
                    Toast.makeText(Phone_activity.this, "保存成功", Toast.LENGTH_LONG).show();
                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    String json = GetJson.readStream(conn.getInputStream());
                                    Message msg = new Message();
                                    msg.obj = json;
                                    dhlist.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                    // Resetting to the placeholder texts means the next send or save carries those
                    // texts unless a new date and time are picked.
                    xzrq.setText("请选择日期");
                    sjxz.setText("请选择时间");
                }else if(obj.getString("state").equals("1002")){
                    Toast.makeText(Phone_activity.this, "修改成功", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(Phone_activity.this, "保存失败", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //发送短信后
    Handler handler = new Handler() {
        // Handles the reply to a send. State "1001" clears both template choices and reloads the
        // list. The other known codes show messages: 1003 sensitive words, 1002 low balance, 1004
        // a time in the past. Any unknown state is shown as-is.
        @Override
        public void handleMessage(Message msg) {
            String json = msg.obj + "";
            try {
                JSONArray array = new JSONArray(json);
                JSONObject obj = array.getJSONObject(0);
                String status = obj.getString("state");
                // Success clears the voice and text template choices, so the send check blocks
                // until a new voice template is picked.
                if (status.equals("1001")){

                    // Only fsnrs/fsnrs and mbidss are cleared here; the preview file under nr
                    // stays.
                    SharedPreferences.Editor editor1 = getSharedPreferences("fsnrs", MODE_PRIVATE).edit();//获取编辑器
                    editor1.putString("fsnrs", "");//存入String类型的数据
                    editor1.putString("mbidss", "");//存入String类型的数据
                    editor1.commit();//提交修改

                    SharedPreferences.Editor editor2 = getSharedPreferences("yywzmb", MODE_PRIVATE).edit();//获取编辑器
                    editor2.putString("yywzmb", "");//存入String类型的数据
                    editor2.putString("yywzmbnr", "");//存入String类型的数据
                    editor2.putString("yywzmbid", "");//存入String类型的数据
                    editor2.commit();//提交修改

                    Toast.makeText(Phone_activity.this, "发送成功等待审核", Toast.LENGTH_LONG).show();
                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    String json = GetJson.readStream(conn.getInputStream());
                                    Message msg = new Message();
                                    msg.obj = json;
                                    dhlist.sendMessage(msg);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }else if(status.equals("1003")){
                    Toast.makeText(Phone_activity.this, "发送内容有敏感词语请重新修改", Toast.LENGTH_LONG).show();
                }else if(status.equals("1002")){
                    Toast.makeText(Phone_activity.this, "短信余额不足", Toast.LENGTH_LONG).show();
                }else if(status.equals("1004")){
                    Toast.makeText(Phone_activity.this, "不能设定为过去的时间，请修改!", Toast.LENGTH_LONG).show();
                }else if(status.equals("1006")){
                    // "1006" shows the same toast as success but keeps the templates and does not
                    // reload the list.
                    Toast.makeText(Phone_activity.this, "发送成功等待审核", Toast.LENGTH_LONG).show();
                }else{
                    Toast.makeText(Phone_activity.this, status+"", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    //调取编辑短信模板里的数据
    Handler bjdx = new Handler() {
        // Fills the labels from the draft fields cg_yymbnr, cg_qm, cg_rq, cg_sj and cg_mbnr. A
        // missing key throws and stops the rest of the fill.
        @Override
        public void handleMessage(Message msg) {
            String json = msg.obj + "";
            try {
                JSONArray array = new JSONArray(json);
                JSONObject obj = array.getJSONObject(0);
                yys.setText(obj.getString("cg_yymbnr"));
                kdqm.setText(obj.getString("cg_qm"));
                xzrq.setText(obj.getString("cg_rq"));
                sjxz.setText(obj.getString("cg_sj"));
                wzmbnrs.setText(obj.getString("cg_mbnr"));
                // The draft's voice template id is stored under yyid, which the edit-mode send
                // reads.
                SharedPreferences.Editor editor3 = getSharedPreferences("yyid", MODE_PRIVATE).edit();//获取编辑器
                editor3.putString("yyid", obj.getString("cg_yymbid"));//存入String类型的数据
                editor3.commit();//提交修改
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //服务端提示信息
    Handler dxyy = new Handler() {
        // Handles the notice check from onCreate. Only state "1002" shows a dialog with the res
        // text, and both of its buttons just close it.
        @Override
        public void handleMessage(Message msg) {
            String json = msg.obj + "";
            try {
                JSONArray array = new JSONArray(json);
                JSONObject obj = array.getJSONObject(0);
                String status = obj.getString("state");
                if (status.equals("1002")){
                    AlertDialog.Builder builder = new AlertDialog.Builder(Phone_activity.this);
                    builder.setMessage(""+obj.getString("res"));
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    //批量修改编号后
    Handler bhmod = new Handler() {
        // Handles the batch-renumber reply. Only "1001" is handled: it shows a toast and reloads,
        // and any other state is ignored without a message.
        @Override
        public void handleMessage(Message msg) {
            String json = msg.obj + "";
            try {
                JSONArray array = new JSONArray(json);
                JSONObject obj = array.getJSONObject(0);
                String status = obj.getString("state");
                if (status.equals("1001")){
                    Toast.makeText(Phone_activity.this,"修改成功",Toast.LENGTH_LONG).show();
                    // The reload uses the working-list endpoint dxhc in both modes, not the draft
                    // list.
                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                conn.setRequestMethod("GET");
                                conn.setConnectTimeout(5000);
                                if (conn.getResponseCode() == 200) {
                                    String json = GetJson.readStream(conn.getInputStream());
                                    Message msg = new Message();
                                    msg.obj = json;
                                    dhlist.sendMessage(msg);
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
     * Repeats the initial load from onCreate. Edit mode fetches the draft (to bjdx) and its list
     * (to dhlist) using the intent id; normal mode fetches the working list.
     */
    public void sjhgx() {
        SharedPreferences sp = getSharedPreferences("mod", MODE_PRIVATE);
        String mod = sp.getString("mod", "");
        final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
        if (mod.equals("mod")) {
            Intent i = getIntent();
            String id = i.getStringExtra("id");
            //http请求提交方式
            final String url = "http://www.voice-sms.example/api/yydx/cgxre?id=" + encodeParam(id);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            bjdx.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();

            final String url2 = "http://www.voice-sms.example/api/yydx/cgxhcre?id=" + encodeParam(id) + "&tel="+encodeParam(names)+"&imei="+encodeParam(ime);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url2).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            dhlist.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel="+names+"&imei="+ime;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                        conn.setRequestMethod("GET");
                        conn.setConnectTimeout(5000);
                        if (conn.getResponseCode() == 200) {
                            String json = GetJson.readStream(conn.getInputStream());
                            Message msg = new Message();
                            msg.obj = json;
                            dhlist.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
    @Override
    public void onResume() {
        // Runs after returning from Template or Signature, whose choices this screen reads from
        // preferences. A label is updated only when a non-empty value is stored.
        super.onResume();
        String Spjyfsnrs = getSharedPreferences("fsnrs", MODE_PRIVATE).getString("fsnrs", "");
        if (!Spjyfsnrs.equals("")) {
            yys.setText(""+Spjyfsnrs);
        }
        String Spjywzmb = getSharedPreferences("yywzmb", MODE_PRIVATE).getString("yywzmbnr", "");
        String SpjywzmbNR = getSharedPreferences("yywzmb", MODE_PRIVATE).getString("yywzmb", "");
        // The text template body is put in the box with a leading space; the draft save sends the
        // box text as mbnr, space included.
        if (!Spjywzmb.equals("")) {
            wzmbnrs.setText(" "+Spjywzmb);
        }
        if (!SpjywzmbNR.equals("")) {
            wzmbs.setText(""+SpjywzmbNR);
        }
        // An empty signature or the default value both show the default text in grey; any other
        // saved value replaces the label and keeps the current color.
        String kds = getSharedPreferences("kd", MODE_PRIVATE).getString("kd", "");
        if (!kds.equals("")&&!kds.equals("快递逸")){
            kdqm.setText(""+kds);
        }else{
            kdqm.setText("快递逸");
            kdqm.setTextColor(Color.parseColor("#A0A0A0"));
        }
    }

    /**
     * Handles recognizer events: a final result is checked as a phone number and submitted like a
     * typed one; volume events change the level image; finish stops and hides the overlay.
     */
    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        String logTxt = "name: " + name;

        if (params != null && !params.isEmpty()) {
            logTxt += " ;params :" + params;
        }
        // Partial events carry the JSON result in params. Wrapping it in brackets lets the same
        // array parsing serve a single object.
        if (name.equals("asr.partial")) {
            // 识别相关的结果都在这里
            try {
                JSONArray arr = new JSONArray("[" + params + "]");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String json = obj.getString("result_type");
                    // Only final results are used, so intermediate guesses never add numbers.
                    if (json.equals("final_result")) {

                        String string = obj.getString("best_result");

                        // best_result is checked with PhoneUtil.checkPhone. A valid number gets
                        // the success sound and a submission, any other result the error sound.
                        boolean isNumber = PhoneUtil.checkPhone(string);

                        if (isNumber) {
                            String pbhfs = getSharedPreferences("pbhfs", MODE_PRIVATE).getString("pbhfs", "");
                            //上次编号的存储规则
                            if (pbhfs.equals("升序")){
                                // Same numbering steps as in mPhoneWatcher: ascending uses and
                                // then advances the number, wrapping 9999 to 1; fixed keeps it; no
                                // numbering sets pwbh to "w".
                                if (!sbh.getText().toString().equals("")){
                                    int bhs = Integer.parseInt(sbh.getText().toString());
                                    if (bhs == 9999){
                                        sz =1;
                                    }else{
                                        sz = bhs +1;
                                    }
                                    sbh.setText(""+sz);
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                    editor.putString("pbhks", ""+sz);//存入String类型的数据
                                    editor.putString("psjbh", ""+bhs);//存入String类型的数据
                                    editor.commit();//提交修改
                                    SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                    editor1.putString("pwbh","");//存入String类型的数据
                                    editor1.commit();//提交修改
                                }else{
                                    String bhss = sbh.getText().toString();
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                    editor.putString("pbhks", "");//存入String类型的数据
                                    editor.putString("psjbh", "");//存入String类型的数据
                                    editor.commit();//提交修改
                                    SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                    editor1.putString("pwbh","");//存入String类型的数据
                                    editor1.commit();//提交修改
                                }
                            } else if (pbhfs.equals("固定")) {
                                if (!sbh.getText().toString().equals("")){
                                    String bhss = sbh.getText().toString();
                                    sbh.setText(""+bhss);
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                    editor.putString("pbhks", ""+bhss);//存入String类型的数据
                                    editor.putString("psjbh", ""+bhss);//存入String类型的数据
                                    editor.commit();//提交修改
                                    SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                    editor1.putString("pwbh","");//存入String类型的数据
                                    editor1.commit();//提交修改
                                }else{
                                    String bhss = sbh.getText().toString();
                                    SharedPreferences.Editor editor = getSharedPreferences("pbhks", MODE_PRIVATE).edit();//获取编辑器
                                    editor.putString("pbhks", "");//存入String类型的数据
                                    editor.putString("psjbh", "");//存入String类型的数据
                                    editor.commit();//提交修改
                                    SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                    editor1.putString("pwbh","");//存入String类型的数据
                                    editor1.commit();//提交修改
                                }
                            } else if (pbhfs.equals("")||pbhfs.equals("无编号")){
                                SharedPreferences.Editor editor1 = getSharedPreferences("pwbh", MODE_PRIVATE).edit();//获取编辑器
                                editor1.putString("pwbh","w");//存入String类型的数据
                                editor1.commit();//提交修改
                            }
                            // The label is built from the prefix field, the pbhz symbol and psjbh,
                            // like the typed path.
                            String pbhfss =getSharedPreferences("pbhks", MODE_PRIVATE).getString("psjbh", "");
                            String pbhzzss = getSharedPreferences("pbhz", MODE_PRIVATE).getString("pbhz", "");
                            String bianhao =  ybh.getText().toString() +pbhzzss+pbhfss ;
                            // Clearing the field also resets typed input that was in progress. The
                            // watcher then sees empty text and only hides the format warning.
                            Iphone = (EditText)findViewById(R.id.phone_edit);//实例化输入框的对象
                            Iphone.setText("");
                            String pwbh = getSharedPreferences("pwbh", MODE_PRIVATE).getString("pwbh", "");
                            String mod = getSharedPreferences("mod", MODE_PRIVATE).getString("mod", "");
                            // Normal mode adds to the working list, edit mode adds to the draft
                            // from the intent id. The recognized text is read from best_result
                            // again for ftel.
                            if (!mod.equals("mod")) {
                                if (pwbh.equals("w")) {
                                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&ftel=" + encodeParam(obj.getString("best_result")) + "&bh=";
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                } else {
                                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                    final String url = "http://www.voice-sms.example/api/yydx/dxhc?tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&ftel=" + encodeParam(obj.getString("best_result")) + "&bh=" + encodeParam(bianhao);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            } else {
                                Intent intent = getIntent();
                                String id = intent.getStringExtra("id");
                                if (pwbh.equals("w")) {
                                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                    final String url = "http://www.voice-sms.example/api/yydx/cgxhcre?tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&id=" + encodeParam(id) + "&ftel=" + encodeParam(obj.getString("best_result")) + "&bh=";
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                } else {
                                    final String names = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
                                    final String url = "http://www.voice-sms.example/api/yydx/cgxhcre?tel=" + encodeParam(names) + "&imei=" + encodeParam(ime) + "&id=" + encodeParam(id) + "&ftel=" + encodeParam(obj.getString("best_result")) + "&bh=" + encodeParam(bianhao);
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                                                conn.setRequestMethod("GET");
                                                conn.setConnectTimeout(5000);
                                                if (conn.getResponseCode() == 200) {
                                                    String json = GetJson.readStream(conn.getInputStream());
                                                    Message msg = new Message();
                                                    msg.obj = json;
                                                    dhlist.sendMessage(msg);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            }
                            // As with typed entries, the sound plays once the request has been
                            // started, not when the server answers.
                            playOnce(R.raw.zq);
                        } else {
                            playOnce(R.raw.cw);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (params.contains("\"nlu_result\"")) {
                if (length > 0 && data.length > 0) {
                    String nlu_result = new String(data, offset, length);
                }
            }
        } else if (data != null) {
            int length2 = data.length;
        }
        // Maps volume-percent to four images: 20 gives level 2 and 60 gives level 4. Exactly 15,
        // 30 or 50 match no branch and leave the current image in place.
        if (name.equals("asr.volume")) {
            try {
                JSONArray arr = new JSONArray("[" + params + "]");
                for (int i = 0; i < arr.length(); i++) {
                    JSONObject obj = arr.getJSONObject(i);
                    String volume = obj.getString("volume-percent");
                    int volume_percent = Integer.parseInt(volume);
                    if (volume_percent < 15) {
                        shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_volume_1));
                    }else if (volume_percent > 15 && volume_percent < 30) {
                        shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_volume_2));
                    }else if (volume_percent > 30 && volume_percent < 50) {
                        shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_volume_3));
                    }else if (volume_percent > 50) {
                        shsy.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_volume_4));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (name.equals("asr.finish")) {
            //识别结束
            stop();
            // Stops the recognizer after its own finish event and hides the overlay, the same as
            // tapping it.
            speech.setVisibility(View.GONE);//识别隐藏
        }
    }

    /**
     * URL-encodes one query value as UTF-8: "a b" becomes "a+b". A null value goes through
     * String.valueOf and becomes the text "null".
     */
    private static String encodeParam(String value) {
        try {
            // UTF-8 is always available in Java, so the fallback to the raw value is not reached
            // in practice.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(value);
        }
    }

    /**
     * Builds the recognizer start parameters and sends asr.start. Volume reporting is turned on so
     * onEvent receives asr.volume events for the level image.
     */
    private void start() {
        Map<String, Object> params = new LinkedHashMap<String, Object>();
        if (enableOffline) {
            // decoder=2 is added only when enableOffline is set.
            params.put("decoder", 2);
        }
        // AutoCheck receives the parameter map and an empty Handler before the map is turned into
        // JSON.
        params.put("accept-audio-volume", true);
        // 自动检测常规错误
        (new AutoCheck(getApplicationContext(), new Handler() {
        }, enableOffline)).checkAsr(params);
        String json = null;
        json = new JSONObject(params).toString();

        // The parameters go as a JSON string with no audio data, which is the call form asr.send
        // uses for commands.
        asr.send("asr.start", json, null, 0, 0);
    }

    /**
     * Stops the current recognition session; onEvent may still receive the closing events after
     * this.
     */
    private void stop() {
        asr.send("asr.stop", null, null, 0, 0);
    }

    /**
     * Plays a short bundled sound on a new MediaPlayer each time and releases it when it finishes,
     * so overlapping calls do not cut each other off.
     */
    private void playOnce(int resId) {
        MediaPlayer player = MediaPlayer.create(Phone_activity.this, resId);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    /**
     * First spinner: saves the chosen symbol under pbhz ("" for the placeholder) and the row id
     * under pmrz, which onCreate restores.
     */
    class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
            SharedPreferences.Editor editor1 = getSharedPreferences("pbhz", MODE_PRIVATE).edit();
            // arg2 is the position in symbolChars; position 0 is the "符号" placeholder and is saved
            // as empty.
            if (symbolChars[arg2].equals("符号")){
                editor1.putString("pbhz", "");
            }else{
                editor1.putString("pbhz", "" +symbolChars[arg2]);
            }
            editor1.commit();
            SharedPreferences.Editor editor = getSharedPreferences("pmrz", MODE_PRIVATE).edit();
            // arg3 is the row id, which for an ArrayAdapter equals the position; onCreate parses
            // it back with setSelection.
            editor.putString("pmrz", "" + arg3);
            editor.commit();
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
    /**
     * Second spinner: the same logic, but saving under pbhzs and pmrzs for the batch-renumber bh2
     * value.
     */
    class SpinnerSelectedListeners implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
            SharedPreferences.Editor editor1 = getSharedPreferences("pbhzs", MODE_PRIVATE).edit();
            if (symbolChars[arg2].equals("符号")){
                editor1.putString("pbhzs", "");
            }else{
                editor1.putString("pbhzs",  "" + symbolChars[arg2]);
            }
            editor1.commit();
            SharedPreferences.Editor editor = getSharedPreferences("pmrzs", MODE_PRIVATE).edit();
            editor.putString("pmrzs", "" + arg3);
            editor.commit();
        }
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }
    /**
     * Stops the preview player and, unless "remember content" is on, clears the saved text
     * template and the voice template name and file.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a prepared, playing preview is stopped here.
        if (isRecording){
            mediaPlayers.stop();
            mediaPlayers.release();
        }
        // Without "tr", the template choices do not carry over to the next visit; with it,
        // onResume restores them.
        final String Spjynrzt = getSharedPreferences("jynrzt", MODE_PRIVATE).getString("jynrzt", "");
        if (!Spjynrzt.equals("tr")){
            SharedPreferences.Editor editor = getSharedPreferences("yywzmb", MODE_PRIVATE).edit();
            editor.putString("yywzmb","");
            editor.putString("yywzmbnr", "");
            editor.putString("yywzmbid", "");
            editor.commit();
            // Clears the voice template name and preview file, but leaves mbidss; the normal-mode
            // send reads that key as yymbid.
            SharedPreferences.Editor editor2 = getSharedPreferences("fsnrs", MODE_PRIVATE).edit();
            editor2.putString("fsnrs", "");
            editor2.putString("nr", "");
            editor2.commit();
        }
    }
}
