/*
 * HiltCallbackFragment casts its generated component to this type and calls onCallback once.
 */
package app.hr.ui;

public interface CallbackListener {
    void onCallback(CallbackItem callbackItem);
}
