/*
 * A single Function1 whose action is chosen by kind, with first and second captured up front and
 * the call argument supplied later. The kinds merge request and content headers into a builder,
 * set up a boost-state animator, start a suspend action with a string, upsert a website row on a
 * connection, or hand off to WebsitesDialog.configureAnimator. Each cast assumes the matching
 * types for its kind.
 */
package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import androidx.sqlite.SQLiteConnection
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import com.free.vpn.proxy.hotspot.ui.components.stateview.BoostStateView
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog

class MultiActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val requestHeaders = first as Headers
            val outgoingContent = second as OutgoingContent
            val builder = p1 as HeadersBuilder
            // Request headers go in first and the content's own headers after, so a name present
            // in both keeps the values of both, request values first.
            requestHeaders.forEach { name, values -> builder.appendAll(name, values) }
            outgoingContent.headers.forEach { name, values -> builder.appendAll(name, values) }
            Unit
        }
        0 -> {
            val holder = first as BoostStateView
            val onComplete = second as () -> Unit
            val animator = p1 as ValueAnimator
            animator.duration = 200L
            animator.addUpdateListener(BoostStateUpdateListener(holder, 0))
            animator.addListener(StateAnimatorListener(1, holder, onComplete))
            Unit
        }
        2 -> {
            val receiver = first as AppPreferences
            val js = second as String
            val completion = p1 as Continuation<Any?>
            // Starts the action in the caller's continuation; the result is either its value or
            // the suspension marker, returned as is.
            StorageSuspendAction(receiver as WebPageLoader, js, 5).startCoroutineUninterceptedOrReturn(completion)
        }
        3 -> {
            val receiver = first as WebSitesDaoImpl
            val value = second as WebsiteEntity
            val connection = p1 as SQLiteConnection
            receiver.upsertAdapter.upsert(connection, value)
            Unit
        }
        else -> WebsitesDialog.configureAnimator(
            first as WebsitesDialog,
            second as DialogWebsitesBinding,
            p1 as ValueAnimator
        )
    }
}
