/*
 * Holds typed references to the views of the external-link settings sheet, so callers need not
 * look up ids again. A caller either inflates the layout through inflate, which hands the new root
 * to bind, or passes an already inflated root straight to bind. bind resolves every child id in a
 * fixed order and builds the binding only when all of them are present. The object keeps no state
 * beyond these final references, which all point into the one view tree under rootView.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 외부 링크 설정 시트: 접근 방식, 편집 권한, 내려받기, 비밀번호, 만료 기간.
 */
public final class BottomSheetFileSettingShareExternalLinkBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding over the included title bar rather than a raw view, so the title bar's own
   * views are reached through this object.
   */
  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final LinearLayout accessTypeLayout;

  @NonNull
  public final RadioGroup accessGroup;

  @NonNull
  public final Button linkButton;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final RadioGroup rgSharePermission;

  @NonNull
  public final RadioGroup rgDownload;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout expiryLayout;

  @NonNull
  public final Spinner expirySpinner;

  /**
   * Stores the views as given without checking them. Only bind guarantees that each one was
   * actually found in the same tree.
   */
  public BottomSheetFileSettingShareExternalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout, @NonNull LinearLayout accessTypeLayout,
      @NonNull RadioGroup accessGroup, @NonNull Button linkButton, @NonNull LinearLayout llPassword,
      @NonNull EditText etPassword, @NonNull RadioGroup rgSharePermission,
      @NonNull RadioGroup rgDownload, @NonNull TextView expiryText, @NonNull Button doneButton,
      @NonNull LinearLayout expiryLayout, @NonNull Spinner expirySpinner) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.accessTypeLayout = accessTypeLayout;
    this.accessGroup = accessGroup;
    this.linkButton = linkButton;
    this.llPassword = llPassword;
    this.etPassword = etPassword;
    this.rgSharePermission = rgSharePermission;
    this.rgDownload = rgDownload;
    this.expiryText = expiryText;
    this.doneButton = doneButton;
    this.expiryLayout = expiryLayout;
    this.expirySpinner = expirySpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFileSettingShareExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFileSettingShareExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach false. parent still supplies layout params, while the
    // returned view is the inflated root itself. With attach true, LayoutInflater would return
    // parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.bottom_sheet_file_setting_share_external_link, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFileSettingShareExternalLinkBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Lookups run in field order, so when several ids are absent the error names the earliest one.
    // For example, with both et_password and done_button missing, id still holds et_password when
    // the block is left.
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      // findChildViewById searches the views below rootView, not rootView itself, so the title
      // include must sit inside the root layout.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The found include is wrapped in its own binding before the remaining lookups continue.
      BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.access_type_layout;
      LinearLayout accessTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessTypeLayout == null) {
        break missingId;
      }

      id = R.id.access_group;
      RadioGroup accessGroup = ViewBindings.findChildViewById(rootView, id);
      if (accessGroup == null) {
        break missingId;
      }

      id = R.id.link_button;
      Button linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.rg_share_permission;
      RadioGroup rgSharePermission = ViewBindings.findChildViewById(rootView, id);
      if (rgSharePermission == null) {
        break missingId;
      }

      id = R.id.rg_download;
      RadioGroup rgDownload = ViewBindings.findChildViewById(rootView, id);
      if (rgDownload == null) {
        break missingId;
      }

      id = R.id.expiry_text;
      TextView expiryText = ViewBindings.findChildViewById(rootView, id);
      if (expiryText == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.expiry_layout;
      LinearLayout expiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryLayout == null) {
        break missingId;
      }

      id = R.id.expiry_spinner;
      Spinner expirySpinner = ViewBindings.findChildViewById(rootView, id);
      if (expirySpinner == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeed. The cast requires the layout's root to
      // be a LinearLayout and throws ClassCastException otherwise.
      return new BottomSheetFileSettingShareExternalLinkBinding((LinearLayout) rootView,
          titleLayout, accessTypeLayout, accessGroup, linkButton, llPassword, etPassword,
          rgSharePermission, rgDownload, expiryText, doneButton, expiryLayout,
          expirySpinner);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
