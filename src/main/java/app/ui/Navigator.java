/*
 * Single-method callback that receives a PostWriteFragment.
 */
package app.ui;

public interface Navigator {

    void navigate(PostWriteFragment postWriteFragment);
}
