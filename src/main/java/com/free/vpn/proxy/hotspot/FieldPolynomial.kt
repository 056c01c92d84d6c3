package com.free.vpn.proxy.hotspot

/**
 * A polynomial over [field], its coefficients from the highest power down; leading zeros are
 * dropped, so the zero polynomial is the single coefficient 0.
 */
class FieldPolynomial(private val field: GaloisField, coefficients: IntArray) {
    private val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++
        }
        this.coefficients = coefficients.copyOfRange(firstNonZero, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    /** The coefficient of x^degree. */
    fun getCoefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            return getCoefficient(0)
        }
        var result = coefficients[0]
        for (i in 1 until coefficients.size) {
            result = field.multiply(a, result) xor coefficients[i]
        }
        return result
    }

    /** Sum and difference are the same in a field of characteristic 2. */
    fun addOrSubtract(other: FieldPolynomial): FieldPolynomial {
        if (isZero()) return other
        if (other.isZero()) return this
        val longer = if (coefficients.size >= other.coefficients.size) coefficients else other.coefficients
        val shorter = if (longer === coefficients) other.coefficients else coefficients
        val sum = longer.copyOf()
        val offset = longer.size - shorter.size
        for (i in shorter.indices) {
            sum[offset + i] = sum[offset + i] xor shorter[i]
        }
        return FieldPolynomial(field, sum)
    }

    fun multiply(other: FieldPolynomial): FieldPolynomial {
        if (isZero() || other.isZero()) {
            return field.zero
        }
        val product = IntArray(coefficients.size + other.coefficients.size - 1)
        for (i in coefficients.indices) {
            for (j in other.coefficients.indices) {
                product[i + j] = product[i + j] xor field.multiply(coefficients[i], other.coefficients[j])
            }
        }
        return FieldPolynomial(field, product)
    }

    fun multiplyByScalar(scalar: Int): FieldPolynomial {
        if (scalar == 0) return field.zero
        if (scalar == 1) return this
        return FieldPolynomial(field, IntArray(coefficients.size) { field.multiply(coefficients[it], scalar) })
    }

    /** This polynomial times coefficient·x^degree. */
    fun multiplyByMonomial(degree: Int, coefficient: Int): FieldPolynomial {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) {
            product[i] = field.multiply(coefficients[i], coefficient)
        }
        return FieldPolynomial(field, product)
    }
}
