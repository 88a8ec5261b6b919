/*
 * Binds the work request filter layout: a navigation bar include and nine AppCompatCheckBox views,
 * six under documentTypeBox IDs and three under approvalStatusBox IDs. inflate builds the tree and
 * passes its root to bind. bind binds the include into its own binding, looks up the boxes by ID
 * in numeric order, and only then constructs the object. The first missing view stops the lookup
 * and is reported by name in a NullPointerException, so every field of a returned instance is set.
 * Reading and setting the boxes' checked state is left to callers.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The work request filter screen: navigation bar, the document type and approval status check
 * boxes.
 */
public final class FragmentWorkRequestFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding for the included navigation bar, built by passing the found include root to
   * ViewTopSubNavigationBarBinding.bind.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  /**
   * The boxes are separate fields, not a list. Adding a seventh needs a new ID, field, constructor
   * parameter and lookup step in bind, kept in matching order.
   */
  @NonNull
  public final AppCompatCheckBox documentTypeBox1;

  @NonNull
  public final AppCompatCheckBox documentTypeBox2;

  @NonNull
  public final AppCompatCheckBox documentTypeBox3;

  @NonNull
  public final AppCompatCheckBox documentTypeBox4;

  @NonNull
  public final AppCompatCheckBox documentTypeBox5;

  @NonNull
  public final AppCompatCheckBox documentTypeBox6;

  /**
   * The three approval status boxes are kept as separate fields in the same way as the document
   * type boxes.
   */
  @NonNull
  public final AppCompatCheckBox approvalStatusBox1;

  @NonNull
  public final AppCompatCheckBox approvalStatusBox2;

  @NonNull
  public final AppCompatCheckBox approvalStatusBox3;

  /**
   * Private: only bind calls it, after every argument has been checked for null.
   */
  private FragmentWorkRequestFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull AppCompatCheckBox documentTypeBox1,
      @NonNull AppCompatCheckBox documentTypeBox2,
      @NonNull AppCompatCheckBox documentTypeBox3,
      @NonNull AppCompatCheckBox documentTypeBox4,
      @NonNull AppCompatCheckBox documentTypeBox5,
      @NonNull AppCompatCheckBox documentTypeBox6,
      @NonNull AppCompatCheckBox approvalStatusBox1,
      @NonNull AppCompatCheckBox approvalStatusBox2,
      @NonNull AppCompatCheckBox approvalStatusBox3) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.documentTypeBox1 = documentTypeBox1;
    this.documentTypeBox2 = documentTypeBox2;
    this.documentTypeBox3 = documentTypeBox3;
    this.documentTypeBox4 = documentTypeBox4;
    this.documentTypeBox5 = documentTypeBox5;
    this.documentTypeBox6 = documentTypeBox6;
    this.approvalStatusBox1 = approvalStatusBox1;
    this.approvalStatusBox2 = approvalStatusBox2;
    this.approvalStatusBox3 = approvalStatusBox3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRequestFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   * The inflater itself never attaches, so root stays the layout's own root for bind.
   */
  @NonNull
  public static FragmentWorkRequestFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_request_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root LinearLayout; the lookups search its descendants.
   */
  @NonNull
  public static FragmentWorkRequestFilterBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id on the missing view. If
    // documentTypeBox4 is missing, boxes 5 and 6 and the approval boxes are never looked up, and
    // the message names documentTypeBox4.
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      // Runs before the check boxes are looked up, so a view missing inside the navigation bar
      // layout throws from that binding first.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.documentTypeBox1;
      // The result is cast to AppCompatCheckBox, so a different view class under this ID fails
      // with a ClassCastException instead of the missing-ID exception.
      AppCompatCheckBox documentTypeBox1 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox1 == null) {
        break missingId;
      }

      id = R.id.documentTypeBox2;
      AppCompatCheckBox documentTypeBox2 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox2 == null) {
        break missingId;
      }

      id = R.id.documentTypeBox3;
      AppCompatCheckBox documentTypeBox3 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox3 == null) {
        break missingId;
      }

      id = R.id.documentTypeBox4;
      AppCompatCheckBox documentTypeBox4 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox4 == null) {
        break missingId;
      }

      id = R.id.documentTypeBox5;
      AppCompatCheckBox documentTypeBox5 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox5 == null) {
        break missingId;
      }

      id = R.id.documentTypeBox6;
      AppCompatCheckBox documentTypeBox6 = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeBox6 == null) {
        break missingId;
      }

      id = R.id.approvalStatusBox1;
      AppCompatCheckBox approvalStatusBox1 = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusBox1 == null) {
        break missingId;
      }

      id = R.id.approvalStatusBox2;
      AppCompatCheckBox approvalStatusBox2 = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusBox2 == null) {
        break missingId;
      }

      id = R.id.approvalStatusBox3;
      AppCompatCheckBox approvalStatusBox3 = ViewBindings.findChildViewById(rootView, id);
      if (approvalStatusBox3 == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the cast fails if the root is not
      // a LinearLayout.
      return new FragmentWorkRequestFilterBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, documentTypeBox1, documentTypeBox2, documentTypeBox3, documentTypeBox4, documentTypeBox5, documentTypeBox6, approvalStatusBox1, approvalStatusBox2, approvalStatusBox3);
    }
    // Resolves the ID that caused the break into its resource name, in package:id/name form, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
