/*
 * Small UI helpers: a locale-aware lower-case string comparison, and a builder for a progress
 * dialog whose bar background comes from a theme attribute.
 */
package app.approval;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import java.util.Locale;
import java.util.Objects;

import app.util3.AppContextKt;

public final class UiUtils {
    public static final boolean equalsIgnoreLocale(String value, Locale locale, String message, String expected) {
        // Only value is lower-cased, so an expected string containing upper-case letters never
        // matches.
        String lowerCase = value.toLowerCase(locale);
        return Objects.equals(expected, lowerCase);
    }

    public static final Dialog createProgressDialog(Context context, int colorRes, ProgressBar progressBar, Context dialogContext, ProgressBar contentBar, boolean cancelable) {
        progressBar.setBackgroundColor(AppContextKt.getThemeAttr(context, colorRes));
        // The dialog is returned without being shown, so the caller must show it.
        final Dialog dialog = new Dialog(dialogContext);
        dialog.setContentView(contentBar);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
