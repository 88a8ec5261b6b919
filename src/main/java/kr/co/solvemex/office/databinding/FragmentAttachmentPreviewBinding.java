/*
 * Gives typed access to the fragment_attachment_preview layout: a nested top sub navigation bar
 * binding, a container, a scroll view, a text view and an image view. inflate creates the layout
 * and hands the root to bind. bind resolves each child by id in a fixed order and returns a
 * binding only when all were found. Otherwise it throws with the first missing resource name.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 첨부 미리보기 화면: 이미지, 본문 텍스트, 미리보기가 없을 때의 안내.
 */
public final class FragmentAttachmentPreviewBinding implements ViewBinding {

  /**
   * Layout root. bind's cast makes a LinearLayout root a requirement.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.view_top_sub_navigation_bar. The bar's own children come from
   * ViewTopSubNavigationBarBinding.bind.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topBar;

  @NonNull
  public final LinearLayout layout;

  /**
   * Stored next to textView and imageView. bind checks only that each exists somewhere under the
   * root, not how they nest.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView imageView;

  /**
   * Public constructor that stores whatever it is given. Only bind checks that the views exist
   * under the root.
   */
  public FragmentAttachmentPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topBar, @NonNull LinearLayout layout,
      @NonNull ScrollView scrollView, @NonNull TextView textView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.layout = layout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind casts. A true value
    // would return the parent.
    View root = inflater.inflate(R.layout.fragment_attachment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentPreviewBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // A break from any lookup skips construction and lands on the throw with id still set.
    missingId: {
      // Checked first. If it is absent, nothing else is looked up and this id is reported.
      id = R.id.view_top_sub_navigation_bar;
      View topBarView = ViewBindings.findChildViewById(rootView, id);
      if (topBarView == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here as is, bypassing the missingId
      // message.
      ViewTopSubNavigationBarBinding topBar = ViewTopSubNavigationBarBinding.bind(topBarView);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Every view was found, so no field is null.
      return new FragmentAttachmentPreviewBinding((LinearLayout) rootView, topBar, layout,
          scrollView, textView, imageView);
    }
    // Turns the failed id into a name such as "<package>:id/image_view" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
