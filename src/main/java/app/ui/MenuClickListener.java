/*
 * Dispatches list-dialog choices for two owners, selected by kind. Kind 0 handles a survey menu on
 * PostWriteFragment. Any other value handles the mail actions menu on MailReadFragment. The chosen
 * item is read from items by index and matched against localized string resources, so the list
 * must be built from those same resources. A label that matches none of them does nothing. Actions
 * either open a fragment, ask the view model or repository to change the mail, or show a
 * ChoiceDialog whose callback carries out the action after confirmation.
 */
package app.ui;

import app.util3.FragmentActionsKt;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Objects;

import app.dialog.ChoiceDialog;
import app.mail.select.BaseFragment;
import app.mail.select.BindingFragment;
import app.repository.DoneCompletionCallback;
import app.repository.MailRepository;
import app.runtime.Checks;
import app.util3.FragmentActions;
import app.util3.AppContextKt;
import app.util3.TextUtils2;
import app.mail.MailReadFragment;
import app.mail.DeleteCompleteAction;
import app.mail.ShowWarningMessage;
import app.mail.MarkReadAction;
import app.mail.SpamReportAction;
import app.mail.SpamReportFallbackAction;
import app.mail.MailApprovalFragment;
import app.ixvomex.SelectMailBoxFragment;
import app.board.model.MailItem;
import kr.co.solvemex.office.R;
import office.types.ReplyMode;
import kr.co.solvemex.office.ui.mail.MailReadViewModel;

public final class MenuClickListener implements DialogInterface.OnClickListener {

    public final Object owner;
    public final List items;
    public final int kind;

