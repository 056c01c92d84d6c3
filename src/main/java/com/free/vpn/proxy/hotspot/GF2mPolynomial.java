/*
 * A polynomial whose coefficients are elements of a GF(2^m) field, stored as ints with index equal
 * to the power of Y. It is built from a byte encoding or an int array and trimmed so the top
 * coefficient is nonzero. degree is derived from the coefficients by updateDegree. add and
 * multiplyScalar work on raw coefficient arrays and use this instance only for its field.
 */
package com.free.vpn.proxy.hotspot;

import org.bouncycastle.pqc.legacy.math.linearalgebra.GF2mField;
import org.bouncycastle.pqc.legacy.math.linearalgebra.PolynomialRingGF2;

@SuppressWarnings("all")
public final class GF2mPolynomial {
    public GF2mField field;
    public int[] coefficients;
    public int degree;

    public GF2mPolynomial(GF2mField field, byte[] encoded) {
        this.field = field;
        // Each element takes the fewest whole bytes that cover the field degree. For degree 11 the
        // loop stops at 2 bytes, or 16 bits.
        int bitsPerElement = 8;

        int bytesPerElement;
        for (bytesPerElement = 1; this.field.getDegree() > bitsPerElement; bitsPerElement += 8) {
            ++bytesPerElement;
        }

        if (encoded.length % bytesPerElement != 0) {
            throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
        } else {
            this.coefficients = new int[encoded.length / bytesPerElement];
            int offset = 0;

            for (int index = 0; index < this.coefficients.length; ++index) {
                int shift;
                for (shift = 0; shift < bitsPerElement; shift += 8) {
                    int[] coefficients = this.coefficients;
                    // Bytes are little-endian within an element: with 2 bytes per element, 0x05
                    // then 0x01 gives coefficient 0x105 = 261.
                    coefficients[index] ^= (encoded[offset++] & 255) << shift;
                }

                if (!this.field.isElementOfThisField(this.coefficients[index])) {
                    throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
                }
            }

            // A multi-coefficient encoding must end in a nonzero coefficient, which keeps the byte
            // form unique. A single zero coefficient is still accepted.
            if (this.coefficients.length != 1 && this.coefficients[this.coefficients.length - 1] == 0) {
                throw new IllegalArgumentException(" Error: byte array is not encoded polynomial over given finite field GF2m");
            } else {
                this.updateDegree();
            }
        }
    }

    public GF2mPolynomial(GF2mField field, int[] values) {
        this.field = field;
        // Trailing zeros are dropped. An all-zero or empty array becomes a single zero
        // coefficient, which updateDegree turns into degree -1.
        int lastIndex = lastNonZeroIndex(values);
        if (lastIndex == -1) {
            this.coefficients = new int[1];
        } else if (values.length == lastIndex + 1) {
            this.coefficients = new int[values.length];
            System.arraycopy(values, 0, this.coefficients, 0, values.length);
        } else {
            this.coefficients = new int[lastIndex + 1];
            System.arraycopy(values, 0, this.coefficients, 0, lastIndex + 1);
        }

        this.updateDegree();
    }

    public GF2mPolynomial() {
    }

    /**
     * Returns -1 when the array is empty or all zeros.
     */
    public static int lastNonZeroIndex(int[] values) {
        int index;
        for (index = values.length - 1; index >= 0 && values[index] == 0; --index) {
        }

        return index;
    }

    /**
     * The zero polynomial ends with degree -1.
     */
    public final void updateDegree() {
        this.degree = this.coefficients.length - 1;
        while (this.degree >= 0 && this.coefficients[this.degree] == 0) {
            --this.degree;
        }
    }

    public final int getCoefficient(int index) {
        // Powers outside 0..degree read as 0, so callers may ask past the stored array.
        return index < 0 || index > this.degree ? 0 : this.coefficients[index];
    }

