/*
 * Gives typed access to the views of the fragment_work_from_home_place_register layout, including
 * a MapView from the imported vector map library and the address and coordinate texts. inflate
 * builds the tree and passes its root to bind. bind finds seven required children by id in order
 * and constructs the object only when all are present; the first one not found raises a
 * NullPointerException carrying its resource name. The binding calls nothing on the map view, so
 * any setup it needs falls to the caller.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kakao.vectormap.MapView;

import kr.co.solvemex.office.R;

/**
 * The remote work place screen: navigation bar, the map, the chosen address and coordinates, and
 * the register button.
 */
public final class FragmentWorkFromHomePlaceRegisterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from the view with id subNavigationBar. bind calls its local
   * binding_viewTopSubNavigationBar, but that is the value stored here.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  @NonNull
  public final MapView workFromHomeSettingMapView;

  @NonNull
  public final TextView workPlaceSelectPlaceGuide;

  @NonNull
  public final LinearLayout workFromHomeSettingAddressContainer;

  @NonNull
  public final TextView workFromHomeSettingAddress;

  @NonNull
  public final TextView workFromHomeSettingCoordinate;

  @NonNull
  public final Button registerButton;

  /**
   * Private, so bind is the only way to build one. Parameters follow the lookup order in bind, and
   * the three TextView parameters could be swapped without a compile error.
   */
  private FragmentWorkFromHomePlaceRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding subNavigationBar,
      @NonNull MapView workFromHomeSettingMapView,
      @NonNull TextView workPlaceSelectPlaceGuide,
      @NonNull LinearLayout workFromHomeSettingAddressContainer,
      @NonNull TextView workFromHomeSettingAddress,
      @NonNull TextView workFromHomeSettingCoordinate,
      @NonNull Button registerButton) {
    this.rootView = rootView;
    this.subNavigationBar = subNavigationBar;
    this.workFromHomeSettingMapView = workFromHomeSettingMapView;
    this.workPlaceSelectPlaceGuide = workPlaceSelectPlaceGuide;
    this.workFromHomeSettingAddressContainer = workFromHomeSettingAddressContainer;
    this.workFromHomeSettingAddress = workFromHomeSettingAddress;
    this.workFromHomeSettingCoordinate = workFromHomeSettingCoordinate;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFromHomePlaceRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkFromHomePlaceRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the view is added to it separately, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_from_home_place_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFromHomePlaceRegisterBinding bind(@NonNull View rootView) {
    int id;
    // For example, if the map view id is absent from the layout, id equals
    // R.id.workFromHomeSettingMapView when the break happens, and none of the later five views are
    // searched.
    missingId: {
      id = R.id.subNavigationBar;
      View subNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationBar == null) {
        break missingId;
      }
      // Hands the included bar's root to its own binding class so the bar's inner views come from
      // there.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(subNavigationBar);

      id = R.id.workFromHomeSettingMapView;
      MapView workFromHomeSettingMapView = ViewBindings.findChildViewById(rootView, id);
      if (workFromHomeSettingMapView == null) {
        break missingId;
      }

      id = R.id.workPlaceSelectPlaceGuide;
      TextView workPlaceSelectPlaceGuide = ViewBindings.findChildViewById(rootView, id);
      if (workPlaceSelectPlaceGuide == null) {
        break missingId;
      }

      id = R.id.workFromHomeSettingAddressContainer;
      LinearLayout workFromHomeSettingAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (workFromHomeSettingAddressContainer == null) {
        break missingId;
      }

      id = R.id.workFromHomeSettingAddress;
      TextView workFromHomeSettingAddress = ViewBindings.findChildViewById(rootView, id);
      if (workFromHomeSettingAddress == null) {
        break missingId;
      }

      id = R.id.workFromHomeSettingCoordinate;
      TextView workFromHomeSettingCoordinate = ViewBindings.findChildViewById(rootView, id);
      if (workFromHomeSettingCoordinate == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast needs the root element to be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new FragmentWorkFromHomePlaceRegisterBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, workFromHomeSettingMapView, workPlaceSelectPlaceGuide, workFromHomeSettingAddressContainer, workFromHomeSettingAddress, workFromHomeSettingCoordinate, registerButton);
    }
    // Builds the message from the full resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
