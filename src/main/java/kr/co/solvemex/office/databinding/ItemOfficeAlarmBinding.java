/*
 * Binds one alarm row. The inflate overloads build the view from the alarm row layout, and bind
 * resolves an icon, a circular image, title, message and date by id. A missing child ends binding
 * with a NullPointerException that names it, and the found views go into final fields returned
 * through getRoot's LinearLayout root. The constructor is public, so a binding can also be
 * assembled from views already in hand, without any lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.solvemex.office.R;

/**
 * 알림 한 줄: 메뉴 아이콘 또는 보낸 사람 사진, 제목, 내용, 날짜.
 */
public final class ItemOfficeAlarmBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The field is typed as CircleImageView from the hdodenhof circleimageview library. The view at
   * this id must be that class, or the assignment from the generic lookup throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView date;

  public ItemOfficeAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull CircleImageView image, @NonNull TextView title, @NonNull TextView message,
      @NonNull TextView date) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.title = title;
    this.message = message;
    this.date = date;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached row keeps its root layout_ attributes unused until it is added to a container
    // with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built; addView attaches
    // afterward so bind receives the row, not the parent.
    View root = inflater.inflate(R.layout.item_office_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeAlarmBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Because icon is checked first, a row missing both icon and date reports icon.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ItemOfficeAlarmBinding((LinearLayout) rootView, icon, image, title, message, date);
    }
    // The stored id is resolved to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
