/*
 * Hilt entry method that fills the injected members of a FileDeleteDialog.
 */
package app.file;

import app.sharelink.FileDeleteDialog;

/**
 * Injects the drive's delete dialog; the fragment component implements it.
 */
public interface FileFragmentInjector {
    void inject(FileDeleteDialog fileDeleteDialog);
}
