/*
 * Holds the root ConstraintLayout of the in-app browser layout together with its back icon, title
 * and LollipopFixedWebView. The constructor takes views the caller has already found, and getRoot
 * returns the root the activity shows.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.base.widget.LollipopFixedWebView;

/**
 * Views of the in-app browser (layout activity_webview): back, title and the web view.
 */
public final class ActivityWebViewBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final LollipopFixedWebView webView;

  /**
   * Only stores the references; loading pages and setting the title are left to the owner of this
   * binding.
   */
  public ActivityWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatTextView tvTitle,
      @NonNull LollipopFixedWebView webView) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
