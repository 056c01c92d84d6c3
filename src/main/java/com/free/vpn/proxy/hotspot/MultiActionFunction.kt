package com.free.vpn.proxy.hotspot

import android.animation.ValueAnimator
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogWebsitesBinding
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog

class MultiActionFunction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * kind picks one of five actions. first and second are captured values and p1 is the call
     * argument. A kind paired with mismatched types throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            val requestHeaders = first as RequestHeaders
            val outgoingContent = second as OutgoingContent
            val builder = p1 as HeaderValidator
            // Request headers go in before the content headers, both into the same builder.
            requestHeaders.forEach(HeaderConsumer(builder, 12))
            outgoingContent.c().forEach(HeaderConsumer(builder, 12))
            Unit
        }
        0 -> {
            val holder = first as AnimatorHolder
            val onComplete = second as () -> Unit
            val animator = p1 as ValueAnimator
            // The animation runs for 200 ms. The update and end listeners share the holder.
            animator.duration = 200L
            animator.addUpdateListener(AnimationUpdateListener(holder, 0))
            animator.addListener(StateAnimatorListener(1, holder, onComplete))
            Unit
        }
        2 -> {
            val receiver = first as AppPreferences
            val js = second as String
            // The action runs with this completion, so the result comes from the storage action.
            val completion = p1 as Continuation<Any?>
            ResultBoxes.runWithCompletion(completion, StorageSuspendAction(receiver as WebPageLoader, js, 5))
        }
        3 -> {
            val receiver = first as WebsiteUpserter
            val value = second as WebsiteEntity
            val connection = p1 as SQLiteConnection
            // Inserts or replaces the entity on the connection passed in.
            receiver.dao.upsert(connection, value)
            Unit
        }
        else -> WebsitesDialog.configureAnimator(
            first as WebsitesDialog,
            second as DialogWebsitesBinding,
            p1 as ValueAnimator
        )
    }
}
