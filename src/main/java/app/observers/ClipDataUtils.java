/*
 * Called once per index of an IntIterator over the clip's items; each call uses up one index, so a
 * call past the end throws.
 */
package app.observers;

import android.net.Uri;
import android.content.ClipData;
import java.util.List;
import kotlin.collections.IntIterator;

/**
 * Reads picked files out of a clip: each step takes the next index and adds that item's URI.
 */
public final class ClipDataUtils {
    private ClipDataUtils() {
    }

    public static void addItemUri(IntIterator indices, ClipData clipData, List<Uri> uris) {
        uris.add(clipData.getItemAt(indices.nextInt()).getUri());
    }
}
