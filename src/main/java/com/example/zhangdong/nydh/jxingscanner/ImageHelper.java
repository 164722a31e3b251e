package com.example.zhangdong.nydh.jxingscanner;

/**
 * 扫码界面的图片助手。扫码界面只创建它，拍照截图由 {@link CameraViewHelper#source} 完成。
 */
public class ImageHelper {
}
