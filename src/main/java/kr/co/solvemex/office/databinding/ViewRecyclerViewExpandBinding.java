/*
 * Binds a list section that can be expanded and collapsed: a RecyclerView, a divider and an image
 * button. inflate builds R.layout.view_recycler_view_expand, optionally attaches it, and passes it
 * to bind. bind finds the three children in order and throws on the first missing one. The class
 * also has a public constructor, so a caller can wrap existing views without going through bind.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 펼치고 접는 목록: 목록, 구분선, 펼치기 버튼.
 */
public final class ViewRecyclerViewExpandBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, since only generic view properties are needed from it here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton expandButton;

  /**
   * Public, so an instance can be built from views already in hand; only bind checks the ids
   * against a root.
   */
  public ViewRecyclerViewExpandBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View divider, @NonNull ImageButton expandButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.expandButton = expandButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerViewExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerViewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_recycler_view_expand, parent, false);
    // Runs only for attachToParent true; parent must then not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerViewExpandBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // The ids here are snake_case (recycler_view, expand_button), unlike the camelCase
      // recyclerView used by the approval variant.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the three lookups, so a missing child is reported before
      // a wrong root type.
      return new ViewRecyclerViewExpandBinding((LinearLayout) rootView, recyclerView, divider,
          expandButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
