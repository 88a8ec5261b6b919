/*
 * Contract the DI component uses to fill a DocumentListFragment2's fields.
 */
package app.approval;

/**
 * Receives members for a DocumentListFragment2 from the generated component.
 */
public interface DocumentListFragment2Injector {

    void inject(DocumentListFragment2 f);
}
