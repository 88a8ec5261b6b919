/*
 * The dependency component implements this to fill a PostListFragment's injected members.
 */
package app.ui;

/**
 * Receives members for a PostListFragment from the generated component.
 */
public interface PostListFragment_GeneratedInjector {

    void inject(PostListFragment f);
}
