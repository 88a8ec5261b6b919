/*
 * Gives typed access to the dialog_file_delete layout. Its views are three text views (title,
 * message, hint), a fourth text view called action, a progress bar, and cancel and confirm
 * buttons. Callers go through inflate or bind. bind checks that each child exists before building
 * the binding, and it throws with the resource name of the first one that does not.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 파일 삭제 대화상자: 제목, 안내, 진행 막대, 확인·취소 버튼.
 */
public final class DialogFileDeleteBinding implements ViewBinding {

  /**
   * The inflated top view. bind casts it to LinearLayout, which fixes the layout's root type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView hint;

  /**
   * Named action and typed as TextView. It is found by R.id.action like the other children.
   */
  @NonNull
  public final TextView action;

  /**
   * A plain ProgressBar reference. The binding sets no state on it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  /**
   * A public constructor with no checks. bind is the path that guarantees every field was found
   * under the given root.
   */
  public DialogFileDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView message, @NonNull TextView hint, @NonNull TextView action,
      @NonNull ProgressBar progressBar, @NonNull Button cancelButton, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.title = title;
    this.message = message;
    this.hint = hint;
    this.action = action;
    this.progressBar = progressBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root then carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself. That way the return value is the layout's
    // own root rather than the parent, and bind can cast it.
    View root = inflater.inflate(R.layout.dialog_file_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileDeleteBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Leaving this block by break skips the constructor call and falls through to the throw. At
    // that point id still holds the id that failed.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // If the earlier four lookups passed but the progress bar is absent, the thrown message ends
      // with ":id/progress_bar".
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // All seven views were found, so the binding is built with non-null fields only.
      return new DialogFileDeleteBinding((LinearLayout) rootView, title, message, hint, action,
          progressBar, cancelButton, confirmButton);
    }
    // Resolves the numeric id to a readable name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
