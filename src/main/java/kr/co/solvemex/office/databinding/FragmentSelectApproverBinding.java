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
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout selectApproverWrap;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final EditText selectApproverSearchEdit;

  /** The search field under the name the employee rows read. */
  @NonNull
  public final EditText searchEdit;

  /** The search field under the name the shared click listener clears. */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final View focusView;

  @NonNull
  public final RecyclerView selectApproverSelectedList;

  @NonNull
  public final RecyclerView selectApproverList;

  @NonNull
  public final Button selectApproverOkButton;

  /** The same view as viewTopSubNavigationBar, under the name other callers use. */
  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBar;

  /** The same view as viewTopSubNavigationBar, under the name other callers use. */
  @NonNull
  public final ViewTopSubNavigationBarBinding header;

  private FragmentSelectApproverBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout selectApproverWrap,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull EditText selectApproverSearchEdit,
      @NonNull View focusView,
      @NonNull RecyclerView selectApproverSelectedList,
      @NonNull RecyclerView selectApproverList,
      @NonNull Button selectApproverOkButton) {
    this.rootView = rootView;
    this.selectApproverWrap = selectApproverWrap;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.selectApproverSearchEdit = selectApproverSearchEdit;
    this.searchEdit = selectApproverSearchEdit;
    this.searchEditText = selectApproverSearchEdit;
    this.focusView = focusView;
    this.selectApproverSelectedList = selectApproverSelectedList;
    this.selectApproverList = selectApproverList;
    this.selectApproverOkButton = selectApproverOkButton;
    this.topSubNavigationBar = viewTopSubNavigationBar;
    this.header = viewTopSubNavigationBar;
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

      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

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
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
