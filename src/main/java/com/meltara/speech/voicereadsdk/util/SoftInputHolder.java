/*
 * Manages an emoji panel that takes the place of the soft keyboard under an EditText. attachTo
 * inflates the emoji grid into a parent view group and makes that parent the panel, so it must run
 * before show, toggle or setVisible, and editText must be set as well. The panel's height follows
 * the keyboard: each positive height reported by KeyboardUtils is saved in a private preferences
 * file and reused while the keyboard is closed. Opening the panel hides the keyboard, and toggling
 * back hides the panel and brings up the keyboard. The optional anchor view has its height frozen
 * while the two switch.
 */
package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.graphics.PaintCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseRecyclerAdapter2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SoftInputHolder {

    /**
     * Default list, split on single spaces; setEmojis replaces it with only the entries the font
     * can draw.
     */
    public List<String> emojis = Arrays.asList("😀 😆 😅 🤣 🙂 🙃 😇 🥰 🤩 😗 😙 🥲 😋 😛 🤪 🤑 🤗 🤭 🤫 🤔 🤐 🤨 😐 😑 😶 🙄 😬 🤥 🤤 😴 🤒 🤕 🤢 🤮 🤧 🥵 🥶 🥴 🤯 🤠 🥳 🥸 😎 🤓 🧐 😕 😟 🙁 ☹ 😮 😯 😲 🥺 😦 😧 😩 😫 🥱 😤 🤬 😈 ☠ * 🤡 👹 👺 🤖 😺 😸 😹 😻 😼 😽 🙀 😿 😾 🙈 🙉 🙊 💌 💖 💞 💕 ❣ 🧡 🤎 🖤 🤍 💯 💥 💫 🕳 💬 👁\u200d🗨 🗨 🗯 💭".split(" "));

    public Activity activity;
    public InputMethodManager inputMethodManager;
    public SharedPreferences prefs;

    public EditText editText;
    public View anchorView;
    public View popupView;
    public BaseRecyclerAdapter2<String> adapter;

    public SoftInputHolder(Activity activity) {
        this.activity = activity;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        prefs = activity.getSharedPreferences("xlx_voice_share_preference_soft_input", Context.MODE_PRIVATE);

        // popupView is dereferenced in this callback, so attachTo must have run before the
        // keyboard first reports a height.
        KeyboardUtils.addListener(activity, new KeyboardUtils.KeyboardHeightListener() {
            @Override
            public void onHeightChanged(int height) {
                // A positive height means the keyboard is showing: the height is saved for
                // showPanel, and an open panel is closed without reopening the keyboard, since the
                // keyboard now fills that space.
                if (height > 0) {
                    prefs.edit().putInt("soft_input_height", height).apply();
                    if (popupView.isShown()) {
                        hidePopup(false);
                    }
                }
            }
        });
    }

    public void show() {
        editText.requestFocus();
        // With the keyboard open, the anchor is frozen before the panel replaces the keyboard, so
        // the layout does not resize in between, and a task is posted on the anchor to run 200 ms
        // later.
        boolean opened = KeyboardUtils.getKeyboardHeight(this.activity, this.activity.getWindow()) > 0;
        if (opened) {
            adjustAnchorHeight();
            showPanel();
            if (anchorView != null) {
                anchorView.postDelayed(new LambdaBase(SoftInputHolder.this), 200);
            }
        } else {
            showPanel();
        }

    }

    /**
     * Switches between the emoji panel and the keyboard: an open panel gives way to the keyboard,
     * else the panel opens.
     */
    public void toggle() {
        if (popupView.isShown()) {
            // The anchor is frozen before the keyboard comes back, then the same delayed anchor
            // task that show uses is posted.
            adjustAnchorHeight();
            hidePopup(true);
            if (anchorView != null) {
                anchorView.postDelayed(new LambdaBase(this), 200);
            }
        } else {
            show();
        }
    }

    /** Opens the emoji panel, or closes it without bringing up the keyboard. */
    public void setVisible(boolean visible) {
        if (visible) {
            show();
        } else {
            hidePopup(false);
        }
    }

    public final void hidePopup(boolean showKeyboard) {
        // Does nothing when the panel is already hidden, so showKeyboard has no effect in that
        // case.
        if (popupView.isShown()) {
            popupView.setVisibility(View.GONE);
            if (showKeyboard) {
                editText.requestFocus();
                // Deferred with post to a later turn of the UI thread's message queue, after the
                // focus request has been handled.
                editText.post(new ShowKeyboardRunnable(this));
            }
        }
    }

    // Freezes the anchor at its current height so the layout does not jump while the keyboard closes.
    public final void adjustAnchorHeight() {
        if (anchorView != null) {
            // The anchor's parent must be a LinearLayout, or this cast throws ClassCastException.
            // Setting weight to 0 makes the fixed height apply instead of a weighted share.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) anchorView.getLayoutParams();
            layoutParams.height = anchorView.getHeight();
            layoutParams.weight = 0;
            anchorView.setLayoutParams(layoutParams);
        }
    }

    public final void showPanel() {
        int height = KeyboardUtils.getKeyboardHeight(activity, activity.getWindow());
        // With the keyboard closed, the last saved keyboard height is used, or a third of the
        // screen if none was ever saved: a 2400 px screen gives 800 px.
        if (height <= 0) {
            height = prefs.getInt("soft_input_height", DeviceInfo.getScreenHeight(activity) / 3);
        }

        // The keyboard is hidden so the panel takes its place.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        ViewGroup.LayoutParams layoutParams = popupView.getLayoutParams();
        layoutParams.height = height;
        popupView.setLayoutParams(layoutParams);
        popupView.setVisibility(View.VISIBLE);
    }

    // Drops emojis the current font cannot draw.
    public void setEmojis(List<String> emojis) {
        // An ArrayList argument is filtered in place, so the caller's list also loses the
        // undrawable entries. Other lists are copied first, since a list from Arrays.asList does
        // not support removal.
        List<String> newList = emojis instanceof ArrayList ? emojis : new ArrayList<>(emojis);
        Paint paint = new Paint();
        for (Iterator<String> iterator = newList.iterator(); iterator.hasNext();) {
            String e = iterator.next();
            // Glyph support is tested with a new default Paint, so the default typeface decides
            // which emojis stay.
            if (!PaintCompat.hasGlyph(paint, e)) {
                iterator.remove();
            }
        }
        // emojis gets a copy while the adapter keeps newList itself, so later changes to either
        // are not shared.
        this.emojis = new ArrayList<>(newList);
        if (adapter != null) {
            adapter.data = newList;
            adapter.notifyDataSetChanged();
        }
    }

    public SoftInputHolder attach(ViewGroup parent) {
        return attachTo(parent);
    }

    public SoftInputHolder attachTo(ViewGroup parent) {
        // Inflated without a parent and added to parent at the end of this method.
        View view = LayoutInflater.from(activity).inflate(R.layout.xlx_voice_popup_emoji, null, false);
        RecyclerView recyclerView = view.findViewById(R.id.xlx_voice_rv_emoji);

        adapter = new BaseRecyclerAdapter2<String>(R.layout.xlx_voice_item_emoji, emojis) {
            @Override
            public void convert(ViewHolder holder, String item) {
                holder.setText2(R.id.xlx_voice_tv_emoji, item);
            }
        };
        adapter.clickViewIds.add(R.id.xlx_voice_tv_emoji);
        adapter.listener = new BaseRecyclerAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter2<?> adapter, View view, int position) {
                int index = editText.getSelectionStart();
                // The emoji is inserted at the selection start, then the text is set again and the
                // cursor moved just past the emoji. At index 3 with a two-char emoji the cursor
                // lands at 5; Math.min keeps it within the text length.
                Editable editable = editText.getText().insert(index, SoftInputHolder.this.adapter.data.get(position));
                editText.setText(editable);
                editText.setSelection(Math.min(index + SoftInputHolder.this.adapter.data.get(position).length(), editText.getText().length()));
            }
        };
        recyclerView.setAdapter(adapter);

        // Touch down and up on the delete icon are sent to the EditText as DEL key events, so one
        // press deletes like the keyboard's backspace. Returning true consumes the whole gesture.
        view.findViewById(R.id.xlx_voice_iv_delete).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    editText.onKeyUp(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
                return true;
            }
        });

        parent.addView(view);
        // The parent, not the inflated view, becomes the panel, so showPanel and hidePopup change
        // the parent's height and visibility.
        this.popupView = parent;
        return this;
    }
}
