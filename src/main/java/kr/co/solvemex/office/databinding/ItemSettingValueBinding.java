/*
 * Binds a settings row with a title, a right-hand value text, an arrow image and a switch, all
 * required. The inflate overloads produce the row and go through bind. bind searches title, value,
 * arrow and switch in that order and throws with the first missing id. The public constructor
 * builds a binding from views without any search.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 설정 항목 한 줄: 아이콘이 붙은 제목, 오른쪽 값, 화살표, 스위치.
 */
public final class ItemSettingValueBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * An android.widget.Switch; a child with this id of another class fails the lookup's assignment
   * with ClassCastException.
   */
  @NonNull
  public final Switch rightSwitch;

  public ItemSettingValueBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView rightText, @NonNull ImageView arrowImage, @NonNull Switch rightSwitch) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.rightText = rightText;
    this.arrowImage = arrowImage;
    this.rightSwitch = rightSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingValueBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.right_switch;
      Switch rightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rightSwitch == null) {
        break missingId;
      }

      // Reached only after all four lookups are non-null; the cast needs the layout root to be a
      // LinearLayout.
      return new ItemSettingValueBinding((LinearLayout) rootView, titleText, rightText, arrowImage,
          rightSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
