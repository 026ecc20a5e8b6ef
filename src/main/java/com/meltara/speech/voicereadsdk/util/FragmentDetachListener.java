/*
 * Detaches a fragment once the container it was shown in leaves the window, but only if the
 * fragment's view is still a direct child of that container. The listener removes itself on the
 * first detach, so it acts at most once.
 */
package com.meltara.speech.voicereadsdk.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentDetachListener implements View.OnAttachStateChangeListener {
    public final ViewGroup container;
    public final Fragment fragment;

    public FragmentDetachListener(ViewGroup container, Fragment fragment) {
        this.container = container;
        this.fragment = fragment;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        container.removeOnAttachStateChangeListener(this);
        // A fragment with no view, or whose view now sits elsewhere, is left alone.
        boolean isChild = fragment.getView() != null && container.indexOfChild(fragment.getView()) >= 0;
        if (!isChild) {
            return;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.detach(fragment);
        // Allowing state loss avoids the exception a plain commit throws once the host's state has
        // been saved.
        beginTransaction.commitAllowingStateLoss();
    }
}
