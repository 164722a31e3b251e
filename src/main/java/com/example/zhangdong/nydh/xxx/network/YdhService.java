/*
 * Declares the Retrofit endpoint set that the app uses to read and write its station,
 * logistics-push, interception, SMS notification, stock-in/out, contact, draft, template, ad and
 * device data. Each method maps one Java call to one HTTP request, with a JSON body, a query
 * parameter or nothing. Most results arrive as an RxJava Observable of ResponseInfo, so a request
 * runs only when something subscribes. Two methods return a Retrofit Call instead, and the caller
 * must execute or enqueue it. Paged lists carry their page number and page size in request
 * headers, not in the body.
 */
package com.example.zhangdong.nydh.xxx.network;

import com.example.zhangdong.nydh.xxx.network.bean.AppRollingAd;
import com.example.zhangdong.nydh.xxx.network.bean.Contacts;
import com.example.zhangdong.nydh.xxx.network.bean.Direction;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParseDrafts;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptBillcode;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptRecord;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushSettings;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.OnlineCheckResult;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendReply;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSubmitRecord;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.StockInStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.SysDictData;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.example.zhangdong.nydh.xxx.network.bean.UrgeRequestBody;
import com.example.zhangdong.nydh.xxx.network.bean.UserDevicesInfo;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation from these annotations, so a method's path, verb, headers and
 * parameter kinds form its whole contract, and editing one changes the request it sends. Every
 * path starts with "/", so Retrofit resolves it from the host root and drops any path segment in
 * the base URL. Paged methods take the page as a pageNum header, while pageSize is fixed per
 * method: getStockInListData(cond, 2) sends pageNum 2 with pageSize 30, and
 * getStockInNotOutListDataAll(cond, 2) posts to the same listData path with pageSize 100.
 * Observable return types work only if the Retrofit instance has an RxJava 2 call adapter.
 */
