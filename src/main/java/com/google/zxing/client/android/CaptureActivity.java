/*
 * Runs the camera scan loop shared by the scan screens. Frames are pulled one at a time:
 * requestDecode asks CameraManager for a single preview frame, the callback hands it to the decode
 * HandlerThread, and decode posts the outcome back to the main thread. Only then is the next frame
 * requested, so at most one frame is being decoded. The scanning flag gates the loop and
 * isTakePerson stops it for recipient photos. A found code goes through handleDecode to a photo
 * step or straight to onScanTake, and decoding stays paused until resetPreview runs.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.FileSaveHandler;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫描界面基类: 相机预览, 逐帧解码条码, 提示音, 拍照, 以及各扫描界面共用的布局 (R.layout.capture).
 * <p>
 * 直接打开时 (startType 0) 为普通扫一扫: extra "title" 为提示文字, extra "scanType" 为 6 时只扫二维码;
 * 扫到后 setResult(RESULT_OK, extra "result" = 码) 并关闭.
 * 子类在 onCreate 里设置 startType (1 拍照入库, 2 拍照出库, 4 扫描列表), 基类在用到时才读它.
 * <p>
 * 每个识别到的码都经 {@link #handleDecode(Result)} 进来: 先 {@link #isExist(BarCodeResult)} 查重,
 * 拍照模式 (1, 2) 再拍一张运单照片 (takePath), 然后交给 {@link #onScanTake(BarCodeResult)}.
 * 之后解码暂停, 直到子类调用 resetPreview / restartPreviewAfterDelay.
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    /** 普通扫一扫, 扫到即返回结果 */
    public static final int TYPE_RESULT = 0;
    /** 拍照入库 (ScanTakeActivity) */
    public static final int TYPE_SCAN_TAKE = 1;
    /** 拍照出库 (SignTakeActivity) */
    public static final int TYPE_SIGN_TAKE = 2;
    /** 扫描列表 (查询, 催件, 拦截) */
    public static final int TYPE_LIST = 4;

    private static final String DEFAULT_TIP = "请将条码放入框内, 即可自动扫描";
    private static final String PERSON_TIP = "请对准收件人拍照";

    /**
     * Decides routing in handleDecode. 0 returns at once without a duplicate check, 1 and 2 take a
     * waybill photo first, and any other value goes straight to onScanTake.
     */
    protected int startType = TYPE_RESULT;
    protected Context context;
    protected BeepManager beepManager;
    protected SharedPreferences prefs;
    protected ViewfinderView viewfinderView;
    /** 拍照按钮 (不扫码直接拍运单) 和结束按钮 */
    protected View takePicture, scanEnd1;
    /** 照片预览区, 内含 resultImage */
    protected View clearLayout;
    protected ImageView resultImage;
    /** 当前这一单: 码, 运单照片, 收件人照片 */
    protected BarCodeResult barCodeResult;
    /** 处于拍收件人照片模式 (不解码) */
    protected boolean isTakePerson = false;
    /** true: 照片取自识别到条码的那一帧的扫描框 (快); false: 另拍一张照片 (清晰) */
    protected boolean scanCrop = false;
    /** true: 扫条码; false: 扫收件人号码 */
    protected boolean isScanBarcode = true;

    private CameraManager cameraManager;
    private SurfaceView previewView;
    private boolean hasSurface;
    private boolean torchOn;
    private String tipText = DEFAULT_TIP;
    /** 切换到拍收件人照片前的提示文字, 回到扫描时恢复 */
    private String tipBeforePerson;

    /** 为 true 时预览帧送去解码 */
    private boolean scanning;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * A single reader used only on the decode thread. The hints set in onCreate stay in place for
     * decodeWithState, and reset clears per-frame state after each attempt.
     */
    private final MultiFormatReader multiFormatReader = new MultiFormatReader();

    /** 解出码的那一帧 (NV21), 供 scanCrop 截图 */
    private byte[] lastFrame;
    /**
     * Size of lastFrame, set together with it when a code is found. handleDecode copies and then
     * clears lastFrame, so a frame is only ever cropped for the code decoded from it.
     */
    private int lastFrameWidth, lastFrameHeight;

    /**
     * Every delayed restart uses this one runnable, so removeCallbacks can always cancel a pending
     * restart and at most one is ever queued.
     */
    private final Runnable restartRunnable = new Runnable() {
        @Override
        public void run() {
            resetPreview();
        }
    };

    /**
     * One-shot frame callback that moves decoding off to the decode thread.
     */
    private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(final byte[] data, Camera camera) {
            final Point size = cameraManager.getPreviewSize();
            // The size is read while the frame arrives, so decode uses the dimensions that frame
            // was taken with. If anything is missing, another frame is requested at once so the
            // loop keeps going; requestDecode still checks scanning.
            if (data == null || size == null || decodeHandler == null) {
                requestDecode();
                return;
            }
            decodeHandler.post(new Runnable() {
                @Override
                public void run() {
                    decode(data, size.x, size.y);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.capture);
        context = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The preference stores the opposite sense: scanMode true, the default, means taking a
        // separate photo, so scanCrop starts false.
        scanCrop = !prefs.getBoolean("scanMode", true);
        beepManager = new BeepManager(this);
        cameraManager = new CameraManager(getApplication());

        previewView = findViewById(R.id.previewView);
        viewfinderView = findViewById(R.id.viewfinderView);
        viewfinderView.setCameraManager(cameraManager);
        clearLayout = findViewById(R.id.clearLayout);
        resultImage = findViewById(R.id.resultImage);
        takePicture = findViewById(R.id.takePicture);
        scanEnd1 = findViewById(R.id.scanEnd1);
        takePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takeWithoutCode();
            }
        });
        scanEnd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        String title = getIntent().getStringExtra("title");
        if (title != null && title.length() > 0) {
            tipText = title;
        }
        viewfinderView.setTipText(tipText);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (getIntent().getIntExtra("scanType", 0) == 6) {
            // 小程序授权码只有二维码
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        } else {
            // All other screens accept the common 1D formats plus QR and Data Matrix; each added
            // format is one more reader tried on every frame.
            hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.ITF, BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.QR_CODE,
                    BarcodeFormat.DATA_MATRIX));
        }
        // Tells the reader to read byte-mode content, such as Chinese text in a QR code, as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        multiFormatReader.setHints(hints);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("扫一扫");
            actionBar.setDisplayHomeAsUpEnabled(true);
            // 闪光灯开关, 默认隐藏, 子类需要时显示 (或换成自己的)
            View custom = LayoutInflater.from(this).inflate(R.layout.actionbar_scan, null, false);
            final TextView flash = custom.findViewById(R.id.flashLight);
            flash.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    torchOn = !torchOn;
                    cameraManager.setTorch(torchOn);
                    flash.setText(torchOn ? "关闪光灯" : "开闪光灯");
                }
            });
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(custom, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                    ActionBar.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
            custom.setVisibility(View.GONE);
        }

        // Started last, after the reader's hints are set. The thread lives until onDestroy quits
        // it.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 子类的 startType 在 onCreate 之后才有值, 这里再按它调整: 拍照/结束按钮只用于拍照出库
        if (startType != TYPE_SIGN_TAKE) {
            takePicture.setVisibility(View.GONE);
            scanEnd1.setVisibility(View.GONE);
        }
        SurfaceHolder holder = previewView.getHolder();
        holder.addCallback(this);
        try {
            // With a live surface the camera opens straight onto it; otherwise it opens without a
            // display and surfaceCreated attaches the holder later.
            cameraManager.openDriver(hasSurface ? holder : null);
            // torchOn starts as false after each open, so the next tap on the flash button asks
            // for the torch on.
            torchOn = false;
        } catch (Exception e) {
            Log.w(TAG, "open camera", e);
            MyToast.showToastLong(this, "相机打开失败, 请检查相机权限");
        }
        // Coming back in recipient-photo mode shows the person tip and leaves decoding off. The
        // earlier tip is saved only if none is saved yet, so the person tip never overwrites it.
        if (isTakePerson) {
            if (tipBeforePerson == null) {
                tipBeforePerson = viewfinderView.getTipText();
            }
            viewfinderView.setTipText(PERSON_TIP);
        } else {
            scanning = true;
            requestDecode();
        }
    }

    @Override
    protected void onPause() {
        // Clearing scanning first makes decode results that arrive later be dropped and stops
        // requestDecode. Pending delayed restarts are cancelled so they can't call startPreview on
        // a closed camera.
        scanning = false;
        mainHandler.removeCallbacks(restartRunnable);
        cameraManager.closeDriver();
        // The holder callback stays registered while a surface exists, so surfaceDestroyed can
        // still clear hasSurface.
        if (!hasSurface) {
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending main-thread post, including decode results still queued. Quitting
        // the thread then discards any decode runnables that have not run yet.
        mainHandler.removeCallbacksAndMessages(null);
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        beepManager.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Attaches the holder only on the first callback for a surface; hasSurface also tells
        // onResume whether to open the camera directly onto it.
        if (!hasSurface) {
            hasSurface = true;
            cameraManager.setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * 识别到一个码. 相机解码走这里, 测试也可以直接调用 (例如 new Result("123", null, null,
     * BarcodeFormat.CODE_128)). 扫收件人号码模式下 11 位手机号记为 phone, 其它记为 barCode.
     */
    public void handleDecode(Result rawResult) {
        if (isFinishing()) {
            return;
        }
        // Clearing scanning is what pauses decoding. Only resetPreview turns it back on, either
        // called directly or through the delayed restartRunnable.
        scanning = false;
        mainHandler.removeCallbacks(restartRunnable);
        // The frame is taken and lastFrame cleared so it serves this one result only. A direct
        // call, as from a test, finds null and so never crops.
        byte[] frame = lastFrame;
        int frameWidth = lastFrameWidth;
        int frameHeight = lastFrameHeight;
        lastFrame = null;

        String text = rawResult.getText();
        final BarCodeResult result = new BarCodeResult();
        // matches needs the whole text to fit, so in recipient-number mode only a 1 followed by
        // ten digits becomes the phone; 12-digit text, for example, is stored as a barcode.
        if (!isScanBarcode && text != null && text.matches("1\\d{10}")) {
            result.setPhone(text);
        } else {
            result.setBarCode(text);
        }

        // Plain scan mode skips the duplicate check, and onScanTake returns the code and finishes.
        if (startType == TYPE_RESULT) {
            beepManager.playTake();
            onScanTake(result);
            return;
        }
        // A duplicate beeps, shows a toast and resumes scanning after one second; the result is
        // discarded.
        if (isExist(result)) {
            beepManager.playErrorSound();
            MyToast.showToastLong(context, "请勿重复扫描");
            restartPreviewAfterDelay(1000);
            return;
        }
        // Photo modes hand the result over after the waybill photo; every other mode beeps and
        // hands it over at once.
        if (startType == TYPE_SCAN_TAKE || startType == TYPE_SIGN_TAKE) {
            takeWaybillPhoto(result, frame, frameWidth, frameHeight);
        } else {
            beepManager.playTake();
            onScanTake(result);
        }
    }

    /**
     * 查重, 为 true 时这个码不再交给 onScanTake. 默认不查.
     */
    protected boolean isExist(BarCodeResult barCodeResult) {
        return false;
    }

    /**
     * 收到一个结果 (扫码, 拍照或手动输入). 基类记下它为当前单; 有运单照片时显示在照片预览区;
     * 普通扫一扫则把码返回给调用方并关闭.
     */
    protected void onScanTake(BarCodeResult barCodeResult) {
        this.barCodeResult = barCodeResult;
        if (startType == TYPE_RESULT) {
            Intent intent = new Intent();
            // The barcode comes first, then the phone. If the decoded text was null, both are null
            // and the extra "result" is null.
            String code = barCodeResult.getBarCode() != null ? barCodeResult.getBarCode() : barCodeResult.getPhone();
            intent.putExtra("result", code);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (barCodeResult.getTakePath() != null) {
            showPhoto(barCodeResult.getTakePath());
        }
    }

    /**
     * 拍到收件人照片后调用, 路径已存入 barCodeResult.setTakePerson.
     */
    protected void onTakePerson(String takePersonPath) {
    }

    /**
     * 重新开始预览并继续解码.
     */
    protected void resetPreview() {
        // Cancels a pending delayed restart so a direct call and the delayed one don't both run.
        mainHandler.removeCallbacks(restartRunnable);
        if (isFinishing()) {
            return;
        }
        // The preview restarts even in person mode; only the decode loop stays off there. Callers
        // must clear isTakePerson before this call to resume scanning and get the saved tip back.
        cameraManager.startPreview();
        if (!isTakePerson) {
            // On leaving person mode, the tip saved before it is restored once and then forgotten.
            if (tipBeforePerson != null) {
                viewfinderView.setTipText(tipBeforePerson);
                viewfinderView.invalidate();
                tipBeforePerson = null;
            }
            scanning = true;
            requestDecode();
        }
    }

    /**
     * 延时 ms 毫秒后 {@link #resetPreview()}.
     */
    protected void resetPreview(int ms) {
        restartPreviewAfterDelay(ms);
    }

    /**
     * 延时 ms 毫秒后继续扫描.
     */
    protected void restartPreviewAfterDelay(long ms) {
        // Replaces any earlier pending restart, so two quick calls restart once, at the later
        // deadline.
        mainHandler.removeCallbacks(restartRunnable);
        mainHandler.postDelayed(restartRunnable, ms);
    }

    /**
     * 切换到拍收件人照片: 重新预览, 不解码.
     */
    protected void resetPreviewTake() {
        // Enters person mode. Decoding stops, and any pending restart is dropped so it can't turn
        // decoding back on. The scanning tip is kept for resetPreview to restore.
        mainHandler.removeCallbacks(restartRunnable);
        isTakePerson = true;
        scanning = false;
        cameraManager.startPreview();
        if (tipBeforePerson == null) {
            tipBeforePerson = viewfinderView.getTipText();
        }
        viewfinderView.setTipText(PERSON_TIP);
        viewfinderView.invalidate();
    }

    /**
     * 拍收件人照片, 存入 barCodeResult.setTakePerson (替换上一张), 显示后调用 onTakePerson.
     */
    protected void takePerson() {
        // The path is chosen before the shutter fires; the callback writes the picture to it.
        final String path = FileSaveHandler.getFilePath(context, "-person-");
        cameraManager.takePictureTest(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                beepManager.playTake();
                // The preview stays stopped after the shot so the photo remains on screen until
                // resetPreview or resetPreviewTake starts it again.
                cameraManager.stopPreview();
                FileSaveHandler.writeFile(path, data, cameraManager.getPreviewSizeOnScreen(), null);
                if (barCodeResult != null) {
                    String old = barCodeResult.getTakePerson();
                    // A retake deletes the previous file. The equality check keeps it from
                    // deleting the file just written. With no current barCodeResult, the photo is
                    // shown but not recorded.
                    if (old != null && !old.equals(path)) {
                        new File(old).delete();
                    }
                    barCodeResult.setTakePerson(path);
                }
                showPhoto(path);
                onTakePerson(path);
            }
        });
    }

    /**
     * 拍照按钮: 不扫码直接拍运单照片, 单号由子类让用户输入.
     */
    private void takeWithoutCode() {
        // Ignored in person mode. Otherwise decoding stops and an empty result with no code goes
        // through the waybill photo step, always as a full photo because no frame is passed.
        if (isTakePerson) {
            return;
        }
        scanning = false;
        mainHandler.removeCallbacks(restartRunnable);
        takeWaybillPhoto(new BarCodeResult(), null, 0, 0);
    }

    /**
     * 给这一单拍运单照片 (takePath), 然后 onScanTake. scanCrop 且有识别帧时直接截取该帧的扫描框,
     * 否则另拍一张照片并截取扫描框. 相机不可用时不带照片直接交出.
     */
    private void takeWaybillPhoto(final BarCodeResult result, byte[] frame, int frameWidth, int frameHeight) {
        final String path = FileSaveHandler.getFilePath(context, "-scan-");
        // The crop path turns the decoded frame into a JPEG without a second shot. If the
        // conversion fails, jpeg stays null and the result goes on without a photo.
        if (scanCrop && frame != null) {
            beepManager.playTake();
            byte[] jpeg = null;
            try {
                jpeg = CameraManager.frameToJpeg(frame, frameWidth, frameHeight);
            } catch (RuntimeException e) {
                Log.w(TAG, e);
            }
            // The preview stops either way, so decoding can't resume until resetPreview.
            cameraManager.stopPreview();
            // writeFile gets the on-screen preview size and the framing rect to cut out the scan
            // box; takePath is set only when it reports success.
            if (jpeg != null && FileSaveHandler.writeFile(path, jpeg, cameraManager.getPreviewSizeOnScreen(),
                    cameraManager.getFramingRectInPreview())) {
                result.setTakePath(path);
            }
            onScanTake(result);
            return;
        }
        // A camera that isn't open can't take a picture, so the result is handed over without a
        // photo.
        if (!cameraManager.isOpen()) {
            beepManager.playTake();
            onScanTake(result);
            return;
        }
        cameraManager.takePictureTest(new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                beepManager.playTake();
                cameraManager.stopPreview();
                if (FileSaveHandler.writeFile(path, data, cameraManager.getPreviewSizeOnScreen(),
                        cameraManager.getFramingRectInPreview())) {
                    result.setTakePath(path);
                }
                // The picture callback can arrive after the user has left, so a finishing activity
                // doesn't get onScanTake.
                if (!isFinishing()) {
                    onScanTake(result);
                }
            }
        });
    }

    private void showPhoto(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize 4 decodes at a quarter of the width and height, so 4000×3000 becomes
        // 1000×750. A missing or unreadable file gives null and clears the image, but the photo
        // area is still shown.
        options.inSampleSize = 4;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            Log.w(TAG, e);
        }
        if (bitmap != null) {
            resultImage.setImageBitmap(bitmap);
        } else {
            resultImage.setImageDrawable(null);
        }
        resultImage.setVisibility(View.VISIBLE);
        clearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 取下一帧去解码.
     */
    private void requestDecode() {
        // The single gate for the frame loop. When scanning is off or person mode is on, no frame
        // is requested and the loop ends until resetPreview calls this again.
        if (scanning && !isTakePerson) {
            cameraManager.requestPreviewFrame(previewCallback);
        }
    }

    /**
     * 在解码线程上运行: 解出码就回主线程 handleDecode, 否则取下一帧.
     */
    private void decode(final byte[] data, final int width, final int height) {
        Result rawResult = null;
        // When no luminance source is built, no decode is tried, and the null result asks for the
        // next frame.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source != null) {
            try {
                rawResult = multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (ReaderException ignored) {
                // 这一帧没有码
            } finally {
                // reset runs after every attempt, whether a code was found or not, so no state
                // carries over into the next frame.
                multiFormatReader.reset();
            }
        }
        final Result found = rawResult;
        // The outcome goes back to the main thread, where scanning, lastFrame and the subclass
        // callbacks are handled.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 预览已停 (子类在拍照) 时丢弃这一帧的结果
                if (!scanning || !cameraManager.isPreviewing()) {
                    return;
                }
                if (found == null) {
                    requestDecode();
                    return;
                }
                // The frame is kept only when a code was found, so takeWaybillPhoto can crop the
                // scan box from it.
                lastFrame = data;
                lastFrameWidth = width;
                lastFrameHeight = height;
                handleDecode(found);
            }
        });
    }
}
