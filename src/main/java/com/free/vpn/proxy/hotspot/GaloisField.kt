package com.free.vpn.proxy.hotspot

/**
 * The finite field GF([size]) of the Reed-Solomon codes the barcode decoders correct
 * (ClxInteropListener.decode): elements are ints below [size], addition is XOR, and products go
 * through the exponent and log tables built from [primitive]. [generatorBase] is the first power
 * of the generator that the code's syndromes use.
 */
class GaloisField(private val primitive: Int, @JvmField val size: Int, @JvmField val generatorBase: Int) {
    @JvmField val expTable = IntArray(size)
    @JvmField val logTable = IntArray(size)
    @JvmField val zero: FieldPolynomial
    @JvmField val one: FieldPolynomial

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x = x shl 1
            if (x >= size) {
                x = (x xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
        zero = FieldPolynomial(this, intArrayOf(0))
        one = FieldPolynomial(this, intArrayOf(1))
    }

    /** The polynomial coefficient·x^degree. */
    fun buildMonomial(degree: Int, coefficient: Int): FieldPolynomial {
        require(degree >= 0)
        if (coefficient == 0) {
            return zero
        }
        val coefficients = IntArray(degree + 1)
        coefficients[0] = coefficient
        return FieldPolynomial(this, coefficients)
    }

    fun inverse(a: Int): Int {
        if (a == 0) {
            throw ArithmeticException()
        }
        return expTable[size - logTable[a] - 1]
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) {
            return 0
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }

    companion object {
        /** x^8 + x^5 + x^3 + x^2 + 1, the field of Data Matrix codes. */
        @JvmField val DATA_MATRIX_FIELD = GaloisField(0x012D, 256, 1)
    }
}
