/*
 * Holds typed references to the alarm-selection sheet: a nested title-bar binding and three rows
 * for messenger, mail and SMS. Each row has a toggle ImageButton, a detail LinearLayout, a time
 * TextView and receiver views. The mail and SMS rows each add a receiver LinearLayout and an
 * ImageButton that the messenger row lacks, giving seventeen children in all. bind, called
 * directly or via inflate, looks them up in declaration order. It then either builds the binding
 * through the private constructor or throws a NullPointerException naming the first missing id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The schedule alarm sheet: one row per channel (messenger, mail, SMS) with its on/off toggle,
 * time and receivers.
 */
public final class BottomSheetSelectAlarmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id titleLayout, not layout_bottom_sheet_title as in the other sheets.
   * The layout must use that id for the included title bar.
   */
  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final ImageButton messengerToggleButton;

  @NonNull
  public final LinearLayout messengerDetailLayout;

  @NonNull
  public final TextView messengerTimeText;

  /**
   * The messenger row has only this text for receivers. Unlike mail and SMS, it has no receiver
   * layout or button to bind.
   */
  @NonNull
  public final TextView messengerReceiverText;

  @NonNull
  public final ImageButton mailToggleButton;

  @NonNull
  public final LinearLayout mailDetailLayout;

  @NonNull
  public final TextView mailTimeText;

  @NonNull
  public final LinearLayout mailReceiverLayout;

  @NonNull
  public final TextView mailReceiverText;

  /**
   * Typed as ImageButton. If the layout holds another view type under mailReceiverButton, the
   * assignment in bind fails with ClassCastException rather than a null check.
   */
  @NonNull
  public final ImageButton mailReceiverButton;

  @NonNull
  public final ImageButton smsToggleButton;

  @NonNull
  public final LinearLayout smsDetailLayout;

  @NonNull
  public final TextView smsTimeText;

  @NonNull
  public final LinearLayout smsReceiverLayout;

  @NonNull
  public final TextView smsReceiverText;

  @NonNull
  public final ImageButton smsReceiverButton;

  /**
   * Private, and bind is its only caller, so a constructed binding always has all seventeen views
   * from one tree.
   */
  private BottomSheetSelectAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout,
      @NonNull ImageButton messengerToggleButton,
      @NonNull LinearLayout messengerDetailLayout,
      @NonNull TextView messengerTimeText,
      @NonNull TextView messengerReceiverText,
      @NonNull ImageButton mailToggleButton,
      @NonNull LinearLayout mailDetailLayout,
      @NonNull TextView mailTimeText,
      @NonNull LinearLayout mailReceiverLayout,
      @NonNull TextView mailReceiverText,
      @NonNull ImageButton mailReceiverButton,
      @NonNull ImageButton smsToggleButton,
      @NonNull LinearLayout smsDetailLayout,
      @NonNull TextView smsTimeText,
      @NonNull LinearLayout smsReceiverLayout,
      @NonNull TextView smsReceiverText,
      @NonNull ImageButton smsReceiverButton) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.messengerToggleButton = messengerToggleButton;
    this.messengerDetailLayout = messengerDetailLayout;
    this.messengerTimeText = messengerTimeText;
    this.messengerReceiverText = messengerReceiverText;
    this.mailToggleButton = mailToggleButton;
    this.mailDetailLayout = mailDetailLayout;
    this.mailTimeText = mailTimeText;
    this.mailReceiverLayout = mailReceiverLayout;
    this.mailReceiverText = mailReceiverText;
    this.mailReceiverButton = mailReceiverButton;
    this.smsToggleButton = smsToggleButton;
    this.smsDetailLayout = smsDetailLayout;
    this.smsTimeText = smsTimeText;
    this.smsReceiverLayout = smsReceiverLayout;
    this.smsReceiverText = smsReceiverText;
    this.smsReceiverButton = smsReceiverButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the inflater returns the sheet's own root for bind, rather than
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_alarm, parent, false);
    // A true attachToParent needs a non-null parent, since parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Seventeen lookups follow, and the exit point tells which one failed. For example, if
    // smsTimeText is absent, the first thirteen lookups succeed, the fourteenth breaks out, and
    // the exception names smsTimeText.
    missingId: {
      id = R.id.titleLayout;
      // The search covers only views below rootView, so rootView itself cannot satisfy this id.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Prefixed with binding_ because the name titleLayout is already taken by the raw View found
      // just above.
      BottomSheetTitleLayoutBinding binding_titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayout);

      // Each toggle and its detail layout are fetched back to back: messenger first, then mail,
      // then SMS. Reordering these steps changes which id is reported when several are missing.
      id = R.id.messengerToggleButton;
      ImageButton messengerToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (messengerToggleButton == null) {
        break missingId;
      }

      id = R.id.messengerDetailLayout;
      LinearLayout messengerDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (messengerDetailLayout == null) {
        break missingId;
      }

      id = R.id.messengerTimeText;
      TextView messengerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messengerTimeText == null) {
        break missingId;
      }

      id = R.id.messengerReceiverText;
      TextView messengerReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (messengerReceiverText == null) {
        break missingId;
      }

      id = R.id.mailToggleButton;
      ImageButton mailToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (mailToggleButton == null) {
        break missingId;
      }

      id = R.id.mailDetailLayout;
      LinearLayout mailDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailDetailLayout == null) {
        break missingId;
      }

      id = R.id.mailTimeText;
      TextView mailTimeText = ViewBindings.findChildViewById(rootView, id);
      if (mailTimeText == null) {
        break missingId;
      }

      id = R.id.mailReceiverLayout;
      LinearLayout mailReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailReceiverLayout == null) {
        break missingId;
      }

      id = R.id.mailReceiverText;
      TextView mailReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (mailReceiverText == null) {
        break missingId;
      }

      id = R.id.mailReceiverButton;
      ImageButton mailReceiverButton = ViewBindings.findChildViewById(rootView, id);
      if (mailReceiverButton == null) {
        break missingId;
      }

      id = R.id.smsToggleButton;
      ImageButton smsToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (smsToggleButton == null) {
        break missingId;
      }

      id = R.id.smsDetailLayout;
      LinearLayout smsDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsDetailLayout == null) {
        break missingId;
      }

      id = R.id.smsTimeText;
      TextView smsTimeText = ViewBindings.findChildViewById(rootView, id);
      if (smsTimeText == null) {
        break missingId;
      }

      id = R.id.smsReceiverLayout;
      LinearLayout smsReceiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsReceiverLayout == null) {
        break missingId;
      }

      id = R.id.smsReceiverText;
      TextView smsReceiverText = ViewBindings.findChildViewById(rootView, id);
      if (smsReceiverText == null) {
        break missingId;
      }

      id = R.id.smsReceiverButton;
      ImageButton smsReceiverButton = ViewBindings.findChildViewById(rootView, id);
      if (smsReceiverButton == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast to LinearLayout throws ClassCastException
      // if the layout root is some other view type.
      return new BottomSheetSelectAlarmBinding((LinearLayout) rootView, binding_titleLayout, messengerToggleButton, messengerDetailLayout, messengerTimeText, messengerReceiverText, mailToggleButton, mailDetailLayout, mailTimeText, mailReceiverLayout, mailReceiverText, mailReceiverButton, smsToggleButton, smsDetailLayout, smsTimeText, smsReceiverLayout, smsReceiverText, smsReceiverButton);
    }
    // The numeric id set by the failing step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
