/*
 * Wraps the older home page, combining direct child views with nested bindings for included
 * sub-layouts. inflate creates the tree and hands it to bind. bind finds each include's root by id
 * and passes it to ShapeImageBinding.bind for the six quality items or to StartEndBinding.bind for
 * the four device rows. It then resolves the three containers, the quick-start text, the channel
 * group and the centre view. The constructor stores the sixteen results, and getRoot returns the
 * root ConstraintLayout for the Binding interface.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import app.bindingapi.Binding;
import com.quatevel.qualitymonster.R;

/**
 * Views of the older home page (layout fragment_home): the six quality items (include_home_second_type_1..6), the four device rows, quick start and the ad/banner/content containers.
 */
public final class FragmentHomeBinding implements Binding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Holds a nested binding for include_home_second_type_1 rather than a view, so its children are
   * reached through that binding's own fields. fluencyItem through superGyroItem map to type_1
   * through type_6, in that order.
   */
  @NonNull
  public final ShapeImageBinding fluencyItem;

  @NonNull
  public final ShapeImageBinding uhdItem;

  @NonNull
  public final ShapeImageBinding antiAliasItem;

  @NonNull
  public final ShapeImageBinding unlockAllItem;

  @NonNull
  public final ShapeImageBinding superSoundItem;

  @NonNull
  public final ShapeImageBinding superGyroItem;

  /**
   * The four device rows map in order to included_phone_type, included_phone_cpu,
   * included_phone_zhuban and included_phone_reset.
   */
  @NonNull
  public final StartEndBinding deviceModelItem;

  @NonNull
  public final StartEndBinding cpuInfoItem;

  @NonNull
  public final StartEndBinding mainBoardItem;

  @NonNull
  public final StartEndBinding configResetItem;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Bound from tv_quick_start; because the field name differs from the id, search by id when
   * matching this field to the layout.
   */
  @NonNull
  public final AppCompatTextView quickEnterPubg;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so toggling this
   * field shows or hides all of them together.
   */
  @NonNull
  public final Group channelGroup;

  /**
   * Bound from the id view_center and typed as plain View, so a widget of any type with that id
   * satisfies the lookup.
   */
  @NonNull
  public final View inStoreView;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeImageBinding fluencyItem, @NonNull ShapeImageBinding uhdItem, @NonNull ShapeImageBinding antiAliasItem, @NonNull ShapeImageBinding unlockAllItem, @NonNull ShapeImageBinding superSoundItem, @NonNull ShapeImageBinding superGyroItem, @NonNull StartEndBinding deviceModelItem, @NonNull StartEndBinding cpuInfoItem, @NonNull StartEndBinding mainBoardItem, @NonNull StartEndBinding configResetItem, @NonNull FrameLayout adContainer, @NonNull FrameLayout bannerContainer, @NonNull FrameLayout contentContainer, @NonNull AppCompatTextView quickEnterPubg, @NonNull Group channelGroup, @NonNull View inStoreView) {
    this.root = rootView;
    this.fluencyItem = fluencyItem;
    this.uhdItem = uhdItem;
    this.antiAliasItem = antiAliasItem;
    this.unlockAllItem = unlockAllItem;
    this.superSoundItem = superSoundItem;
    this.superGyroItem = superGyroItem;
    this.deviceModelItem = deviceModelItem;
    this.cpuInfoItem = cpuInfoItem;
    this.mainBoardItem = mainBoardItem;
    this.configResetItem = configResetItem;
    this.adContainer = adContainer;
    this.bannerContainer = bannerContainer;
    this.contentContainer = contentContainer;
    this.quickEnterPubg = quickEnterPubg;
    this.channelGroup = channelGroup;
    this.inStoreView = inStoreView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached with parent's layout params. The explicit addView attaches it,
    // so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /** Looks each view up by id; the first one missing is named in the exception. */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each id assignment comes before its lookup, so a break leaves id naming the view that was
    // absent; for the include steps that is the include's root id.
    int id;
    missingId: {
      id = R.id.include_home_second_type_1;
      View fluencyItemView = ViewBindings.findChildViewById(rootView, id);
      if (fluencyItemView == null) {
        break missingId;
      }
      // Only the include's root is checked here. Its inner views are resolved by
      // ShapeImageBinding.bind, and anything that call throws propagates as is, because nothing
      // here catches it, rather than through the exception at the end of this method.
      ShapeImageBinding fluencyItem = ShapeImageBinding.bind(fluencyItemView);

      id = R.id.include_home_second_type_2;
      View uhdItemView = ViewBindings.findChildViewById(rootView, id);
      if (uhdItemView == null) {
        break missingId;
      }
      ShapeImageBinding uhdItem = ShapeImageBinding.bind(uhdItemView);

      id = R.id.include_home_second_type_3;
      View antiAliasItemView = ViewBindings.findChildViewById(rootView, id);
      if (antiAliasItemView == null) {
        break missingId;
      }
      ShapeImageBinding antiAliasItem = ShapeImageBinding.bind(antiAliasItemView);

      id = R.id.include_home_second_type_4;
      View unlockAllItemView = ViewBindings.findChildViewById(rootView, id);
      if (unlockAllItemView == null) {
        break missingId;
      }
      ShapeImageBinding unlockAllItem = ShapeImageBinding.bind(unlockAllItemView);

      id = R.id.include_home_second_type_5;
      View superSoundItemView = ViewBindings.findChildViewById(rootView, id);
      if (superSoundItemView == null) {
        break missingId;
      }
      ShapeImageBinding superSoundItem = ShapeImageBinding.bind(superSoundItemView);

      id = R.id.include_home_second_type_6;
      View superGyroItemView = ViewBindings.findChildViewById(rootView, id);
      if (superGyroItemView == null) {
        break missingId;
      }
      ShapeImageBinding superGyroItem = ShapeImageBinding.bind(superGyroItemView);

      id = R.id.included_phone_type;
      View deviceModelItemView = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelItemView == null) {
        break missingId;
      }
      // Device rows use StartEndBinding instead, so the four lookups from here on bind a different
      // nested layout type than the six quality items above.
      StartEndBinding deviceModelItem = StartEndBinding.bind(deviceModelItemView);

      id = R.id.included_phone_cpu;
      View cpuInfoItemView = ViewBindings.findChildViewById(rootView, id);
      if (cpuInfoItemView == null) {
        break missingId;
      }
      StartEndBinding cpuInfoItem = StartEndBinding.bind(cpuInfoItemView);

      id = R.id.included_phone_zhuban;
      View mainBoardItemView = ViewBindings.findChildViewById(rootView, id);
      if (mainBoardItemView == null) {
        break missingId;
      }
      StartEndBinding mainBoardItem = StartEndBinding.bind(mainBoardItemView);

      id = R.id.included_phone_reset;
      View configResetItemView = ViewBindings.findChildViewById(rootView, id);
      if (configResetItemView == null) {
        break missingId;
      }
      StartEndBinding configResetItem = StartEndBinding.bind(configResetItemView);

      id = R.id.fl_ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_banner_ad_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tv_quick_start;
      AppCompatTextView quickEnterPubg = ViewBindings.findChildViewById(rootView, id);
      if (quickEnterPubg == null) {
        break missingId;
      }

      id = R.id.view_group_for_tencent;
      // The generic return lets the result be assigned straight to Group; a view of another type
      // under this id would throw ClassCastException at this assignment.
      Group channelGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelGroup == null) {
        break missingId;
      }

      id = R.id.view_center;
      View inStoreView = ViewBindings.findChildViewById(rootView, id);
      if (inStoreView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed, so a binding returned by bind has no null
      // field.
      return new FragmentHomeBinding((ConstraintLayout) rootView, fluencyItem, uhdItem, antiAliasItem, unlockAllItem, superSoundItem, superGyroItem, deviceModelItem, cpuInfoItem, mainBoardItem, configResetItem, adContainer, bannerContainer, contentContainer, quickEnterPubg, channelGroup, inStoreView);
    }
    // getResourceName renders id as a package:type/name string for the message.
    String missingName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
