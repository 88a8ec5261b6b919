/*
 * Holds the views of a board's post list: an included top navigation bar; a header with a
 * RadioGroup, a notice ImageButton and a search result count; a SwipeRefreshLayout around the post
 * RecyclerView; a content area with a title, an empty text and a ProgressBar; a search area with
 * its own RecyclerView; and a FloatingActionButton. inflate builds fragment_post_list and passes
 * its root to bind. bind runs fourteen lookups in a fixed order and throws on the first one that
 * finds nothing. Every field is final, and the private constructor is reached only from bind.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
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
 * The post list of a board: list or card switch, notice filter, the posts with pull to refresh,
 * the search suggestions, an empty text and the write button.
 */
public final class FragmentPostListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included top bar. It is built first, so its own missing children are reported
   * before the header is searched.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final LinearLayout listHeader;

  /**
   * The RadioGroup is held as a whole; its buttons are not bound here and are reached only through
   * the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageButton noticeButton;

  @NonNull
  public final TextView searchResultCount;

  /**
   * The refresh layout and the list it wraps are each found from the root by their own id, so
   * nesting does not change how either is looked up.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Two RecyclerViews are kept apart by id: this one for the posts and searchRecyclerView for
   * search. Code must pick the right field, since both have the same type.
   */
  @NonNull
  public final RecyclerView postListRecyclerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Held alongside the list and the progress bar. Which of them shows at a given time is not
   * decided by this binding.
   */
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  /**
   * The write button is a Material FloatingActionButton. It is searched last, so a layout missing
   * only this button fails after all thirteen other checks.
   */
  @NonNull
  public final FloatingActionButton writeButton;

  private FragmentPostListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull LinearLayout listHeader,
      @NonNull RadioGroup radioGroup,
      @NonNull ImageButton noticeButton,
      @NonNull TextView searchResultCount,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView postListRecyclerView,
      @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText,
      @NonNull TextView emptyText,
      @NonNull ProgressBar loadingView,
      @NonNull LinearLayout searchLayout,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull FloatingActionButton writeButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.listHeader = listHeader;
    this.radioGroup = radioGroup;
    this.noticeButton = noticeButton;
    this.searchResultCount = searchResultCount;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.postListRecyclerView = postListRecyclerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.searchLayout = searchLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.writeButton = writeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on any break id names exactly the view that
    // was not found.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      // If the included bar lacks one of its own children, this nested bind throws with that
      // child's id, and the code below is never reached.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.listHeader;
      LinearLayout listHeader = ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.noticeButton;
      ImageButton noticeButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeButton == null) {
        break missingId;
      }

      id = R.id.searchResultCount;
      TextView searchResultCount = ViewBindings.findChildViewById(rootView, id);
      if (searchResultCount == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.postListRecyclerView;
      RecyclerView postListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.writeButton;
      FloatingActionButton writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise a ClassCastException
      // is thrown.
      return new FragmentPostListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, listHeader, radioGroup, noticeButton, searchResultCount, swipeRefreshLayout, postListRecyclerView, contentLayout, titleText, emptyText, loadingView, searchLayout, searchRecyclerView, writeButton);
    }
    // Gives the package:id/name form of the first missing id; for example, a layout without
    // emptyText produces a message ending in id/emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
