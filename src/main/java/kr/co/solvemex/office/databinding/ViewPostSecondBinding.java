package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.solvemex.office.R;

/**
 * Binding for a post view whose avatar is a CircleImageView from the hdodenhof library.
 */
public final class ViewPostSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  /** The same view as nameText, under the name other callers use. */
  @NonNull
  public final TextView itemPostWriter;

  /** The same view as dateText, under the name other callers use. */
  @NonNull
  public final TextView itemPostDate;

  /** The same view as bodyText, under the name other callers use. */
  @NonNull
  public final TextView itemPostBoardTitle;

  /** The same view as avatar, under the name other callers use. */
  @NonNull
  public final CircleImageView itemPostProfile;

  /** The same view as countText, under the name other callers use. */
  @NonNull
  public final TextView itemPostReadCount;

  /** The same view as timeText, under the name other callers use. */
  @NonNull
  public final TextView itemPostGoodJob;

  public ViewPostSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameText,
      @NonNull TextView dateText, @NonNull TextView bodyText, @NonNull CircleImageView avatar,
      @NonNull TextView countText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.avatar = avatar;
    this.countText = countText;
    this.timeText = timeText;
    this.itemPostWriter = nameText;
    this.itemPostDate = dateText;
    this.itemPostBoardTitle = bodyText;
    this.itemPostProfile = avatar;
    this.itemPostReadCount = countText;
    this.itemPostGoodJob = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The layout must declare this id as a CircleImageView. A plain ImageView would fail on
      // assignment with ClassCastException.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ViewPostSecondBinding((ConstraintLayout) rootView, nameText, dateText, bodyText,
          avatar, countText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
