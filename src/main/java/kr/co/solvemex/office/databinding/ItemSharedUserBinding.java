/*
 * Wraps one inflated item_shared_user row and holds its name text, permission check box and remove
 * button, so callers reach them without repeated lookups. Either inflate creates the row from the
 * layout and hands it to bind, or bind is called on a row that already exists. bind finds each
 * child by id and fails with a NullPointerException that names the first id it cannot find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 공유 받은 사람 한 줄: 이름, 편집 권한, 삭제 버튼.
 */
public final class ItemSharedUserBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox permissionCheckBox;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Takes the views as given without checking them; bind is the path that ensures they all come
   * from one row and none is null.
   */
  public ItemSharedUserBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull CheckBox permissionCheckBox, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.permissionCheckBox = permissionCheckBox;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching here lets the inflater build layout params for parent while
    // still returning the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.item_shared_user, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedUserBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.permission_check_box;
      CheckBox permissionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (permissionCheckBox == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      return new ItemSharedUserBinding((LinearLayout) rootView, nameText, permissionCheckBox,
          removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
