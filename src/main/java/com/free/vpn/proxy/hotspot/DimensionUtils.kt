package com.free.vpn.proxy.hotspot

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.PandaApp
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Sizes in pixels from dp, by the screen's density; usable before any view or context exists. */
object DimensionUtils {
    private val metrics get() = Resources.getSystem().displayMetrics

    @JvmStatic
    fun dpToPxFloat(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

    @JvmStatic
    fun dpToPx(dp: Int): Int = dpToPxFloat(dp).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun screenWidth(): Int = metrics.widthPixels

    @JvmStatic
    fun setHeightDp(dp: Int, view: View) {
        view.layoutParams = view.layoutParams.apply { height = dpToPx(dp) }
    }

    @JvmStatic
    fun setBottomMargin(dp: Int, view: View) {
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = dpToPx(dp)
        view.layoutParams = params
    }

    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /** The persistence feature's start (AppInitializer stage 2). The first commit names no work for it, so it does nothing. */
    @JvmStatic
    fun initPersistence(context: Context) = Unit

    /** BootReceiver's call after the device booted: with the settings' "auto_connect_on_boot" on, the VPN connects. */
    @JvmStatic
    fun onBootCompleted(context: Context) {
        val container = (context.applicationContext as PandaApp).container
        if ((container.settingsStore.get() as SettingsStore3).autoConnectOnBootState.value) {
            (container.vpnConnectionProvider.get() as ConnectionManager).toggleConnection()
        }
    }

    /** Tells [adapter] which rows changed from [old] to [new], as [callback] compares them. */
    @JvmStatic
    fun <T : Any> updateList(adapter: RecyclerView.Adapter<*>, old: List<T>, new: List<T>, callback: DiffUtil.ItemCallback<T>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areItemsTheSame(old[oldPosition], new[newPosition])
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                callback.areContentsTheSame(old[oldPosition], new[newPosition])
        }).dispatchUpdatesTo(adapter)
    }
}

/** This many dp in pixels. */
val Int.dp: Float
    get() = DimensionUtils.dpToPxFloat(this)

/** This many dp in whole pixels. */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)

val Int.dpF: Float
    get() = DimensionUtils.dpToPxFloat(this)

fun dp(value: Int): Float = DimensionUtils.dpToPxFloat(value)

/** Suspends until [view] has been laid out; returns at once when it already is. */
suspend fun DimensionUtils.awaitLayout(view: View) {
    if (view.isLaidOut && !view.isLayoutRequested) return
    suspendCancellableCoroutine { continuation -> view.doOnLayout { continuation.resume(Unit) } }
}

/** Tells this adapter which rows changed from [old] to [new]: rows are the same item when [sameItem] says so. */
fun <T : Any> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, sameItem: (T, T) -> Boolean) =
    DimensionUtils.updateList(this, old, new, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = sameItem(oldItem, newItem)
        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    })

/** The inflater of this view group's context. */
val ViewGroup.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)
