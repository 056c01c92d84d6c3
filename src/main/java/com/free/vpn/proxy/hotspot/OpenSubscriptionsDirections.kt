/*
 * Describes navigation to the subscriptions destination with six arguments, which arguments packs
 * into a Bundle. equals, hashCode and toString all cover the same six fields, so two directions
 * with equal arguments compare and hash alike.
 */
package com.free.vpn.proxy.hotspot

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections
import com.lanvenor.vpn.oxy.dot.hot.R

import com.free.vpn.proxy.hotspot.ui.billing.SbsScreenLaunchOrigin

import java.io.Serializable

class OpenSubscriptionsDirections(
    val launchSrc: SbsScreenLaunchOrigin,
    val selectVipTabFirst: Boolean,
    val showVipOverlay: Boolean,
    val fromDiscountPromo: Boolean,
    val fromPreoffer: Boolean,
    val maxDiscountOffer: Boolean
) : NavDirections {
    override val actionId: Int
        get() = R.id.open_subscriptions

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
        val result = Bundle()
            // The type check runs at runtime: the launch origin goes in as Parcelable if
            // SbsScreenLaunchOrigin implements it, else as Serializable, and is left out of the
            // Bundle if it implements neither.
            if (Parcelable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
                result.putParcelable("launchSrc", this.launchSrc as Parcelable)
            }
            else if (Serializable::class.java.isAssignableFrom(SbsScreenLaunchOrigin::class.java)) {
                result.putSerializable("launchSrc", this.launchSrc as Serializable)
            }

            // The Boolean flags are stored under keys equal to their property names.
            result.putBoolean("selectVipTabFirst", this.selectVipTabFirst)
            result.putBoolean("showVipOverlay", this.showVipOverlay)
            result.putBoolean("fromDiscountPromo", this.fromDiscountPromo)
            result.putBoolean("fromPreoffer", this.fromPreoffer)
            result.putBoolean("maxDiscountOffer", this.maxDiscountOffer)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenSubscriptionsDirections) return false
        // Fields are compared in the same order they are hashed.
        if (launchSrc != other.launchSrc) return false
        if (selectVipTabFirst != other.selectVipTabFirst) return false
        if (showVipOverlay != other.showVipOverlay) return false
        if (fromDiscountPromo != other.fromDiscountPromo) return false
        if (fromPreoffer != other.fromPreoffer) return false
        return maxDiscountOffer == other.maxDiscountOffer
    }

    override fun hashCode(): Int {
        // Folds each field into the hash with multiplier 31 in declaration order; true and false
        // hash to 1231 and 1237, so a changed flag changes the result.
        var result = launchSrc.hashCode()
        result = result * 31 + selectVipTabFirst.hashCode()
        result = result * 31 + showVipOverlay.hashCode()
        result = result * 31 + fromDiscountPromo.hashCode()
        result = result * 31 + fromPreoffer.hashCode()
        result = result * 31 + maxDiscountOffer.hashCode()
        return result
    }

    override fun toString(): String =
        "OpenSubscriptions(launchSrc=$launchSrc, selectVipTabFirst=$selectVipTabFirst, showVipOverlay=$showVipOverlay, fromDiscountPromo=$fromDiscountPromo, fromPreoffer=$fromPreoffer, maxDiscountOffer=$maxDiscountOffer)"
}
