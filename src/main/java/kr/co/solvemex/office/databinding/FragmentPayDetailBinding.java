/*
 * Holds the pay slip detail views: an included sub navigation bar and three RecyclerViews for
 * earnings, deductions and other items. The inflate overloads build fragment_pay_detail and pass
 * its root to bind, which finds the four children in order and throws on the first absent one. The
 * constructor is private, so bind is the only way to get an instance.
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
 * The pay slip detail screen: navigation bar and the slip's earnings, deductions and other items.
 */
public final class FragmentPayDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included bar. It is built from the view under subNavigationBar before any list
   * is searched, so its own missing children are reported first.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  /**
   * The three lists are separate views with their own ids; nothing here sets adapters or layout
   * managers on them.
   */
  @NonNull
  public final RecyclerView earningsList;

  @NonNull
  public final RecyclerView deductionsList;

  @NonNull
  public final RecyclerView otherList;

  private FragmentPayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding subNavigationBar,
      @NonNull RecyclerView earningsList, @NonNull RecyclerView deductionsList,
      @NonNull RecyclerView otherList) {
    this.rootView = rootView;
    this.subNavigationBar = subNavigationBar;
    this.earningsList = earningsList;
    this.deductionsList = deductionsList;
    this.otherList = otherList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, while a given parent still supplies its
    // layout parameters. The manual addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the first absent view. For example, with earningsList and otherList
    // both missing, the message names earningsList.
    missingId: {
      id = R.id.subNavigationBar;
      View subNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(subNavigationBar);

      id = R.id.earningsList;
      RecyclerView earningsList = ViewBindings.findChildViewById(rootView, id);
      if (earningsList == null) {
        break missingId;
      }

      id = R.id.deductionsList;
      RecyclerView deductionsList = ViewBindings.findChildViewById(rootView, id);
      if (deductionsList == null) {
        break missingId;
      }

      id = R.id.otherList;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new FragmentPayDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, earningsList, deductionsList, otherList);
    }
    // The message carries the full resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
