/*
 * Reads a whole response stream into a UTF-8 string for the screens' request threads.
 */
package com.example.zhangdong.nydh.cons;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取接口返回的内容（老接口都返回 UTF-8 的 JSON 文本）。
 */
public class GetJson {

    private GetJson() {
    }

    /**
     * 把输入流整个读成字符串（UTF-8），读完后关闭流。
     *
     * @param inputStream 连接的输入流
     * @return 流里的全部文本
     */
    public static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Reads in 4 KB chunks and copies only len bytes of each. A short final read of 100
            // bytes adds 100 bytes, not 4096; read returns -1 at the end.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Closing in finally releases the stream even when a read throws.
            inputStream.close();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
