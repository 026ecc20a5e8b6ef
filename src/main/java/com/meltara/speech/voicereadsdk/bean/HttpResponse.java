package com.meltara.speech.voicereadsdk.bean;

/**
 * Envelope of every ad-server answer: code 200 means success, msg says why not, data is the
 * answer itself.
 */
public class HttpResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
