/*
 * Reads an InputStream to its end and decodes all of its bytes as UTF-8, closing the stream even
 * when a read throws.
 */
package com.example.zhangdong.nydh.jxingscanner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 把接口返回的流读成字符串（UTF-8）。
 */
public class StreamTools {

    private StreamTools() {
    }

    /**
     * Bytes are collected first and decoded once, so a multi-byte character split across two
     * 1024-byte reads still decodes correctly.
     */
    public static String readStreamTools(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer)) != -1) {
                baos.write(buffer, 0, len);
            }
        } finally {
            is.close();
        }
        return new String(baos.toByteArray(), StandardCharsets.UTF_8);
    }
}
