/*
 * Binds one file row of the view_file layout: an image and three text views. inflate creates the
 * layout, optionally attaches it, and passes it to bind. bind finds the four children in a fixed
 * order and throws on the first one that is absent. Unlike the private-constructor bindings, this
 * class also lets callers build an instance directly from views they already hold.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 게시글 목록의 첨부 파일 한 줄: 아이콘, 이름, 크기, 남은 개수.
 */
public final class ViewFileBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView done;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView putTwo;

  /**
   * Public, so a binding can be assembled without the id lookups in bind; in that case nothing
   * checks that the views belong to one layout.
   */
  public ViewFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb,
      @NonNull TextView done, @NonNull TextView text, @NonNull TextView putTwo) {
    this.rootView = rootView;
    this.thumb = thumb;
    this.done = done;
    this.text = text;
    this.putTwo = putTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout parameters and leaves attaching to the step below, so
    // the root is added at most once.
    View root = inflater.inflate(R.layout.view_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFileBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.done;
      TextView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The resource id is put_two, while the field is named putTwo; an error message for this
      // view shows put_two.
      id = R.id.put_two;
      TextView putTwo = ViewBindings.findChildViewById(rootView, id);
      if (putTwo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found.
      return new ViewFileBinding((LinearLayout) rootView, thumb, done, text, putTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
