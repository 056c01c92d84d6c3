/*
 * Holds a URL's parts and works out encoded and decoded views of its path, path-and-query and
 * credentials lazily, on first read. protocol falls back to UrlProtocol.DEFAULT when none was
 * given, while protocolOrNull keeps the null. The constructor rejects ports outside 0..65535.
 */
package com.free.vpn.proxy.hotspot

/**
 * Immutable URL; equality, hash code and string form all use [urlString].
 */
@Serializable(with = UrlSerializer::class)
public class Url internal constructor(
    protocolOrNull: UrlProtocol?,
    public val host: String,
    public val port: Int,
    pathSegments: ArrayList<String>,
    parameters: Parameters,
    fragment: String,
    public val user: String?,
    public val password: String?,
    public val urlString: String
) : java.io.Serializable {

    init {
        require(port in 0..65535) { "Port must be between 0 and 65535, or 0 if not set. Provided: $port" }
    }

    public val encodedPathSegments: List<String> by lazy { pathSegments }

    public val protocolOrNull: UrlProtocol? = protocolOrNull

    public val protocol: UrlProtocol = protocolOrNull ?: UrlProtocol.DEFAULT

    /**
     * Each segment is decoded from encodedPathSegments, which are the constructor's segments as
     * given.
     */
    public val pathSegments: List<String> by lazy { encodedPathSegments.map { it.decodeURLPart() } }

    public val encodedPath: String by lazy {
        // With no segments the path is "/"; otherwise the segments are joined with
        // joinToCommonString.
        if (encodedPathSegments.isEmpty()) "/" else encodedPathSegments.joinToCommonString()
    }

    @OptIn(InternalAPI::class)
    public val encodedPathAndQuery: String by lazy { buildString { appendEncodedPathAndQueryTo(this) } }

    /**
     * user and password use query-component encoding; a null value stays null.
     */
    public val encodedUser: String? by lazy { user?.encodeURLQueryComponent() }

    public val encodedPassword: String? by lazy { password?.encodeURLQueryComponent() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        // Only urlString is compared, so the separately stored fields never affect equality.
        return urlString == (other as Url).urlString
    }

    override fun hashCode(): Int {
        return urlString.hashCode()
    }

    override fun toString(): String {
        return urlString
    }

    public companion object
}
