/*
 * Binds a shared post row: writer, board and date texts, plus a WebView inside a preview
 * FrameLayout. Either inflate overload yields the row unattached and adds it to the parent on
 * request. It then hands the row to bind, which needs all five children and throws naming the
 * first one missing.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A shared post row: writer, board, date and a preview of the content.
 */
public final class ItemSharedPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView writer;

  @NonNull
  public final TextView board;

  @NonNull
  public final TextView writtenAt;

  /**
   * The container and the WebView inside it are bound separately, so either can be reached without
   * searching.
   */
  @NonNull
  public final FrameLayout previewContainer;

  /**
   * The WebView is only referenced here; this class applies no settings or content to it.
   */
  @NonNull
  public final WebView preview;

  /**
   * Private; bind calls it with the views in lookup order.
   */
  private ItemSharedPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView writer,
      @NonNull TextView board,
      @NonNull TextView writtenAt,
      @NonNull FrameLayout previewContainer,
      @NonNull WebView preview) {
    this.rootView = rootView;
    this.writer = writer;
    this.board = board;
    this.writtenAt = writtenAt;
    this.previewContainer = previewContainer;
    this.preview = preview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout parameters built for a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the row itself, which bind needs; a true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_shared_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.writer;
      TextView writer = ViewBindings.findChildViewById(rootView, id);
      if (writer == null) {
        break missingId;
      }

      id = R.id.board;
      TextView board = ViewBindings.findChildViewById(rootView, id);
      if (board == null) {
        break missingId;
      }

      id = R.id.writtenAt;
      TextView writtenAt = ViewBindings.findChildViewById(rootView, id);
      if (writtenAt == null) {
        break missingId;
      }

      // The container is checked before the WebView, so a layout missing both reports
      // previewContainer.
      id = R.id.previewContainer;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview;
      WebView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      return new ItemSharedPostBinding((LinearLayout) rootView, writer, board, writtenAt, previewContainer, preview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
