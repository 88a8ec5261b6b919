/*
 * Gives typed access to the views of the fragment_work_place_management layout: the sub navigation
 * bar, the RecyclerView of work places, a ConstraintLayout Group and an empty text. inflate builds
 * the tree and passes it to bind. bind finds four required children in order and builds the object
 * only if all exist; otherwise it throws a NullPointerException naming the first id not found.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The work place management screen: navigation bar, the work places and an empty text.
 */
public final class FragmentWorkPlaceManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  @NonNull
  public final RecyclerView workPlaceList;

  /**
   * workPlaceEmptyGroup and workPlaceEmptyText are separate fields. The binding sets no visibility
   * on them or on the list, so which views show is left to the caller.
   */
  @NonNull
  public final Group workPlaceEmptyGroup;

  @NonNull
  public final TextView workPlaceEmptyText;

  private FragmentWorkPlaceManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding subNavigationBar,
      @NonNull RecyclerView workPlaceList,
      @NonNull Group workPlaceEmptyGroup,
      @NonNull TextView workPlaceEmptyText) {
    this.rootView = rootView;
    this.subNavigationBar = subNavigationBar;
    this.workPlaceList = workPlaceList;
    this.workPlaceEmptyGroup = workPlaceEmptyGroup;
    this.workPlaceEmptyText = workPlaceEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPlaceManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkPlaceManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the view is added separately when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_place_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkPlaceManagementBinding bind(@NonNull View rootView) {
    int id;
    // For example, if workPlaceList is absent, id is R.id.workPlaceList at the break, and the
    // group and the text are never searched.
    missingId: {
      id = R.id.subNavigationBar;
      View subNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(subNavigationBar);

      id = R.id.workPlaceList;
      RecyclerView workPlaceList = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceList == null) {
        break missingId;
      }

      id = R.id.workPlaceEmptyGroup;
      Group workPlaceEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceEmptyGroup == null) {
        break missingId;
      }

      id = R.id.workPlaceEmptyText;
      TextView workPlaceEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceEmptyText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWorkPlaceManagementBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, workPlaceList, workPlaceEmptyGroup, workPlaceEmptyText);
    }
    // The message uses the full resource name, in package:id/name form, of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
