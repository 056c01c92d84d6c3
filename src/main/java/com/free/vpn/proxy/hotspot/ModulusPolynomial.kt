package com.free.vpn.proxy.hotspot

/**
 * A polynomial over the prime field [field], its coefficients from the highest power down; leading
 * zeros are dropped, so the zero polynomial is the single coefficient 0.
 */
class ModulusPolynomial(val field: GaloisField2, coefficients: IntArray) {
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++
        }
        this.coefficients = coefficients.copyOfRange(firstNonZero, coefficients.size)
    }
}
