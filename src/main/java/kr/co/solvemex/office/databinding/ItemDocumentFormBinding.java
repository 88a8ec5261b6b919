/*
 * Binds one form row of the form selection list. The inflate overloads build the view from the
 * form row layout and pass it to bind, which fetches title, comment, notice and divider by id in
 * that order and stores them in final fields. If any lookup fails, binding stops at once with a
 * NullPointerException naming the missing id. No binding is returned with a null field, and
 * getRoot returns the bound LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A form row of the form selection list: title, comment, notice and divider.
 */
public final class ItemDocumentFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final View divider;

  private ItemDocumentFormBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText,
      @NonNull TextView commentText,
      @NonNull TextView noticeText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.commentText = commentText;
    this.noticeText = noticeText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is inflated without a parent and left unattached, so its root layout_ attributes
    // take effect only once a caller gives it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching through addView afterward keeps the
    // inflated row, not the parent, as the view given to bind.
    View root = inflater.inflate(R.layout.item_document_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentFormBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks matters for the message. A row lacking both noticeText and divider
    // reports noticeText, because the block is left before divider is tried.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type fails here with
      // ClassCastException.
      return new ItemDocumentFormBinding((LinearLayout) rootView, titleText, commentText, noticeText, divider);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
