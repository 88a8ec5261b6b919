/*
 * BaseBottomSheet.injectMembers casts its generated component to this and calls inject once per
 * sheet.
 */
package app.mediapicker;

/**
 * Injects the media picker sheet; the fragment component implements it.
 */
public interface FragmentInjector {
    void inject(MediaSelectBottomSheet mediaSelectBottomSheet);
}
