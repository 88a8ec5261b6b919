/*
 * Gives typed access to one row of the item_attachment layout: an icon, file name and size texts,
 * a progress bar, a download image and a delete button under a LinearLayout root. inflate builds
 * the tree from the layout and passes its root to bind. bind finds the six children in a fixed
 * order and only then calls the constructor, so a binding it returns never holds a null view. The
 * constructor is public, so code can also assemble an instance from views it already has, skipping
 * the lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 첨부 파일 한 줄: 아이콘, 이름, 크기, 업로드 진행, 내려받기·삭제 버튼.
 */
public final class ItemAttachmentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final TextView attachFilename;

  @NonNull
  public final TextView attachSize;

  @NonNull
  public final ProgressBar attachProgress;

  @NonNull
  public final ImageView attachDownloadBtn;

  @NonNull
  public final ImageButton attachDeleteBtn;

  public ItemAttachmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView attachIcon,
      @NonNull TextView attachFilename, @NonNull TextView attachSize,
      @NonNull ProgressBar attachProgress, @NonNull ImageView attachDownloadBtn,
      @NonNull ImageButton attachDeleteBtn) {
    this.rootView = rootView;
    this.attachIcon = attachIcon;
    this.attachFilename = attachFilename;
    this.attachSize = attachSize;
    this.attachProgress = attachProgress;
    this.attachDownloadBtn = attachDownloadBtn;
    this.attachDeleteBtn = attachDeleteBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only informs layout
    // parameters, and the flag is applied by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.attach_icon;
      ImageView attachIcon = ViewBindings.findChildViewById(rootView, id);
      if (attachIcon == null) {
        break missingId;
      }

      id = R.id.attach_filename;
      TextView attachFilename = ViewBindings.findChildViewById(rootView, id);
      if (attachFilename == null) {
        break missingId;
      }

      id = R.id.attach_size;
      TextView attachSize = ViewBindings.findChildViewById(rootView, id);
      if (attachSize == null) {
        break missingId;
      }

      // Example: if attach_progress is absent, the first three lookups succeed, id holds
      // R.id.attach_progress at the break, and the exception message names that id.
      id = R.id.attach_progress;
      ProgressBar attachProgress = ViewBindings.findChildViewById(rootView, id);
      if (attachProgress == null) {
        break missingId;
      }

      id = R.id.attach_download_btn;
      ImageView attachDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachDownloadBtn == null) {
        break missingId;
      }

      id = R.id.attach_delete_btn;
      ImageButton attachDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachDeleteBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemAttachmentBinding((LinearLayout) rootView, attachIcon, attachFilename,
          attachSize, attachProgress, attachDownloadBtn, attachDeleteBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
