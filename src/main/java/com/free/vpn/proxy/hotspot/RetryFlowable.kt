package com.free.vpn.proxy.hotspot

import io.reactivex.Flowable
import org.reactivestreams.Subscriber

/** A retryWhen signal: emits one item and completes, so the source is subscribed once more. */
class RetryFlowable : Flowable<Any>() {
    override fun subscribeActual(subscriber: Subscriber<in Any>) {
        just<Any>(Unit).subscribe(subscriber)
    }
}
