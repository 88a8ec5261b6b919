/*
 * Single-method callback that receives a PostListFragment.
 */
package app.ui;

public interface PageListener {

    void onPageSelected(PostListFragment postListFragment);
}
