/*
 * Helpers over e_2 sequences. count and toList drain the sequence's iterator, while map only
 * builds a new l_2 around the sequence and transform without iterating.
 */
package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.b_2;

import sequences.e_2;
import sequences.j_2;
import sequences.l_2;

public final class SequenceExtensions
extends j_2 {
    public static final int count(e_2 sequence) {
        int n = 0;
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            // n turns negative only when it wraps past Integer.MAX_VALUE, after 2147483647
            // elements. If b_2.j returns, throw null raises a NullPointerException.
            if ((n = n + 1) >= 0) continue;
            // count overflowed
            b_2.j();
            throw null;
        }
        return n;
    }

    public static final e_2 map(e_2 sequence, r8.l_2 transform) {
        return new l_2(sequence, transform);
    }

    public static final List toList(e_2 sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator iterator = sequence.iterator();
        while (iterator.hasNext()) {
            arrayList.add(iterator.next());
        }
        // The filled ArrayList is passed to b_2.g, and its result is returned instead of the list
        // itself.
        return b_2.g(arrayList);
    }
}
