/*
 * Gives typed references to the item_comment layout: a LinearLayout root with nameText, dateText
 * and contentText texts and a deleteButton image button. The inflate methods build the tree and
 * call bind. bind finds the four children by id and throws a NullPointerException naming the first
 * one absent; only a full set reaches the private constructor. getRoot returns the concrete
 * LinearLayout type, so callers need no cast.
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
 * A comment row: writer, date, text and a delete button.
 */
public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView contentText;

  /**
   * Private: instances come only from bind, after each view has been found.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameText,
      @NonNull TextView dateText,
      @NonNull ImageButton deleteButton,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added below,
    // and the parent must then be non-null.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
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

      // deleteButton is looked up third, between dateText and contentText; if it alone is missing,
      // the message names deleteButton after the two texts before it were found.
      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root and throws ClassCastException otherwise.
      return new ItemCommentBinding((LinearLayout) rootView, nameText, dateText, deleteButton, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
