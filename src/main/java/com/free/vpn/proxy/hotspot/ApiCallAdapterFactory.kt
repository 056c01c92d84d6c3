package com.free.vpn.proxy.hotspot

import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Lets API methods return RxJava types (Single, Observable, Flowable, Completable, Maybe); hands on
 * to Retrofit's RxJava 2 adapter. The kind number is the one its builder passes.
 */
class ApiCallAdapterFactory(val kind: Int) : CallAdapter.Factory() {
    private val rx: CallAdapter.Factory = RxJava2CallAdapterFactory.create()

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? =
        rx.get(returnType, annotations, retrofit)
}
