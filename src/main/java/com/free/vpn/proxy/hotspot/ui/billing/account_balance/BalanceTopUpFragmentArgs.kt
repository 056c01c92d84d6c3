/*
 * Carries the one navigation argument for the balance top-up screen, the launch origin, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "origin". The write methods
 * and the read methods agree on that key and on preferring Parcelable over Serializable, so an
 * args object written by toBundle and read back by fromBundle comes back equal. When the key is
 * absent, both readers fall back to BalanceTopUpLaunchOrigin.Default, the same default the
 * constructor uses.
 */
package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.free.vpn.proxy.hotspot.ui.billing.BalanceTopUpLaunchOrigin
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class BalanceTopUpFragmentArgs(
    val origin: BalanceTopUpLaunchOrigin = BalanceTopUpLaunchOrigin.Default,
) : NavArgs {
    @Suppress("RestrictTo")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not on the value. Parcelable wins when both
        // interfaces apply. If neither applies, nothing is written, so a later read finds no key
        // and yields Default.
        if (Parcelable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
            result.putParcelable("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
            result.putSerializable("origin", this.origin)
        }
        return result
    }

    @Suppress("RestrictTo")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
            result.set("origin", this.origin as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
            result.set("origin", this.origin)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BalanceTopUpFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the app's own origin class when it
            // unparcels the value.
            bundle.classLoader = BalanceTopUpFragmentArgs::class.java.classLoader
            val __origin : BalanceTopUpLaunchOrigin?
            if (bundle.containsKey("origin")) {
                // Java enums implement Serializable, so an enum origin also passes this check.
                if (Parcelable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
                    // A key that is present but holds null is rejected here rather than replaced
                    // by the default.
                    __origin = bundle.get("origin") as BalanceTopUpLaunchOrigin?
                    if (__origin == null) {
                        throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(BalanceTopUpLaunchOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __origin = BalanceTopUpLaunchOrigin.Default
            }
            return BalanceTopUpFragmentArgs(__origin)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BalanceTopUpFragmentArgs {
            // Follows the same three cases as fromBundle. A missing key gives Default, a null
            // value throws IllegalArgumentException, and an unsupported type throws
            // UnsupportedOperationException.
            val __origin : BalanceTopUpLaunchOrigin?
            if (savedStateHandle.contains("origin")) {
                if (Parcelable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java) ||
                    Serializable::class.java.isAssignableFrom(BalanceTopUpLaunchOrigin::class.java)) {
                    __origin = savedStateHandle.get<BalanceTopUpLaunchOrigin?>("origin")
                    if (__origin == null) {
                        throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(BalanceTopUpLaunchOrigin::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __origin = BalanceTopUpLaunchOrigin.Default
            }
            return BalanceTopUpFragmentArgs(__origin)
        }
    }
}