public interface YdhService {
    /**
     * 获取用户快递站信息
     * @param userPhone
     * @return
     */
    @Headers({"Domain-Name: ydh"})
    @GET("/api/app/expressStation/info")
    Observable<ResponseInfo<ExpressStationInfo>> getExpressStationInfo(@Query("userPhone") String userPhone);
    /**
     * 保存用户快递站信息
     * @param info
     * @return
     */
    @Headers({"Domain-Name: ydh"})
    @POST("/api/app/expressStation/save")
    Observable<ResponseInfo<String>> saveExpressStationInfo(@Body ExpressStationInfo info);
    /**
     * 获取物流节点推送设置
     * @param userPhone
     * @return
     */
    @GET("/api/app/pushSettings/list")
    @Headers({"Domain-Name: ydh"})
    Observable<ResponseInfo<List<LogisticsPushSettings>>> getPushSettings(@Query("userPhone") String userPhone);
    /**
     * 保存物流节点推送设置
     * @param settingsList
     * @return
     */
    @Headers({"Domain-Name: ydh"})
    @POST("/api/app/pushSettings/update")
    Observable<ResponseInfo<String>> savePushSettings(@Body List<LogisticsPushSettings> settingsList);
    /**
     * 物流推送信息查询
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/logisticsPush/getLogisticsPushList")
    Observable<ResponseInfo<PaginationResult<List<LogisticsPushRecord>>>> getLogisticsPushList(@Body LogisticsPushRecord record,
                                                                                                                  @Header("pageNum") int page);
    /**
     * 获取物流推送统计信息
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/logisticsPush/statistics")
    Observable<ResponseInfo<List<LogisticsStatistics>>> statisticsLogisticsPushRecord(@Body LogisticsPushRecord record);
    /**
     * 获取物流推送信息
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/logisticsPush/getLogisticsPushRecord")
    Observable<ResponseInfo<LogisticsPushRecord>> getLogisticsPushRecord(@Body LogisticsPushRecord record);
    /**
     * 获取物流推送详细信息
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/logisticsPush/getDetailed")
    Observable<ResponseInfo<List<LogisticsPushRecord>>> getLogisticsPushRecordDetailed(@Body LogisticsPushRecord record);
    /**
     * 更新物流推送信息
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/logisticsPush/updateLogisticsPush")
    Observable<ResponseInfo<String>> updateLogisticsPushRecord(@Body LogisticsPushRecord record);
    /**
     * 获取拦截短信信息
     * @param record
     * @param page
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/interceptRecord/listData")
    Observable<ResponseInfo<PaginationResult<List<InterceptRecord>>>> getInterceptRecordList(@Body InterceptRecord record,
                                                                                             @Header("pageNum") int page);
    /**
     * 获取拦截短信未读数量
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/interceptRecord/getNoReadCount")
    Observable<ResponseInfo<Integer>> getInterceptRecordNoReadCount(@Body InterceptRecord record);
    /**
     * 更新拦截短信状态
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/interceptRecord/update")
    Observable<ResponseInfo<String>> updateInterceptRecord(@Body InterceptRecord record);
    /**
     * 备案拦截客户账单编号过滤信息查询
     * @param billcode
     * @param page
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/intercept/billcodeList")
    Observable<ResponseInfo<PaginationResult<List<InterceptBillcode>>>> getInterceptBillcodeList(@Body InterceptBillcode billcode,
                                                                                                   @Header("pageNum") int page);

    /**
     * 快递短信通知
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/notification/listData")
    Observable<ResponseInfo<PaginationResult<List<SmsSend>>>> queryNotification(@Body QueryCriteria notify,
                                                                                  @Header("pageNum") int page);
    /**
     * 快递短信通知查询
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/querySmsSend")
    Observable<ResponseInfo<SmsSend>> queryNotificationById(@Body SmsSend notify);
    /**
     * 快递短信通知查询秘号
     * @param notify
     * @param page
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/notification/privacyNumber")
    Observable<ResponseInfo<PaginationResult<List<SmsSend>>>> privacyNumber(@Body QueryCriteria notify, @Header("pageNum") int page);
    /**
     * 快递短信通知统计
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/statistics")
    Observable<ResponseInfo<List<SmsSendStatistics>>> notificationStatistics(@Body StockInCondition notify);
    /**
     * 快递短信通知统计
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/callStatistics")
    Observable<ResponseInfo<List<SmsSendStatistics>>> callStatistics(@Body StockInCondition notify);
    /**
     * 更新大字短信取件时间
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/updatePickedTime")
    Observable<ResponseInfo<String>> updateSmsSendPickedTime(@Body SmsSend notify);
    /**
     * 仿真推送数据
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/imitateSend")
    Observable<ResponseInfo<String>> imitateSend(@Body SmsSend notify);

    /**
     * 提交回执
     * @param reply
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/submitReply")
    Observable<ResponseInfo<String>> submitReply(@Body SmsSendReply reply);
    /**
     * 查询回复信息
     * @param notify
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/queryReply")
    Observable<ResponseInfo<List<SmsSendReply>>> querySmsReply(@Body SmsSend notify);

    /**
     * Posts an SmsSend as the request body to the notification queryHelper path and expects a list
     * of SmsSend back. queryNotificationById posts the same body type and returns a single record,
     * so the two differ in result shape, and a caller must not swap one for the other. The method
     * carries no pageNum or pageSize header, so whatever the server returns arrives in one
     * response. As with its neighbours, the Domain-Name header is attached statically, and the
     * request runs only once the returned Observable is subscribed.
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/notification/queryHelper")
    Observable<ResponseInfo<List<SmsSend>>> queryHelper(@Body SmsSend notify);
    /**
     * 添加拦截客户账单编号过滤信息
     * @param billcodeList
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/intercept/addBillcodeList")
    Observable<ResponseInfo<String>> addInterceptBillcodeList(@Body List<InterceptBillcode> billcodeList);
    /**
     * 删除拦截客户账单编号过滤信息
     * @param billcode
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/intercept/deleteBillcode")
    Observable<ResponseInfo<String>> deleteInterceptBillcode(@Body InterceptBillcode billcode);
    /**
     * 删除拦截客户账单编号过滤信息
     * @param billcode
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/intercept/clearBillcode")
    Observable<ResponseInfo<String>> clearInterceptBillcode(@Body InterceptBillcode billcode);

    /**
     * 查询拦截数据
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/service/stockIn/checkStockIn")
    Observable<ResponseInfo<List<TabStockIn>>> checkStockIn(@Body TabStockIn code);

    /**
     * 查询回执数量
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/service/stockIn/getReceiptCount")
    Observable<ResponseInfo<TabStockIn>> getReceiptCount(@Body TabStockIn code);

    /**
     * 根据id查询
     * @param code
     * @return
     */
    @POST("/api/service/stockIn/selectInById")
    Observable<ResponseInfo<TabStockIn>> selectInById(@Body TabStockIn code);

