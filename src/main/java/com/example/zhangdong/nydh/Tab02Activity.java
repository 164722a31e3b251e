/*
 * Lets the user create or edit a reply template, either as a short voice clip recorded from the
 * microphone or as a text message, and uploads it over HTTP. onCreate wires every view listener
 * and restores a saved title and text draft. When the "add" preference equals "mod", it also loads
 * the existing template's title by id. Recording runs start() → countdown timer → videoCutOff(),
 * and these share recordFile, mediaRecorder, isRecording and recordState; playback and the voice
 * submit read the same file. Network calls run on worker threads and pass results back to the main
 * thread through the three Handler fields or runOnUiThread, while onPause saves the draft and
 * tears down any live recording.
 */
package com.example.zhangdong.nydh;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.dyhdyh.support.countdowntimer.CountDownTimerSupport;
import com.dyhdyh.support.countdowntimer.OnCountDownTimerListener;
import com.example.zhangdong.nydh.cons.GetJson;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音回复模板
 */
public class Tab02Activity extends Activity {

    /**
     * Shows how many characters the content field holds and how many of the 64 remain; only
     * contentWatcher writes it.
     */
    private TextView countText;
    private EditText titleEdit;
    private EditText contentEdit;
    /**
     * 64 minus the current content length; for one pass it is -1, when a 65th character arrives
     * and before contentWatcher trims it.
     */
    private int remainingCount;
    private TextView statusText;
    private TextView playButton;
    private TextView reRecordView;
    private TextView timerText;
    /**
     * Only one of voicePanel and textPanel is visible at a time, each paired with its own submit
     * button; the toggle and the saved "yyzt" value decide which one shows.
     */
    private LinearLayout voicePanel;
    private LinearLayout textPanel;
    /**
     * Bounds a recording: its onFinish ends the recording the same way the stop button does.
     */
    private CountDownTimerSupport countDownTimer;
    private Button submitButton;
    private Button submitTextButton;
    /**
     * Set to "1" after a start or re-record click and to "2" after a stop click or timer finish;
     * it is null before either. The voice submit refuses to run only while it is "1".
     */
    private String recordState;
    private ToggleButton templateToggle;
    /**
     * True from a successful mediaRecorder.start() until the next stop, recorder error or pause;
     * videoCutOff, the re-record click and onPause check it before calling stop() and release().
     */
    private boolean isRecording;
    private ImageView stopButton;
    private ImageView startButton;
    /**
     * Built fresh by each start() and set to null after every release.
     */
    private MediaRecorder mediaRecorder;
    /**
     * Created once in onCreate, reset before each playback and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;
    /**
     * One fixed path shared by the recorder, the player and both multipart uploads. Whether the
     * file exists decides if a voice submit uploads audio. It is deleted at the start of each
     * recording and after a 200 upload response.
     */
    private File recordFile = new File("/sdcard/mediarecorder.amr");
    /**
     * Random per class load and reused for every upload; the Content-Type header and every part
     * delimiter in the body must carry this same value, or the server cannot split the body into
     * parts.
     */
    static String  BOUNDARY = UUID.randomUUID().toString() ;
    /**
     * PREFIX before BOUNDARY opens a part; PREFIX after BOUNDARY as well marks the end of the
     * body. LINEND is the CRLF that multipart/form-data needs between header lines and parts.
     */
    static String  PREFIX =  "--" ;
    static String  LINEND =  "\r\n" ;
    static String  MULTIPART_FROM_DATA = "multipart/form-data" ;
    /**
     * Reads the saved draft and the add/edit mode, binds the views, installs every listener and
     * picks the visible panel. add and id are final locals captured by the click listeners, so the
     * mode stays fixed for this instance even if the preference changes later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yy_temp);
        // The "yybcnr" preferences hold the draft that onPause writes: key "yybcnr" is the content
        // and "yybctel" the title. Both default to "" when nothing was saved.
        SharedPreferences sp = getSharedPreferences("yybcnr", MODE_PRIVATE);
        final String yybcnr = sp.getString("yybcnr", "");
        final String yybctel = sp.getString("yybctel", "");
        // In "add", the value "mod" selects edit mode for the template whose id is stored under
        // "idd"; any other value, including "", means a new template.
        SharedPreferences user = getSharedPreferences("add", MODE_PRIVATE);
        final String add = user.getString("add", "");
        final String id = user.getString("idd", "");

        titleEdit = (EditText) findViewById(R.id.tem_title);
        // Both watchers are attached before the draft is restored below, so the restored text also
        // passes the length checks and fills countText.
        titleEdit.addTextChangedListener(titleWatcher);
        submitButton = (Button) findViewById(R.id.button);

        contentEdit = (EditText) findViewById(R.id.tem_content);
        contentEdit.addTextChangedListener(contentWatcher);
        submitTextButton = (Button) findViewById(R.id.button1);
        mediaPlayer = new MediaPlayer();
        playButton = (TextView) findViewById(R.id.st);
        statusText = (TextView) findViewById(R.id.title);
        reRecordView = (TextView) findViewById(R.id.cz);
        timerText = (TextView) findViewById(R.id.lzsj);
        textPanel = (LinearLayout) findViewById(R.id.wz);
        voicePanel = (LinearLayout) findViewById(R.id.ly);
        templateToggle = (ToggleButton) findViewById(R.id.tem_ckDate);
        countText = (TextView) findViewById(R.id.tem_msg);
        startButton = (ImageView) findViewById(R.id.star);
        stopButton = (ImageView) findViewById(R.id.end);
        // A start click begins a new recording, which deletes any earlier clip, and marks
        // recordState as recording.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
                recordState = "1";
            }
        });
        // Restores the draft; in edit mode templateHandler later overwrites this title with the
        // server copy.
        titleEdit.setText("" + yybctel);
        contentEdit.setText("" + yybcnr);
        // Edit mode fetches the stored template on a worker thread, because Android does not allow
        // network calls on the main thread. Only a 200 response is forwarded; any other status or
        // exception is logged and leaves the restored draft title in place.
        if (add.equals("mod")){
            final String PATH = "http://www.app-server.example/api/template/bj?id="+id+"";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL path_login = new URL(PATH);
                        HttpURLConnection conn_login = (HttpURLConnection) path_login.openConnection();
                        conn_login.setRequestMethod("GET");
                        conn_login.setConnectTimeout(5000);
                        int code = conn_login.getResponseCode();
                        if (code == 200) {
                            InputStream inputStream = conn_login.getInputStream();
                            String str = GetJson.readStream(inputStream);
                            Message message = new Message();
                            message.obj = str;
                            // templateHandler runs on the main thread, so the EditText is updated
                            // there rather than from this worker.
                            templateHandler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
        //录音提交
        submitButton.setOnClickListener(new View.OnClickListener() {
            // Voice submit: blocked while recordState is "1", then needs a non-blank title. With a
            // clip, edit mode uploads it as multipart/form-data to yyre with the id, and new mode
            // uploads to yyadd with sytel and class "3". Without a clip, edit mode renames the
            // template by GET, while new mode only shows an error.
            @Override
            public void onClick(View v) {
                if ("1".equals(recordState)) {
                    Toast.makeText(Tab02Activity.this, "请停止录音后再提交", Toast.LENGTH_LONG).show();
                } else {
                    if (add.equals("mod")){
                        String bt = titleEdit.getText().toString();
                        if ("".equals(bt.trim())) {
                            Toast.makeText(Tab02Activity.this, "模板名称不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // With a clip present the trimmed title travels as a form field in the
                        // same request as the audio.
                        if (recordFile.exists()) {
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("bt", bt.trim());
                            map.put("id",id);
                            // Same path as recordFile; this local exists so the worker thread
                            // below can capture it.
                            final File file = new File("/sdcard/mediarecorder.amr");
                            new Thread() {
                                public void run() {
                                    // Stays false unless the server answers 200, so any exception,
                                    // such as a missing file or a timeout, ends in the failure
                                    // toast.
                                    boolean saved = false;
                                    try {
                                        URL url = new URL("http://www.app-server.example/api/template/yyre");
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setDoInput(true);
                                        conn.setDoOutput(true);
                                        conn.setUseCaches(false);
                                        conn.setReadTimeout(10000);
                                        conn.setRequestMethod("POST");
                                        conn.setRequestProperty("Charset", "UTF-8");
                                        conn.setRequestProperty("Connection", "Keep-Alive");
                                        // The boundary in this header must match every delimiter
                                        // written into the body below.
                                        conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
                                                + ";boundary=" + BOUNDARY);
                                        StringBuilder sb = null;
                                        DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                                        sb = new StringBuilder();
                                        // File part header: the delimiter, a Content-Disposition
                                        // naming the field uploadedfile and the file name, then an
                                        // empty line that separates the headers from the raw audio
                                        // bytes.
                                        sb.append(PREFIX);
                                        sb.append(BOUNDARY);
                                        sb.append(LINEND);
                                        sb.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""
                                                + file.getName() + "\"" + LINEND);
                                        sb.append(LINEND);
                                        outStream.write(sb.toString().getBytes());
                                        InputStream is = new FileInputStream(file);
                                        // Copies the clip in 64 KB chunks (1024 * 64 = 65536
                                        // bytes); writing only len bytes keeps leftover buffer
                                        // contents out of the last partial chunk.
                                        byte[] buffer = new byte[1024 * 64];
                                        int len = 0;
                                        while ((len = is.read(buffer)) != -1) {
                                            outStream.write(buffer, 0, len);
                                        }
                                        is.close();
                                        // CRLF ends the file data before the next delimiter.
                                        outStream.write(LINEND.getBytes());

                                        StringBuilder s = new StringBuilder();
                                        // One text part per map entry. HashMap iteration order is
                                        // unspecified, so the field order in the body may vary,
                                        // which multipart allows.
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            s.append(PREFIX + BOUNDARY + LINEND);
                                            s.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINEND + LINEND);
                                            s.append(entry.getValue());
                                            s.append(LINEND);
                                        }
                                        //发送字符对应的字节
                                        outStream.write(s.toString().getBytes("utf-8"));
                                        // 请求结束标志
                                        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
                                        // The closing delimiter is "--" + BOUNDARY + "--" + CRLF,
                                        // so the server knows no further parts follow.
                                        outStream.write(end_data);
                                        outStream.flush();
                                        // 关闭流
                                        outStream.close();
                                        // getResponseCode blocks until the status line arrives.
                                        // Only 200 counts as success, and the clip is deleted
                                        // then, so the next voice submit no longer finds it.
                                        int ii = conn.getResponseCode();
                                        System.out.println("asdf codeff " + ii);
                                        System.out.println("asdffff " + conn.getResponseMessage());
                                        if (ii == 200) {
                                            recordFile.delete();
                                            saved = true;
                                        }
                                        conn.disconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Copied into a final local because the anonymous Runnable
                                    // below cannot capture saved, which is reassigned.
                                    final boolean done = saved;
                                    // Toasts and finish() run on the main thread; on failure the
                                    // screen stays open and the clip stays on disk for another
                                    // try.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (done) {
                                                titleEdit.setText("");
                                                Toast.makeText(Tab02Activity.this, "修改成功", Toast.LENGTH_SHORT).show();
                                                finish();
                                            } else {
                                                Toast.makeText(Tab02Activity.this, "修改失败！", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            // Edit mode without a clip changes only the title. It goes URL-encoded
                            // in the bt query parameter, so spaces and non-ASCII characters
                            // survive, and the JSON reply goes to modifyHandler.
                            final String PATH = "http://www.app-server.example/api/template/yyre?id="+id+"&bt=" + URLEncoder.encode(bt.trim());
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        URL path_login = new URL(PATH);
                                        HttpURLConnection conn_login = (HttpURLConnection) path_login.openConnection();
                                        conn_login.setRequestMethod("GET");
                                        conn_login.setConnectTimeout(5000);
                                        int code = conn_login.getResponseCode();
                                        if (code == 200) {
                                            InputStream inputStream = conn_login.getInputStream();
                                            String str = GetJson.readStream(inputStream);
                                            Message message = new Message();
                                            message.obj = str;
                                            modifyHandler.sendMessage(message);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    }else{
                        String bt = titleEdit.getText().toString();
                        if ("".equals(bt.trim())) {
                            Toast.makeText(Tab02Activity.this, "模板名称不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (recordFile.exists()) {
                            // The "user" preferences supply sytel from key "names"; if none was
                            // stored, an empty string is sent.
                            SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
                            String sytel = user.getString("names", "");
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("bt", bt.trim());
                            map.put("sytel", sytel);
                            // The voice upload sends class "3"; the text submit sends class=2 in
                            // its query string.
                            map.put("class", "3");
                            final File file = new File("/sdcard/mediarecorder.amr");
                            new Thread() {
                                public void run() {
                                    boolean saved = false;
                                    try {
                                        URL url = new URL("http://www.app-server.example/api/template/yyadd");
                                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                                        conn.setDoInput(true);
                                        conn.setDoOutput(true);
                                        conn.setUseCaches(false);
                                        conn.setReadTimeout(10000);
                                        conn.setRequestMethod("POST");
                                        conn.setRequestProperty("Charset", "UTF-8");
                                        conn.setRequestProperty("Connection", "Keep-Alive");
                                        conn.setRequestProperty("Content-Type", MULTIPART_FROM_DATA
                                                + ";boundary=" + BOUNDARY);
                                        StringBuilder sb = null;
                                        DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
                                        sb = new StringBuilder();
                                        sb.append(PREFIX);
                                        sb.append(BOUNDARY);
                                        sb.append(LINEND);
                                        sb.append("Content-Disposition: form-data; name=\"uploadedfile\"; filename=\""
                                                + file.getName() + "\"" + LINEND);
                                        sb.append(LINEND);
                                        outStream.write(sb.toString().getBytes());
                                        InputStream is = new FileInputStream(file);
                                        byte[] buffer = new byte[1024 * 64];
                                        int len = 0;
                                        while ((len = is.read(buffer)) != -1) {
                                            outStream.write(buffer, 0, len);
                                        }
                                        is.close();
                                        outStream.write(LINEND.getBytes());

                                        StringBuilder s = new StringBuilder();
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            s.append(PREFIX + BOUNDARY + LINEND);
                                            s.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINEND + LINEND);
                                            s.append(entry.getValue());
                                            s.append(LINEND);
                                        }
                                        //发送字符对应的字节
                                        outStream.write(s.toString().getBytes("utf-8"));
                                        // 请求结束标志
                                        byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINEND).getBytes();
                                        outStream.write(end_data);
                                        outStream.flush();
                                        // 关闭流
                                        outStream.close();
                                        int ii = conn.getResponseCode();
                                        System.out.println("asdf code " + ii);
                                        System.out.println("asdf " + conn.getResponseMessage());
                                        if (ii == 200) {
                                            recordFile.delete();
                                            saved = true;
                                        }
                                        conn.disconnect();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    final boolean done = saved;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Clearing the title before finish() means the draft
                                            // that onPause then saves has an empty title.
                                            if (done) {
                                                Toast.makeText(Tab02Activity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                                                titleEdit.setText("");
                                                finish();
                                            } else {
                                                Toast.makeText(Tab02Activity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            }.start();
                        } else {
                            // A new template with no recorded clip sends nothing.
                            Toast.makeText(Tab02Activity.this, "没有找到要上传的音频", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //文字提交
        submitTextButton.setOnClickListener(new View.OnClickListener() {
            // Text submit: one GET to yyadd with class=2, sytel, the trimmed title and the content
            // as query parameters. Title and content are URL-encoded; sytel is inserted as stored.
            // Only a 200 reply reaches submitHandler; other statuses and exceptions are only
            // logged.
            @Override
            public void onClick(View v) {
                String bt = titleEdit.getText().toString();
                String info = URLEncoder.encode(contentEdit.getText().toString());
                SharedPreferences user = getSharedPreferences("user", MODE_PRIVATE);
                String sytel = user.getString("names", "");
                final String PATH = "http://www.app-server.example/api/template/yyadd?class=2&sytel=" + sytel + "&bt=" + URLEncoder.encode(bt.trim())+"&info="+info;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            URL path_login = new URL(PATH);
                            HttpURLConnection conn_login = (HttpURLConnection) path_login.openConnection();
                            conn_login.setRequestMethod("GET");
                            conn_login.setConnectTimeout(5000);
                            int code = conn_login.getResponseCode();
                            if (code == 200) {
                                InputStream inputStream = conn_login.getInputStream();
                                String str = GetJson.readStream(inputStream);
                                Message message = new Message();
                                message.obj = str;
                                submitHandler.sendMessage(message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
        // Plays the last clip. reset() returns the shared player to its idle state, so
        // setDataSource is allowed again after an earlier playback. The button stays disabled
        // until the completion listener re-enables it; if prepare() throws IOException, it is
        // never disabled.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordFile.exists()) {
                    Toast.makeText(Tab02Activity.this, "播放录音中...", Toast.LENGTH_SHORT).show();
                    mediaPlayer.reset();
                    try {
                        // Concatenating with "" turns the File into its path string through
                        // toString().
                        mediaPlayer.setDataSource(""+recordFile);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        playButton.setEnabled(false);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(Tab02Activity.this, "试听文件不存在", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Re-enables the play button once playback runs to its end.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playButton.setEnabled(true);
            }
        });
        countDownTimer = new CountDownTimerSupport(21050, 1000);
        countDownTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole seconds minus one. For example,
                // 15400 gives 15 - 1 = 14, shown as "00:14", and 8700 gives 8 - 1 = 7, which the
                // first branch pads to "00:07".
                int time = (int)((millisUntilFinished/1000)-1);
                if (time<10) {
                    timerText.setText("00:0" + time);
                }else{
                    timerText.setText("00:" + time);
                }
            }
            @Override
            public void onFinish() {
                // When the countdown ends, the recording stops exactly as with the stop button and
                // is marked stopped, so the voice submit is allowed.
                videoCutOff();
                recordState = "2";
            }
        });
        /******************************录音停止*******************/
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // recordState becomes "2" even when nothing was recording, which also unblocks the
                // voice submit.
                videoCutOff();
                recordState = "2";
            }
        });
        /******************************重录*******************/
        reRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // start() replaces mediaRecorder with a new instance, so a live recorder is
                // stopped and released first, before its only reference is lost. start() then
                // deletes the previous clip.
                if (isRecording) {
                    try {
                        mediaRecorder.stop();
                    } catch (RuntimeException e) { // nothing recorded yet: no audio file
                        recordFile.delete();
                    }
                    mediaRecorder.release();
                    mediaRecorder = null;
                    start();
                    recordState = "1";
                } else {
                    start();
                    recordState = "1";
                }
            }
        });
        // "yyzt" remembers the last mode: "fl" or a missing value shows the voice panel, and any
        // other value (the toggle writes "tr") shows the text panel. setChecked runs before the
        // listener below is attached, so this restore does not rewrite the preference.
        SharedPreferences preferences = getSharedPreferences("yyzt",MODE_PRIVATE);
        String yyzt = preferences.getString("yyzt","");
        if (yyzt.equals("fl")||yyzt.equals("")){
            templateToggle.setChecked(false);
            textPanel.setVisibility(View.GONE);
            voicePanel.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            submitTextButton.setVisibility(View.GONE);
        }else {
            templateToggle.setChecked(true);
            textPanel.setVisibility(View.VISIBLE);
            voicePanel.setVisibility(View.GONE);
            submitTextButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }
        // Stores the choice with commit(), which writes synchronously, then swaps the panels and
        // their submit buttons.
        templateToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences   shared = getSharedPreferences("yyzt", MODE_PRIVATE);
                    SharedPreferences.Editor      editor = shared.edit();// 获取编辑器
                    editor.putString("yyzt", "tr");
                    editor.commit();// 提交修改
                    textPanel.setVisibility(View.VISIBLE);
                    voicePanel.setVisibility(View.GONE);
                    submitTextButton.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.GONE);
                } else {
                    SharedPreferences   shared = getSharedPreferences("yyzt", MODE_PRIVATE);
                    SharedPreferences.Editor      editors = shared.edit();// 获取编辑器
                    editors.putString("yyzt", "fl");
                    editors.commit();// 提交修改
                    textPanel.setVisibility(View.GONE);
                    voicePanel.setVisibility(View.VISIBLE);
                    submitButton.setVisibility(View.VISIBLE);
                    submitTextButton.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Created on the main thread while the activity is constructed, so handleMessage runs there.
     * It expects a JSON array whose first object holds yhsms_bt; an empty array or a missing key
     * throws, is only logged and leaves the title unchanged.
     */
    Handler templateHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // A null obj becomes the text "null", which fails as JSON and is caught below instead
            // of raising NullPointerException.
            String json = "" + msg.obj;
            try {
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                titleEdit.setText("" + jsonObject0.getString("yhsms_bt"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * State "1001" clears both fields before finish(), so onPause saves an empty draft. "1003"
     * shows the text from mgz and keeps the screen open for editing, and any other state is
     * ignored.
     */
    Handler submitHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String json = "" + msg.obj;
            try {
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                if (jsonObject0.getString("state").equals("1001")){
                    contentEdit.setText("");
                    titleEdit.setText("");
                    Toast.makeText(Tab02Activity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else if (jsonObject0.getString("state").equals("1003")){
                   Toast.makeText(Tab02Activity.this, "发现“"+jsonObject0.getString("mgz")+"”敏感字符,请修改后在提交", Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Only state "1001" counts as success and closes the screen; any other state shows the failure
     * toast. The duration literal 1 equals Toast.LENGTH_LONG.
     */
    Handler modifyHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            String json = "" + msg.obj;
            try {
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                if (jsonObject0.getString("state").equals("1001")) {
                    Toast.makeText(Tab02Activity.this, "修改成功！", 1).show();
                    finish();
                } else {
                    Toast.makeText(Tab02Activity.this, "修改失败！", 1).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Limits the title to 10 characters. onTextChanged keeps a reference to the live text so
     * afterTextChanged can measure it.
     */
    TextWatcher titleWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = titleEdit.getSelectionStart();
            editEnd = titleEdit.getSelectionEnd();
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制  **/
            if (temp.length() > 10) {
                Toast.makeText(Tab02Activity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                // Typing an 11th character at the end gives editStart 11 and delete(10, 11), which
                // drops that character. setText then runs this watcher again, and at 10 characters
                // nothing more happens.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                titleEdit.setText(s);
                titleEdit.setSelection(tempSelection);
            }
        }
    };
    /**
     * Same trimming as titleWatcher with a limit of 64, and it refreshes the counter on every
     * change, including the setText that restores the draft.
     */
    TextWatcher contentWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            temp = s;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void afterTextChanged(Editable s) {
            editStart = contentEdit.getSelectionStart();
            editEnd = contentEdit.getSelectionEnd();
            // Example: 20 characters give remainingCount 44, reported as 20 entered and 44 left. A
            // 65th character first shows 65 and -1; the trim's setText then re-enters this method
            // and shows 64 and 0.
            remainingCount = (64-temp.length());
            countText.setText("您以输入" + temp.length() + "个字符，还可以输入" + remainingCount + "个字符");
            /** 得到光标开始和结束位置 ,超过最大数后记录刚超出的数字索引进行控制  **/
            if (temp.length() > 64) {
                Toast.makeText(Tab02Activity.this, "你输入的字数已经超过了限制！", Toast.LENGTH_SHORT).show();
                // Removes the character before the cursor, so the text falls back to 64.
                s.delete(editStart - 1, editEnd);
                int tempSelection = editStart;
                contentEdit.setText(s);
                contentEdit.setSelection(tempSelection);
            }
        }
    };
    /**
     * Reads the mode again from preferences instead of using onCreate's locals. Outside edit mode
     * the current title and content become the draft that onCreate restores next time; edit mode
     * leaves any saved draft untouched.
     */
    public void onPause() {
        super.onPause();
        SharedPreferences user = getSharedPreferences("add", MODE_PRIVATE);
        final String add = user.getString("add", "");
        if (!add.equals("mod")){
            String yybcnr = contentEdit.getText().toString();
            String yybctel = titleEdit.getText().toString();
            SharedPreferences sp = getSharedPreferences("yybcnr", MODE_PRIVATE);
            SharedPreferences.Editor yybcnrs = sp.edit();// 获取编辑器
            yybcnrs.putString("yybcnr", yybcnr);
            yybcnrs.putString("yybctel", yybctel);
            yybcnrs.commit();// 提交修改
        }
        // Ends a live recording without the UI changes made in videoCutOff; the clip stays on disk
        // unless stop() threw.
        if (isRecording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) { // nothing recorded yet: no audio file
                recordFile.delete();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        countDownTimer.start();
        countDownTimer.reset();
    }
    /**
     * Releases the player created in onCreate; a released player cannot be reused, so the field is
     * set to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
        mediaPlayer = null;
    }
    /*************************开始录音*************************/
    protected void start() {
        // Begins a recording into recordFile, starts the countdown and swaps the start button for
        // the stop button. Any exception during setup is only logged, and the steps after the
        // failing call do not run.
        try {
            //判断是否录入成功文件是否存在
            if (recordFile.exists()) {
                recordFile.delete();//存在
            }
            // The earlier clip was deleted above, before the recorder is built, so it is gone even
            // if the setup below fails.
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, then prepare() and start(). Calls out of order throw
            // IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//声音来源麦克风
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//音频编码器
            mediaRecorder.setOutputFile(recordFile.getAbsolutePath());//音频文件的绝对路径
            /*****捕获错误异常********/
            mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
                public void onError(MediaRecorder recorder, int i, int i1) {
                    mediaRecorder.stop();
                    mediaRecorder.release();
                    mediaRecorder = null;
                    isRecording = false;
                }
            });
            mediaRecorder.prepare();
            mediaRecorder.start();
            // isRecording is set only after start() returns, so the stop paths act only on a
            // recorder that actually started.
            isRecording = true;
            // The countdown is reset and started only once the recorder is running.
            countDownTimer.reset();
            countDownTimer.start();
            statusText.setText("录音中");
            startButton.setVisibility(View.GONE);
            stopButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*************************结束录音*************************/
    protected void videoCutOff() {
        // Ends a live recording and switches the UI to the finished state. With nothing recording
        // it does nothing, so the timer's onFinish and the stop button can both call it.
        if (isRecording) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) { // nothing recorded yet: no audio file
                recordFile.delete();
            }
            mediaRecorder.release();
            mediaRecorder = null;
            isRecording = false;
            statusText.setText("录音完成");
            // Recolors and enables the play button now that a clip may be on disk.
            playButton.setTextColor(Color.parseColor("#0E9A8C"));
            // Stops the countdown, so its onFinish does not run for a recording that has already
            // ended.
            countDownTimer.stop();
            startButton.setVisibility(View.VISIBLE);
            stopButton.setVisibility(View.GONE);
            playButton.setEnabled(true);
        }
    }
}
