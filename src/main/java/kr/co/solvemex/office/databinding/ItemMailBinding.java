/*
 * Binds one mail list row. The inflate overloads build the view from the mail row layout and pass
 * it to bind, which resolves eleven children in a fixed order: two check boxes, several text views
 * and three icons. bind then hands them to the constructor, and getRoot returns the same root
 * through the rootLayout field. Unlike the other row bindings, the constructor is public, so code
 * holding suitable views can build the binding without any lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 메일 목록 한 줄: 선택·별표 체크, 보낸 사람/받는 사람, 제목 주소, 스레드 수, 첨부·중요·알림 아이콘, 읽음 확인과 예약 시각.
 */
public final class ItemMailBinding implements ViewBinding {

  /**
   * The field is named rootLayout although the constructor parameter is rootView; getRoot returns
   * this field, so both names refer to the one bound row root.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView displayNameText;

  @NonNull
  public final TextView threadCountText;

  @NonNull
  public final ImageView importantIcon;

  @NonNull
  public final ImageView attachmentIcon;

  @NonNull
  public final ImageView alarmIcon;

  @NonNull
  public final TextView receiverText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView readConfirmText;

  @NonNull
  public final TextView scheduledTimeText;

  @NonNull
  public final CheckBox starCheckBox;

  public ItemMailBinding(@NonNull LinearLayout rootView, @NonNull CheckBox selectCheckBox,
      @NonNull TextView displayNameText, @NonNull TextView threadCountText,
      @NonNull ImageView importantIcon, @NonNull ImageView attachmentIcon,
      @NonNull ImageView alarmIcon, @NonNull TextView receiverText, @NonNull TextView addressText,
      @NonNull TextView readConfirmText, @NonNull TextView scheduledTimeText,
      @NonNull CheckBox starCheckBox) {
    this.rootLayout = rootView;
    this.selectCheckBox = selectCheckBox;
    this.displayNameText = displayNameText;
    this.threadCountText = threadCountText;
    this.importantIcon = importantIcon;
    this.attachmentIcon = attachmentIcon;
    this.alarmIcon = alarmIcon;
    this.receiverText = receiverText;
    this.addressText = addressText;
    this.readConfirmText = readConfirmText;
    this.scheduledTimeText = scheduledTimeText;
    this.starCheckBox = starCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached, and its root layout_ attributes stay unused
    // until a caller adds it with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching through addView afterward keeps the
    // returned view as the row root, which bind needs for the child lookups and the LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.item_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMailBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // The lookups run from select_check_box through star_check_box. For example, a row that lacks
    // both alarm_icon and star_check_box reports alarm_icon, the earlier of the two.
    missingId: {
      id = R.id.select_check_box;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.display_name_text;
      TextView displayNameText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameText == null) {
        break missingId;
      }

      id = R.id.thread_count_text;
      TextView threadCountText = ViewBindings.findChildViewById(rootView, id);
      if (threadCountText == null) {
        break missingId;
      }

      id = R.id.important_icon;
      ImageView importantIcon = ViewBindings.findChildViewById(rootView, id);
      if (importantIcon == null) {
        break missingId;
      }

      id = R.id.attachment_icon;
      ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachmentIcon == null) {
        break missingId;
      }

      id = R.id.alarm_icon;
      ImageView alarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (alarmIcon == null) {
        break missingId;
      }

      id = R.id.receiver_text;
      TextView receiverText = ViewBindings.findChildViewById(rootView, id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.read_confirm_text;
      TextView readConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (readConfirmText == null) {
        break missingId;
      }

      id = R.id.scheduled_time_text;
      TextView scheduledTimeText = ViewBindings.findChildViewById(rootView, id);
      if (scheduledTimeText == null) {
        break missingId;
      }

      id = R.id.star_check_box;
      CheckBox starCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (starCheckBox == null) {
        break missingId;
      }

      // All eleven children must exist before this point. The cast also requires a LinearLayout
      // root, so another root type throws ClassCastException only after every lookup has passed.
      return new ItemMailBinding((LinearLayout) rootView, selectCheckBox, displayNameText,
          threadCountText, importantIcon, attachmentIcon, alarmIcon, receiverText, addressText,
          readConfirmText, scheduledTimeText, starCheckBox);
    }
    // The message carries the full resource name of the failing id, which identifies exactly which
    // of the eleven children was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
