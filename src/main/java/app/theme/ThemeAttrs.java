/*
 * Singleton ThemeResolver. resolveTheme ignores the default ThemeRef it reads and returns whatever
 * EventBus.INSTANCE.get() currently holds.
 */
package app.theme;

import app.events.EventBus;
import app.resolver.ThemeHolder;
import app.resolver.ThemeRef;
import app.resolver.ThemeResolver;

public final class ThemeAttrs implements ThemeResolver {
    public static final int[] mailTagBorderColor = {2130968768, 2130968769, 2130968770, 2130968771};
    public static final ThemeAttrs INSTANCE = new ThemeAttrs();

    @Override
    public Object resolveTheme() {
        ThemeRef themeRef = ThemeHolder.DEFAULT;
        return EventBus.INSTANCE.get().getValue();
    }
}
