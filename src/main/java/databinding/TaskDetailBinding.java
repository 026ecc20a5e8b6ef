/*
 * Binds the views of layout activity_task_detail: a RecyclerView of pictures, a back image, an ad
 * container and a progress text. The only entry point is a one-argument inflate, which inflates
 * with no parent and does the id lookups inline. There is no bind for a view inflated elsewhere
 * and no parent option, so the caller gets a detached root to install itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import android.widget.FrameLayout;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the task detail page (layout activity_task_detail): picture list, back button, ad
 * container and the "i/N" progress text.
 */
public final class TaskDetailBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to id rlv_question_pics.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * Bound to id iv_back, the back image.
   */
  @NonNull
  public final AppCompatImageView button;

  @NonNull
  public final FrameLayout container;

  /**
   * Bound to id tv_progress_num.
   */
  @NonNull
  public final AppCompatTextView tvProgress;

  public TaskDetailBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycler,
      @NonNull AppCompatImageView button, @NonNull FrameLayout container,
      @NonNull AppCompatTextView tvProgress) {
    this.root = rootView;
    this.recycler = recycler;
    this.button = button;
    this.container = container;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams here; the
    // view it is later set into supplies them.
    View rootView = inflater.inflate(R.layout.activity_task_detail, null, false);
    int id;
    // Each failed lookup breaks out with id still set, so the error names the missing view.
    missingId: {
      id = R.id.rlv_question_pics;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a different root type throws ClassCastException.
      return new TaskDetailBinding((ConstraintLayout) rootView, recycler, button, container, tvProgress);
    }
    // Turns the int id into its full resource name, for example one ending in
    // ":id/tv_progress_num", so the message shows which view is missing.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
