/*
 * Gives typed access to the views of R.layout.fragment_file_preview, either by inflating that
 * layout or by binding a view tree inflated elsewhere. Both inflate overloads end in bind, which
 * finds eight descendants by id in a fixed order, wraps the navigation bar in its own binding and
 * passes everything to the constructor. The fields are final, so a binding keeps the views found
 * at bind time for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 파일 미리보기 화면: 이미지, 텍스트, 미리보기가 없을 때의 안내, 쪽 목록과 위치.
 */
public final class FragmentFilePreviewBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final RecyclerView e;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ScrollView h;

  @NonNull
  public final TextView g;

  @NonNull
  public final LinearLayout b;

  @NonNull
  public final TextView d;

  @NonNull
  public final RecyclerView f;

  /**
   * Parameters come in field order, which is not the order bind looks the views up in. bind passes
   * them by position, so reordering either side silently swaps same-typed views such as the two
   * RecyclerViews or the two TextViews.
   */
  public FragmentFilePreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar, @NonNull RecyclerView e, @NonNull ImageView c,
      @NonNull ScrollView h, @NonNull TextView g, @NonNull LinearLayout b, @NonNull TextView d,
      @NonNull RecyclerView f) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.e = e;
    this.c = c;
    this.h = h;
    this.g = g;
    this.b = b;
    this.d = d;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching is done by hand below, so a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilePreviewBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // id is set before each lookup so the message after the block names the view that failed. If
      // file_preview_image is absent, id stays R.id.file_preview_image and the message ends in
      // "id/file_preview_image".
      id = R.id.viewTopSubNavigationBar;
      View iView = ViewBindings.findChildViewById(rootView, id);
      if (iView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(iView);

      id = R.id.file_preview_page_list;
      RecyclerView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.file_preview_image;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.file_preview_text_layout;
      ScrollView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.file_preview_text;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.file_preview_empty_view;
      LinearLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.file_preview_position;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.file_preview_thumbnail_list;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // after all eight lookups pass.
      return new FragmentFilePreviewBinding((LinearLayout) rootView, viewTopSubNavigationBar, e, c, h, g, b, d, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
