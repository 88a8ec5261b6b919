/*
 * One-method callback interface whose onAction receives an ActionItem.
 */
package app.hr.ui;

public interface ActionListener {
    void onAction(ActionItem item);
}
