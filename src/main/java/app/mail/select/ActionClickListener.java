/*
 * Routes a click to one of several fragments by an action code fixed at construction: onClick
 * casts the stored target to the fragment type that code expects and runs that fragment's handler,
 * such as mailing a contact, creating a contact tag on the server, toggling panels or dismissing a
 * sheet. Codes 0 to 7 each have their own case, and every other value falls to the default, which
 * dismisses a SelectMailBoxFragment. The target type must match the code, because a mismatched
 * pair throws ClassCastException at the cast.
 */
package app.mail.select;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.mail.MailWriteFragment;

import java.util.Locale;

import app.contact.ui.ContactDetailFragment;
import app.contact.ui.RefreshTagCallback;
import app.contact.ui.SelectContactTagBottomSheet;
import app.contact.ui.TagSelectionApplyAction;
import app.dialog.ChoiceDialog;
import app.file.action.FileListFragment;
import app.hr.ui.HolidayWorkRequestFragment;
import app.repository.ContactRepository;
import app.repository.ResponseLaunchCallback;
import app.ixvomex.SelectMailBoxFragment;
import app.util3.ActivityUtilsKt;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dto.ContactDto;
import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.OfficeApp;
import kr.co.solvemex.office.databinding.BottomSheetSelectContactTagBinding;
import kr.co.solvemex.office.databinding.FragmentFileListBinding;
import kr.co.solvemex.office.databinding.FragmentNotDisturbTimeBinding;
import kr.co.solvemex.office.databinding.FragmentSelectApproverBinding;
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding;
import kr.co.solvemex.office.network.model.common.BaseRequest;
import kr.co.solvemex.office.network.model.common.BaseResponse;
import kr.co.solvemex.office.network.model.common.JSONApiRequestAttribute;
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute;
import kr.co.solvemex.office.network.model.contact.RequestCreateTag;
import kr.co.solvemex.office.network.model.contact.ResponseContactTag;
import kr.co.solvemex.office.ui.contact.SelectContactTagViewModel;