    public final byte[] toByteArray() {
        int bitsPerElement = 8;

        int bytesPerElement;
        for (bytesPerElement = 1; this.field.getDegree() > bitsPerElement; bitsPerElement += 8) {
            ++bytesPerElement;
        }

        // The exact inverse of the byte-array constructor, with the same element width and
        // little-endian order.
        byte[] result = new byte[bytesPerElement * this.coefficients.length];
        int offset = 0;

        for (int index = 0; index < this.coefficients.length; ++index) {
            for (int shift = 0; shift < bitsPerElement; shift += 8) {
                result[offset++] = (byte) (this.coefficients[index] >>> shift);
            }
        }

        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof GF2mPolynomial) {
            GF2mPolynomial polynomial = (GF2mPolynomial) other;
            // Trailing zeros are ignored, since comparison stops at each array's last nonzero
            // index.
            if (this.field.equals(polynomial.field) && this.degree == polynomial.degree) {
                int[] ownCoefficients = this.coefficients;
                int[] otherCoefficients = polynomial.coefficients;
                int ownLast = lastNonZeroIndex(ownCoefficients);
                int otherLast = lastNonZeroIndex(otherCoefficients);
                if (ownLast != otherLast) {
                    return false;
                } else {
                    for (int index = 0; index <= ownLast; ++index) {
                        if (ownCoefficients[index] != otherCoefficients[index]) {
                            return false;
                        }
                    }

                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Starts from the field's reduction polynomial, then folds in every stored coefficient.
        int hash = this.field.getPolynomial();

        for (int index = 0; index < this.coefficients.length; ++index) {
            hash = hash * 31 + this.coefficients[index];
        }

        return hash;
    }

    @Override
    public final String toString() {
        String text = " Polynomial over " + this.field.toString() + ": \n";

        for (int index = 0; index < this.coefficients.length; ++index) {
            StringBuilder builder = new StringBuilder(text);
            int value = this.coefficients[index];
            String bitsText = "";

            // Prints each coefficient as field-degree binary digits, most significant first:
            // degree 3 and value 5 give "101Y^0+".
            for (int bit = 0; bit < this.field.getDegree(); ++bit) {
                bitsText = (((byte) value & 1) == 0 ? "0" : "1") + bitsText;
                value >>>= 1;
            }

            text = builder.append(bitsText).append("Y^").append(index).append("+").toString();
        }

        // The last term's trailing "+" stays, and the text is closed with ";".
        text = MiscUtils.concatStrings(text, ";");
        return text;
    }

    public final int[] add(int[] first, int[] second) {
        int[] result;
        // The longer array is copied into the result, and first is made to point at the shorter
        // one for the XOR loop. For [1,2] and [3] the result is [1^3, 2] = [2, 2], with the length
        // of the longer input.
        if (first.length < second.length) {
            result = new int[second.length];
            System.arraycopy(second, 0, result, 0, second.length);
        } else {
            result = new int[first.length];
            System.arraycopy(first, 0, result, 0, first.length);
            first = second;
        }

        // Addition in GF(2^m) is XOR over the shorter operand's coefficients.
        for (int index = first.length - 1; index >= 0; --index) {
            result[index] ^= first[index];
        }

        return result;
    }

    public final int[] multiplyScalar(int[] values, int scalar) {
        int lastIndex = lastNonZeroIndex(values);
        // A zero polynomial or a zero scalar gives the single-zero array.
        if (lastIndex != -1 && scalar != 0) {
            if (scalar == 1) {
                // Multiplying by 1 copies the input unchanged, trailing zeros included.
                int[] copy = new int[values.length];
                System.arraycopy(values, 0, copy, 0, values.length);
                return copy;
            } else {
                int[] result = new int[lastIndex + 1];

                for (int index = lastIndex; index >= 0; --index) {
                    // Each coefficient is multiplied modulo the field's reduction polynomial; the
                    // result is trimmed to lastIndex+1 entries.
                    result[index] = PolynomialRingGF2.modMultiply(values[index], scalar, this.field.getPolynomial());
                }

                return result;
            }
        } else {
            return new int[1];
        }
    }
}
