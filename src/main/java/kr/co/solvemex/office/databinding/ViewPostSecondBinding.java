/*
 * Binds a ConstraintLayout post header with five TextViews and a circular profile image. bind, the
 * only factory, resolves six ids in order, maps each to an itemPost field, and throws with the
 * first id that is missing. The constructor only stores the references.
 */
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
 * Binding for a post view whose itemPostProfile is a CircleImageView from the hdodenhof library.
 */
public final class ViewPostSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemPostWriter;

  @NonNull
  public final TextView itemPostDate;

  @NonNull
  public final TextView itemPostBoardTitle;

  @NonNull
  public final CircleImageView itemPostProfile;

  @NonNull
  public final TextView itemPostReadCount;

  @NonNull
  public final TextView itemPostGoodJob;

  /**
   * The compiler cannot tell the TextView arguments apart, so their positions must match the
   * fields they feed. The order is writer, date, board title, then the profile image, then read
   * count and good job.
   */
  public ViewPostSecondBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemPostWriter,
      @NonNull TextView itemPostDate, @NonNull TextView itemPostBoardTitle, @NonNull CircleImageView itemPostProfile,
      @NonNull TextView itemPostReadCount, @NonNull TextView itemPostGoodJob) {
    this.rootView = rootView;
    this.itemPostWriter = itemPostWriter;
    this.itemPostDate = itemPostDate;
    this.itemPostBoardTitle = itemPostBoardTitle;
    this.itemPostProfile = itemPostProfile;
    this.itemPostReadCount = itemPostReadCount;
    this.itemPostGoodJob = itemPostGoodJob;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Ids map as follows: nameText to itemPostWriter, dateText to itemPostDate, bodyText to
   * itemPostBoardTitle, avatar to itemPostProfile, countText to itemPostReadCount, and timeText to
   * itemPostGoodJob.
   */
  @NonNull
  public static ViewPostSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.nameText;
      TextView itemPostWriter = ViewBindings.findChildViewById(rootView, id);
      if (itemPostWriter == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView itemPostDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPostDate == null) {
        break missingId;
      }

      id = R.id.bodyText;
      TextView itemPostBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostBoardTitle == null) {
        break missingId;
      }

      id = R.id.avatar;
      // An avatar view that is a plain ImageView rather than a CircleImageView throws
      // ClassCastException at this assignment instead of a missing-view error.
      CircleImageView itemPostProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemPostProfile == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView itemPostReadCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPostReadCount == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView itemPostGoodJob = ViewBindings.findChildViewById(rootView, id);
      if (itemPostGoodJob == null) {
        break missingId;
      }

      // A ViewGroup root that is not a ConstraintLayout passes the lookups and fails at this cast.
      // A root that is not a ViewGroup finds no children and reports nameText.
      return new ViewPostSecondBinding((ConstraintLayout) rootView, itemPostWriter, itemPostDate, itemPostBoardTitle,
          itemPostProfile, itemPostReadCount, itemPostGoodJob);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
