/*
 * Appends a class's simple name, the middle text, the same name again and then the suffix to the
 * caller's builder, and returns the builder's whole content. For example, String with "<" and ">"
 * on an empty builder gives "String<String>".
 */
package app.net.call;

public final class TypeNameBuilder {
    public static String joinSimpleNames(Class classType, StringBuilder builder, String middle, String suffix) {
        builder.append(classType.getSimpleName());
        builder.append(middle);
        builder.append(classType.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }
}
