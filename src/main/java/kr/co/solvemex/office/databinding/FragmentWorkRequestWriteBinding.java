/*
 * Binds the work request write layout: a navigation bar include under the header ID, three text
 * views, two layout containers, a RecyclerView, a CheckBox and a layout named toggledLayout.
 * inflate creates the view tree and passes its root to bind. bind finds every view by ID in
 * declaration order, binds the include, and calls the private constructor only once all are found.
 * The first missing ID is reported by resource name in a NullPointerException. This class only
 * stores checkBox and toggledLayout; any link between them is made by its users.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The work request write screen: navigation bar, the requester, the request content, the approval
 * line and the agreement check.
 */
public final class FragmentWorkRequestWriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The nested binding of the include found under the header ID, built with
   * ViewTopSubNavigationBarBinding.bind.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding header;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNodeName;

  @NonNull
  public final TextView memberView;

  /**
   * timeLayout and layoutContent are typed as LinearLayout, so bind fails with a
   * ClassCastException if either ID names another view class.
   */
  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * No adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout toggledLayout;

  /**
   * Private: only bind calls it, after checking every argument for null.
   */
  private FragmentWorkRequestWriteBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding header,
      @NonNull TextView textName,
      @NonNull TextView textNodeName,
      @NonNull TextView memberView,
      @NonNull LinearLayout timeLayout,
      @NonNull LinearLayout layoutContent,
      @NonNull RecyclerView recyclerView,
      @NonNull CheckBox checkBox,
      @NonNull LinearLayout toggledLayout) {
    this.rootView = rootView;
    this.header = header;
    this.textName = textName;
    this.textNodeName = textNodeName;
    this.memberView = memberView;
    this.timeLayout = timeLayout;
    this.layoutContent = layoutContent;
    this.recyclerView = recyclerView;
    this.checkBox = checkBox;
    this.toggledLayout = toggledLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRequestWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation never attaches, so the layout's
   * own root reaches bind.
   */
  @NonNull
  public static FragmentWorkRequestWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_request_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkRequestWriteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID first, so breaking out leaves id on the missing view. For example,
    // a missing memberView stops before timeLayout and the message names memberView.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The include's own views are checked here, before textName, so a problem inside the
      // navigation bar layout surfaces first.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(header);

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textNodeName;
      TextView textNodeName = ViewBindings.findChildViewById(rootView, id);
      if (textNodeName == null) {
        break missingId;
      }

      id = R.id.memberView;
      TextView memberView = ViewBindings.findChildViewById(rootView, id);
      if (memberView == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.toggledLayout;
      LinearLayout toggledLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggledLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters; the root cast fails if the
      // layout's root is not a LinearLayout.
      return new FragmentWorkRequestWriteBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, textName, textNodeName, memberView, timeLayout, layoutContent, recyclerView, checkBox, toggledLayout);
    }
    // Turns id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
