/*
 * Gives the approver picker screen typed access to its root, panel, included navigation bar,
 * search field, focus view, two lists and ok button. Both inflate methods inflate the same layout
 * and pass the root to bind. bind looks up each child by id in the order the fields are declared,
 * wraps the navigation bar in its own binding, and throws with the first id it cannot find. The
 * constructor is private, so bind is the only way to get an instance.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The approver picker: a dimmable root around the panel with navigation bar, search, the picked
 * users, the tree and the ok button.
 */
public final class FragmentSelectApproverBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to it; getRoot hands back this
   * same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout selectApproverWrap;

  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBar;

  @NonNull
  public final EditText selectApproverSearchEdit;

  /**
   * Held as a plain View because bind asks only for View, so a widget of any class with this id is
   * accepted.
   */
  @NonNull
  public final View focusView;

  @NonNull
  public final RecyclerView selectApproverSelectedList;

  @NonNull
  public final RecyclerView selectApproverList;

  @NonNull
  public final Button selectApproverOkButton;

  private FragmentSelectApproverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectApproverWrap,
      @NonNull ViewTopSubNavigationBarBinding topSubNavigationBar,
      @NonNull EditText selectApproverSearchEdit,
      @NonNull View focusView,
      @NonNull RecyclerView selectApproverSelectedList,
      @NonNull RecyclerView selectApproverList,
      @NonNull Button selectApproverOkButton) {
    this.rootView = rootView;
    this.selectApproverWrap = selectApproverWrap;
    this.topSubNavigationBar = topSubNavigationBar;
    this.selectApproverSearchEdit = selectApproverSearchEdit;
    this.focusView = focusView;
    this.selectApproverSelectedList = selectApproverSelectedList;
    this.selectApproverList = selectApproverList;
    this.selectApproverOkButton = selectApproverOkButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectApproverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null. The inflater never attaches; the root is
   * added with addView afterwards, once its layout params have come from parent.
   */
  @NonNull
  public static FragmentSelectApproverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_approver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectApproverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectApproverWrap;
      LinearLayout selectApproverWrap = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverWrap == null) {
        break missingId;
      }

      id = R.id.topSubNavigationBar;
      // Found as a plain View and converted on the next line; the field keeps the nested binding,
      // not this view.
      View topSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBar);

      id = R.id.selectApproverSearchEdit;
      EditText selectApproverSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverSearchEdit == null) {
        break missingId;
      }

      id = R.id.focusView;
      View focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      // Each typed lookup also expects the found view to be of the declared class. A view of
      // another class under this id fails on the assignment with a ClassCastException rather than
      // being reported as missing.
      id = R.id.selectApproverSelectedList;
      RecyclerView selectApproverSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverSelectedList == null) {
        break missingId;
      }

      id = R.id.selectApproverList;
      RecyclerView selectApproverList = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverList == null) {
        break missingId;
      }

      id = R.id.selectApproverOkButton;
      Button selectApproverOkButton = ViewBindings.findChildViewById(rootView, id);
      if (selectApproverOkButton == null) {
        break missingId;
      }

      return new FragmentSelectApproverBinding((RelativeLayout) rootView, selectApproverWrap, binding_viewTopSubNavigationBar, selectApproverSearchEdit, focusView, selectApproverSelectedList, selectApproverList, selectApproverOkButton);
    }
    // Reached only by a break, so id still holds the lookup that failed; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
