/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), written for this app.
 * Members: get(), debug(boolean), init(Application), newBuild(Context) and the builder's updateUrl, param,
 * isWifiOnly, updateParser, updateHttpService, update().
 */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Checks for a new version: GETs the update URL through the given http service, parses the reply with the
 * given parser and, when it has an update, asks the user in a dialog; "更新" opens the download URL
 * (ACTION_VIEW). A forced update has no cancel button.
 */
public class XUpdate {

    private static final String TAG = "XUpdate";
    private static final XUpdate INSTANCE = new XUpdate();

    private boolean debug;
    private Application application;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate debug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public void init(Application application) {
        this.application = application;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String updateUrl;
        private boolean wifiOnly = true;
        private IUpdateParser parser;
        private IUpdateHttpService httpService;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder param(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /** true: check only on Wi-Fi. */
        public Builder isWifiOnly(boolean wifiOnly) {
            this.wifiOnly = wifiOnly;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        public Builder updateHttpService(IUpdateHttpService httpService) {
            this.httpService = httpService;
            return this;
        }

        public void update() {
            // All three are required here, while the library falls back to the parser and HTTP
            // service set globally on XUpdate, whose default parser reads its own JSON format.
            if (updateUrl == null || parser == null || httpService == null) {
                throw new IllegalStateException("updateUrl, updateParser and updateHttpService are needed");
            }
            if (wifiOnly && !onWifi()) {
                log("not on Wi-Fi, no check");
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            httpService.asyncGet(updateUrl, params, new IUpdateHttpService.Callback() {
                @Override
                public void onSuccess(final String result) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            onReply(result);
                        }
                    });
                }

                @Override
                public void onError(Throwable error) {
                    Log.w(TAG, "update check failed", error);
                }
            });
        }

        private void onReply(String result) {
            UpdateEntity entity;
            try {
                entity = parser.parseJson(result);
            } catch (Exception e) {
                Log.w(TAG, "update reply not understood", e);
                return;
            }
            if (entity == null || !entity.isHasUpdate()) {
                log("no update");
                return;
            }
            if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                log("update " + entity.getVersionName() + " found, no screen to ask on");
                return;
            }
            prompt(entity);
        }

        private void prompt(final UpdateEntity entity) {
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setCancelable(!entity.isForce())
                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (entity.getDownloadUrl() == null) return;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    });
            // isIgnorable, md5 and size are never read here; the library's dialog adds an
            // ignore-this-version button for ignorable updates and downloads and installs the APK
            // itself.
            if (!entity.isForce()) {
                b.setNegativeButton("取消", null);
            }
            b.show();
        }

        private boolean onWifi() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
        }

        private static void log(String msg) {
            if (INSTANCE.debug) Log.d(TAG, msg);
        }
    }
}
