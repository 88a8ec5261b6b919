/*
 * Handles picks from two dialogs, chosen by mode, and each mode gives target and owner a different
 * meaning. In mode 0, target is the add menu's label array and owner is the drive list fragment. A
 * new-folder pick opens a name dialog prefilled with a free folder name, and the photo, video and
 * any-file picks start the matching picker. Any other mode treats target as a mail write fragment
 * and owner as a callback.
 */
package app.file.action;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.Objects;

import app.dialog.EditDialog;
import app.mail.MailWriteFragment;
import app.mail2.BaseMailWriteFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.file.FileListViewModel;

/**
 * 다이얼로그 항목 클릭 리스너
 * mode 0: 파일 목록 추가 메뉴
 */
public final class MenuClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the add-menu branch, and every other value the mail branch.
     */
    public final int mode;

    /**
     * A String array in mode 0, a MailWriteFragment otherwise; the cast fails if this does not
     * match the mode.
     */
    public final Object target;

    /**
     * A FileListFragment in mode 0, a one-argument function otherwise.
     */
    public final Object owner;

    public MenuClickListener(Object target, Object owner, int mode) {
        this.mode = mode;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                String[] menuArr = (String[]) this.target;
                FileListFragment fragment1 = (FileListFragment) this.owner;
                int startIndex = FileListFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(menuArr, "$menuArr");
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                // Labels are compared by text with localized strings, so the array must be built
                // from the same resources.
                String currentMenu = menuArr[which];
                if (Intrinsics.areEqual(currentMenu, fragment1.getString(R.string.new_folder))) {
                    FileListViewModel viewModel = fragment1.getFileListViewModel();
                    String newDirName = fragment1.getString(R.string.new_folder);
                    Intrinsics.checkNotNullExpressionValue(newDirName, "getString(R.string.new_folder)");
                    Objects.requireNonNull(viewModel);
                    int i = 2;
                    String resultName = newDirName;
                    // 같은 이름이 있으면 " (n)" 을 붙여 새 이름을 만든다
                    while (viewModel.containsTitle(resultName)) {
                        resultName = newDirName + " (" + i + ")";
                        i++;
                    }
                    FragmentActivity activity = fragment1.getActivity();
                    // A null activity means the fragment is detached, so no dialog is shown.
                    if (activity != null) {
                        String makeText = fragment1.getString(R.string.make);
                        // The dialog receives the chosen free name and the localized make label,
                        // and is given the fragment through both its rename callback and its
                        // create action.
                        Intrinsics.checkNotNullExpressionValue(makeText, "getString(R.string.make)");
                        (new EditDialog(
                                activity,
                                R.string.new_folder,
                                R.string.rename_file_desc,
                                R.string.edit_dialog_msg,
                                null,
                                resultName,
                                0,
                                0,
                                0,
                                true,
                                makeText,
                                false,
                                new RenameDialogCallback(fragment1),
                                new CreateDirAction(fragment1))
                        ).show();
                    }
                } else if (Intrinsics.areEqual(currentMenu, fragment1.getString(R.string.pick_photo))) {
                    fragment1.pickImage();
                } else if (Intrinsics.areEqual(currentMenu, fragment1.getString(R.string.pick_movie))) {
                    fragment1.pickVideo();
                } else if (Intrinsics.areEqual(currentMenu, fragment1.getString(R.string.pick_any_file))) {
                    fragment1.pickAnyFile();
                }

                return;
            default:
                BaseMailWriteFragment fragment = (MailWriteFragment) this.target;
                Function1 callback = (Function1) this.owner;
                int defaultIndex = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                // The first entry sends the mail with isTemp set to true as the only parameter,
                // and the second invokes the callback with true.
                if (which == 0) {
                    Boolean isTemp = Boolean.TRUE;
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("isTemp", isTemp);
                    fragment.sendMail(params);
                } else if (which == 1) {
                    // Entries past the second do nothing.
                    callback.invoke(true);
                }

        }

    }
}
