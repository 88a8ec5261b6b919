/*
 * Gives typed access to the views of the fragment_work_place layout: the sub navigation bar, a map
 * view from the imported vector map library, three text inputs and two spinners. inflate builds
 * the tree and calls bind. bind finds the required children in order and throws a
 * NullPointerException naming the first one not found. One field is not searched by id at all:
 * btnBack is read from the nested bar binding, so its presence depends only on that binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kakao.vectormap.MapView;

import kr.co.solvemex.office.R;

/**
 * The work place screen: navigation bar, the map, and the name, address, radius and range inputs.
 */
public final class FragmentWorkPlaceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBar;

  /**
   * Same object as topSubNavigationBar.backButton, so a click listener set through either field
   * replaces one set through the other.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MapView workPlaceMapView;

  @NonNull
  public final EditText accountNameInput;

  @NonNull
  public final EditText addressInput;

  @NonNull
  public final EditText radiusInput;

  @NonNull
  public final Spinner workPlaceRange;

  @NonNull
  public final Spinner workPlaceSpinner;

  /**
   * Only bind calls this. The three EditText parameters and the two Spinner parameters share
   * types, so a swapped argument still compiles.
   */
  private FragmentWorkPlaceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topSubNavigationBar,
      @NonNull ImageButton btnBack,
      @NonNull FrameLayout contentLayout,
      @NonNull MapView workPlaceMapView,
      @NonNull EditText accountNameInput,
      @NonNull EditText addressInput,
      @NonNull EditText radiusInput,
      @NonNull Spinner workPlaceRange,
      @NonNull Spinner workPlaceSpinner) {
    this.rootView = rootView;
    this.topSubNavigationBar = topSubNavigationBar;
    this.btnBack = btnBack;
    this.contentLayout = contentLayout;
    this.workPlaceMapView = workPlaceMapView;
    this.accountNameInput = accountNameInput;
    this.addressInput = addressInput;
    this.radiusInput = radiusInput;
    this.workPlaceRange = workPlaceRange;
    this.workPlaceSpinner = workPlaceSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; adding the view happens separately, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkPlaceBinding bind(@NonNull View rootView) {
    int id;
    // For example, if radiusInput is absent, id is R.id.radiusInput at the break, the two spinners
    // are never searched, and the message names radiusInput.
    missingId: {
      id = R.id.topSubNavigationBar;
      View topSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (topSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBar);

      // the back button is the bar's own
      ImageButton btnBack = binding_viewTopSubNavigationBar.backButton;

      // id is set again here, after btnBack was taken without a lookup, so the back button never
      // takes part in the missing-view report.
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.workPlaceMapView;
      MapView workPlaceMapView = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceMapView == null) {
        break missingId;
      }

      id = R.id.accountNameInput;
      EditText accountNameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.addressInput;
      EditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.radiusInput;
      EditText radiusInput = ViewBindings.findChildViewById(rootView, id);
      if (radiusInput == null) {
        break missingId;
      }

      id = R.id.workPlaceRange;
      Spinner workPlaceRange = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceRange == null) {
        break missingId;
      }

      id = R.id.workPlaceSpinner;
      Spinner workPlaceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceSpinner == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new FragmentWorkPlaceBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, btnBack, contentLayout, workPlaceMapView, accountNameInput, addressInput, radiusInput, workPlaceRange, workPlaceSpinner);
    }
    // The message uses the full resource name of the identifier left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
