/*
 * Activity in the wxapi package that passes creation and new intents straight to WeChatActivity,
 * adding no handling of its own.
 */
package com.quatevel.qualitymonster.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.quatevel.module_thirdparty.wechat.WeChatActivity;

/**
 * 功能：微信交互的 Activity
 */
public final class WXEntryActivity extends WeChatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
