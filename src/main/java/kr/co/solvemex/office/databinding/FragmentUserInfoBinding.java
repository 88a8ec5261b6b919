/*
 * Binds the user info layout. Its views are the included navigation bar, a profile image, the
 * name, department and position texts, an edit text, a contact row with call, message and mail
 * texts, and an info list. Either inflate method inflates the layout and hands the root to bind.
 * bind resolves the eleven child ids one after another, wraps the bar in its own binding, and
 * throws on the first id it cannot find. When all are found it calls the public constructor, which
 * stores the views as given.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 사용자 정보 화면: 사진, 이름, 부서, 직위, 연락 버튼, 정보 목록.
 */
public final class FragmentUserInfoBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the bar's binding, built in bind from the view with id view_top_sub_navigation_bar.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvEdit;

  /**
   * tvCall, tvMessage and tvMail are looked up from the root, not from groupContact, so each must
   * be findable under rootView on its own.
   */
  @NonNull
  public final LinearLayout groupContact;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final RecyclerView rvUserInfo;

  /**
   * Public, so a caller can build the binding from views it already has, without going through
   * bind's lookups.
   */
  public FragmentUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull ImageView ivProfile, @NonNull TextView tvName, @NonNull TextView tvDepartment,
      @NonNull TextView tvPosition, @NonNull TextView tvEdit, @NonNull LinearLayout groupContact,
      @NonNull TextView tvCall, @NonNull TextView tvMessage, @NonNull TextView tvMail,
      @NonNull RecyclerView rvUserInfo) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.ivProfile = ivProfile;
    this.tvName = tvName;
    this.tvDepartment = tvDepartment;
    this.tvPosition = tvPosition;
    this.tvEdit = tvEdit;
    this.groupContact = groupContact;
    this.tvCall = tvCall;
    this.tvMessage = tvMessage;
    this.tvMail = tvMail;
    this.rvUserInfo = rvUserInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root is inflated without container layout params and left unattached.
   */
  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View viewTopSubNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBarView);

      // The order of these lookups decides which id is reported: with iv_profile and tv_mail both
      // absent, the message names iv_profile.
      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.group_contact;
      LinearLayout groupContact = ViewBindings.findChildViewById(rootView, id);
      if (groupContact == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_mail;
      TextView tvMail = ViewBindings.findChildViewById(rootView, id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.rv_user_info;
      // rv_user_info is checked last, so it is reported only when all ten earlier views were
      // found.
      RecyclerView rvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvUserInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws a
      // ClassCastException here.
      return new FragmentUserInfoBinding((LinearLayout) rootView, viewTopSubNavigationBar,
          ivProfile, tvName, tvDepartment, tvPosition, tvEdit, groupContact, tvCall, tvMessage,
          tvMail, rvUserInfo);
    }
    // getResourceName gives the id in the full package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
