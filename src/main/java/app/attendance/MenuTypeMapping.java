/*
 * Package-private holder of one static int table. The private constructor keeps it from ever being
 * instantiated.
 */
package app.attendance;

/**
 * Position of each menu type (1-based code) in the title and icon tables of {@link MenuTypes}.
 */
final class MenuTypeMapping {
	static final int[] ordinals = {1, 2, 3, 4, 5, 6, 7, 8};

	private MenuTypeMapping() {
	}
}
