/*
 * Binds one post card of the card view. The inflate overloads build the view from the grid post
 * layout and hand it to bind, which looks up eleven entries by id in layout order. Two of these
 * are include roots that are at once passed to the nested first-line and second-line bindings. The
 * rest are plain views, including two LinearLayout containers for attachments and survey. A
 * missing id ends binding with a NullPointerException naming it, and getRoot returns the outer
 * LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A post card of the card view: board title and important mark, the two post lines, content,
 * attachments and survey, then a divider.
 */
public final class ItemPostForGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemPostBoardTitle;

  /**
   * The important mark is a CheckBox, so its checked state rather than an icon swap carries the
   * mark.
   */
  @NonNull
  public final CheckBox itemPostImportant;

  /**
   * The field holds the nested binding, so the first line's inner views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ViewPostFirstBinding itemPostFirstView;

  @NonNull
  public final TextView itemPostContent;

  /**
   * The attachment container is typed LinearLayout, so callers can add child views to it or change
   * its visibility.
   */
  @NonNull
  public final LinearLayout itemPostAttachmentLayout;

  /**
   * The survey container is a LinearLayout found separately from itemPostSurveyTitle and
   * itemPostSurveyCount, so all three are bound even when the container is hidden.
   */
  @NonNull
  public final LinearLayout itemPostSurveyLayout;

  @NonNull
  public final TextView itemPostSurveyTitle;

  @NonNull
  public final TextView itemPostSurveyCount;

  @NonNull
  public final ViewPostSecondBinding itemPostSecondView;

  @NonNull
  public final View itemPostDivider;

  /**
   * The constructor is private, so only bind creates instances, and always with every lookup
   * satisfied.
   */
  private ItemPostForGridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPostBoardTitle,
      @NonNull CheckBox itemPostImportant,
      @NonNull ViewPostFirstBinding itemPostFirstView,
      @NonNull TextView itemPostContent,
      @NonNull LinearLayout itemPostAttachmentLayout,
      @NonNull LinearLayout itemPostSurveyLayout,
      @NonNull TextView itemPostSurveyTitle,
      @NonNull TextView itemPostSurveyCount,
      @NonNull ViewPostSecondBinding itemPostSecondView,
      @NonNull View itemPostDivider) {
    this.rootView = rootView;
    this.itemPostBoardTitle = itemPostBoardTitle;
    this.itemPostImportant = itemPostImportant;
    this.itemPostFirstView = itemPostFirstView;
    this.itemPostContent = itemPostContent;
    this.itemPostAttachmentLayout = itemPostAttachmentLayout;
    this.itemPostSurveyLayout = itemPostSurveyLayout;
    this.itemPostSurveyTitle = itemPostSurveyTitle;
    this.itemPostSurveyCount = itemPostSurveyCount;
    this.itemPostSecondView = itemPostSecondView;
    this.itemPostDivider = itemPostDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostForGridBinding inflate(@NonNull LayoutInflater inflater) {
    // The card is returned detached, and its root layout_ attributes apply once a caller adds it
    // with layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostForGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching layout params; addView attaches afterward so bind
    // gets the card root.
    View root = inflater.inflate(R.layout.item_post_for_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostForGridBinding bind(@NonNull View rootView) {
    int id;
    // The first failing lookup decides the message. A card lacking both itemPostContent and
    // itemPostDivider reports itemPostContent, since content is checked earlier.
    missingId: {
      id = R.id.itemPostBoardTitle;
      TextView itemPostBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostBoardTitle == null) {
        break missingId;
      }

      id = R.id.itemPostImportant;
      CheckBox itemPostImportant = ViewBindings.findChildViewById(rootView, id);
      if (itemPostImportant == null) {
        break missingId;
      }

      id = R.id.itemPostFirstView;
      View itemPostFirstView = ViewBindings.findChildViewById(rootView, id);
      if (itemPostFirstView == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found, before itemPostContent is looked up. A
      // later miss therefore throws after this nested binding was already built and discards it.
      ViewPostFirstBinding binding_itemPostFirstView = ViewPostFirstBinding.bind(itemPostFirstView);

      id = R.id.itemPostContent;
      TextView itemPostContent = ViewBindings.findChildViewById(rootView, id);
      if (itemPostContent == null) {
        break missingId;
      }

      id = R.id.itemPostAttachmentLayout;
      LinearLayout itemPostAttachmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPostAttachmentLayout == null) {
        break missingId;
      }

      id = R.id.itemPostSurveyLayout;
      LinearLayout itemPostSurveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemPostSurveyLayout == null) {
        break missingId;
      }

      id = R.id.itemPostSurveyTitle;
      TextView itemPostSurveyTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPostSurveyTitle == null) {
        break missingId;
      }

      id = R.id.itemPostSurveyCount;
      TextView itemPostSurveyCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPostSurveyCount == null) {
        break missingId;
      }

      id = R.id.itemPostSecondView;
      View itemPostSecondView = ViewBindings.findChildViewById(rootView, id);
      if (itemPostSecondView == null) {
        break missingId;
      }
      // The second line is bound only after the content, attachment and survey lookups have all
      // succeeded.
      ViewPostSecondBinding binding_itemPostSecondView = ViewPostSecondBinding.bind(itemPostSecondView);

      id = R.id.itemPostDivider;
      View itemPostDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemPostDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout card root and throws ClassCastException otherwise, after
      // both nested bindings exist.
      return new ItemPostForGridBinding((LinearLayout) rootView, itemPostBoardTitle, itemPostImportant, binding_itemPostFirstView, itemPostContent, itemPostAttachmentLayout, itemPostSurveyLayout, itemPostSurveyTitle, itemPostSurveyCount, binding_itemPostSecondView, itemPostDivider);
    }
    // The missing id is reported by resource name. The nested bind calls above handle their own
    // inner lookups, so this message only ever names one of the outer eleven ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
