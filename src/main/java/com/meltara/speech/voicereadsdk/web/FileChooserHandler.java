/*
 * Bridges a WebView file-chooser request to a system picker and returns the chosen URIs.
 * openFileChooser stores the callback and launches the picker from the fragment when one was
 * given, else from the activity; the host must pass its activity result to handleActivityResult,
 * which answers the callback once and clears it.
 */
package com.meltara.speech.voicereadsdk.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.fragment.app.Fragment;

public class FileChooserHandler {

    public Activity activity;
    public Fragment fragment;

    private static final int mRequestCode = 766889;

    public ValueCallback<Uri[]> filePathCallback;

    public FileChooserHandler(Activity activity) {
        this.activity = activity;
    }

    public FileChooserHandler(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != mRequestCode) {
            return false;
        }

        if (filePathCallback == null) {
            return false;
        }

        // parseResult returns null when the picker was cancelled, and the page then receives null.
        Uri[] results = WebChromeClient.FileChooserParams.parseResult(resultCode, intent);
        filePathCallback.onReceiveValue(results);
        filePathCallback = null;
        return true;
    }

    public boolean openFileChooser(ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // An earlier request still waiting is answered with null so the page isn't left pending.
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }

        Intent intent = fileChooserParams.createIntent();
        if (fragment != null) {
            fragment.startActivityForResult(intent, mRequestCode);
        } else {
            activity.startActivityForResult(intent, mRequestCode);
        }

        this.filePathCallback = (ValueCallback<Uri[]>) filePathCallback;
        return true;
    }
}
