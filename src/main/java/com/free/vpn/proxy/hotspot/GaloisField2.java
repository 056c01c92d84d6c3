/*
 * Arithmetic modulo 929, exposed as INSTANCE. The constructor fills the exponent and logarithm
 * tables once, multiply and inverse look up logs and add exponents modulo 928, and the zero and
 * one polynomials are built on this field.
 */
package com.free.vpn.proxy.hotspot;

public final class GaloisField2 {
    public static final GaloisField2 INSTANCE = new GaloisField2();
    // Exponent and logarithm tables over GF(929) with generator 3
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final ModulusPolynomial zero;
    public final ModulusPolynomial one;

    public GaloisField2() {
        int x = 1;
        for (int i = 0; i < 929; ++i) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        // Only 928 logs are stored because exponent 928 wraps back to 1 and would overwrite log(1)
        // = 0.
        for (int i = 0; i < 928; ++i) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new ModulusPolynomial(this, new int[]{0});
        this.one = new ModulusPolynomial(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return this.expTable[928 - this.logTable[a]];
    }

    public final int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        int[] iArr = this.logTable;
        return this.expTable[(iArr[a] + iArr[b]) % 928];
    }
}
