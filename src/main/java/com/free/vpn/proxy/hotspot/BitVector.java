/*
 * A growable bit array packed into ints, where bit i sits in word i/32 at position i&31, lowest
 * bit first. The size field counts logical bits, while the word array may hold spare capacity
 * beyond it. Appends grow storage through ensureCapacity and then set bits in place. Queries scan
 * whole words at a time, and reverseBits mirrors the order of the first size bits.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Arrays;

@SuppressWarnings("all")
public final class BitVector implements Cloneable {
    /**
     * Words past the last logical bit start at zero; appendBit relies on that, since appending a
     * false bit only bumps size.
     */
    public int[] bits;
    public int size;

    public BitVector() {
        this.size = 0;
        // One word gives 32 bits of room before the first reallocation.
        this.bits = new int[1];
    }

    public BitVector(int size) {
        this.size = size;
        // Rounds up to whole words: size 33 gives (33+31)/32 = 2 words.
        this.bits = new int[(size + 31) / 32];
    }

    // Leaves the fields unset; the caller fills them in.
    public BitVector(int first, int second) {
    }

    public final void appendBit(boolean bit) {
        // Growth happens before the write so position/32 is always a valid word index.
        this.ensureCapacity(this.size + 1);
        if (bit) {
            int[] words = this.bits;
            int position = this.size;
            words[position / 32] |= 1 << (position & 31);
        }

        ++this.size;
    }

    /**
     * Appends the low n bits of value, most significant first: value 6 with n 3 appends 1, 1, 0.
     * Any n outside 0..32 throws before anything is written.
     */
    public final void appendBits(int value, int n) {
        if (n >= 0 && n <= 32) {

            this.ensureCapacity(this.size + n);
            while (n > 0) {
                this.appendBit((value >> n - 1 & 1) == 1);
                --n;
            }
        } else {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
    }

    public final void ensureCapacity(int capacity) {
        // Capacity is in bits and is compared with the word count times 32. It grows to exactly
        // the needed word count with no slack, so capacity 33 on one word yields two words.
        if (capacity > this.bits.length << 5) {
            int[] words = new int[(capacity + 31) / 32];

            System.arraycopy(this.bits, 0, words, 0, this.bits.length);
            this.bits = words;
        }

    }

    @Override
    public final Object clone() {
        // The word array is cloned, so the copy and the original can change independently.
        int[] words = (int[]) this.bits.clone();
        int length = this.size;
        BitVector copy = new BitVector(0, 0);
        copy.bits = words;
        copy.size = length;
        return copy;
    }

    public final boolean getBit(int index) {
        // Checks only the array bounds, not size, so an index past size but inside the array reads
        // whatever bit is stored there.
        return (this.bits[index / 32] & 1 << (index & 31)) != 0;
    }

    public final int nextSetBit(int from) {
        if (from >= this.size) {
            // Returns size when no set bit exists at or after from.
            return this.size;
        } else {
            int wordIndex = from / 32;

            // -(1 << k) keeps bits k..31, so for from 5 the bits 0..4 of the first word are masked
            // away before scanning.
            int word = -(1 << (from & 31)) & this.bits[wordIndex];
            while (word == 0) {
                ++wordIndex;
                if (wordIndex == this.bits.length) {
                    return this.size;
                }

                word = this.bits[wordIndex];
            }

            // Clamped to size so a hit in spare capacity still reports "none" as size.
            return Math.min(Integer.numberOfTrailingZeros(word) + (wordIndex << 5), this.size);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof BitVector)) {
            return false;
        } else {
            BitVector vector = (BitVector) other;
            return this.size == vector.size && Arrays.equals(this.bits, vector.bits);
        }
    }

    public final int nextClearBit(int from) {
        if (from >= this.size) {
            return this.size;
        } else {
            int wordIndex = from / 32;

            // Complementing turns the zero spare bits past size into ones, so the final clamp to
            // size is what keeps the result from pointing beyond the vector.
            int word = -(1 << (from & 31)) & ~this.bits[wordIndex];
            while (word == 0) {
                ++wordIndex;
                if (wordIndex == this.bits.length) {
                    return this.size;
                }

                word = ~this.bits[wordIndex];
            }

            return Math.min(Integer.numberOfTrailingZeros(word) + (wordIndex << 5), this.size);
        }
    }

    public final int byteSize() {
        // Rounds up to whole bytes: 9 bits give 2.
        return (this.size + 7) / 8;
    }

    /**
     * Checks the half-open range [start, end); an empty range is clear, and reversed or
     * out-of-size bounds throw.
     */
    public final boolean isRangeClear(int start, int end) {
        if (end >= start && start >= 0 && end <= this.size) {
            if (end == start) {
                return true;
            } else {
                int last = end - 1;
                int firstWord = start / 32;
                int lastWord = last / 32;

                for (int wordIndex = firstWord; wordIndex <= lastWord; ++wordIndex) {
                    int firstBit = wordIndex > firstWord ? 0 : start & 31;
                    int lastBit = wordIndex < lastWord ? 31 : last & 31;
                    // Builds a mask of bits firstBit..lastBit: for 2..4 it is 32 - 4 = 28. For
                    // lastBit 31 the term 2 << 31 wraps to 0, leaving -(1 << firstBit), which is
                    // bits firstBit..31.
                    int masked = (2 << lastBit) - (1 << firstBit) & this.bits[wordIndex];
                    if (masked != 0) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final int hashCode() {
        // The hash covers the whole word array, matching equals, which also compares spare words.
        int hash = this.size;
        hash = hash * 31 + Arrays.hashCode(this.bits);
        return hash;
    }

    public final void reverseBits() {
        int[] reversed = new int[this.bits.length];
        // Index of the word holding bit size-1; only words up to it are reversed.
        int lastWord = (this.size - 1) / 32;

        int wordIndex;
        for (wordIndex = 0; wordIndex <= lastWord; ++wordIndex) {
            long word = (long) this.bits[wordIndex];
            // The five swap steps shift by 1, 2, 4, 8 and 16, which reverses the bit order inside
            // the word before it is stored at the mirrored word index.
            word = ((word & 1431655765L) << 1 | word >> 1 & 1431655765L) & 4294967295L;
            word = ((word & 858993459L) << 2 | word >> 2 & 858993459L) & 4294967295L;
            word = ((word & 252645135L) << 4 | word >> 4 & 252645135L) & 4294967295L;
            word = ((word & 16711935L) << 8 | word >> 8 & 16711935L) & 4294967295L;
            word = ((word & 65535L) << 16 | word >> 16 & 65535L) & 4294967295L;
            reversed[lastWord - wordIndex] = (int) word;
        }

        // After reversal the real bits sit at the top of a span of (lastWord+1)*32 bits. They must
        // slide down by the spare count: with size 40 the span is 64, the shift is 24, and old bit
        // 0 moves to 63 and then to 39.
        int totalBits = lastWord + 1 << 5;
        // Skipped when size fills whole words, since 32 - shift would then be 32, which Java
        // treats as a shift of 0.
        if (this.size != totalBits) {
            int shift = totalBits - this.size;
            int carry = reversed[0] >>> shift;

            for (int index = 1; index <= lastWord; ++index) {
                int current = reversed[index];
                // Each word takes its upper part from the next word's low bits, carrying across
                // word boundaries.
                reversed[index - 1] = carry | current << 32 - shift;
                carry = current >>> shift;
            }

            reversed[lastWord] = carry;
        }

        this.bits = reversed;
    }

    /**
     * Neither grows the array nor changes size, so index must already fall inside the allocated
     * words.
     */
    public final void setBit(int index) {
        int[] words = this.bits;
        words[index / 32] |= 1 << (index & 31);
    }

    @Override
    public final String toString() {
        // Reserves one character per bit plus one space per 8-bit group.
        StringBuilder builder = new StringBuilder(this.size / 8 + this.size + 1);

        for (int index = 0; index < this.size; ++index) {
            // A space precedes each group of eight, so the text starts with a space: ten bits with
            // only bit 0 set print " X....... ..".
            if ((index & 7) == 0) {
                builder.append(' ');
            }

            builder.append(this.getBit(index) ? 'X' : '.');
        }

        return builder.toString();
    }
}
