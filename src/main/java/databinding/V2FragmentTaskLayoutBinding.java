/*
 * Binds the views of layout fragment_task_detail_v2: an answer input and a submit button, both
 * shape widgets from com.hjq.shape, a picture RecyclerView and a back image. A single inflate with
 * no parent inflates the layout and resolves the four ids inline, in order. It throws a
 * NullPointerException naming the first missing id, and returns an unattached root for the caller
 * to place.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.quatevel.qualitymonster.R;

/**
 * Views of the quiz page (layout fragment_task_detail_v2): answer input, submit button, the task's
 * picture list and the back button.
 */
public final class V2FragmentTaskLayoutBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound to id et_input_answer and typed as ShapeEditText, so the layout must declare that class
   * or a subclass of it.
   */
  @NonNull
  public final ShapeEditText answerEdit;

  /**
   * Bound to id tv_submit_answer.
   */
  @NonNull
  public final ShapeTextView submit;

  /**
   * Bound to id rlv_pic_list.
   */
  @NonNull
  public final RecyclerView taskPicList;

  /**
   * Bound to iv_back, the same id TaskDetailBinding uses for its back image.
   */
  @NonNull
  public final AppCompatImageView backImage;

  public V2FragmentTaskLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText answerEdit, @NonNull ShapeTextView submit,
      @NonNull RecyclerView taskPicList, @NonNull AppCompatImageView backImage) {
    this.root = rootView;
    this.answerEdit = answerEdit;
    this.submit = submit;
    this.taskPicList = taskPicList;
    this.backImage = backImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static V2FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root's layout_ attributes wait for the container it is
    // added to.
    View rootView = inflater.inflate(R.layout.fragment_task_detail_v2, null, false);
    int id;
    // A null result from any lookup leaves the block, with id set to that view's id.
    missingId: {
      id = R.id.et_input_answer;
      ShapeEditText answerEdit = ViewBindings.findChildViewById(rootView, id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.tv_submit_answer;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.rlv_pic_list;
      RecyclerView taskPicList = ViewBindings.findChildViewById(rootView, id);
      if (taskPicList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new V2FragmentTaskLayoutBinding((ConstraintLayout) rootView, answerEdit, submit,
          taskPicList, backImage);
    }
    // Looks up the id's full resource name so the exception message can name the missing view.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
