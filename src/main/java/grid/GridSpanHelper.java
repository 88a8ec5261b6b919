package grid;

/**
 * The numbered kinds the lists use (view types, spans, plan and data codes): kinds are numbered
 * from 1, their positions in a table from 0, and 0 stands for no kind.
 */
public class GridSpanHelper {
    /** The kind numbers 1 to count. */
    public static int[] createValues(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) values[i] = i + 1;
        return values;
    }

    public static int[] spans(int count) {
        return createValues(count);
    }

    /** The table position of a kind: kind 1 is at 0. */
    public static int ordinalOf(int kind) {
        return validate(kind) - 1;
    }

    public static int ordinal(int kind) {
        return ordinalOf(kind);
    }

    public static int viewType(int kind) {
        return ordinalOf(kind);
    }

    public static int span(int kind) {
        return ordinalOf(kind);
    }

    /** A kind must be set: 0 throws. */
    public static int validate(int kind) {
        if (kind == 0) throw new NullPointerException("kind is missing");
        return kind;
    }
}
