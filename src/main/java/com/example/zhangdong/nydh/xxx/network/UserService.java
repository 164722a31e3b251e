/*
 * Declares the app's HTTP API as a Retrofit interface covering accounts, captchas and passwords,
 * system config, receipt face records, WeChat chat, recharge and balance, customer service, store
 * promotion and sub-accounts. Each method maps one endpoint and returns an RxJava Observable of
 * ResponseInfo that wraps the typed payload. Every method carries the same static "Domain-Name:
 * ydh" header. Paged lists fix their page size in a static header and take the page number as a
 * per-call header. The methods share no state, and the interface itself imposes no call order.
 */
package com.example.zhangdong.nydh.xxx.network;

import com.example.zhangdong.nydh.xxx.network.bean.Branding;
import com.example.zhangdong.nydh.xxx.network.bean.CustomerService;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFace;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFaceFeatures;
import com.example.zhangdong.nydh.xxx.network.bean.RechargePackage;
import com.example.zhangdong.nydh.xxx.network.bean.RechargeRecord;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StoreImages;
import com.example.zhangdong.nydh.xxx.network.bean.StorePropaganda;
import com.example.zhangdong.nydh.xxx.network.bean.StorePropagandaVo;
import com.example.zhangdong.nydh.xxx.network.bean.SysConfig;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.bean.UserAuthority;
import com.example.zhangdong.nydh.xxx.network.bean.UserBalance;
import com.example.zhangdong.nydh.xxx.network.bean.UserBalanceBill;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsult;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsultDesc;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinFriend;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit generates the implementation from these annotations, so a path, header or parameter
 * change here alters the request directly. The four paged calls (getFaceListData,
 * getRechargeRecord and getBalanceBill at 30 per page, loadChat at 100) send a fixed pageSize
 * header with the caller's pageNum header and return PaginationResult. For example,
 * getFaceListData(face, 2) sends pageSize 30 and pageNum 2 with face as the body. Changing a page
 * size means editing that method's annotation, because callers cannot pass it. getPackageList and
 * getBrandingList are GETs with no body. getStorePropagandaInfo sends its id argument as the
 * userPhone query parameter. addStoreImage posts a whole list as the body, while delStoreImage
 * posts a single item.
 */
public interface UserService {

    /**
     * 登陆请求
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/appLogin")
    Observable<ResponseInfo<SysUser>> userLogin(@Body SysUser user);


    /**
     * 获取注册验证码
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/getRegisterCaptcha")
    Observable<ResponseInfo<String>> getRegisterCaptcha(@Body SysUser user);


    /**
     * 获取重置密码验证码
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/getResetCaptcha")
    Observable<ResponseInfo<String>> getResetCaptcha(@Body SysUser user);

    /**
     * 获取子账号验证码
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/subAccount/getCaptcha")
    Observable<ResponseInfo<String>> getSubAccountCaptcha(@Body SubAccount subAccount);


    /**
     * 用户注册
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/register")
    Observable<ResponseInfo<String>> register(@Body SysUser user);


    /**
     * 重置密码
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/resetPassword")
    Observable<ResponseInfo<String>> resetPassword(@Body SysUser user);


    /**
     * 修改密码
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/changePassword")
    Observable<ResponseInfo<String>> changePassword(@Body SysUser user);

    /**
     * 获取系统配置信息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/sysConfig/getConfig")
    Observable<ResponseInfo<String>> getSysConfig(@Body SysConfig sysConfig);


    /**
     * 修改权限
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/user/updateUserAuthority")
    Observable<ResponseInfo<String>> updateUserAuthority(@Body UserAuthority userAuthority);


    /**
     * 回执写入
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/service/face/create")
    Observable<ResponseInfo<String>> createFace(@Body ReceiptFace receiptFace);

    /**
     * 回执更新
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/service/face/update")
    Observable<ResponseInfo<String>> updateFace(@Body ReceiptFace receiptFace);


    /**
     * 回执加载数据
     */

    @Headers({"Domain-Name: ydh", "pageSize: 30"})
    @POST("/api/service/face/listData")
    Observable<ResponseInfo<PaginationResult<List<ReceiptFace>>>> getFaceListData(@Body ReceiptFace receiptFace, @Header("pageNum") int pageNum);


