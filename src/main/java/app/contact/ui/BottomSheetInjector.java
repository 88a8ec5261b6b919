/*
 * One-method contract that receives a SelectContactListFragment for injection.
 */
package app.contact.ui;

public interface BottomSheetInjector {
    void injectBottomSheet(SelectContactListFragment selectContactListFragment);
}
