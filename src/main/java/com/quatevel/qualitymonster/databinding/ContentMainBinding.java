/*
 * A view binding with no fields whose getRoot always returns null.
 */
package com.quatevel.qualitymonster.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ContentMainBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
