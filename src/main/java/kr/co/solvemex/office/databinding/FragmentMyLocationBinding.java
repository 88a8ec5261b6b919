/*
 * Gives typed access to R.layout.fragment_my_location: a ConstraintLayout root holding a location
 * button, a MapView and a sub-navigation bar. inflate always ends in bind, which checks the
 * button, then the map, then the bar. It wraps the bar in its own binding only after the other two
 * are found.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kakao.vectormap.MapView;

import kr.co.solvemex.office.R;

/**
 * The my-location screen: navigation bar, the map and the button that moves to the current
 * position. The fragment builds it with the public constructor.
 */
public final class FragmentMyLocationBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast; bind requires the inflated root to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView myLocationButton;

  @NonNull
  public final MapView myLocationMapView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  /**
   * Takes views that were already found and does no lookup or checking of its own, so passing
   * non-null arguments is the caller's duty.
   */
  public FragmentMyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView myLocationButton,
      @NonNull MapView myLocationMapView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar) {
    this.rootView = rootView;
    this.myLocationButton = myLocationButton;
    this.myLocationMapView = myLocationMapView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is an ImageView found under btn_my_location, so click handling attaches to an
      // ImageView, not a Button.
      id = R.id.btn_my_location;
      ImageView myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The map comes back as the MapView type from the map library; a view under map_view of any
      // other type fails at this assignment with ClassCastException.
      MapView myLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationMapView == null) {
        break missingId;
      }

      id = R.id.top_sub_navigation_bar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      return new FragmentMyLocationBinding((ConstraintLayout) rootView, myLocationButton, myLocationMapView, binding_viewTopSubNavigationBar);
    }
    // If both the map and the bar are missing, id stops at R.id.map_view, so only the map is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
