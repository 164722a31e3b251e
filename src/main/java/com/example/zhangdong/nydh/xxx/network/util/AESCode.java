/*
 * Encrypts and decrypts text with AES under a string key. encode turns UTF-8 text into Base64
 * cipher text and decode reverses it. Both build a fresh Cipher on each call and get their key
 * through keySpec, so text only round-trips when the same key string is used on both sides.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 文本加解密
 * <p>
 * AES/ECB/PKCS5Padding. The key's UTF-8 bytes are the AES key, so it must be 16 (or 24/32) bytes
 * long. The plain text is UTF-8; the cipher text is Base64 text without line breaks.
 */
public class AESCode {

    private static final String ALGORITHM = "AES";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密
     *
     * @param plain 明文
     * @param key   密钥
     * @return Base64 密文
     */
    public static String encode(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
        // PKCS5 padding always adds 1 to 16 bytes, so 5 plain bytes become one 16-byte block,
        // which Base64 turns into 24 characters.
        byte[] encrypted = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    /**
     * 解密
     *
     * @param cipherText Base64 密文（可含换行）
     * @param key        密钥
     * @return 明文
     */
    public static String decode(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
        byte[] decrypted = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM);
    }
}
