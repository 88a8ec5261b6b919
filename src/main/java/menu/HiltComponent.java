/*
 * Component contract through which the generated component injects dependencies into a
 * MenuFragment.
 */
package menu;

public interface HiltComponent {
    void inject(MenuFragment menuFragment);
}
