/*
 * Wraps the function entrance page and its three text views. inflate builds the view tree and
 * passes it to bind. bind looks up link_service, ai_knowledge_detail and ai_wx_share_detail in
 * that order and constructs the binding only if all three exist, and getRoot returns the root for
 * the Binding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the function entrance page (layout fragment_function): face code entry and the two share buttons.
 */
public final class FunctionEntranceBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The three fields are typed AppCompatTextView, so the layout must declare these ids with that
   * type or a subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView linkService;

  @NonNull
  public final AppCompatTextView aiKnowledgeDetail;

  @NonNull
  public final AppCompatTextView aiWxShareDetail;

  public FunctionEntranceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView linkService, @NonNull AppCompatTextView aiKnowledgeDetail, @NonNull AppCompatTextView aiWxShareDetail) {
    this.root = rootView;
    this.linkService = linkService;
    this.aiKnowledgeDetail = aiKnowledgeDetail;
    this.aiWxShareDetail = aiWxShareDetail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FunctionEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root gets parent's layout params but is added only by the addView below, so
    // attachToParent true with a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.fragment_function, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FunctionEntranceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id first means a break from any later check leaves id on the absent view, which
      // the exception then names.
      id = R.id.link_service;
      AppCompatTextView linkService = ViewBindings.findChildViewById(rootView, id);
      if (linkService == null) {
        break missingId;
      }

      id = R.id.ai_knowledge_detail;
      AppCompatTextView aiKnowledgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (aiKnowledgeDetail == null) {
        break missingId;
      }

      id = R.id.ai_wx_share_detail;
      AppCompatTextView aiWxShareDetail = ViewBindings.findChildViewById(rootView, id);
      if (aiWxShareDetail == null) {
        break missingId;
      }

      return new FunctionEntranceBinding((ConstraintLayout) rootView, linkService, aiKnowledgeDetail, aiWxShareDetail);
    }
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
