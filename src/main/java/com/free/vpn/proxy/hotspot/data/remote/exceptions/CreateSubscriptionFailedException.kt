/*
 * IOException for a failed subscription creation, carrying an optional numeric code.
 */
package com.free.vpn.proxy.hotspot.data.remote.exceptions

import java.io.IOException

class CreateSubscriptionFailedException(
    val code: Int?,
    private val errorMessage: String?
) : IOException(errorMessage) {

    /**
     * Exposes the private errorMessage as the public message.
     */
    override val message: String?
        get() = errorMessage

}
