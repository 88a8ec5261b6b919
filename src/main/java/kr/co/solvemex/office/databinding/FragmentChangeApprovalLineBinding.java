/*
 * Binds the approval line change layout, making the top bar and the approver add area each a
 * nested binding and exposing the list as a plain RecyclerView. bind looks these up in order and
 * runs each nested bind as soon as its view is found. It throws a NullPointerException naming the
 * first absent id.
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
 * The approval line change screen: navigation bar, approver add buttons and the approval line
 * list.
 */
public final class FragmentChangeApprovalLineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding toolbar;

  @NonNull
  public final ViewAddApproverBinding addApproverView;

  /**
   * Only located here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentChangeApprovalLineBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding toolbar,
      @NonNull ViewAddApproverBinding addApproverView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addApproverView = addApproverView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeApprovalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeApprovalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the value handed to bind is always the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.fragment_change_approval_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeApprovalLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Lookups run over the children of rootView, so an id on the root itself never satisfies
      // them.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar field receives this sub navigation bar binding, so code reaches bar views
      // through toolbar.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(toolbar);

      id = R.id.addApproverView;
      View addApproverView = ViewBindings.findChildViewById(rootView, id);
      if (addApproverView == null) {
        break missingId;
      }
      // Runs before recyclerView is checked; an exception thrown inside it reaches the caller
      // instead of the message below.
      ViewAddApproverBinding binding_addApproverView = ViewAddApproverBinding.bind(addApproverView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentChangeApprovalLineBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, binding_addApproverView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
