/*
 * One-method callback interface whose onSelect receives a PayListFragment.
 */
package app.hr.ui;

public interface SelectListener {
    void onSelect(PayListFragment item);
}
