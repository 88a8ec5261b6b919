/*
 * Declares an abstract operation that makes a reflective member accessible, and holds one shared
 * implementation that is picked once when the class loads.
 */
package reflection;

import com.google.gson.internal.m_2;

import java.lang.reflect.AccessibleObject;

public abstract class ReflectionAccessor {

  /**
   * LegacyReflectionAccessor is chosen when m_2.a is below 9 and ModernReflectionAccessor
   * otherwise.
   */
  public static final ReflectionAccessor accessor = m_2.a < 9
                                                     ? new LegacyReflectionAccessor()
                                                     : new ModernReflectionAccessor();

  /**
   * <p>Makes the given member accessible.</p>
   */
  public abstract void makeAccessible(AccessibleObject ao);
}
