/*
 * Defines the eight menu codes 1 to 8 and converts a code to and from its name, which also serves
 * as the menu id, and to its title string and icon drawable. getName and fromName are exact
 * inverses over the eight names, and getAllMenuTypes lists the codes in the order values()
 * returns. The title and icon lookups index MenuTypeMapping.ordinals with the code rather than
 * switching on the code directly.
 */
package app.attendance;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;
import kr.co.solvemex.office.R;

public final class MenuTypes {
	public static final int TYPE_ORG = 1;
	public static final int TYPE_MY_INFO = 2;
	public static final int TYPE_WORK_CHECK = 3;
	public static final int TYPE_WORK_STATUS = 4;
	public static final int TYPE_WORK_REQUEST = 5;
	public static final int TYPE_VACATION = 6;
	public static final int TYPE_PAY = 7;
	public static final int TYPE_CERTIFICATE = 8;

	/** The menu type for a code, as the main screen keeps it. */
	public static int of(int type) {
		return type;
	}

	/** Menu ids are the type names. */
	public static String getMenuId(int type) {
		return getName(type);
	}

	/**
	 * Throws NullPointerException for null and IllegalArgumentException for an unknown id, so
	 * getMenuType(getMenuId(t)) returns t for each t from 1 to 8.
	 */
	public static int getMenuType(String menuId) {
		return fromName(menuId);
	}

	/** Every type in menu order. */
	public static List<Integer> getAllMenuTypes() {
		List<Integer> types = new ArrayList<>();
		for (int type : values()) {
			types.add(type);
		}
		return types;
	}

	// Returns the string resource id of the menu title
	public final static int getTitleResourceId(int mydata) {
		int[] mapping = MenuTypeMapping.ordinals;
		// Code 0 throws NullPointerException through throw null before the table is read.
		if (mydata == 0) {
			throw null;
		}
		// Codes are one-based, so code 3 reads mapping[2]; a code past the table's end throws
		// ArrayIndexOutOfBoundsException, and a table value outside 1 to 8 throws
		// NoWhenBranchMatchedException.
		switch (mapping[mydata - 1]) {
			case 1:
				return R.string.member_organization;
			case 2:
				return R.string.my_info;
			case 3:
				return R.string.work_check;
			case 4:
				return R.string.work_status;
			case 5:
				return R.string.work_request;
			case 6:
				return R.string.vacation;
			case 7:
				return R.string.payslip;
			case 8:
				return R.string.certificate;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}

	// Returns the drawable resource id of the menu icon
	public final static int getIconResId(int mydata) {
		int[] mapping = MenuTypeMapping.ordinals;
		if (mydata == 0) {
			throw null;
		}
		// Same table lookup and the same failure cases as getTitleResourceId.
		switch (mapping[mydata - 1]) {
			case 1:
				return R.drawable.ic_menu_organization;
			case 2:
				return R.drawable.ic_menu_my_info;
			case 3:
				return R.drawable.ic_list_clock;
			case 4:
				return R.drawable.ic_menu_work_status;
			case 5:
				return R.drawable.ic_menu_work_request;
			case 6:
				return R.drawable.ic_menu_vacation;
			case 7:
				return R.drawable.ic_menu_pay;
			case 8:
				return R.drawable.ic_menu_certificate;
			default:
				throw new kotlin.NoWhenBranchMatchedException();
		}
	}

	public static int[] values() {
		// A new array is made on each call, so callers may change it freely; its order is the menu
		// order.
		return new int[]{1, 2, 3, 4, 5, 6, 7, 8};
	}

	public static String getName(int i) {
		switch (i) {
			case 1:
				return "ORGANIZATION";
			case 2:
				return "MY_INFO";
			case 3:
				return "WORK_CHECK";
			case 4:
				return "WORK_STATUS";
			case 5:
				return "WORK_REQUEST";
			case 6:
				return "VACATION";
			case 7:
				return "PAY";
			case 8:
				return "CERTIFICATE";
			default:
				// Any code outside 1 to 8 throws NullPointerException.
				throw null;
		}
	}

	public static int fromName(String str) {

		Objects.requireNonNull(str, "Name is null");
		if (str.equals("ORGANIZATION")) {
			return 1;
		}
		if (str.equals("MY_INFO")) {
			return 2;
		}
		if (str.equals("WORK_CHECK")) {
			return 3;
		}
		if (str.equals("WORK_STATUS")) {
			return 4;
		}
		if (str.equals("WORK_REQUEST")) {
			return 5;
		}
		if (str.equals("VACATION")) {
			return 6;
		}
		if (str.equals("PAY")) {
			return 7;
		}
		if (str.equals("CERTIFICATE")) {
			return 8;
		}
		// Matching is exact and case-sensitive, so "pay" fails here.
		throw new IllegalArgumentException("No enum constant kr.co.solvemex.office.enumeration.hr.HrMenuType." + str);
	}
}
