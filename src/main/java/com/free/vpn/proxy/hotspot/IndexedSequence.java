package com.free.vpn.proxy.hotspot;

import kotlin.sequences.Sequence;

/**
 * Kotlin Sequence with two index-based accessors, each returning another Sequence.
 */
public interface IndexedSequence extends Sequence {
    Sequence getFirstAt(int i);

    Sequence getSecondAt(int i);
}
