/*
 * Binds fragment_monster_classroom: a RecyclerView for articles, plus an image and a plain view
 * for a channel entry, under a ConstraintLayout root. inflate builds the tree and always ends in
 * bind. bind checks rv_article, iv_channel and v_channel in that order and returns a binding only
 * when all three exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the classroom tab (layout fragment_monster_classroom): channel views and the article list.
 */
public final class MonsterClassroomBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final AppCompatImageView ivChannel;

  @NonNull
  public final View vChannel;

  public MonsterClassroomBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvArticle, @NonNull AppCompatImageView ivChannel, @NonNull View vChannel) {
    this.root = rootView;
    this.rvArticle = rvArticle;
    this.ivChannel = ivChannel;
    this.vChannel = vChannel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MonsterClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout attributes declared on the root element are not applied
    // until a parent supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonsterClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_monster_classroom, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static MonsterClassroomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_article;
      RecyclerView rvArticle = ViewBindings.findChildViewById(rootView, id);
      if (rvArticle == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      AppCompatImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      id = R.id.v_channel;
      // v_channel is taken as a plain View, so its concrete class in the layout can change without
      // touching this code.
      View vChannel = ViewBindings.findChildViewById(rootView, id);
      if (vChannel == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout at the top of the layout. bind on another tree
      // throws ClassCastException here once all ids are found.
      return new MonsterClassroomBinding((ConstraintLayout) rootView, rvArticle, ivChannel, vChannel);
    }
    // id names the lookup that broke out, for example iv_channel when only that view is absent.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