    /**
     * items holds the labels shown in the dialog, in the same order as the indexes passed to
     * onClick.
     */
    public MenuClickListener(List items, BindingFragment owner, int id) {
        this.kind = id;
        this.items = items;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                List items = this.items;
                PostWriteFragment owner = (PostWriteFragment) this.owner;
                int unused = PostWriteFragment.NONE;
                Checks.checkNotNullParameter(items, "$menu");
                Checks.checkNotNullParameter(owner, "this$0");
                Object object = items.get(which);
                Checks.checkNotNullExpressionValue(object, "menu[which]");
                String string = (String) object;
                // Modify clears the selected survey first, so SurveyWriteFragment opens without
                // one and does not edit a stale selection.
                if (Checks.areEqual(string, owner.getString(R.string.modify))) {
                    owner.setSelectedSurvey(null);
                    FragmentActionsKt.showSheetOrScreen(owner, new SurveyWriteFragment());
                } else if (Checks.areEqual(string, owner.getString(R.string.delete))) {
                    Context context = owner.getContext();
                    // With no context (a detached fragment), the delete confirmation is silently
                    // skipped.
                    if (context != null) {
                        String title = context.getString(R.string.question_delete_survey);
                        Checks.checkNotNullExpressionValue(title, "getString(R.string.question_delete_survey)");
                        String message = context.getString(R.string.survey_completely_delete);
                        Checks.checkNotNullExpressionValue(message, "getString(R.string.survey_completely_delete)");
                        String button = context.getString(R.string.delete);
                        Checks.checkNotNullExpressionValue(button, "getString(R.string.delete)");
                        // The delete button is coloured from R.color.colorDelete, resolved through
                        // AppContextKt.getThemeAttr.
                        int color = AppContextKt.getThemeAttr(context, R.color.colorDelete);
                        // The survey is removed only by SurveyRequestCallback, once the user
                        // confirms in the dialog.
                        SurveyRequestCallback surveyRequestCallback = new SurveyRequestCallback(owner);
                        new ChoiceDialog(context, title, null, message, null, 0, null, 0, button, color, null, null, false, false, null, null, surveyRequestCallback, 64756).show();
                    }
                }
                return;
            }
            default: {
                List items2 = this.items;
                MailReadFragment owner2 = (MailReadFragment) this.owner;
                int unused = MailReadFragment.DEFAULT_FLAG;
                Checks.checkNotNullParameter(items2, "$menuArr");
                Checks.checkNotNullParameter(owner2, "this$0");
                String string = (String) items2.get(which);
                // Move opens SelectMailBoxFragment, tagged with its class name.
                if (Checks.areEqual(string, owner2.getString(R.string.move))) {
                    owner2.showFragmentWithTag(new SelectMailBoxFragment(), SelectMailBoxFragment.class.getName());
                } else if (Checks.areEqual(string, owner2.getString(R.string.resend))) {
                    ReplyMode mode = ReplyMode.TEMP;
                    // Resend reopens the current mail in the editor in TEMP mode. It does nothing
                    // if no mail is loaded.
                    MailItem mail = owner2.getViewModel().mail.getValue();
                    if (mail != null) {
                        owner2.openMailEditor(mode, mail);
                    }
                } else if (Checks.areEqual(string, owner2.getString(R.string.read_process))) {
                    // Both read and unread go through setMailFlagged, with a MarkReadAction
                    // carrying the same boolean.
                    owner2.getViewModel().setMailFlagged(true, new MarkReadAction(owner2 , true));
                } else if (Checks.areEqual(string, owner2.getString(R.string.unread_process))) {
                    owner2.getViewModel().setMailFlagged(false, new MarkReadAction(owner2 , false));
                } else if (Checks.areEqual(string, owner2.getString(R.string.spam_process))) {
                    Context context = owner2.getContext();
                    if (context != null) {
                        MailItem currentMail = owner2.getViewModel().mail.getValue();
                        if (currentMail != null) {
                            // The sender is reduced to its bracketed part. An empty result means
                            // there is no usable address to report.
                            String mailFrom = TextUtils2.extractBracketed(currentMail.getFromAddress());
                            if (mailFrom.length() == 0) {
                                String message = owner2.getString(R.string.message_empty_from_address);
                                Checks.checkNotNullExpressionValue(message, "getString(R.string.message_empty_from_address)");
                                // With no address, an informational dialog with no callback is
                                // shown instead of the report confirmation.
                                new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false, null, null, null, 131030).show();
                            } else {
                                String message = owner2.getString(R.string.message_mail_spam);
                                Checks.checkNotNullExpressionValue(message, "getString(R.string.message_mail_spam)");
                                SpamReportAction action = new SpamReportAction(owner2);
                                // Reporting happens only when SpamReportAction runs from the
                                // confirmation dialog.
                                new ChoiceDialog(context, null, null, message, null, 0, null, 0, null, 0, null, null, false, false, null, null, action, 65526).show();
                            }
                        }
                    }
                } else if (Checks.areEqual(string, owner2.getString(R.string.remove_spam))) {
                    Context context = owner2.getContext();
                    if (context != null) {
                        MailItem currentMail2 = owner2.getViewModel().mail.getValue();
                        if (currentMail2 != null) {
                            String mailFrom2 = TextUtils2.extractBracketed(currentMail2.getFromAddress());
                            if (mailFrom2.length() == 0) {
                                String message = owner2.getString(R.string.message_empty_from_address);
                                Checks.checkNotNullExpressionValue(message, "getString(R.string.message_empty_from_address)");
                                new ChoiceDialog(context, null, null, message, null, 1, null, 0, null, 0, null, null, false, false, null, null, null, 131030).show();
                            } else {
                                String message = owner2.getString(R.string.message_mail_delete_spam);
                                Checks.checkNotNullExpressionValue(message, "getString(R.string.message_mail_delete_spam)");
                                SpamReportFallbackAction action2 = new SpamReportFallbackAction(owner2);
                                new ChoiceDialog(context, null, null, message, null, 0, null, 0, null, 0, null, null, false, false, null, null, action2, 65526).show();
                            }
                        }
                    }
                } else if (Checks.areEqual(string, owner2.getString(R.string.approve)) || Checks.areEqual(string, owner2.getString(R.string.reject))) {
                    // The approval screen gets the selected label itself as its "mode" argument,
                    // so it receives the localized approve or reject text.
                    String approvalMode = (String) items2.get(which);
                    Bundle args = new Bundle();
                    args.putString("mode", approvalMode);
                    Fragment fragment = new MailApprovalFragment();
                    fragment.setArguments(args);
                    owner2.showFragmentWithTag(fragment, fragment.getClass().getName());
                } else if (Checks.areEqual(string, owner2.getString(R.string.wipe_mail))) {
                    MailReadViewModel viewModel = owner2.getViewModel();
                    DeleteCompleteAction completeAction = new DeleteCompleteAction(owner2);
                    Objects.requireNonNull(viewModel);
                    MailRepository repository = viewModel.repository;
                    // Unlike resend, this reads the id from mutableMail. Without a mail or an id,
                    // no request is made.
                    MailItem mail = viewModel.mutableMail.getValue();
                    String str = null;
                    if (mail != null) {
                        str = mail.getId();
                    }
                    if (str != null) {
                        Objects.requireNonNull(repository);
                        // The delete request on mailServerService is queued with a
                        // DoneCompletionCallback that wraps DeleteCompleteAction and the
                        // repository's context.
                        repository.mailServerService.deleteMail(str).enqueue(new DoneCompletionCallback(completeAction, repository.context));
                    }
                } else if (Checks.areEqual(string, owner2.getString(R.string.cancel_send))) {
                    MailReadViewModel viewModel2 = owner2.getViewModel();
                    ShowWarningMessage warningMessage = new ShowWarningMessage(owner2);
                    Objects.requireNonNull(viewModel2);
                    MailRepository repository = viewModel2.repository;
                    MailItem mail = viewModel2.mutableMail.getValue();
                    String str2 = null;
                    if (mail != null) {
                        str2 = mail.getId();
                    }
                    if (str2 != null) {
                        // Cancelling a send goes through the repository's own deleteMail, with
                        // ShowWarningMessage as the callback. It is also skipped when there is no
                        // id.
                        repository.deleteMail(str2, warningMessage);
                    }
                }
                return;
            }
        }
    }
}
