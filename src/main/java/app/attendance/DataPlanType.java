/*
 * Names the two plan type codes: 1 is DATA, 2 is PLAN, and any other code yields the text "null".
 */
package app.attendance;

import grid.GridSpanHelper;

public final class DataPlanType {
	public static int[] getPlanValues() {
		return GridSpanHelper.createValues(2);
	}

	public static String getTypeName(int i) {
		switch (i) {
			case 1:
				return "DATA";
			case 2:
				return "PLAN";
			default:
				return "null";
		}
	}
}
