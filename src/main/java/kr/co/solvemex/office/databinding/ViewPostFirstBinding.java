package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * Binding for a post row with four images, a checkbox and five text views, all required.
 */
public final class ViewPostFirstBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final ImageView imageFour;

  /** The same view as imageOne, under the name other callers use. */
  @NonNull
  public final ImageView itemPostNewIcon;

  /** The same view as checkBox, under the name other callers use. */
  @NonNull
  public final CheckBox itemPostImportant;

  /** The same view as imageTwo, under the name other callers use. */
  @NonNull
  public final ImageView itemPostVote;

  /** The same view as textOne, under the name other callers use. */
  @NonNull
  public final TextView itemPostNotice;

  /** The same view as textTwo, under the name other callers use. */
  @NonNull
  public final TextView itemPostTag;

  /** The same view as imageThree, under the name other callers use. */
  @NonNull
  public final ImageView itemPostReplyPost;

  /** The same view as textThree, under the name other callers use. */
  @NonNull
  public final TextView itemPostTitle;

  /** The same view as textFour, under the name other callers use. */
  @NonNull
  public final TextView itemPostReplyCount;

  /** The same view as textFive, under the name other callers use. */
  @NonNull
  public final TextView itemPostShare;

  /** The same view as imageFour, under the name other callers use. */
  @NonNull
  public final ImageView itemPostAttachment;

  public ViewPostFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageOne,
      @NonNull CheckBox checkBox, @NonNull ImageView imageTwo, @NonNull TextView textOne,
      @NonNull TextView textTwo, @NonNull ImageView imageThree, @NonNull TextView textThree,
      @NonNull TextView textFour, @NonNull TextView textFive, @NonNull ImageView imageFour) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.checkBox = checkBox;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.imageThree = imageThree;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.imageFour = imageFour;
    this.itemPostNewIcon = imageOne;
    this.itemPostImportant = checkBox;
    this.itemPostVote = imageTwo;
    this.itemPostNotice = textOne;
    this.itemPostTag = textTwo;
    this.itemPostReplyPost = imageThree;
    this.itemPostTitle = textThree;
    this.itemPostReplyCount = textFour;
    this.itemPostShare = textFive;
    this.itemPostAttachment = imageFour;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageOne;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = R.id.imageFour;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ViewPostFirstBinding((RelativeLayout) rootView, imageOne, checkBox, imageTwo,
          textOne, textTwo, imageThree, textThree, textFour, textFive, imageFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
