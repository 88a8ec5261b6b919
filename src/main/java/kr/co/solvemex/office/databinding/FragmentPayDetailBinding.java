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
 * The pay slip detail screen: navigation bar and the slip items.
 */
public final class FragmentPayDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final RecyclerView payDetailRecyclerView;

  /** The same view as viewTopSubNavigationBar, under the name other callers use. */
  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  private FragmentPayDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull RecyclerView payDetailRecyclerView) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.payDetailRecyclerView = payDetailRecyclerView;
    this.subNavigationBar = viewTopSubNavigationBar;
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
    View root = inflater.inflate(R.layout.fragment_pay_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.payDetailRecyclerView;
      RecyclerView payDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (payDetailRecyclerView == null) {
        break missingId;
      }

      return new FragmentPayDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, payDetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
