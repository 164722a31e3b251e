/*
 * Holds the header names that DynamicTimeoutInterceptor looks up. Also holds ready-made
 * "name:value" header strings for connect, read and write timeouts, with values in seconds.
 */
package com.example.zhangdong.nydh.xxx.network.interceptor;

/**
 * 超时设置
 */
public class TimeOut {
    /**
     * 超时峰值
     */
    public static final int TIMEOUT_MAX = 120;

    /**
     * 连接超时
     */
    public static final String CONNECT_TIMEOUT = "connectTimeout";
    public static final String CONNECT_TIMEOUT_60 = CONNECT_TIMEOUT + ":60";
    public static final String CONNECT_TIMEOUT_100 = CONNECT_TIMEOUT + ":100";
    /**
     * Built from TIMEOUT_MAX, so the _120 strings follow any change to the clamp, while the
     * literal 60 and 100 do not.
     */
    public static final String CONNECT_TIMEOUT_120 = CONNECT_TIMEOUT + ":" + TIMEOUT_MAX;
    /**
     * The defaults are 15 seconds for connect, and 30 for read and write.
     */
    public static final String CONNECT_TIMEOUT_DEF = CONNECT_TIMEOUT + ":15";
    /**
     * 读取超时
     */
    public static final String READ_TIMEOUT = "readTimeout";
    public static final String READ_TIMEOUT_60 = READ_TIMEOUT + ":60";
    public static final String READ_TIMEOUT_100 = READ_TIMEOUT + ":100";
    public static final String READ_TIMEOUT_120 = READ_TIMEOUT + ":" + TIMEOUT_MAX;
    public static final String READ_TIMEOUT_DEF = READ_TIMEOUT + ":30";
    /**
     * 写入超时
     */
    public static final String WRITE_TIMEOUT = "writeTimeout";
    public static final String WRITE_TIMEOUT_60 = WRITE_TIMEOUT + ":60";
    public static final String WRITE_TIMEOUT_100 = WRITE_TIMEOUT + ":100";
    public static final String WRITE_TIMEOUT_120 = WRITE_TIMEOUT + ":" + TIMEOUT_MAX;
    public static final String WRITE_TIMEOUT_DEF = WRITE_TIMEOUT + ":30";
}
