/*
 * The dependency component implements this to fill a PostWriteFragment's injected members.
 */
package app.ui;

/**
 * Receives members for a PostWriteFragment from the generated component.
 */
public interface ListFragment_GeneratedInjector {

    void injectListFragment(PostWriteFragment f);
}
