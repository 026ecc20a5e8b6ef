package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The soft keyboard of a page: its height (what it covers of the window), a listener for its
 * height changes and showing it for an input.
 */
public class KeyboardUtils {

    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }

    /**
     * The part of the screen the keyboard covers: the decor height less the visible window frame
     * and the navigation bar; 0 when closed.
     */
    public static int getKeyboardHeight(Context context, Window window) {
        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int height = decorView.getHeight() - frame.bottom - getNavigationBarHeight(context, decorView);
        return Math.max(height, 0);
    }

    public static int getNavigationBarHeight(Context context, View decorView) {
        if (decorView.getRootWindowInsets() == null) {
            return 0;
        }
        return decorView.getRootWindowInsets().getStableInsetBottom();
    }

    /** Calls the listener with the keyboard height each time it changes. */
    public static void addListener(Activity activity, KeyboardHeightListener listener) {
        Window window = activity.getWindow();
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new SoftKeyboardLayoutListener(activity, window, new int[]{getKeyboardHeight(activity, window)}, listener));
    }

    public static void showKeyboard(Activity activity, EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
}
