/*
 * Binds the item_attachment_for_grid layout, a LinearLayout root holding a thumbnail image, an
 * icon image and a file name text. The inflate overloads create the tree and delegate to bind.
 * bind resolves the three children in order and throws on the first one it cannot find, so a
 * binding it builds always has every field set. The public constructor lets an instance be built
 * from existing views without those checks.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 첨부 파일 격자 칸: 썸네일 또는 아이콘과 이름.
 */
public final class ItemAttachmentForGridBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView attachThumbnail;

  @NonNull
  public final ImageView attachIcon;

  @NonNull
  public final TextView attachFilename;

  public ItemAttachmentForGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachThumbnail, @NonNull ImageView attachIcon,
      @NonNull TextView attachFilename) {
    this.rootView = rootView;
    this.attachThumbnail = attachThumbnail;
    this.attachIcon = attachIcon;
    this.attachFilename = attachFilename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentForGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The short overload is the detached case: there is no parent and nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root rather than the parent;
    // attaching happens below only when asked, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_attachment_for_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentForGridBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // attach_thumbnail is checked first, so a layout missing both images reports the thumbnail
      // id, not attach_icon.
      id = R.id.attach_thumbnail;
      ImageView attachThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (attachThumbnail == null) {
        break missingId;
      }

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

      // The cast ties this class to a LinearLayout root; another root type fails with
      // ClassCastException.
      return new ItemAttachmentForGridBinding((LinearLayout) rootView, attachThumbnail, attachIcon,
          attachFilename);
    }
    // Converts the id left by the break into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
