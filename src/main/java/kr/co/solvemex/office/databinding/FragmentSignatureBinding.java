/*
 * Binds the mail signature settings layout, giving typed access to the included navigation bar,
 * the on/off switch, the list and default-signature rows, the signature list and the edit row.
 * inflate creates the view tree and passes it to bind. bind walks nine ids in a fixed order, stops
 * at the first it cannot find and throws with that id's resource name. When every view is present
 * it calls the public constructor, which callers may also use directly with views they already
 * hold.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 메일 서명 설정: 사용 스위치, 서명 목록, 기본 서명, 미리보기, 서명 편집.
 */
public final class FragmentSignatureBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view with id view_top_sub_navigation_bar; the field name differs from the id.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topBar;

  @NonNull
  public final Switch signatureSwitch;

  @NonNull
  public final LinearLayout signatureListLayout;

  @NonNull
  public final LinearLayout signatureDefaultLayout;

  @NonNull
  public final TextView signatureDefaultText;

  /**
   * signatureDefaultText and signatureDefaultCheck are looked up from the root, not from
   * signatureDefaultLayout, so each must be findable under rootView on its own.
   */
  @NonNull
  public final ImageView signatureDefaultCheck;

  @NonNull
  public final RecyclerView signatureList;

  /**
   * Looked up under the id appSignatureEdit, which does not follow the snake_case form of the ids
   * around it.
   */
  @NonNull
  public final TextView appSignatureEdit;

  @NonNull
  public final LinearLayout signatureEditLayout;

  public FragmentSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topBar, @NonNull Switch signatureSwitch,
      @NonNull LinearLayout signatureListLayout, @NonNull LinearLayout signatureDefaultLayout,
      @NonNull TextView signatureDefaultText, @NonNull ImageView signatureDefaultCheck,
      @NonNull RecyclerView signatureList, @NonNull TextView appSignatureEdit,
      @NonNull LinearLayout signatureEditLayout) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.signatureSwitch = signatureSwitch;
    this.signatureListLayout = signatureListLayout;
    this.signatureDefaultLayout = signatureDefaultLayout;
    this.signatureDefaultText = signatureDefaultText;
    this.signatureDefaultCheck = signatureDefaultCheck;
    this.signatureList = signatureList;
    this.appSignatureEdit = appSignatureEdit;
    this.signatureEditLayout = signatureEditLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if any, only sets the root's layout params. With it
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static FragmentSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding topBar = ViewTopSubNavigationBarBinding.bind(topBarView);

      id = R.id.signature_switch;
      // This is android.widget.Switch; a view of another class under this id fails the assignment
      // with a ClassCastException, not with a missing-view error.
      Switch signatureSwitch = ViewBindings.findChildViewById(rootView, id);
      if (signatureSwitch == null) {
        break missingId;
      }

      id = R.id.signature_list_layout;
      LinearLayout signatureListLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureListLayout == null) {
        break missingId;
      }

      id = R.id.signature_default_layout;
      LinearLayout signatureDefaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureDefaultLayout == null) {
        break missingId;
      }

      id = R.id.signature_default_text;
      TextView signatureDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (signatureDefaultText == null) {
        break missingId;
      }

      id = R.id.signature_default_check;
      ImageView signatureDefaultCheck = ViewBindings.findChildViewById(rootView, id);
      if (signatureDefaultCheck == null) {
        break missingId;
      }

      id = R.id.signature_list;
      RecyclerView signatureList = ViewBindings.findChildViewById(rootView, id);
      if (signatureList == null) {
        break missingId;
      }

      id = R.id.appSignatureEdit;
      TextView appSignatureEdit = ViewBindings.findChildViewById(rootView, id);
      if (appSignatureEdit == null) {
        break missingId;
      }

      // Checked last; if signature_list and signature_edit_layout were both absent, the message
      // would name signature_list.
      id = R.id.signature_edit_layout;
      LinearLayout signatureEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (signatureEditLayout == null) {
        break missingId;
      }

      return new FragmentSignatureBinding((LinearLayout) rootView, topBar, signatureSwitch,
          signatureListLayout, signatureDefaultLayout, signatureDefaultText, signatureDefaultCheck,
          signatureList, appSignatureEdit, signatureEditLayout);
    }
    // id still holds the failed lookup, because each break leaves the block right after that
    // lookup's assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
