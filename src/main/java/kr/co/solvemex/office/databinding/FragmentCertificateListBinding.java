/*
 * Turns the certificate list layout into one object whose final fields hold its required views, so
 * callers reach them without repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves the five children in a fixed order, wraps the included top bar
 * in its own binding, and calls the constructor only once every child is found. Because the
 * constructor is private, every instance has passed those checks.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.solvemex.office.R;

/**
 * The certificate list: top bar, the issued certificates with pull to refresh, an empty view and
 * the request button.
 */
public final class FragmentCertificateListBinding implements ViewBinding {
  /**
   * Set from the view given to bind and cast to LinearLayout, so a root of another type throws
   * ClassCastException there.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw included view, so the bar's children are reached
   * through it.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final SwipeRefreshLayout certificateRefreshLayout;

  @NonNull
  public final RecyclerView certificateRecyclerView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FloatingActionButton requestCertificateButton;

  private FragmentCertificateListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull SwipeRefreshLayout certificateRefreshLayout,
      @NonNull RecyclerView certificateRecyclerView,
      @NonNull TextView emptyView,
      @NonNull FloatingActionButton requestCertificateButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.certificateRefreshLayout = certificateRefreshLayout;
    this.certificateRecyclerView = certificateRecyclerView;
    this.emptyView = emptyView;
    this.requestCertificateButton = requestCertificateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters from that container, while attachToRoot
    // false keeps the returned view the inflated root rather than parent; attaching happens below.
    View root = inflater.inflate(R.layout.fragment_certificate_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first absent child and later
    // ones are not checked. Example: with only emptyView absent, the top bar, refresh layout and
    // list are found, then the break reports emptyView.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.certificateRefreshLayout;
      SwipeRefreshLayout certificateRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateRefreshLayout == null) {
        break missingId;
      }

      id = R.id.certificateRecyclerView;
      RecyclerView certificateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (certificateRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.requestCertificateButton;
      FloatingActionButton requestCertificateButton = ViewBindings.findChildViewById(rootView, id);
      if (requestCertificateButton == null) {
        break missingId;
      }

      return new FragmentCertificateListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, certificateRefreshLayout, certificateRecyclerView, emptyView, requestCertificateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
