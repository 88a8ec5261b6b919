/*
 * Wraps the inflated contact tag layout and hands its child views to callers as final fields.
 * Callers can get one in three ways: through either inflate method (both end in bind), by calling
 * bind on a view inflated elsewhere, or through the public constructor. bind finds each required
 * child by id in a fixed order and throws on the first one it cannot find, so a binding it returns
 * always holds every view. The root must be a LinearLayout, because bind casts it.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The contact tag sheet. The sheet builds it with the public constructor from the views it finds;
 * the fields keep the one-letter names the sheet reads, in constructor order, with the names other
 * callers use beside them.
 */
public final class BottomSheetSelectContactTagBinding implements ViewBinding {
  /**
   * The layout's root, returned as is by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding b;

  @NonNull
  public final Button c;

  /**
   * Found under layout_contact_empty and held as found; nothing here sets its visibility.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView e;

  @NonNull
  public final EditText editTagName;

  @NonNull
  public final ImageView g;

  @NonNull
  public final LinearLayout h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final TextView k;

  /**
   * The view with id rv_contact_tag; nothing in this binding sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public BottomSheetSelectContactTagBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding b,
      @NonNull Button c,
      @NonNull LinearLayout emptyLayout,
      @NonNull TextView e,
      @NonNull EditText editTagName,
      @NonNull ImageView g,
      @NonNull LinearLayout h,
      @NonNull TextView i,
      @NonNull LinearLayout j,
      @NonNull TextView k,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.emptyLayout = emptyLayout;
    this.e = e;
    this.editTagName = editTagName;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectContactTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout attributes are not applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectContactTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the inflated layout itself rather than the
    // parent; a given parent only supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_contact_tag, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectContactTagBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view not found; for
    // example, if btn_apply_filter is absent, the title lookup succeeds and id is left at
    // R.id.btn_apply_filter for the message.
    int id;
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      // Looks among the root's descendants only, never the root itself; if an id repeats, the
      // first match in child order is returned.
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      // The found view is bound as the included title layout, and the remaining lookups run only
      // after this call returns.
      BottomSheetTitleLayoutBinding binding_b = BottomSheetTitleLayoutBinding.bind(b);

      id = R.id.btn_apply_filter;
      Button c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.layout_contact_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_add_tag;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.tv_empty_contact_tag;
      EditText editTagName = ViewBindings.findChildViewById(rootView, id);
      if (editTagName == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.layout_add_contact_tag;
      LinearLayout h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.tv_add_contact_tag;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.layout_selected_tag_count;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.tv_selected_tag_count;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.rv_contact_tag;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BottomSheetSelectContactTagBinding((LinearLayout) rootView, binding_b, c, emptyLayout, e, editTagName, g, h, i, j, k, recyclerView);
    }
    // Resolves the id to its full package:type/entry name so the message shows which view is
    // missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
