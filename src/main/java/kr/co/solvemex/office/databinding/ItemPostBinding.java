/*
 * Binds one post row of the list view. The row is built from two nested bindings for the first and
 * second post lines plus a divider. bind finds each nested line's root by id, hands that root to
 * the nested binding's own bind straight away, then finds the divider. The nested bindings become
 * final fields, so callers reach inner views through itemPostFirstView and itemPostSecondView.
 * getRoot returns the outer LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A post row of the list view: the first line (marks, tag, title, counts) and the second line
 * (writer, date, counts), then a divider.
 */
public final class ItemPostBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field holds the nested binding rather than a plain view, so the first line's inner views
   * are reached through it.
   */
  @NonNull
  public final ViewPostFirstBinding itemPostFirstView;

  @NonNull
  public final ViewPostSecondBinding itemPostSecondView;

  @NonNull
  public final View itemPostDivider;

  private ItemPostBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPostFirstBinding itemPostFirstView,
      @NonNull ViewPostSecondBinding itemPostSecondView,
      @NonNull View itemPostDivider) {
    this.rootView = rootView;
    this.itemPostFirstView = itemPostFirstView;
    this.itemPostSecondView = itemPostSecondView;
    this.itemPostDivider = itemPostDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is returned detached, with its root layout_ attributes unused until a caller adds it
    // with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; addView attaches afterward so that bind receives
    // the row root.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemPostFirstView;
      // The lookup returns a plain View because the nested binding resolves that view's own
      // children.
      View itemPostFirstView = ViewBindings.findChildViewById(rootView, id);
      if (itemPostFirstView == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. If itemPostSecondView is then missing, the
      // first line has already been bound, but the thrown exception names itemPostSecondView and
      // no binding is returned.
      ViewPostFirstBinding binding_itemPostFirstView = ViewPostFirstBinding.bind(itemPostFirstView);

      id = R.id.itemPostSecondView;
      View itemPostSecondView = ViewBindings.findChildViewById(rootView, id);
      if (itemPostSecondView == null) {
        break missingId;
      }
      ViewPostSecondBinding binding_itemPostSecondView = ViewPostSecondBinding.bind(itemPostSecondView);

      id = R.id.itemPostDivider;
      View itemPostDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPostDivider == null) {
        break missingId;
      }

      // The cast requires the outer root to be a LinearLayout; otherwise ClassCastException is
      // thrown after both nested bindings are built.
      return new ItemPostBinding((LinearLayout) rootView, binding_itemPostFirstView, binding_itemPostSecondView, itemPostDivider);
    }
    // The message names the missing outer id by resource name. The nested bind calls above handle
    // lookups inside each line themselves.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
