/*
 * Holds the views of the do-not-disturb time screen: an included toolbar, a title row with a
 * Switch, start and end rows with their text views, and a TimePicker. The inflate overloads build
 * fragment_not_disturb_time and hand its root to bind. bind searches the children in screen order
 * rather than constructor order and throws on the first one it cannot find. All fields are final
 * and set once, so a binding stays tied to the one view tree it was made from.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 방해 금지 시간 설정: 켜기 스위치, 시작·종료 시각, 시각 선택기.
 */
public final class FragmentNotDisturbTimeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView startTv;

  @NonNull
  public final TextView endTv;

  @NonNull
  public final LinearLayout endCl;

  /**
   * The title row is a RelativeLayout, while the other rows and the root are LinearLayouts, so
   * code that casts these fields must use the matching type.
   */
  @NonNull
  public final RelativeLayout notDisturbTitleCl;

  @NonNull
  public final LinearLayout notDisturbTimeCl;

  @NonNull
  public final TextView notDisturbStartTimeTv;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final LinearLayout startCl;

  /**
   * Held as a plain Switch; its checked state is not read or tracked here.
   */
  @NonNull
  public final Switch switchTv;

  @NonNull
  public final TimePicker titleTime;

  /**
   * Binding of the included toolbar, made from the view under view_toolbar. It is searched first,
   * so a broken toolbar is reported before any of this screen's own views.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewToolbar;

  /**
   * Public constructor that takes the views in field order, which differs from the lookup order in
   * bind. Nothing checks the arguments for null.
   */
  public FragmentNotDisturbTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView startTv,
      @NonNull TextView endTv, @NonNull LinearLayout endCl,
      @NonNull RelativeLayout notDisturbTitleCl, @NonNull LinearLayout notDisturbTimeCl,
      @NonNull TextView notDisturbStartTimeTv, @NonNull TextView startTimeText,
      @NonNull LinearLayout startCl, @NonNull Switch switchTv, @NonNull TimePicker titleTime,
      @NonNull ViewTopSubNavigationBarBinding viewToolbar) {
    this.rootView = rootView;
    this.startTv = startTv;
    this.endTv = endTv;
    this.endCl = endCl;
    this.notDisturbTitleCl = notDisturbTitleCl;
    this.notDisturbTimeCl = notDisturbTimeCl;
    this.notDisturbStartTimeTv = notDisturbStartTimeTv;
    this.startTimeText = startTimeText;
    this.startCl = startCl;
    this.switchTv = switchTv;
    this.titleTime = titleTime;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotDisturbTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotDisturbTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, because attaching is left to the next
    // step. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_not_disturb_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotDisturbTimeBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Leaving the block by break skips the return, so the code after it runs only when a view is
    // missing.
    missingId: {
      // The lookup order decides which id the message names. If both switch_tv and end_tv are
      // absent, the search stops at switch_tv and end_tv is never tried.
      id = R.id.view_toolbar;
      View viewToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding viewToolbar = ViewTopSubNavigationBarBinding.bind(viewToolbarView);

      id = R.id.not_disturb_title_cl;
      RelativeLayout notDisturbTitleCl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbTitleCl == null) {
        break missingId;
      }

      id = R.id.switch_tv;
      Switch switchTv = ViewBindings.findChildViewById(rootView, id);
      if (switchTv == null) {
        break missingId;
      }

      id = R.id.not_disturb_time_cl;
      LinearLayout notDisturbTimeCl = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbTimeCl == null) {
        break missingId;
      }

      id = R.id.start_cl;
      LinearLayout startCl = ViewBindings.findChildViewById(rootView, id);
      if (startCl == null) {
        break missingId;
      }

      id = R.id.not_disturb_start_time_tv;
      TextView notDisturbStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (notDisturbStartTimeTv == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.end_cl;
      LinearLayout endCl = ViewBindings.findChildViewById(rootView, id);
      if (endCl == null) {
        break missingId;
      }

      id = R.id.start_tv;
      TextView startTv = ViewBindings.findChildViewById(rootView, id);
      if (startTv == null) {
        break missingId;
      }

      id = R.id.end_tv;
      TextView endTv = ViewBindings.findChildViewById(rootView, id);
      if (endTv == null) {
        break missingId;
      }

      id = R.id.title_time;
      TimePicker titleTime = ViewBindings.findChildViewById(rootView, id);
      if (titleTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // replaces the missing-view error.
      return new FragmentNotDisturbTimeBinding((LinearLayout) rootView, startTv, endTv, endCl,
          notDisturbTitleCl, notDisturbTimeCl, notDisturbStartTimeTv, startTimeText, startCl,
          switchTv, titleTime, viewToolbar);
    }
    // id still holds the absent view's id, and getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