    /**
     * 分页查询到件订单信息
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/service/stockIn/listData")
    Observable<ResponseInfo<PaginationResult<List<TabStockIn>>>> getStockInListData(@Body StockInCondition code, @Header("pageNum") int page);


    /**
     * 分页查询到件订单信息
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/service/stockIn/waitingOut")
    Observable<ResponseInfo<PaginationResult<List<TabStockIn>>>> getStockInNotOutListData(@Body StockInCondition code, @Header("pageNum") int page);

    /**
     * 分页查询到件订单信息
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 100" })
    @POST("/api/service/stockIn/listData")
    Observable<ResponseInfo<PaginationResult<List<TabStockIn>>>> getStockInNotOutListDataAll(@Body StockInCondition code, @Header("pageNum") int page);


    /**
     * 分页查询出件信息
     * @param code
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/service/stockOut/listData")
    Observable<ResponseInfo<PaginationResult<List<TabStockOut>>>> getStockOutListData(@Body StockInCondition code, @Header("pageNum") int page);
    /**
     * 当日到件统计信息
     * @param condition
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/service/stockIn/statistics")
    Observable<ResponseInfo<List<StockInStatistics>>> stockInStatistics(@Body StockInCondition condition);
    /**
     * 获取字典数据列表
     * @param dictData
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/dict/getDictDataList")
    Observable<ResponseInfo<List<SysDictData>>> getSysDictDataList(@Body SysDictData dictData);
    /**
     * 保存出件信息
     * @param tabStockOut
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/stockOut/save")
    Call<ResponseBody> saveStockOut(@Body TabStockOut tabStockOut);

    /**
     * 批量保存出件信息
     * @param tabStockOut
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/stockOut/batchOut")
    Observable<ResponseInfo<String>> saveStockOutList(@Body List<TabStockOut> tabStockOut);
    /**
     * 获取联系人列表
     * @param contacts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/contacts/listData")
    Observable<ResponseInfo<List<Contacts>>> getContactsListData(@Body Contacts contacts);
    /**
     * 保存联系人列表
     * @param contacts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/contacts/save")
    Observable<ResponseInfo<String>> saveContacts(@Body Contacts contacts);
    /**
     * 删除联系人列表
     * @param contacts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/contacts/delete")
    Observable<ResponseInfo<String>> deleteContacts(@Body Contacts contacts);

    /**
     * 分页查询我的索赔
     * @param condition
     * @return
     */
    @Headers({"Domain-Name: ydh","pageSize: 30" })
    @POST("/api/app/service/Sendback/listData")
    Observable<ResponseInfo<PaginationResult<List<TabStockSendback>>>> getStockSendbackList(@Body StockInCondition condition, @Header("pageNum") int page);

