/*
 * Gives typed access to the document list layout. inflate builds R.layout.fragment_document_list
 * and hands its root to bind. bind checks nine children by id in order, throws for the first one
 * missing, and passes the found views to the private constructor. The constructor then fills
 * documentListCategoryLayout and writeButton itself with findViewById on the root, so those two
 * are set in a different way from the rest.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The approval document list: the only-mine switch bar, the list with pull to refresh, a scroll-
 * to-top button, the search suggestions and an empty text.
 */
public final class FragmentDocumentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding made from the view with id R.id.topNavigationBarBinding, not that
   * view itself.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final LinearLayout documentListViewableDocumentLayout;

  /**
   * A SwitchCompat, so the layout must use that class or a subclass of it at this id.
   */
  @NonNull
  public final SwitchCompat mySwitch;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView documentListRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final ImageButton topButton;

  /** The row of box categories, hidden while documents are picked for another document. */
  @NonNull
  public final LinearLayout documentListCategoryLayout;

  /** The write button: a new document starts from the form list. */
  @NonNull
  public final View writeButton;

  /**
   * Takes ten values from bind; the two fields declared after topButton are not parameters and are
   * found inside the constructor body.
   */
  private FragmentDocumentListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull LinearLayout documentListViewableDocumentLayout,
      @NonNull SwitchCompat mySwitch,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView documentListRecyclerView,
      @NonNull TextView emptyText,
      @NonNull FrameLayout searchContainer,
      @NonNull RecyclerView searchRecyclerView,
      @NonNull ImageButton topButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.documentListViewableDocumentLayout = documentListViewableDocumentLayout;
    this.mySwitch = mySwitch;
    this.refreshLayout = refreshLayout;
    this.documentListRecyclerView = documentListRecyclerView;
    this.emptyText = emptyText;
    this.searchContainer = searchContainer;
    this.searchRecyclerView = searchRecyclerView;
    this.topButton = topButton;
    // View.findViewById matches rootView itself as well as its whole subtree, unlike the
    // findChildViewById used in bind. Both lookups run after the passed-in fields are assigned.
    this.documentListCategoryLayout = rootView.findViewById(R.id.documentListCategoryLayout);
    // writeButton is typed as plain View, so any view class at this id fits without a cast.
    this.writeButton = rootView.findViewById(R.id.writeButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the error code, with id still set to
    // the view that was not found.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      // The included bar's binding is created right after its view is found, before the other
      // lookups run.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.documentListViewableDocumentLayout;
      LinearLayout documentListViewableDocumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentListViewableDocumentLayout == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      SwitchCompat mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.documentListRecyclerView;
      RecyclerView documentListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentListRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      FrameLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.topButton;
      ImageButton topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must be a LinearLayout for the cast.
      return new FragmentDocumentListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, documentListViewableDocumentLayout, mySwitch, refreshLayout, documentListRecyclerView, emptyText, searchContainer, searchRecyclerView, topButton);
    }
    // For example, with mySwitch absent, the lookups stop after documentListViewableDocumentLayout
    // and the message names the mySwitch id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
