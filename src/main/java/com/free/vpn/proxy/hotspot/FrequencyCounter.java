/*
 * Counts how often each int is seen and reports every value tied for the highest count.
 */
package com.free.vpn.proxy.hotspot;

import com.google.common.primitives.Ints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class FrequencyCounter {
    public final HashMap counts = new HashMap();

    public final void increment(int i) {
        Integer valueOf = Integer.valueOf(i);
        HashMap hashMap = this.counts;
        // A key not seen before reads as 0, so its first increment stores 1.
        Integer num = (Integer) hashMap.get(valueOf);
        if (num == null) {
            num = 0;
        }
        num = Integer.valueOf(num.intValue() + 1);
        hashMap.put(valueOf, num);
    }

    /**
     * Example: after increments 3, 5, 3, 5, 7 the counts are 3:2, 5:2, 7:1 and the result holds 3
     * and 5, in HashMap iteration order, which is unspecified.
     */
    public final int[] mostFrequent() {
        ArrayList arrayList = new ArrayList();
        // Starts below any stored count, so the first entry always sets the maximum; with no
        // entries the loop does not run and an empty array comes back.
        int i = -1;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            if (((Integer) entry.getValue()).intValue() > i) {
                i = ((Integer) entry.getValue()).intValue();
                arrayList.clear();
                arrayList.add(entry.getKey());
            } else if (((Integer) entry.getValue()).intValue() == i) {
                arrayList.add(entry.getKey());
            }
        }
        return Ints.toArray(arrayList);
    }
}
