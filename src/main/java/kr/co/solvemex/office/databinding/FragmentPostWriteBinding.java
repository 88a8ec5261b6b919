/*
 * Holds the views of the post write screen: an included sub navigation bar, a ScrollView, a board
 * title row with label and arrow, a title field, rows for tag, scope, survey and attachments, an
 * ItemExpandLayout, the editor view, five attach buttons and a submit text. inflate builds
 * fragment_post_write and hands its root to bind. bind searches the twenty-one direct lookups plus
 * the included bar in a fixed order, and the first one that finds nothing ends the search with a
 * NullPointerException naming its id. The constructor is private, so every instance comes from one
 * full, successful lookup.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

/**
 * The post write screen: navigation bar, board and title, tag, scope and survey rows, attachments,
 * the editor and the attach buttons.
 */
public final class FragmentPostWriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included bar. It is made before any other lookup, so a fault inside the bar is
   * reported ahead of this screen's own views.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  /**
   * Found from the root by id like every other view. Views inside the ScrollView are still reached
   * directly from the root, not through it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The board title row, its label, the board title text and the arrow are four separate fields,
   * so changing one of them does not touch the others.
   */
  @NonNull
  public final LinearLayout postWriteBoardTitleContainer;

  @NonNull
  public final TextView postWriteLabel;

  @NonNull
  public final TextView boardTitle;

  @NonNull
  public final ImageView postWriteBoardTitleArrow;

  /**
   * Held as a plain EditText; this binding sets no text, hint or input type on it.
   */
  @NonNull
  public final EditText postWriteTitleEdit;

  /**
   * The tag row and its tagText are bound separately. Code that updates the tag writes to tagText,
   * while the row is the outer container.
   */
  @NonNull
  public final LinearLayout postWriteTagLayout;

  @NonNull
  public final TextView tagText;

  /**
   * Like the tag and survey rows, this is a plain LinearLayout. Its content is not bound here
   * beyond the container itself.
   */
  @NonNull
  public final LinearLayout postWriteScopeLayout;

  @NonNull
  public final LinearLayout postWriteSurveyLayout;

  @NonNull
  public final LinearLayout postWriteAttachLayout;

  /**
   * A TextView next to the attachment row; this binding never writes the size value.
   */
  @NonNull
  public final TextView postWriteAttachmentSize;

  /**
   * A custom view type from the app's ui.views package. Its behaviour is not set up by the
   * binding, which only holds the instance.
   */
  @NonNull
  public final ItemExpandLayout itemExpandLayout;

  /**
   * The editor is a custom WebView subclass bound like any other view. Loading content into it is
   * left to the code that uses this binding.
   */
  @NonNull
  public final SynapEditorWebView postWriteEditor;

  /**
   * The five attach buttons are all ImageButtons with distinct ids, so a maintainer adding one
   * must add a field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final ImageButton postWriteCameraButton;

  @NonNull
  public final ImageButton postWriteImageButton;

  @NonNull
  public final ImageButton postWriteFileButton;

  @NonNull
  public final ImageButton postWriteVideoButton;

  @NonNull
  public final ImageButton postWriteLinkButton;

  /**
   * The submit control is a TextView, not a Button, so code treating it as a Button would need a
   * different field type.
   */
  @NonNull
  public final TextView submitButton;

  /**
   * Parameters run in the same order as the lookups in bind. Adding a view means keeping the
   * field, this list and the call in bind aligned.
   */
  private FragmentPostWriteBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout postWriteBoardTitleContainer,
      @NonNull TextView postWriteLabel,
      @NonNull TextView boardTitle,
      @NonNull ImageView postWriteBoardTitleArrow,
      @NonNull EditText postWriteTitleEdit,
      @NonNull LinearLayout postWriteTagLayout,
      @NonNull TextView tagText,
      @NonNull LinearLayout postWriteScopeLayout,
      @NonNull LinearLayout postWriteSurveyLayout,
      @NonNull LinearLayout postWriteAttachLayout,
      @NonNull TextView postWriteAttachmentSize,
      @NonNull ItemExpandLayout itemExpandLayout,
      @NonNull SynapEditorWebView postWriteEditor,
      @NonNull ImageButton postWriteCameraButton,
      @NonNull ImageButton postWriteImageButton,
      @NonNull ImageButton postWriteFileButton,
      @NonNull ImageButton postWriteVideoButton,
      @NonNull ImageButton postWriteLinkButton,
      @NonNull TextView submitButton) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.scrollView = scrollView;
    this.postWriteBoardTitleContainer = postWriteBoardTitleContainer;
    this.postWriteLabel = postWriteLabel;
    this.boardTitle = boardTitle;
    this.postWriteBoardTitleArrow = postWriteBoardTitleArrow;
    this.postWriteTitleEdit = postWriteTitleEdit;
    this.postWriteTagLayout = postWriteTagLayout;
    this.tagText = tagText;
    this.postWriteScopeLayout = postWriteScopeLayout;
    this.postWriteSurveyLayout = postWriteSurveyLayout;
    this.postWriteAttachLayout = postWriteAttachLayout;
    this.postWriteAttachmentSize = postWriteAttachmentSize;
    this.itemExpandLayout = itemExpandLayout;
    this.postWriteEditor = postWriteEditor;
    this.postWriteCameraButton = postWriteCameraButton;
    this.postWriteImageButton = postWriteImageButton;
    this.postWriteFileButton = postWriteFileButton;
    this.postWriteVideoButton = postWriteVideoButton;
    this.postWriteLinkButton = postWriteLinkButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here, and the next step attaches by hand.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_post_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostWriteBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id set, skipping the return at its end.
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.postWriteBoardTitleContainer;
      LinearLayout postWriteBoardTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (postWriteBoardTitleContainer == null) {
        break missingId;
      }

      id = R.id.postWriteLabel;
      TextView postWriteLabel = ViewBindings.findChildViewById(rootView, id);
      if (postWriteLabel == null) {
        break missingId;
      }

      id = R.id.boardTitle;
      TextView boardTitle = ViewBindings.findChildViewById(rootView, id);
      if (boardTitle == null) {
        break missingId;
      }

      id = R.id.postWriteBoardTitleArrow;
      ImageView postWriteBoardTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (postWriteBoardTitleArrow == null) {
        break missingId;
      }

      id = R.id.postWriteTitleEdit;
      EditText postWriteTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (postWriteTitleEdit == null) {
        break missingId;
      }

      id = R.id.postWriteTagLayout;
      LinearLayout postWriteTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (postWriteTagLayout == null) {
        break missingId;
      }

      id = R.id.tagText;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.postWriteScopeLayout;
      LinearLayout postWriteScopeLayout = ViewBindings.findChildViewById(rootView, id);
      if (postWriteScopeLayout == null) {
        break missingId;
      }

      id = R.id.postWriteSurveyLayout;
      LinearLayout postWriteSurveyLayout = ViewBindings.findChildViewById(rootView, id);
      if (postWriteSurveyLayout == null) {
        break missingId;
      }

      id = R.id.postWriteAttachLayout;
      LinearLayout postWriteAttachLayout = ViewBindings.findChildViewById(rootView, id);
      if (postWriteAttachLayout == null) {
        break missingId;
      }

      id = R.id.postWriteAttachmentSize;
      TextView postWriteAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (postWriteAttachmentSize == null) {
        break missingId;
      }

      id = R.id.itemExpandLayout;
      ItemExpandLayout itemExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandLayout == null) {
        break missingId;
      }

      // The cast to the editor type comes from findChildViewById's generic return. A view with
      // this id of another type would fail with a ClassCastException rather than the missing-view
      // error.
      id = R.id.postWriteEditor;
      SynapEditorWebView postWriteEditor = ViewBindings.findChildViewById(rootView, id);
      if (postWriteEditor == null) {
        break missingId;
      }

      id = R.id.postWriteCameraButton;
      ImageButton postWriteCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (postWriteCameraButton == null) {
        break missingId;
      }

      id = R.id.postWriteImageButton;
      ImageButton postWriteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (postWriteImageButton == null) {
        break missingId;
      }

      id = R.id.postWriteFileButton;
      ImageButton postWriteFileButton = ViewBindings.findChildViewById(rootView, id);
      if (postWriteFileButton == null) {
        break missingId;
      }

      id = R.id.postWriteVideoButton;
      ImageButton postWriteVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (postWriteVideoButton == null) {
        break missingId;
      }

      id = R.id.postWriteLinkButton;
      ImageButton postWriteLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (postWriteLinkButton == null) {
        break missingId;
      }

      // Searched last of all. A layout lacking both postWriteLabel and submitButton reports only
      // postWriteLabel, because the search stops at the first gap.
      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPostWriteBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, scrollView, postWriteBoardTitleContainer, postWriteLabel, boardTitle, postWriteBoardTitleArrow, postWriteTitleEdit, postWriteTagLayout, tagText, postWriteScopeLayout, postWriteSurveyLayout, postWriteAttachLayout, postWriteAttachmentSize, itemExpandLayout, postWriteEditor, postWriteCameraButton, postWriteImageButton, postWriteFileButton, postWriteVideoButton, postWriteLinkButton, submitButton);
    }
    // id still holds the first absent view's id, shown in the package:id/name form; for example, a
    // missing tagText gives a message ending in id/tagText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
