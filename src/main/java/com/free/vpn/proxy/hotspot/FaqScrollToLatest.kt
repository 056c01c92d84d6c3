package com.free.vpn.proxy.hotspot

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ui.faq.FaqFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

suspend fun scrollToLatest(fragment: FaqFragment, pair: Pair<TutorialStep?, List<FaqItem>>) {
    val (step, items) = pair
    if (items.isEmpty()) return
    delay(200L)
    val sdk = (step != null && TutorialStepSwitchMap.tutorialStep[step.ordinal] == 1)
    if (!sdk) return
    val idx = items.indexOfFirst { it.model.id == "latest_version" }
    if (idx == -1) return
    val rv = fragment.vb.list
    // Returns when position 2 has no bound view holder, for example before the list has been
    // laid out.
    val vh = rv.findViewHolderForAdapterPosition(2) ?: return
    val v = vh.itemView ?: return
    val tvCheck = v.findViewById<AppCompatTextView>(R.id.tvHexKeywords)

    // Scroll down by two item heights and wait until the list comes to rest
    suspendCoroutine<Unit> { cont ->
        rv.smoothScrollBy(0, v.height * 2)
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Unregistering before resuming means a later idle state cannot resume the
                    // continuation a second time.
                    rv.removeOnScrollListener(this)
                    cont.resume(Unit)
                }
            }
        })
    }

    // The view stays disabled from the end of the scroll until after the accent action is
    // pushed.
    tvCheck?.isEnabled = false
    // A tap on the entry expands it (FaqAdapter hands its id to FaqViewModel.changeStatus).
    if (!items[idx].expanded) v.performClick()
    delay(600L)
    fragment.mainVM.pushAction(AccentInfoAction(v.toAccentInfo()))
    delay(200L)
    tvCheck?.isEnabled = true
    // Cancels the caller's job only after a full run. The early returns above leave that job
    // active.
    coroutineContext.cancel()
}
