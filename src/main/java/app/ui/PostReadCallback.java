/*
 * Callback that receives a PostReadFragment to act on.
 */
package app.ui;

public interface PostReadCallback {
    void onAction(PostReadFragment postReadFragment);
}
