/*
 * Binds the fragment_alarm_kinds layout to a top sub navigation bar and seven alarm rows. Each row
 * reuses ViewSettingAlarmKindsBinding, and the rows differ only by the id of the view they are
 * bound from. bind finds each view by id and then hands it to the nested binding's own bind. A
 * missing view, or a failure in a nested bind, stops construction. The fields are final and set
 * once by the constructor, so callers reach each row's controls through the matching nested
 * binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 알림 종류 설정: 메뉴마다 켜고 끄는 줄.
 */
public final class FragmentAlarmKindsBinding implements ViewBinding {

  /**
   * The layout root, cast from the view bind received. getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * One of seven rows that share a single binding type. Which menu a row belongs to is known only
   * from the id it was bound from, here R.id.alarm_kinds_approval.
   */
  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsApproval;

  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsBoard;

  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsDrive;

  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsHr;

  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsMail;

  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsSchedule;

  /**
   * Bound from R.id.alarm_kinds_ixvoMex. The spelling of the id must match this lookup exactly.
   */
  @NonNull
  public final ViewSettingAlarmKindsBinding alarmKindsIxvoMex;

  /**
   * Nested binding for the included top bar. Its root is the view found under
   * R.id.top_sub_navigation_bar.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

  /**
   * The parameter order here differs from the lookup order in bind. bind passes its locals by
   * position, so a change to either list must keep the two in step.
   */
  public FragmentAlarmKindsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsApproval,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsBoard,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsDrive,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsHr,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsMail,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsSchedule,
      @NonNull ViewSettingAlarmKindsBinding alarmKindsIxvoMex,
      @NonNull ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
    this.rootView = rootView;
    this.alarmKindsApproval = alarmKindsApproval;
    this.alarmKindsBoard = alarmKindsBoard;
    this.alarmKindsDrive = alarmKindsDrive;
    this.alarmKindsHr = alarmKindsHr;
    this.alarmKindsMail = alarmKindsMail;
    this.alarmKindsSchedule = alarmKindsSchedule;
    this.alarmKindsIxvoMex = alarmKindsIxvoMex;
    this.topSubNavigationBarBinding = topSubNavigationBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmKindsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmKindsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the inflated root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.fragment_alarm_kinds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmKindsBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Lookups run in this order: top bar, mail, board, approval, hr, ixvoMex, drive, schedule.
    // That order, not the field order, decides which missing id is reported first.
    missingId: {
      // Each include is first found as a plain View and only then bound. A null here is reported
      // under this id, before the nested binding gets to look at anything.
      id = R.id.top_sub_navigation_bar;
      View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topSubNavigationBarBindingView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, and the
      // missingId path below is not taken.
      ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

      id = R.id.alarm_kinds_mail;
      View alarmKindsMailView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsMailView == null) {
        break missingId;
      }
      // Every row reuses the same binding class on a different view, so each row's fields come
      // only from inside its own included view.
      ViewSettingAlarmKindsBinding alarmKindsMail = ViewSettingAlarmKindsBinding.bind(alarmKindsMailView);

      id = R.id.alarm_kinds_board;
      View alarmKindsBoardView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsBoardView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsBoard = ViewSettingAlarmKindsBinding.bind(alarmKindsBoardView);

      id = R.id.alarm_kinds_approval;
      View alarmKindsApprovalView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsApprovalView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsApproval = ViewSettingAlarmKindsBinding.bind(alarmKindsApprovalView);

      id = R.id.alarm_kinds_hr;
      View alarmKindsHrView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsHrView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsHr = ViewSettingAlarmKindsBinding.bind(alarmKindsHrView);

      id = R.id.alarm_kinds_ixvoMex;
      View alarmKindsIxvoMexView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsIxvoMexView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsIxvoMex = ViewSettingAlarmKindsBinding.bind(alarmKindsIxvoMexView);

      id = R.id.alarm_kinds_drive;
      View alarmKindsDriveView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsDriveView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsDrive = ViewSettingAlarmKindsBinding.bind(alarmKindsDriveView);

      id = R.id.alarm_kinds_schedule;
      View alarmKindsScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (alarmKindsScheduleView == null) {
        break missingId;
      }
      ViewSettingAlarmKindsBinding alarmKindsSchedule = ViewSettingAlarmKindsBinding.bind(alarmKindsScheduleView);

      // Arguments are passed in constructor order, which differs from lookup order. For example,
      // alarmKindsMail goes fifth even though it was found first among the rows.
      return new FragmentAlarmKindsBinding((LinearLayout) rootView, alarmKindsApproval,
          alarmKindsBoard, alarmKindsDrive, alarmKindsHr, alarmKindsMail, alarmKindsSchedule,
          alarmKindsIxvoMex, topSubNavigationBarBinding);
    }
    // Reached only through a break, so id names the first absent view, for example
    // "<package>:id/alarm_kinds_drive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
