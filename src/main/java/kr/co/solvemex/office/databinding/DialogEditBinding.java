/*
 * Maps the dialog_edit layout to typed fields: title, message, the input row, the text field, a
 * clear button, and buttons named quest and btnOk. inflate creates the layout and passes its root
 * to bind. bind resolves each child by id in a fixed order and either builds the binding or
 * throws. The exception names the first view it could not find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 입력 대화상자: 제목, 안내, 지우기 버튼이 붙은 입력란, 취소·확인 버튼.
 */
public final class DialogEditBinding implements ViewBinding {

  /**
   * The same object bind received, narrowed to LinearLayout. getRoot hands it back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  /**
   * Looked up separately from input and btnClear. bind does not check how these views are nested.
   */
  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageButton btnClear;

  @NonNull
  public final Button quest;

  @NonNull
  public final Button btnOk;

  /**
   * This constructor is public and stores its arguments as given. Only bind ties the fields to the
   * children of one inflated root.
   */
  public DialogEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvMessage, @NonNull LinearLayout layoutInput, @NonNull EditText input,
      @NonNull ImageButton btnClear, @NonNull Button quest, @NonNull Button btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.layoutInput = layoutInput;
    this.input = input;
    this.btnClear = btnClear;
    this.quest = quest;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, which bind needs. A true value would return
    // the parent. When attachToParent is set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Lookups run in this order: tv_title, tv_message, layout_input, input, btn_clear, quest,
    // btn_ok. When several are absent, the earliest one is reported. For example, if input and
    // btn_ok are both missing, the message names input.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.quest;
      Button quest = ViewBindings.findChildViewById(rootView, id);
      if (quest == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Only reached after every one of the seven lookups succeeded.
      return new DialogEditBinding((LinearLayout) rootView, tvTitle, tvMessage, layoutInput, input,
          btnClear, quest, btnOk);
    }
    // Converts the saved id to its package:type/entry name, such as "<package>:id/btn_clear", for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
