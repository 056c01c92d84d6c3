/*
 * Carries the single required launchMode argument for DoneFragment, converting it between a Bundle
 * or SavedStateHandle and a typed object. toBundle and toSavedStateHandle write the value under
 * the key "launchMode", and fromBundle and fromSavedStateHandle read it back, so both sides must
 * use that same key. The type checks try Parcelable before Serializable. LaunchMode is an enum,
 * which Java makes Serializable, so the Serializable branch is the one taken.
 */
package com.free.vpn.proxy.hotspot.ui.signup.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class DoneFragmentArgs(
    val launchMode: LaunchMode,
) : NavArgs {
    /**
     * For example, DoneFragmentArgs(LaunchMode.FORGOT_PASS).toBundle() stores the enum through
     * putSerializable, and fromBundle on that bundle returns an equal DoneFragmentArgs.
     */
    fun toBundle() = Bundle().apply {
        if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            putParcelable("launchMode", launchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            putSerializable("launchMode", launchMode)
        } else {
            throw UnsupportedOperationException(
                LaunchMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    /**
     * Builds a handle holding the same single entry as toBundle, for callers that pass arguments
     * through SavedStateHandle.
     */
    fun toSavedStateHandle() = SavedStateHandle().apply {
        if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            set("launchMode", launchMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
            set("launchMode", launchMode as Serializable)
        } else {
            throw UnsupportedOperationException(
                LaunchMode::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DoneFragmentArgs {
            // Sets the bundle's class loader so that a serialized app class stored in it can be
            // resolved when it is read back.
            bundle.setClassLoader(DoneFragmentArgs::class.java.classLoader)
            val __launchMode : LaunchMode?
            if (bundle.containsKey("launchMode")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
                    // A value of another type stored under this key fails the cast with
                    // ClassCastException instead of becoming null.
                    __launchMode = bundle.get("launchMode") as LaunchMode?
                } else {
                    throw UnsupportedOperationException(LaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key may exist but hold null, and that case is rejected separately from a
                // missing key.
                if (__launchMode == null) {
                    throw IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue")
            }
            return DoneFragmentArgs(__launchMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DoneFragmentArgs {
            val __launchMode : LaunchMode?
            if (savedStateHandle.contains("launchMode")) {
                if (Parcelable::class.java.isAssignableFrom(LaunchMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(LaunchMode::class.java)) {
                    __launchMode = savedStateHandle["launchMode"]
                } else {
                    throw UnsupportedOperationException(LaunchMode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__launchMode == null) {
                    throw IllegalArgumentException("Argument \"launchMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"launchMode\" is missing and does not have an android:defaultValue")
            }
            return DoneFragmentArgs(__launchMode)
        }
    }
}
