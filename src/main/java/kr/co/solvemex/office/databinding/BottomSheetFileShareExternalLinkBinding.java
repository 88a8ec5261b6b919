/*
 * Gives typed access to the views of the external-link sheet, plus its root. inflate builds the
 * layout and passes its root to bind. bind finds each child by id, wraps the included title bar in
 * its own binding, and constructs the object only after every lookup has succeeded. Nothing is
 * changed after construction, and all fields refer into the single tree under rootView.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 외부 링크 시트: 링크 주소, 접근 조건과 만료일, 복사·설정·공유 중지 버튼.
 */
public final class BottomSheetFileShareExternalLinkBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView linkUrlText;

  @NonNull
  public final TextView linkOptionText;

  /**
   * Held as a TextView: bind assigns the found view to a TextView variable. Any TextView subclass
   * in the layout works here, and any other view type fails with ClassCastException.
   */
  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView expiredDateText;

  @NonNull
  public final Button copyLinkButton;

  @NonNull
  public final Button settingButton;

  @NonNull
  public final Button stopShareButton;

  /**
   * Public, so callers can build one from views they already hold. Doing so skips the id checks
   * that bind performs.
   */
  public BottomSheetFileShareExternalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout, @NonNull TextView linkUrlText,
      @NonNull TextView linkOptionText, @NonNull TextView optionButton,
      @NonNull TextView expiredDateText, @NonNull Button copyLinkButton, @NonNull Button settingButton,
      @NonNull Button stopShareButton) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.linkUrlText = linkUrlText;
    this.linkOptionText = linkOptionText;
    this.optionButton = optionButton;
    this.expiredDateText = expiredDateText;
    this.copyLinkButton = copyLinkButton;
    this.settingButton = settingButton;
    this.stopShareButton = stopShareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFileShareExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFileShareExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the inflater returns the new root rather than parent, which is
    // what bind must receive. parent still provides layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_file_share_external_link, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFileShareExternalLinkBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Seven child lookups follow the title. If link_url_text exists but copyLinkButton does not,
    // the four lookups before it succeed and the block exits with id set to copyLinkButton.
    missingId: {
      id = R.id.layout_bottom_sheet_title;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      BottomSheetTitleLayoutBinding titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.link_url_text;
      TextView linkUrlText = ViewBindings.findChildViewById(rootView, id);
      if (linkUrlText == null) {
        break missingId;
      }

      id = R.id.link_option_text;
      TextView linkOptionText = ViewBindings.findChildViewById(rootView, id);
      if (linkOptionText == null) {
        break missingId;
      }

      id = R.id.option_button;
      TextView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.expired_date_text;
      TextView expiredDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiredDateText == null) {
        break missingId;
      }

      // This id is camelCase, unlike its neighbours. The R field must match the layout's id
      // exactly, or this lookup returns null.
      id = R.id.copyLinkButton;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.setting_button;
      Button settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.stop_share_button;
      Button stopShareButton = ViewBindings.findChildViewById(rootView, id);
      if (stopShareButton == null) {
        break missingId;
      }

      // Only reached with every child present. The root must itself be a LinearLayout for this
      // cast to succeed.
      return new BottomSheetFileShareExternalLinkBinding((LinearLayout) rootView, titleLayout,
          linkUrlText, linkOptionText, optionButton, expiredDateText, copyLinkButton, settingButton,
          stopShareButton);
    }
    // getResourceName turns the leftover numeric id into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