    /**
     * 保存索赔信息
     * @param sendback
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/Sendback/save")
    Observable<ResponseInfo<String>> saveStockSendback(@Body TabStockSendback sendback);
    /**
     * 保存出件信息
     * @param tabStockOut
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/stockOut/batchOutPush")
    Observable<ResponseInfo<String>> batchOutPush(@Body List<TabStockOut> tabStockOut);

    /**
     * 保存全部出件信息
     * @param tabStockIn
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/stockOut/batchOutAll")
    Observable<ResponseInfo<String>> batchOutAll(@Body StockInCondition tabStockIn);
    /**
     * 保存全部出件信息
     * @param tabStockIn
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/service/stockOut/batchOutPushAll")
    Observable<ResponseInfo<String>> batchOutPushAll(@Body StockInCondition tabStockIn);
    /**
     * 删除拍照识别信息
     * @param record
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/delete")
    Observable<ResponseInfo<String>> deleteImageParse(@Body ImageParse record);
    /**
     * 删除拍照识别信息
     * @param recordIds
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/deleteAll")
    Observable<ResponseInfo<String>> deleteImageParse(@Body List<Long> recordIds);

    /**
     * Posts to imageParse/save, the same path that uploadImageParse uses. Both therefore send an
     * ImageParse body to one server endpoint, and any difference in the server's handling depends
     * only on the fields the caller fills in. This method returns an Observable, which runs on
     * subscription, while uploadImageParse returns a Call that must be executed or enqueued.
     * Choose between them by how the caller wants to run the request. Changing this path would
     * also separate it from the upload flow.
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/save")
    Observable<ResponseInfo<String>> updateImageParsePhone(@Body ImageParse record);

    /**
     * Sends one ImageParse to imageParse/update, wrapped in the ResponseInfo envelope with a
     * String payload. It does not share a path with updateImageParsePhone, which goes to
     * imageParse/save. Edits routed through this method and that one can therefore reach different
     * server handlers even though both carry the same body type. For several records,
     * updateImageParseCodeList posts to a separate updateAll path.
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/update")
    Observable<ResponseInfo<String>> updateImageParseCode(@Body ImageParse record);

    /**
     * Batch counterpart of updateImageParseCode, posting to imageParse/updateAll. The whole list
     * travels as one request body with no paging headers, so the number of records sets the size
     * of a single request. A single ResponseInfo comes back for the whole batch, with no
     * per-record result in the declared type. A caller that needs to know which record failed must
     * get that from the server's message, not from this signature.
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/updateAll")
    Observable<ResponseInfo<String>> updateImageParseCodeList(@Body List<ImageParse> record);

    /**
     * Posts an ImageParse to imageParse/saveDrafts. This path and body type differ from
     * smsSubmitRecordSaveDrafts, which posts an SmsSubmitRecord to smsSubmitRecord/saveDrafts. A
     * draft saved here goes through the image-parse endpoint, while the draft list, delete and
     * cancel calls in this interface use the smsDrafts paths with ImageParseDrafts bodies.
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/saveDrafts")
    Observable<ResponseInfo<String>> saveDrafts(@Body ImageParse record);
    /**
     * 保存草稿
     * @param smsSubmitRecord
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsSubmitRecord/saveDrafts")
    Observable<ResponseInfo<String>> smsSubmitRecordSaveDrafts(@Body SmsSubmitRecord smsSubmitRecord);
    /**
     * 查询短信提交记录
     * @param smsSubmitRecord
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsSubmitRecord/listData")
    Observable<ResponseInfo<List<SmsSubmitRecord>>> getSmsSubmitRecordList(@Body SmsSubmitRecord smsSubmitRecord);
    /**
     * 删除短信提交记录
     * @param smsSubmitRecord
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsSubmitRecord/delete")
    Observable<ResponseInfo<String>> deleteSmsSubmitRecord(@Body SmsSubmitRecord smsSubmitRecord);
    /**
     * 查询草稿
     * @param drafts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsDrafts/listData")
    Observable<ResponseInfo<List<ImageParseDrafts>>> getDraftsListData(@Body ImageParseDrafts drafts);
    /**
     * 删除草稿
     * @param drafts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsDrafts/delete")
    Observable<ResponseInfo<String>> deleteDrafts(@Body ImageParseDrafts drafts);
    /**
     * 取消发送草稿
     * @param drafts
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/smsDrafts/cancelSend")
    Observable<ResponseInfo<String>> cancelDrafts(@Body ImageParseDrafts drafts);

    /**
     * 事件上报
     * @param direction
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/eventUpload")
    Observable<ResponseInfo<String>> eventUpload(@Body Direction direction);

    /**
     * 获取识别后的订单信息列表
     * @param imageParse
     * @return
     */
    @Headers({"Domain-Name: ydh" })
    @POST("/api/app/imageParse/listData")
    Observable<ResponseInfo<List<ImageParse>>> getImageParseList(@Body ImageParse imageParse);

