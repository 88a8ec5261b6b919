/*
 * Binds the contact list layout's views to typed fields. inflate builds
 * R.layout.fragment_contact_list and passes its root to bind, while bind alone can wrap a tree
 * that already exists. bind checks the thirteen required children by id in a fixed order and
 * throws for the first one missing, so a returned binding has every field set. The included
 * navigation bar is wrapped in its own ViewTopNavigationBarBinding rather than stored as a view.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import kr.co.solvemex.office.ui.contact.QuickSearchHelper;

/**
 * The contact list: top bar, selection bar, the list with pull to refresh and its quick search
 * letter bar, the search overlay, an empty view and the add button.
 */
public final class FragmentContactListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding object for the included bar rather than a view; bind builds it from the view found
   * under R.id.selectionNavigationBar.
   */
  @NonNull
  public final ViewTopNavigationBarBinding selectionNavigationBar;

  @NonNull
  public final LinearLayout selectModeLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView contactListRecyclerView;

  /**
   * Typed as the app's QuickSearchHelper, so the layout must declare that class, or a subclass of
   * it, at this id.
   */
  @NonNull
  public final QuickSearchHelper quickSearchHelper;

  @NonNull
  public final LinearLayout quickSearchBar;

  @NonNull
  public final TextView quickSearchText;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout searchOverlayLayout;

  @NonNull
  public final TextView searchResultText;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Private; only bind calls it, after every argument has been found non-null, and it stores each
   * one as given.
   */
  private FragmentContactListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding selectionNavigationBar,
      @NonNull LinearLayout selectModeLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView contactListRecyclerView,
      @NonNull QuickSearchHelper quickSearchHelper,
      @NonNull LinearLayout quickSearchBar,
      @NonNull TextView quickSearchText,
      @NonNull LinearLayout emptyLayout,
      @NonNull ImageView emptyImage,
      @NonNull TextView emptyText,
      @NonNull LinearLayout searchOverlayLayout,
      @NonNull TextView searchResultText,
      @NonNull FloatingActionButton addButton) {
    this.rootView = rootView;
    this.selectionNavigationBar = selectionNavigationBar;
    this.selectModeLayout = selectModeLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contactListRecyclerView = contactListRecyclerView;
    this.quickSearchHelper = quickSearchHelper;
    this.quickSearchBar = quickSearchBar;
    this.quickSearchText = quickSearchText;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.searchOverlayLayout = searchOverlayLayout;
    this.searchResultText = searchResultText;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout parameters apply.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since parent.addView is then called.
   */
  @NonNull
  public static FragmentContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind needs;
    // attaching is done separately just after.
    View root = inflater.inflate(R.layout.fragment_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails it still names that view, which the
    // message below uses.
    int id;
    missingId: {
      id = R.id.selectionNavigationBar;
      // Returns null, not an exception, when no child of rootView has the id, and the break checks
      // for exactly that.
      View selectionNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (selectionNavigationBar == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups, so the included bar's
      // bind runs even if a later view turns out to be missing.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(selectionNavigationBar);

      id = R.id.selectModeLayout;
      LinearLayout selectModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectModeLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.contactListRecyclerView;
      RecyclerView contactListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contactListRecyclerView == null) {
        break missingId;
      }

      id = R.id.quickSearchHelper;
      // The assignment casts the found view to QuickSearchHelper, so a view of another class under
      // this id throws ClassCastException here instead of breaking to the missing-id error.
      QuickSearchHelper quickSearchHelper = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchHelper == null) {
        break missingId;
      }

      id = R.id.quickSearchBar;
      LinearLayout quickSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchBar == null) {
        break missingId;
      }

      id = R.id.quickSearchText;
      TextView quickSearchText = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchText == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.searchOverlayLayout;
      LinearLayout searchOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchOverlayLayout == null) {
        break missingId;
      }

      id = R.id.searchResultText;
      TextView searchResultText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultText == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast of rootView requires a
      // LinearLayout.
      return new FragmentContactListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, selectModeLayout, swipeRefreshLayout, contactListRecyclerView, quickSearchHelper, quickSearchBar, quickSearchText, emptyLayout, emptyImage, emptyText, searchOverlayLayout, searchResultText, addButton);
    }
    // For example, if addButton is the only view absent, every earlier lookup succeeds, id ends as
    // R.id.addButton, and the message ends in id/addButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
