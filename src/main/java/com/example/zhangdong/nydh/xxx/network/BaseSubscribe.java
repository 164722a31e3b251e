/*
 * Base RxJava observer for requests that answer with a ResponseInfo wrapper; it shows a progress
 * dialog for the request and routes results to subclass callbacks. On subscription it keeps the
 * Disposable, stops at once when there is no network, and otherwise shows the dialog. onNext sends
 * each reply to onSuccess or onFault according to isSuccess, and onError turns transport
 * exceptions into a readable message before calling onFault. The dialog closes in onComplete or
 * onError, and cancelling it disposes the request; subclasses implement onSuccess and may override
 * onFault, which by default toasts only when isShow is true.
 */
package com.example.zhangdong.nydh.xxx.network;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * 描述：BaseSubscribe,显示等待框，关闭等待框，下一步操作
 */
public abstract class BaseSubscribe<T> implements Observer<ResponseInfo<T>> {
    protected Context context;
    /**
     * isShow gates the progress dialog, the no-network prompt and the error toast; isCancelable
     * decides whether the user can cancel the dialog.
     */
    protected boolean isShow = true;
    protected boolean isCancelable = true;
    protected Disposable disposable;
    protected ProgressDialog progressDialog;
    protected AlertDialog alertDialog;
    public BaseSubscribe(Context context){
        this.context = context;
        initDialog();
    }
    public BaseSubscribe(Context context, boolean isShow){
        this(context);
        this.isShow = isShow;
    }
    public BaseSubscribe(Context context, boolean isShow, boolean isCancelable){
        this(context, isShow);
        this.isCancelable = isCancelable;
        // Set again because initDialog already ran inside the one-argument constructor, before
        // this field was assigned, so the dialog was built with the default of true.
        progressDialog.setCancelable(isCancelable);
    }

    public BaseSubscribe(Context context, String loadMsg){
        this(context);
        progressDialog.setMessage(loadMsg);
    }

    /**
     * 初始化Dialog
     */
    private void initDialog(){
        progressDialog = new ProgressDialog(context);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling the dialog drops the subscription, so later results no longer reach
                // onNext or onComplete.
                disposable.dispose();
                Log.i("msd", "onCancel");
            }
        });
        progressDialog.setMessage("Loading...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(isCancelable);
    }

    @Override
    public void onSubscribe(final Disposable d) {
        this.disposable = d;
        //若无网络则直接跳过
        if(!MyApplication.getMyApplication().isNetworkConnected(context)){
            // Without a network the request is disposed before it starts, so no onNext, onError or
            // onComplete follows and the progress dialog is never shown.
            d.dispose();
            if(isShow)
            MyApplication.getMyApplication().tipsOnNetwork(context);
            return;
        }
        // Any failure to show the dialog is swallowed, so the request still goes ahead without it.
        try {
            if (isShow && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }catch (Exception e){}
        Log.i("msd", "onSubscribe");
    }

    @Override
    public void onComplete() {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Log.i("msd", "onComplete");

    }

    /**
     * 关闭等待框并转换错误信息
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        if(progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Log.i("msd", "onError");
        String errorStr;
        if (e instanceof SocketTimeoutException) {
            errorStr = "请求超时";
        } else if (e instanceof ConnectException) {
            errorStr = "连接失败";
        } else if (e instanceof SSLHandshakeException){
            errorStr = "安全证书异常";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Only 504 and 404 get their own text; any other HTTP status, for example 500, falls
            // through to 请求失败.
            int code = httpException.code();
            if(code == 504){
                errorStr = "网络异常";
            } else if(code == 404){
                errorStr = "请求地址不存在";
            }else{
                errorStr = "请求失败";
            }
        } else if (e instanceof UnknownHostException){
            errorStr = "域名解析失败";
        }  else if (e instanceof JsonParseException){
            errorStr = "数据解析失败";
        } else {
            // Only exceptions that match none of the types above print a stack trace.
            e.printStackTrace();
            errorStr = "请求错误";
        }
        HttpRequestException exception = new HttpRequestException(e, errorStr);
        onFault(exception);
    }

    /**
     * @param response
     */
    @Override
    public void onNext(ResponseInfo<T> response) {
        //服务器返回错误
        if(response.isSuccess()){
            onSuccess(response);
        }else{
            // A reply whose isSuccess is false becomes an HttpRequestException built from the
            // response itself and goes to onFault instead of onSuccess; the dialog is still closed
            // later by onComplete.
            response.setDesc(response.getDesc());
            HttpRequestException exception = new HttpRequestException(response);
            onFault(exception);
        }
    }
    /**
     * 服务器返回成功数据
     *
     * @param result
     */
    public abstract void onSuccess(ResponseInfo<T> result);
    /**
     * 错误回调
     * 需要时以Toast显示错误Message
     */
    public void onFault(HttpRequestException exception) {
        String message = exception.getMessage();
        if (isShow) {
            MyToast.showToastLong(context, message);
        }
    }

    private void gotoLogin() {
    }

}
