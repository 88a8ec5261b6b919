/*
 * Adds no members: it passes the result of e4_2.w() to the t7_2 constructor and also implements
 * z8_2.
 */
package app.events;

import app.events.e4_2;
import app.events.t7_2;
import app.events.z8_2;

public final class EmptyExtensionRegistry extends t7_2 implements z8_2 {

    public EmptyExtensionRegistry() {
        super(e4_2.w());
    }
}
