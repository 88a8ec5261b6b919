package shared;

/** The numbered kinds of grid.GridSpanHelper, under the package these callers import. */
public final class GridSpanHelper extends grid.GridSpanHelper {
}