    /**
     * 回执判断
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/service/face/exist")
    Observable<ResponseInfo<String>> existFace(@Body ReceiptFace receiptFace);


    /**
     * 回执获取人脸数据
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/face/receiptFace/getFace")
    Observable<ResponseInfo<ReceiptFaceFeatures>> getFace(@Body ReceiptFace receiptFace);

    /**
     * 微信绑定
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/wxBinding/add")
    Observable<ResponseInfo<String>> addWxBinding(@Body WeixinFriend weixinFriend);

    /**
     * 获取未读数量
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/wxChar/getNotReadCount")
    Observable<ResponseInfo<Integer>> getNotReadCount(@Body WeixinConsult weixinConsult);

    /**
     * 轮询获取新消息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/wxChar/pollingChat")
    Observable<ResponseInfo<List<WeixinConsultDesc>>> pollingChat(@Body WeixinConsultDesc weixinConsultDesc);


    /**
     * 获取会话用户列表
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/wxChar/userList")
    Observable<ResponseInfo<List<WeixinConsult>>> getChatList(@Body SysUser sysUser);

    /**
     * 获取会话消息
     */

    @Headers({"Domain-Name: ydh", "pageSize: 100"})
    @POST("/api/app/wxChar/loadChat")
    Observable<ResponseInfo<PaginationResult<List<WeixinConsultDesc>>>> loadChat(@Body WeixinConsultDesc weixinConsultDesc, @Header("pageNum") int pageNum);


    /**
     * 发送消息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/wxChar/sendMessage")
    Observable<ResponseInfo<String>> sendMessage(@Body WeixinConsultDesc weixinConsultDesc);


    /**
     * 充值套餐
     */
    @GET("/api/app/recharge/packageList")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<List<RechargePackage>>> getPackageList();


    /**
     * 创建订单
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/recharge/createOrder")
    Observable<ResponseInfo<Map<String, String>>> createRechargeOrder(@Body RechargeRecord rechargePackage);


    /**
     * 获取充值记录
     */
    @Headers({"Domain-Name: ydh", "pageSize: 30"})
    @POST("/api/app/recharge/getRechargeRecord")
    Observable<ResponseInfo<PaginationResult<List<RechargeRecord>>>> getRechargeRecord(@Body RechargeRecord rechargeRecord, @Header("pageNum") int pageNum);


    /**
     * 获取账户余额
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/userBalance/getBalance")
    Observable<ResponseInfo<UserBalance>> getBalance(@Body SysUser user);


    /**
     * 获取余额账单
     */

    @Headers({"Domain-Name: ydh", "pageSize: 30"})
    @POST("api/app/userBalance/getBalanceBill")
    Observable<ResponseInfo<PaginationResult<List<UserBalanceBill>>>> getBalanceBill(@Body UserBalanceBill billDetails, @Header("pageNum") int pageNum);


    /**
     * 获取客服信息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/customer/listData")
    Observable<ResponseInfo<List<CustomerService>>> getCustomerService(@Body CustomerService customerService);


    /**
     * 获取店铺列表
     */
    @GET("/api/app/storePropaganda/brandingList")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<List<Branding>>> getBrandingList();

    /**
     * 获取店铺配置信息
     */
    @GET("/api/app/storePropaganda/info")
    @Headers("Domain-Name: ydh")
    Observable<ResponseInfo<StorePropagandaVo>> getStorePropagandaInfo(@Query("userPhone") String id);


    /**
     * 保存配置信息
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/storePropaganda/save")
    Observable<ResponseInfo<StorePropaganda>> saveStorePropaganda(@Body StorePropaganda storePropaganda);


    /**
     * 新增店铺图片
     */
    @Headers("Domain-Name: ydh")
    @POST("/api/app/storePropaganda/addImage")
    Observable<ResponseInfo<String>> addStoreImage(@Body List<StoreImages> storeImages);


    /**
     * 删除店铺展示图片
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/storePropaganda/delImage")
    Observable<ResponseInfo<String>> delStoreImage(@Body StoreImages storeImages);


    /**
     * 新增子账号
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/subAccount/add")
    Observable<ResponseInfo<String>> addSubAccount(@Body SubAccount  subAccount);


    /**
     * 修改子账号
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/subAccount/update")
    Observable<ResponseInfo<String>> updateSubAccount(@Body SubAccount  subAccount);


    /**
     * 删除子账号
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/subAccount/del")
    Observable<ResponseInfo<String>> delSubAccount(@Body SubAccount  subAccount);


    /**
     * 获取子账号列表
     */

    @Headers("Domain-Name: ydh")
    @POST("/api/app/subAccount/listData")
    Observable<ResponseInfo<List<SubAccount>>> getSubAccountList(@Body SubAccount  subAccount);


}
