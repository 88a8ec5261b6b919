package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kakao.vectormap.MapView;

import kr.co.solvemex.office.R;

/**
 * The my-location screen: navigation bar, the map and the button that moves to the current
 * position.
 */
public final class FragmentMyLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final MapView myLocationMapView;

  @NonNull
  public final ImageButton myLocationButton;

  /** The same view as viewTopSubNavigationBar, under the name other callers use. */
  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBar;

  private FragmentMyLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull MapView myLocationMapView,
      @NonNull ImageButton myLocationButton) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.myLocationMapView = myLocationMapView;
    this.myLocationButton = myLocationButton;
    this.topSubNavigationBar = viewTopSubNavigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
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
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.myLocationMapView;
      MapView myLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (myLocationMapView == null) {
        break missingId;
      }

      id = R.id.myLocationButton;
      ImageButton myLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (myLocationButton == null) {
        break missingId;
      }

      return new FragmentMyLocationBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, myLocationMapView, myLocationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
