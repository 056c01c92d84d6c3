/*
 * Comparator whose ordering is chosen by an integer key given at construction. The orderings cover
 * files by modification time or name, strings, pairs, layout nodes, doubles and Sentry items.
 * Several keys hand the comparison to outside helpers, so one class can serve as many different
 * Comparators.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.android.LayoutIntrinsics_androidKt;
import androidx.constraintlayout.core.utils.GridCore;

import java.io.File;
import java.util.Comparator;

import kotlin.Pair;

public final class SortComparator implements Comparator {
    public final int key;

    // key selects which ordering is applied
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.key) {
            case 0:
                File file = (File)obj;
                // The arguments are swapped, so the newest file comes first; for example, times
                // 200 and 100 put the file at 200 before the other.
                return Long.compare(((File)obj2).lastModified(), file.lastModified());
            case 1:
                // Swapped arguments order names in reverse lexicographic order.
                return ((File)obj2).getName().compareTo(((File)obj).getName());
            case 2:
                // Only the first eb0.f characters of each name are compared, and a name shorter
                // than that throws StringIndexOutOfBoundsException.
                return ((File)obj).getName().substring(0, eb0.f).compareTo(((File)obj2).getName().substring(0, eb0.f));
            case 3:
                return GridCore.a((String)obj, (String)obj2);
            case 4:
                return LayoutIntrinsics_androidKt.a((Pair)obj, (Pair)obj2);
            case 5:
                return LayoutNode.a((LayoutNode)obj, (LayoutNode)obj2);
            case 6:
                return ((ef)obj).a.compareTo(((ef)obj2).a);
            case 7:
                return ((Double)obj).compareTo((Double)obj2);
            case 8:
                io.sentry.e1 first = (io.sentry.e1)obj;
                io.sentry.e1 second = (io.sentry.e1)obj2;
                if (first == second) {
                    return 0;
                }
                // The same object returns 0 at once. Otherwise the comparison of s() decides, and
                // only a tie falls back to comparing the string form of p().b.
                int result = first.s().a(second.s());
                if (result != 0) {
                    return result;
                }
                return first.p().b.toString().compareTo(second.p().b.toString());
            default:
                // Any other key orders files by modification time, oldest first.
                return Long.compare(((File)obj).lastModified(), ((File)obj2).lastModified());
        }
    }

    public SortComparator(int i) {
        this.key = i;
    }
}
