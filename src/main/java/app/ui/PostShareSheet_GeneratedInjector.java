/*
 * The dependency component implements this to fill a PostShareSheet's injected members.
 */
package app.ui;

/**
 * Receives members for a PostShareSheet from the generated component.
 */
public interface PostShareSheet_GeneratedInjector {

    void injectPostShareSheet(PostShareSheet f);
}
