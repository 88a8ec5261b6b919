/*
 * Gives a screen typed access to the views of the zipcode search layout, so it needs no lookups of
 * its own. Both inflate methods end in bind, and so does any caller that already holds the view
 * tree. bind finds each required child by id in a fixed order, then either builds the binding or
 * throws with the first absent id. The fields are final and set once, so a binding stays tied to
 * the one tree it was built from.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 우편번호 검색 화면: 검색어, 검색 버튼, 안내, 결과 목록.
 */
public final class FragmentSearchZipcodeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding of the included navigation bar, not the bare view, so the bar's own children
   * are reached through it.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topNavigationBar;

  @NonNull
  public final EditText keywordEditText;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final LinearLayout layoutGuide;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final RecyclerView rvZipcode;

  /**
   * Public, so a caller that already holds the views can build a binding with no lookups; the
   * views are stored as given.
   */
  public FragmentSearchZipcodeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topNavigationBar, @NonNull EditText keywordEditText,
      @NonNull Button searchButton, @NonNull LinearLayout layoutGuide,
      @NonNull LinearLayout layoutResult, @NonNull RecyclerView rvZipcode) {
    this.rootView = rootView;
    this.topNavigationBar = topNavigationBar;
    this.keywordEditText = keywordEditText;
    this.searchButton = searchButton;
    this.layoutGuide = layoutGuide;
    this.layoutResult = layoutResult;
    this.rvZipcode = rvZipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchZipcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach turned off, so it only shapes the root's layout
   * params. When attachToParent is true, the root is added by hand afterwards, and parent must
   * then be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentSearchZipcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_zipcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchZipcodeBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View topNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding topNavigationBar = ViewTopSubNavigationBarBinding.bind(topNavigationBarView);

      id = R.id.keyword_edit_text;
      EditText keywordEditText = ViewBindings.findChildViewById(rootView, id);
      if (keywordEditText == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.layout_guide;
      LinearLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      // Checked last, so a missing rvZipcode is reported only when every earlier view was found;
      // with search_button and rvZipcode both absent, the message names search_button.
      id = R.id.rvZipcode;
      RecyclerView rvZipcode = ViewBindings.findChildViewById(rootView, id);
      if (rvZipcode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentSearchZipcodeBinding((LinearLayout) rootView, topNavigationBar,
          keywordEditText, searchButton, layoutGuide, layoutResult, rvZipcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
