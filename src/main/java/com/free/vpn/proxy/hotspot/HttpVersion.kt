package com.free.vpn.proxy.hotspot

/**
 * The class `HttpVersion` represents HTTP protocol version.
 *
 * A version number is defined as follows:
 * <pre>
 * HTTP Version Alias       | protocolName   | majorVersion | minorVersion
 * -------------------------+----------------+--------------+--------------
 * HTTP/3.0                 | HTTP           | 3            | 0
 * HTTP/2.0                 | HTTP           | 2            | 0
 * HTTP/1.1                 | HTTP           | 1            | 1
 * HTTP/1.0                 | HTTP           | 1            | 0
 * -------------------------+----------------+--------------+--------------
 * SPDY/3.0                 | SPDY           | 3            | 0
 * QUIC/1.0                 | QUIC           | 1            | 0
 * </pre>
 */
class HttpVersion
/**
 * Creates a new protocol version.
 *
 * @param name the protocol name
 * @param majorVersion the major version
 * @param minorVersion the minor version
 */
(
    /**
     * Returns the protocol name (e.g. `HTTP`).
     */
    val name: String,
    /**
     * Returns the major version (e.g. `1` for `HTTP/1.1`).
     */
    val majorVersion: Int,
    /**
     * Returns the minor version (e.g. `1` for `HTTP/1.1`).
     */
    val minorVersion: Int
) {

    // The name is compared case-sensitively, so "http" and "HTTP" with the same numbers are not
    // equal.
    override fun equals(other: Any?): Boolean =
        other === this || other is HttpVersion && name == other.name && majorVersion == other.majorVersion && minorVersion == other.minorVersion

    // Uses the same three fields as equals, so equal versions always hash alike.
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + majorVersion
        result = 31 * result + minorVersion
        return result
    }

    // HTTP_1_1 gives "HTTP/1.1": the name, a slash, the major number, a dot, then the minor
    // number.
    override fun toString(): String {
        return name + '/'.toString() + majorVersion + '.'.toString() + minorVersion
    }

    // Because equals compares fields, a new HttpVersion("HTTP", 1, 1) equals HTTP_1_1.
    companion object {
        /**
         * HTTP protocol 3.0 version.
         */
        val HTTP_3_0 = HttpVersion("HTTP", 3, 0)
        /**
         * HTTP protocol 2.0 version.
         */
        val HTTP_2_0 = HttpVersion("HTTP", 2, 0)
        /**
         * HTTP protocol 1.1 version.
         */
        val HTTP_1_1 = HttpVersion("HTTP", 1, 1)
        /**
         * HTTP protocol 1.0 version.
         */
        val HTTP_1_0 = HttpVersion("HTTP", 1, 0)
        /**
         * SPDY protocol 3.0 version.
         */
        val SPDY_3_0 = HttpVersion("SPDY", 3, 0)
        /**
         * QUIC protocol 1.0 version.
         */
        val QUIC_1_0 = HttpVersion("QUIC", 1, 0)
    }
}
