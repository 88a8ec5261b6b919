/*
 * Binds a RelativeLayout post row with ten children: four ImageViews, a CheckBox and five
 * TextViews. bind is the only factory. It looks up generic ids such as imageOne and textOne in a
 * fixed order, maps each one to a field with an itemPost name, and throws with the first id it
 * cannot find. The constructor copies the eleven references without further checks.
 */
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

public final class ViewPostFirstBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemPostNewIcon;

  @NonNull
  public final CheckBox itemPostImportant;

  @NonNull
  public final ImageView itemPostVote;

  @NonNull
  public final TextView itemPostNotice;

  @NonNull
  public final TextView itemPostTag;

  @NonNull
  public final ImageView itemPostReplyPost;

  @NonNull
  public final TextView itemPostTitle;

  @NonNull
  public final TextView itemPostReplyCount;

  @NonNull
  public final TextView itemPostShare;

  @NonNull
  public final ImageView itemPostAttachment;

  /**
   * The ten child arguments follow the root in the order of the fields. Several neighbours share a
   * type (itemPostTitle, itemPostReplyCount and itemPostShare are all TextViews), so a swap still
   * compiles.
   */
  public ViewPostFirstBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemPostNewIcon,
      @NonNull CheckBox itemPostImportant, @NonNull ImageView itemPostVote, @NonNull TextView itemPostNotice,
      @NonNull TextView itemPostTag, @NonNull ImageView itemPostReplyPost, @NonNull TextView itemPostTitle,
      @NonNull TextView itemPostReplyCount, @NonNull TextView itemPostShare, @NonNull ImageView itemPostAttachment) {
    this.rootView = rootView;
    this.itemPostNewIcon = itemPostNewIcon;
    this.itemPostImportant = itemPostImportant;
    this.itemPostVote = itemPostVote;
    this.itemPostNotice = itemPostNotice;
    this.itemPostTag = itemPostTag;
    this.itemPostReplyPost = itemPostReplyPost;
    this.itemPostTitle = itemPostTitle;
    this.itemPostReplyCount = itemPostReplyCount;
    this.itemPostShare = itemPostShare;
    this.itemPostAttachment = itemPostAttachment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Ids map to fields as follows: imageOne to itemPostNewIcon, checkBox to itemPostImportant,
   * imageTwo to itemPostVote, textOne to itemPostNotice, textTwo to itemPostTag, imageThree to
   * itemPostReplyPost, textThree to itemPostTitle, textFour to itemPostReplyCount, textFive to
   * itemPostShare, and imageFour to itemPostAttachment. A root that is not a ViewGroup finds no
   * children and reports imageOne.
   */
  @NonNull
  public static ViewPostFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageOne;
      // The generic result is cast to the declared type at assignment. So a view under imageOne
      // that is not an ImageView throws ClassCastException rather than breaking out.
      ImageView itemPostNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemPostNewIcon == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox itemPostImportant = ViewBindings.findChildViewById(rootView, id);
      if (itemPostImportant == null) {
        break missingId;
      }

      id = R.id.imageTwo;
      ImageView itemPostVote = ViewBindings.findChildViewById(rootView, id);
      if (itemPostVote == null) {
        break missingId;
      }

      id = R.id.textOne;
      TextView itemPostNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemPostNotice == null) {
        break missingId;
      }

      id = R.id.textTwo;
      TextView itemPostTag = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTag == null) {
        break missingId;
      }

      id = R.id.imageThree;
      ImageView itemPostReplyPost = ViewBindings.findChildViewById(rootView, id);
      if (itemPostReplyPost == null) {
        break missingId;
      }

      id = R.id.textThree;
      TextView itemPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTitle == null) {
        break missingId;
      }

      id = R.id.textFour;
      TextView itemPostReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPostReplyCount == null) {
        break missingId;
      }

      id = R.id.textFive;
      TextView itemPostShare = ViewBindings.findChildViewById(rootView, id);
      if (itemPostShare == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when the nine earlier ids all resolve.
      id = R.id.imageFour;
      ImageView itemPostAttachment = ViewBindings.findChildViewById(rootView, id);
      if (itemPostAttachment == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a ViewGroup that is not a RelativeLayout passes
      // them all and fails here.
      return new ViewPostFirstBinding((RelativeLayout) rootView, itemPostNewIcon, itemPostImportant, itemPostVote,
          itemPostNotice, itemPostTag, itemPostReplyPost, itemPostTitle, itemPostReplyCount, itemPostShare, itemPostAttachment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
