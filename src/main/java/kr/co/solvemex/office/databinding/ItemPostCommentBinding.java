/*
 * Binds one comment row of a post. The inflate overloads build the view from the post comment
 * layout and pass it to bind, which resolves nine children by id. These are the writer profile
 * image, name, badge, creation date, content, good-job image, count and text, and the delete
 * button. The first lookup that fails ends binding with a NullPointerException naming that id, so
 * every returned binding has all nine views. The private constructor means bind is the only way
 * in, and getRoot returns the bound LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A comment row of a post: writer profile, name and badge, date, content, good-job count and
 * toggle, and a delete button.
 */
public final class ItemPostCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The profile image is an ImageView, so the view at this id must be one, or the assignment from
   * the generic lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageView itemPostCommentWriterProfile;

  @NonNull
  public final TextView writerName;

  @NonNull
  public final TextView writerBadge;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView content;

  /**
   * goodJobImage, goodJobCount and itemPostCommentGoodJobText are three separate views, so
   * updating the good-job state on screen may mean setting more than one of them.
   */
  @NonNull
  public final ImageView goodJobImage;

  @NonNull
  public final TextView goodJobCount;

  @NonNull
  public final TextView itemPostCommentGoodJobText;

  /**
   * The delete control is an ImageButton, so the view at this id must be an ImageButton or a
   * subclass.
   */
  @NonNull
  public final ImageButton itemPostCommentDelete;

  /**
   * The constructor is private, so every instance comes from bind with views it has already found.
   */
  private ItemPostCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPostCommentWriterProfile,
      @NonNull TextView writerName,
      @NonNull TextView writerBadge,
      @NonNull TextView createdAt,
      @NonNull TextView content,
      @NonNull ImageView goodJobImage,
      @NonNull TextView goodJobCount,
      @NonNull TextView itemPostCommentGoodJobText,
      @NonNull ImageButton itemPostCommentDelete) {
    this.rootView = rootView;
    this.itemPostCommentWriterProfile = itemPostCommentWriterProfile;
    this.writerName = writerName;
    this.writerBadge = writerBadge;
    this.createdAt = createdAt;
    this.content = content;
    this.goodJobImage = goodJobImage;
    this.goodJobCount = goodJobCount;
    this.itemPostCommentGoodJobText = itemPostCommentGoodJobText;
    this.itemPostCommentDelete = itemPostCommentDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is returned detached, and its root layout_ attributes wait for layout
    // params from whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching afterward through addView keeps the
    // inflated row, not the parent, as bind's input.
    View root = inflater.inflate(R.layout.item_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostCommentBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run from the profile image to the delete button. For example, a row missing
    // both createdAt and itemPostCommentDelete reports createdAt, because it is checked earlier.
    missingId: {
      id = R.id.itemPostCommentWriterProfile;
      ImageView itemPostCommentWriterProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCommentWriterProfile == null) {
        break missingId;
      }

      id = R.id.writerName;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      id = R.id.writerBadge;
      TextView writerBadge = ViewBindings.findChildViewById(rootView, id);
      if (writerBadge == null) {
        break missingId;
      }

      id = R.id.createdAt;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.goodJobImage;
      ImageView goodJobImage = ViewBindings.findChildViewById(rootView, id);
      if (goodJobImage == null) {
        break missingId;
      }

      id = R.id.goodJobCount;
      TextView goodJobCount = ViewBindings.findChildViewById(rootView, id);
      if (goodJobCount == null) {
        break missingId;
      }

      id = R.id.itemPostCommentGoodJobText;
      TextView itemPostCommentGoodJobText = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCommentGoodJobText == null) {
        break missingId;
      }

      id = R.id.itemPostCommentDelete;
      ImageButton itemPostCommentDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemPostCommentDelete == null) {
        break missingId;
      }

      // All nine views have been found by now; the cast then requires a LinearLayout root and
      // throws ClassCastException for any other type.
      return new ItemPostCommentBinding((LinearLayout) rootView, itemPostCommentWriterProfile, writerName, writerBadge, createdAt, content, goodJobImage, goodJobCount, itemPostCommentGoodJobText, itemPostCommentDelete);
    }
    // getResourceName converts the failing id into its resource name so the exception tells which
    // of the nine children is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
