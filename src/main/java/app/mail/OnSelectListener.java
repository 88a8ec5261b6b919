/*
 * Single-method callback that hands a MailWriteFragment to whoever handles a selection.
 */
package app.mail;

public interface OnSelectListener {
    void onSelected(MailWriteFragment mailWriteFragment);
}
