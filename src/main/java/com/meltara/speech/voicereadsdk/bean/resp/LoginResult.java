package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the SDK login; the token is sent as "Bearer " + token where an endpoint asks for it.
 */
public class LoginResult {

    private String token;

    public String getToken() {
        return token;
    }
}
