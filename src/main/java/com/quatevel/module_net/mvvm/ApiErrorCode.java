/*
 * Fixed table of network failure kinds, each pairing a numeric code, read through getKey, with a
 * Chinese message, read through getValue.
 */
package com.quatevel.module_net.mvvm;

public enum ApiErrorCode {

    UNKNOWN(1000, "未知错误"),

    PARSE_ERROR(1001, "解析错误"),

    NETWORD_ERROR(1002, "网络错误"),

    HTTP_ERROR(1003, "协议出错"),

    SSL_ERROR(1004, "证书出错"),

    TIMEOUT_ERROR(1006, "连接超时");

    private final int code;

    private final String err;

    public int getKey() {

        return this.code;

    }

    public String getValue() {

        return this.err;

    }

    private ApiErrorCode(final int code, final String err) {

        this.code = code;

        this.err = err;

    }

}
