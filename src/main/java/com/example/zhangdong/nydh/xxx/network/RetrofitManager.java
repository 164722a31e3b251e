/*
 * Builds one shared Retrofit instance and hands out cached API proxies made from it. initRetrofit
 * lazily sets up Gson with a tolerant Date reader, the RxJava2 call adapter and an OkHttp client
 * wrapped by RetrofitUrlManager, then registers the "ydh" domain from the saved URL. create()
 * triggers that build the first time any service is requested and caches each proxy by class name.
 * serverUrls is a fixed list of labelled base URLs to choose a server from, and BASE_URL is the
 * default base for every request.
 */
package com.example.zhangdong.nydh.xxx.network;

import com.example.zhangdong.nydh.xxx.network.bean.ServerUrl;
import com.example.zhangdong.nydh.xxx.network.interceptor.DataEncryptInterceptor;
import com.example.zhangdong.nydh.xxx.network.interceptor.DynamicTimeoutInterceptor;
import com.example.zhangdong.nydh.xxx.network.ssl.ApiHelper;
import com.example.zhangdong.nydh.xxx.network.ssl.CustomTrustManager;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 描述：HttpApi管理类，创建Retrofit
 * RetrofitUrlManager动态替换BaseUrl
 */
public class RetrofitManager {
    public static final String BASE_URL = "http://www.parcel-service.example/";
    public static final String IMAGE_URL = "https://image-bucket.example/";
    private static Retrofit retrofit;

    /**
     * Each entry pairs a display label with a base URL; the entries are added once, when the class
     * loads.
     */
    public static final List<ServerUrl> serverUrls = new ArrayList<>();
    static {
        serverUrls.add(new ServerUrl("正式", "http://app.parcel-service.example/"));
        serverUrls.add(new ServerUrl("APP1", "http://app1.parcel-service.example/"));
        serverUrls.add(new ServerUrl("测试dev", "http://dev.parcel-service.example/"));
        serverUrls.add(new ServerUrl("本地20.168", "http://192.168.20.168:9000/"));
        serverUrls.add(new ServerUrl("本地20.126", "http://192.168.20.126:8088/"));
        serverUrls.add(new ServerUrl("本地1.100", "http://192.168.1.100:8080/"));
    }

    //缓存的对象，用于下次创建api时，直接获取已经创建好的对象
    private static HashMap<String, Object> hashMap;
    static {
        hashMap = new HashMap<>();
    }

    public static Retrofit initRetrofit(){
        // Built only once; the domain registration below also runs only on this first build, so a
        // URL saved afterwards is not picked up by this method.
        if(retrofit == null){
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    String str = json.getAsString();
                    // A string made only of digits, such as "1700", is read as milliseconds since
                    // the epoch. Anything else must match yyyy-MM-dd HH:mm:ss, or the parse fails
                    // with a JsonParseException, which BaseSubscribe reports as 数据解析失败.
                    if(str.matches("^\\d+$")) {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    } else {
                        try {
                            synchronized (sdf) { // replies are read on several io threads at once
                                return sdf.parse(str);
                            }
                        } catch (ParseException e) {
                            throw new JsonParseException("日期转换错误", e);
                        }
                    }
                }
            }).create();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(initOkHttpClient())
                    .build();
            //注册动态域名
            RetrofitUrlManager.getInstance().putDomain("ydh", DataSaveUtil.getInstance().getYdhUrl().getUrl());
        }

        return retrofit;
    }


    /**
     * 初始化OkHttpClient
     * <p>
     * 拦截器按注册（addInterceptor）的顺序执行
     * DynamicTimeoutInterceptor、DataEncryptInterceptor、SSL
     *
     * @return
     */
    private static OkHttpClient initOkHttpClient() {
        // Connect waits at most 15 seconds and reads and writes 30 seconds each. The builder is
        // passed through RetrofitUrlManager.with so that requests can be sent to a registered
        // domain such as "ydh" instead of BASE_URL.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .sslSocketFactory(ApiHelper.getSSLSocketFactory(), new CustomTrustManager())
                //动态超时拦截器
                .addInterceptor(new DynamicTimeoutInterceptor())
                //数据加密拦截器
                .addInterceptor(new DataEncryptInterceptor());
        //动态替换URL
        return RetrofitUrlManager.getInstance().with(builder).build();
    }

    /**
     * 创建具体的ApiService
     *
     * @param service
     * @param <T>
     * @return
     */
    public static <T> T create(Class<T> service) {
        // Keyed by the interface's full class name, so every call for the same interface returns
        // the same proxy; the first call for any interface also triggers initRetrofit.
        Object o = hashMap.get(service.getName());
        if (o != null) {
            return (T) o;
        } else {
            o = RetrofitManager.initRetrofit().create(service);
            hashMap.put(service.getName(), o);
            return (T) o;
        }
    }
}
