package com.example.zhangdong.nydh.xxx.network;

import com.example.zhangdong.nydh.xxx.network.bean.Chuku;
import com.example.zhangdong.nydh.xxx.network.bean.ChukuCondition;
import com.example.zhangdong.nydh.xxx.network.bean.DeleteResult;
import com.example.zhangdong.nydh.xxx.network.bean.OldLoginResponse;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 描述：Api
 */
public interface BaseApiService {
    /**
     * 登录
     * @param tel
     * @param pwd
     * @return
     */
    @GET("/api/log/dl")
    Observable<List<OldLoginResponse>> login(@Query("tel")String tel, @Query("pwd")String pwd);

    /**
     * 手动扫描保存
     * @param map
     * @return
     */
    @GET("/api/dx/dxhc/")
    Call<ResponseBody> saveManualInput(@QueryMap Map<String, Object> map);
    /**
     * 查询当前已经扫描的
     * @param tel
     * @param imei
     * @return
     */
    @GET("/api/dx/dxhc/")
    Observable<List<ScanTake>> queryScanList(@Query("tel")String tel, @Query("imei") String imei);
    /**
     * 删除一条扫描记录
     * @return
     */
    @GET("/api/dx/dxhcdel/")
    Observable<List<DeleteResult>> deleteScan(@Query("tel")String tel, @Query("imei") String imei, @Query("xuhao") String xuhao);
    /**
     * 删除所有扫描记录
     * @return
     */
    @GET("/api/dx/qkfslb/")
    Observable<List<DeleteResult>> deleteScanAll(@Query("tel")String tel, @Query("imei") String imei);
    /**
     * 上传短信
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/dx/dxhctmsb/")
    Observable<ResponseBody> uploadSms(@FieldMap Map<String, Object> map);

    /**
     * 查询快递出库情况根据条码
     * @return
     */
    @POST("/api/qzpz/ydhsjcx/")
    Observable<ResponseInfo<List<Chuku>>> checkChuku(@Body ChukuCondition condition);
    /**
     * 快递出库查询历史
     * @return
     */
    @POST("/api/qzpz/lkxxcx/")
    Observable<ResponseInfo<List<Chuku>>> queryChukuHistory(@Body ChukuCondition condition);

    /**
     * 图片出库保存
     * @return
     */
    @POST("/api/qzpz/ydhpzlk/")
    Observable<ResponseInfo<List<Chuku>>> saveChuku(@Body Chuku chuku);

    /**
     * 上传通拣图片
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/dx/dxhctmsb/")
    Call<ResponseBody> uploadScanTakeImage(@FieldMap Map<String, Object> map);

    /**
     * oss
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("/api/dx/dxhctmsboss/")
    Call<ResponseBody> uploadScanTakeImageOss(@FieldMap Map<String, Object> map);
}
