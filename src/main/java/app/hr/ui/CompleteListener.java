/*
 * HiltBaseFragment casts its generated component to this and calls onComplete once.
 */
package app.hr.ui;

public interface CompleteListener {
    void onComplete(WorkFromHomePlaceRegisterFragment completeItem);
}
