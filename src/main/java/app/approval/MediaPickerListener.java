/*
 * Turns a choice from a four-item attachment dialog into a picker or camera launch for one of two
 * document screens, chosen by pickerId. Item 0 opens any file type, 1 images, 2 videos and 3 the
 * camera, and each screen passes its own request codes so results can be told apart. A camera
 * launch returns a Uri, which the screen keeps in a pending field. Pickers need an attached
 * activity and are skipped without one, while the camera branch stores null instead.
 */
package app.approval;

import android.content.DialogInterface;
import android.net.Uri;

import app.mail.select.BindingFragment;
import app.util3.ActivityUtilsKt;
import app.util3.BottomSheetLauncher;

public final class MediaPickerListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the document read screen; any other value selects the document write screen.
     */
    public final int pickerId;
    public final Object target;

    /**
     * target is cast inside each branch, so it must be a DocumentReadFragment for pickerId 0 and a
     * DocumentWriteFragment for any other id.
     */
    public MediaPickerListener(BindingFragment target, int pickerId) {
        this.pickerId = pickerId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int pickerId = this.pickerId;
        Uri uri = null;
        switch (pickerId) {
            case 0: {
                DocumentReadFragment q = (DocumentReadFragment) this.target;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                // Values of which outside 0 to 3 match no branch and do nothing.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                androidx.fragment.app.FragmentActivity activity = q.getActivity();
                                // The read screen's camera uses code 1021 with fileLauncher, while
                                // its picker branches use approvalLauncher; with no activity,
                                // pendingUri is set to null.
                                q.pendingUri = activity != null ? ActivityUtilsKt.launchCameraCapture(activity, 1021, q.fileLauncher) : uri;
                            }
                        } else {
                            androidx.fragment.app.FragmentActivity activity = q.getActivity();
                            if (activity != null) {
                                // The read screen's picker codes are 1022 for any file, 1019 for
                                // images and 1020 for videos.
                                BottomSheetLauncher.show(activity, null, "video/*", 1020, q.approvalLauncher);
                            }
                        }
                    } else {
                        androidx.fragment.app.FragmentActivity activity = q.getActivity();
                        if (activity != null) {
                            BottomSheetLauncher.show(activity, null, "image/*", 1019, q.approvalLauncher);
                        }
                    }
                } else {
                    androidx.fragment.app.FragmentActivity activity = q.getActivity();
                    if (activity != null) {
                        BottomSheetLauncher.show(activity, null, "*/*", 1022, q.approvalLauncher);
                    }
                }
                return;
            }
            default: {
                DocumentWriteFragment q = (DocumentWriteFragment) this.target;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(q, "this$0");
                // The write screen uses code 1017 for any file, 1013 for images, 1014 for videos
                // and 1016 for the camera, all through fileLauncher; with no activity,
                // pendingImageUri becomes null.
                if (which != 0) {
                    if (which != 1) {
                        if (which != 2) {
                            if (which == 3) {
                                androidx.fragment.app.FragmentActivity activity = q.getActivity();
                                q.pendingImageUri = activity != null ? ActivityUtilsKt.launchCameraCapture(activity, 1016, q.fileLauncher) : uri;
                            }
                        } else {
                            androidx.fragment.app.FragmentActivity activity = q.getActivity();
                            if (activity != null) {
                                BottomSheetLauncher.show(activity, null, "video/*", 1014, q.fileLauncher);
                            }
                        }
                    } else {
                        androidx.fragment.app.FragmentActivity activity = q.getActivity();
                        if (activity != null) {
                            BottomSheetLauncher.show(activity, null, "image/*", 1013, q.fileLauncher);
                        }
                    }
                } else {
                    androidx.fragment.app.FragmentActivity activity = q.getActivity();
                    if (activity != null) {
                        BottomSheetLauncher.show(activity, null, "*/*", 1017, q.fileLauncher);
                    }
                }
                return;
            }
        }
    }
}
