/*
 * Checks the server for a newer app build and feeds the answer to XUpdate. autoUpdate stores the
 * context, initializes XUpdate and requests the latest-version endpoint. XUpdate then hands the
 * response body to CustomUpdateParser, which decodes it with the shared Gson and compares version
 * codes via getAppVersionCode. The parser reads the context field, so autoUpdate must run before
 * any parse.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.AppVersion;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUpdateUtils {

    private Context context;

    private Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(Date.class,
            new JsonDeserializer<Date>() {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                        throws JsonParseException {
                    String src = json.getAsString();
                    // An all-digit string such as 12345 is read as milliseconds since the epoch;
                    // anything else must match the pattern above, or a JsonParseException wrapping
                    // the parse error is thrown.
                    if (src.matches("^\\d+$"))
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    try {
                        return sdf.parse(src);
                    } catch (ParseException e) {
                        throw new JsonParseException("日期转换错误", e);
                    }
                }
            }).create();

    public void autoUpdate(Context c) {
        context = c;
        XUpdate.get().debug(false).init((Application) c.getApplicationContext());
        // The request goes to the saved server base URL plus /app/download/latest, with this
        // package name as applicationId; the first configured server is used when none was saved.
        XUpdate.newBuild(c).updateUrl(DataSaveUtil.getInstance().getYdhUrl().getUrl() + "/app/download/latest")
                .param("applicationId", c.getPackageName())
                .isWifiOnly(false).updateParser(new CustomUpdateParser()).updateHttpService(new OKHttpUpdateHttpService()).update();
    }

    public class CustomUpdateParser implements IUpdateParser {

        @Override
        public UpdateEntity parseJson(String json) throws Exception {

            ResponseInfo<AppVersion> result = gson.fromJson(json, new TypeToken<ResponseInfo<AppVersion>>() {
            }.getType());
            // Only a successful response builds an UpdateEntity; otherwise the method falls
            // through and returns null.
            if (result.isSuccess()) {
                AppVersion version = result.getData();

                // An update exists only if the server code is strictly greater, e.g. server 12
                // over installed 11, while equal codes give none. The platform URL is preferred
                // when non-empty, else the local path, and the size is the file size divided by
                // 1024 with truncation, so 2,560 becomes 2.
                return new UpdateEntity().setHasUpdate(version.getVersionCode().intValue() > getAppVersionCode(context))
                        .setIsIgnorable(version.getForceUpdate().longValue() == 1L)
                        .setForce(version.getForceUpdate().longValue() == 1L)
                        .setVersionCode(version.getVersionCode())
                        .setVersionName(version.getVersionName())
                        .setUpdateContent(version.getUpdateContent())
                        .setDownloadUrl(BaseActivity.isNotEmpoty(version.getDownloadPlatformUrl()) ? version.getDownloadPlatformUrl() : version.getDownloadLocalPath())
                        .setMd5(version.getFileMd5())
                        .setSize(version.getFileSize() / 1024L);
            }
            return null;
        }
    }

    /**
     * Reads the installed versionCode through the package manager, widened to long; it returns 0
     * if the package cannot be found, so any positive server code then counts as newer.
     */
    public static long getAppVersionCode(Context context) {
        long appVersionCode = 0;
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("", e.getMessage());
        }
        return appVersionCode;
    }

}
