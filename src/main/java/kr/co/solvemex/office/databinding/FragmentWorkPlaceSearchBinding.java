/*
 * Gives typed access to the views of the fragment_work_place_search layout: the nested top
 * navigation bar binding, the results RecyclerView and the LinearLayout workPlaceSearchEmptyGroup.
 * inflate builds the tree and calls bind. bind finds three required children in order and throws a
 * NullPointerException naming the first one not found.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The work place search screen: top bar, the search results and an empty text.
 */
public final class FragmentWorkPlaceSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final RecyclerView workPlaceRecyclerView;

  /**
   * Typed as LinearLayout, so the layout element with this id must be one, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout workPlaceSearchEmptyGroup;

  private FragmentWorkPlaceSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull RecyclerView workPlaceRecyclerView,
      @NonNull LinearLayout workPlaceSearchEmptyGroup) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.workPlaceRecyclerView = workPlaceRecyclerView;
    this.workPlaceSearchEmptyGroup = workPlaceSearchEmptyGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPlaceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkPlaceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; adding the view happens below only when
    // attachToParent is true, with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_place_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkPlaceSearchBinding bind(@NonNull View rootView) {
    int id;
    // For example, with the top bar present but workPlaceRecyclerView absent, id is
    // R.id.workPlaceRecyclerView at the break, and the empty group is not searched.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.workPlaceRecyclerView;
      RecyclerView workPlaceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceRecyclerView == null) {
        break missingId;
      }

      id = R.id.workPlaceSearchEmptyGroup;
      LinearLayout workPlaceSearchEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceSearchEmptyGroup == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWorkPlaceSearchBinding((LinearLayout) rootView, binding_topNavigationBarBinding, workPlaceRecyclerView, workPlaceSearchEmptyGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
