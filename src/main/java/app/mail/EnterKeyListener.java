/*
 * Key listener for the mailbox password form that turns a released Enter key into a click on the
 * confirm button. Keyboard submission therefore follows the same path as tapping.
 */
package app.mail;

import android.view.KeyEvent;
import android.view.View;

import kr.co.solvemex.office.databinding.FragmentInputMailBoxPwdBinding;

public final class EnterKeyListener implements View.OnKeyListener {
    public final InputMailBoxPwdFragment owner;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        InputMailBoxPwdFragment owner = this.owner;
        // Only a released Enter key submits the form
        if (event.getAction() != 1 || keyCode != 66) {
            // Returning false leaves other keys, and the Enter press-down, to normal handling.
            return false;
        }
        FragmentInputMailBoxPwdBinding fragmentInputMailBoxPwdBinding = (FragmentInputMailBoxPwdBinding) owner.binding;
        fragmentInputMailBoxPwdBinding.confirmButton.performClick();
        // Consuming the release stops the Enter from also being handled elsewhere.
        return true;
    }

    public EnterKeyListener(InputMailBoxPwdFragment owner) {
        this.owner = owner;
    }
}
