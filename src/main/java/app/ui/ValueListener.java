/*
 * Single-method callback that receives a PostShareSheet.
 */
package app.ui;

public interface ValueListener {

    void onValue(PostShareSheet postShareSheet);
}
