/*
 * Adapts one Function1 callback to several screen handlers. Each instance keeps a bound receiver
 * and a kind number. On each call, invoke casts both the argument and the receiver to the types
 * that kind expects and forwards the argument to the matching handler method.
 */
package com.free.vpn.proxy.hotspot

import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.ui.billing.subscription.base.SbsListType
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionsFragment
import com.free.vpn.proxy.hotspot.ui.billing.update_vip.UpdateToVipFragment
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound function reference; kind selects which handler of the receiver is called.
class ForwardingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 7 each select one fixed handler. Any other value falls through to the
        // websites dialog's site click. If the kind and the argument type do not match, the cast
        // throws ClassCastException instead of skipping the call.
        when (kind) {
            0 -> {
                val errorState = p1 as SignupError
                (receiver as SignUpFragment).handlePasswordErrorState(errorState)
            }

            1 -> {
                val loadingState = p1 as TextData
                (receiver as SubscriptionsFragment).handleLoading(loadingState)
            }

            2 -> {
                val booleanValue2 = p1 as Boolean
                (receiver as SubscriptionsFragment).handleBillingError(booleanValue2)
            }

            3 -> {
                // Unlike the other kinds, this receiver is cast to TabSelectionController rather
                // than to a fragment.
                val event = p1 as SbsListType
                (receiver as TabSelectionController).setListType(event)
            }

            4 -> {
                val loadingState = p1 as TextData
                (receiver as UpdateToVipFragment).handleLoading(loadingState)
            }

            5 -> {
                val booleanValue = p1 as Boolean
                (receiver as UpdateToVipFragment).handleBillingError(booleanValue)
            }

            6 -> {
                val state = p1 as ConnectionState
                (receiver as VpnFragment).onVpnStateChanged(state)
            }

            7 -> {
                val server = p1 as Server
                (receiver as VpnFragment).onServerUpdated(server)
            }

            else -> {
                val site = p1 as SiteItem
                (receiver as WebsitesDialog).handleSiteClick(site)
            }
        }
        // Whatever the handler returns is discarded, and a call that does not throw returns Unit.
        return Unit
    }
}