    /**
     * 上传到件订单照片
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/imageParse/save")
    Call<ResponseInfo<String>> uploadImageParse(@Body ImageParse imageParse);

    /**
     * 根据billCode查询订单照片
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/imageParse/getImageParse")
    Observable<ResponseInfo<ImageParse>> getImageParseById(@Body ImageParse imageParse);
    /**
     * 短信签名列表
     */
    @GET("/api/app/smsSign/listData")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<List<SmsSign>>> getSmsSignList();
    /**
     * 短信模板
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/smsTemplate/listData")
    Observable<ResponseInfo<List<SmsTemplate>>> getSmsTemplateList(@Body SmsTemplate dictData);

    /**
     * 短信模板
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/smsTemplate/getSmsTemplateItem")
    Observable<ResponseInfo<SmsTemplate>> getSmsTemplateById(@Body SmsTemplate dictData);
    /**
     * 保存短信模板
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/smsTemplate/save")
    Observable<ResponseInfo<String>> saveSmsTemplate(@Body SmsTemplate smsTemplate);

    /**
     * 删除短信模板
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/smsTemplate/delete")
    Observable<ResponseInfo<String>> deleteSmsTemplate(@Body SmsTemplate smsTemplate);
    /**
     * 上传用户设备信息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/devicesInfo/upload")
    Observable<ResponseInfo<Long>> uploadUserDeviceInfo(@Body UserDevicesInfo userDevicesInfo);

    /**
     * 轮播公告
     */
    @GET("/api/app/adNotice/adListData")
    @Headers({"Domain-Name: ydh"})
    Observable<ResponseInfo<List<AppRollingAd>>> queryAdList();

    /**
     * 启动广告
     */
    @GET("/api/app/adNotice/indexAd")
    @Headers({"Domain-Name: ydh"})
    Observable<ResponseInfo<AppRollingAd>> queryStartAd();

    /**
     * 公告
     */
    @GET("/api/app/adNotice/noticeListData")
    @Headers({"Domain-Name: ydh"})
    Observable<ResponseInfo<AppRollingAd>> queryNotice();

    /**
     * 取件信息上报
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/imageParse/submitSms")
    Observable<ResponseInfo<String>> submitSmsSend(@Body ImageParse imageParse);

    /**
     * 发送取件短信
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/imageParse/reSending")
    Observable<ResponseInfo<String>> reSending(@Body ImageParse imageParse);

    /**
     * 在线模板检查
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/imageParse/onlineCheck2")
    Observable<ResponseInfo<OnlineCheckResult>> onlineCheck(@Body ImageParse imageParse);

    /**
     * 提交催办请求
     */
    @POST("/api/app/imageParse/urge")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<String>> submitUrge(@Body UrgeRequestBody body);


    /**
     * 二维码催办请求
     */
    @POST("/api/app/imageParse/urgeScanSubmit")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<String>> urgeScanSubmit(@Body UrgeRequestBody body);

    /**
     * 移除推送别名
     */
    @POST("/api/app/user/removePushAliases")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<String>> removePushAliases(@Body UserDevicesInfo userDeviceInfo);
}
