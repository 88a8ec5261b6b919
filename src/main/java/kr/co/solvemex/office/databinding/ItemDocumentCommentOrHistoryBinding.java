/*
 * Binds one comment or history row. The inflate overloads build the view from the
 * comment-or-history layout and hand it to bind, which resolves the writer name, date, image
 * button and content text by id and keeps them in final fields. Lookups run in a fixed order, and
 * the first one that finds nothing ends binding with a NullPointerException naming that id. As a
 * result, a partly filled binding is never returned, and getRoot gives back the LinearLayout root
 * that was bound.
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
 * A comment or history row of a document: writer, date, text and a delete button.
 */
public final class ItemDocumentCommentOrHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final TextView contentText;

  private ItemDocumentCommentOrHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView userName,
      @NonNull TextView dateText,
      @NonNull ImageButton button,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.userName = userName;
    this.dateText = dateText;
    this.button = button;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentCommentOrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching means the row comes back detached, with its root layout_
    // attributes unused until a caller sets layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentCommentOrHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater size the row for that parent while still
    // returning the row itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_document_comment_or_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentCommentOrHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block at the first miss decides which id is reported. For example, if both
    // dateText and contentText are absent, the message names only dateText because it is checked
    // first.
    missingId: {
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new ItemDocumentCommentOrHistoryBinding((LinearLayout) rootView, userName, dateText, button, contentText);
    }
    // The failing id is turned into its resource name so the exception text identifies the missing
    // child readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