import menu.MenuFragment;
import office.types.ShareType;
import ui.setting.NotDisturbTimeFragment;
import kr.co.solvemex.office.R;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Typed as Object so one listener class can hold any of the fragment types that the switch casts
   * it back to.
   */
  public final Object target;
  /**
   * Chooses the switch case in onClick and never changes after construction.
   */
  public final int action;

  public ActionClickListener(Fragment fragment, int action) {
    this.action = action;
    this.target = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        // Performs a click on the approver screen's first top-bar button, so this click runs
        // whatever listener that button already has.
        BindingFragment<?> fragment = (ApproverSelectFragment) target;
        ((FragmentSelectApproverBinding) fragment.binding).topSubNavigationBar.buttonOne.performClick();
      }
      break;
      case 1: {
        ContactDetailFragment fragment = (ContactDetailFragment) target;
        // The contact comes from the view model's LiveData, and when it holds no value yet the
        // click does nothing.
        Contact contact = fragment.getViewModel().getContact().getValue();
        if (contact != null) {
          String email = contact.email;
          if (email != null) {
            fragment.composeMail(contact.name, email);
          } else {
            // With no email address a dialog explains the problem instead, and even that is
            // skipped when the fragment is detached and has no context.
            Context context = fragment.getContext();
            if (context != null) {
              // R.string.message_empty_mail_address
              String message = fragment.getString(R.string.message_empty_mail_address);
              new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false,
                  null, null, null, 131030).show();
            }
          }
        }
      }
      break;
      case 2: {
        SelectContactTagBottomSheet sheet = (SelectContactTagBottomSheet) target;
        FragmentActivity activity = sheet.getActivity();
        if (activity != null) {
          // The keyboard is hidden before the name is checked, so it goes away whether or not the
          // input passes.
          ActivityUtilsKt.hideKeyboard(activity, null);
        }
        CharSequence tagName = null;
        BottomSheetSelectContactTagBinding binding = sheet.binding;
        if (binding != null) {
          EditText editTagName = binding.editTagName;
          if (editTagName != null) {
            Editable text = editTagName.getText();
            if (text != null) {
              // Trimming makes a name of only spaces count as empty: "  Team " becomes "Team",
              // while "   " becomes a zero-length name that triggers the toast below.
              tagName = kotlin.text.StringsKt.trim((CharSequence) text);
            }
          }
        }
        // A null name means the binding, the field or its text was missing, and the click then
        // does nothing beyond hiding the keyboard.
        if (tagName != null) {
          if (tagName.length() == 0) {
            FragmentActivity toastActivity = sheet.getActivity();
            if (toastActivity != null) {
              ActivityUtilsKt.showToast(toastActivity, R.string.message_input_tag_name);
            }
          } else {
            SelectContactTagViewModel model = sheet.getViewModel();
            ShareType contactType = sheet.getContactType();
            String name = tagName.toString();
            RefreshTagCallback callback = new RefreshTagCallback(sheet);
            ContactRepository repository = model.getRepository();
            // Locale.ROOT keeps the lowercased type independent of the device language, so the
            // same enum constant always yields the same string.
            String type = contactType.name().toLowerCase(Locale.ROOT);
            TagSelectionApplyAction onCreated = new TagSelectionApplyAction(model, contactType, callback);
            RequestCreateTag tag = new RequestCreateTag(type, name);
            // The tag is wrapped twice, first as an attribute object of type "tags", then in the
            // BaseRequest body sent to createTag.
            JSONApiRequestAttribute attribute = new JSONApiRequestAttribute<>("tags", null, tag);
            BaseRequest request = new BaseRequest<>(attribute);
            retrofit2.Call<BaseResponse<JSONApiResponseAttribute<ResponseContactTag>>> call =
                repository.getContactServerService().createTag(request);
            Context context = repository.getContext();
            // enqueue sends the request asynchronously, so onClick returns before the tag exists,
            // and the answer reaches onCreated through ResponseLaunchCallback.
            call.enqueue(new ResponseLaunchCallback(onCreated, repository, context));
          }
        }
      }
      break;
      case 3: {
        BindingFragment<?> fragment = (FileListFragment) target;
        // Clearing the shared login flag as well as hiding the layout (8 is View.GONE) keeps the
        // notice off for any code that reads fileNoticeVisible later.
        OfficeApp.loginUserData.fileNoticeVisible = false;
        ((FragmentFileListBinding) fragment.binding).fileListNoticeLayout.setVisibility(8);
      }
      break;
      case 4: {
        HolidayWorkRequestFragment fragment = (HolidayWorkRequestFragment) target;
        // Without a selected rule the panel stays as it is and a toast asks for a choice first.
        if (fragment.getViewModel().getSelectedRuleData().getValue() == null) {
          FragmentActivity activity = fragment.getActivity();
          if (activity != null) {
            ActivityUtilsKt.showToast(activity, R.string.message_select_item_first);
          }
        } else {
          int visibility = fragment.getSubBinding().contentLayout.getVisibility();
          // Toggle: VISIBLE (0) becomes GONE (8), and GONE or INVISIBLE becomes VISIBLE;
          // refreshView then runs after the change.
          fragment.getSubBinding().contentLayout.setVisibility(visibility != 0 ? 0 : 8);
          fragment.refreshView();
        }
      }
      break;
      case 5: {
        MailWriteFragment fragment = (MailWriteFragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
          ActivityUtilsKt.showToast(activity, R.string.message_attachment_uploading);
        }
        // postValue delivers null to pendingEvent on the main thread later, replacing whatever
        // value it held.
        fragment.getViewModel().pendingEvent.postValue(null);
      }
      break;
      case 6: {
        MenuFragment fragment = (MenuFragment) target;
        fragment.setEditMode(false);
      }
      break;
      case 7: {
        BindingFragment<?> fragment = (NotDisturbTimeFragment) target;
        FragmentNotDisturbTimeBinding binding = (FragmentNotDisturbTimeBinding) fragment.binding;
        Switch switchNotDisturb = binding.switchTv;
        // The switch is flipped in code, and the time layout is then shown only when the new state
        // is checked.
        switchNotDisturb.setChecked(!binding.switchTv.isChecked());
        LinearLayout timeLayout = binding.notDisturbTimeCl;
        timeLayout.setVisibility(!binding.switchTv.isChecked() ? 8 : 0);
        // titleTime is hidden on every click, whichever way the switch went.
        binding.titleTime.setVisibility(8);
      }
      break;
      default: {
        // Any action outside 0 to 7 lands here, so such a listener needs a SelectMailBoxFragment
        // as its target.
        BottomSheetDialogFragment sheet = (SelectMailBoxFragment) target;
        sheet.dismiss();
      }
    }

  }
}
