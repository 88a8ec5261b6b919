/*
 * Maps the post-reader sheet layout onto four typed children: a title TextView, two ImageButtons
 * and a RecyclerView. Its title is a plain TextView found directly, so unlike the sheets that
 * include a shared title bar, no nested binding is built. The constructor is private, so bind,
 * reached directly or through inflate, is the only way to get an instance. bind throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The readers sheet of a post: title, close and delete buttons, and the list of readers.
 */
public final class BottomSheetPostReaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageButton deleteReader;

  @NonNull
  public final ImageButton icClose;

  @NonNull
  public final RecyclerView listOfReads;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private BottomSheetPostReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull ImageButton deleteReader,
      @NonNull ImageButton icClose,
      @NonNull RecyclerView listOfReads) {
    this.rootView = rootView;
    this.title = title;
    this.deleteReader = deleteReader;
    this.icClose = icClose;
    this.listOfReads = listOfReads;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPostReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPostReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the new root, which bind then searches.
    View root = inflater.inflate(R.layout.bottom_sheet_post_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPostReaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order. With deleteReader and listOfReads both absent, the block exits
    // at deleteReader and the message names it.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.deleteReader;
      ImageButton deleteReader = ViewBindings.findChildViewById(rootView, id);
      if (deleteReader == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageButton icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.listOfReads;
      RecyclerView listOfReads = ViewBindings.findChildViewById(rootView, id);
      if (listOfReads == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout.
      return new BottomSheetPostReaderBinding((LinearLayout) rootView, title, deleteReader, icClose, listOfReads);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
