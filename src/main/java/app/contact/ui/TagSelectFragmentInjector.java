/*
 * Cast target TagSelectBaseFragment uses to inject a SelectContactTagBottomSheet.
 */
package app.contact.ui;

public interface TagSelectFragmentInjector {
    void injectTagSelect(SelectContactTagBottomSheet selectContactTagBottomSheet);
}
