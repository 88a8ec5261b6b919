/*
 * Gives typed access to the views of R.layout.fragment_input_mail_box_pwd, creating them with
 * inflate or attaching to an existing tree with bind. inflate always routes through bind, so the
 * same seven lookups and the same failure rule apply whichever entry point is used. Lookups follow
 * the constructor's parameter order, the navigation bar first and the confirm button last, and the
 * first missing id ends the search with a NullPointerException naming that resource.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 메일함 비밀번호 입력 화면: 힌트, 입력란, 입력 제한 안내, 확인 버튼.
 */
public final class FragmentInputMailBoxPwdBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final LinearLayout passwordHintLayout;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final LinearLayout limitLayout;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final Button confirmButton;

  public FragmentInputMailBoxPwdBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull LinearLayout passwordHintLayout, @NonNull TextView passwordHint,
      @NonNull EditText passwordInput, @NonNull LinearLayout limitLayout,
      @NonNull TextView limitText, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.passwordHintLayout = passwordHintLayout;
    this.passwordHint = passwordHint;
    this.passwordInput = passwordInput;
    this.limitLayout = limitLayout;
    this.limitText = limitText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInputMailBoxPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent returns a root that has no parent and gets no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInputMailBoxPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still lends its layout
    // parameters. addView below attaches only when asked, and it fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_input_mail_box_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInputMailBoxPwdBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // This layout uses the id view_top_sub_navigation_bar, while the file preview and approval
      // layouts use viewTopSubNavigationBar, so the include's id must match per layout.
      id = R.id.view_top_sub_navigation_bar;
      View viewTopSubNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBarView);

      id = R.id.password_hint_layout;
      LinearLayout passwordHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordHintLayout == null) {
        break missingId;
      }

      id = R.id.password_hint;
      TextView passwordHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordHint == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.limit_layout;
      LinearLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.limit_text;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Every lookup succeeded, so all eight constructor arguments are non-null as their @NonNull
      // annotations require; the root must also be a LinearLayout or the cast throws.
      return new FragmentInputMailBoxPwdBinding((LinearLayout) rootView, viewTopSubNavigationBar,
          passwordHintLayout, passwordHint, passwordInput, limitLayout, limitText, confirmButton);
    }
    // Only reached through a break, with id left at the first missing view. For example, a layout
    // without limit_text gives a message ending in "id/limit_text", after the five earlier lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
