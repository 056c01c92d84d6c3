/*
 * Applies one of three visibility updates to a DrawerWrapper's binding, chosen by caseId. Case 0
 * toggles the upgrade button and case 1 the offer badge. Any other caseId updates the buy, share
 * and other-install buttons and the account button's text.
 */
package com.free.vpn.proxy.hotspot

import android.view.View

class VisibilityUpdateLambda(val caseId: Int, val visible: Boolean, val owner: DrawerWrapper) {
    suspend fun invokeSuspend() {
        when (caseId) {
            0 ->
                owner.binding.btnUpgradeVip.setVisibility(if (visible) View.VISIBLE else View.GONE)

            1 ->
                owner.binding.offerBadge.setVisibility(if (visible) View.VISIBLE else View.GONE)

            else -> {
                // CoroutineLauncher.checkState is called before the views are touched, and one
                // extra time when visible is false.
                val settings = owner.settings
                val binding = owner.binding
                if (!visible) {
                    CoroutineLauncher.checkState()
                }
                binding.btnBuySubscription.setVisibility(View.VISIBLE)
                CoroutineLauncher.checkState()
                // Share is shown when visible is true, or when the settings report a sandbox
                // subscription. The settings must be an AccountRepository2 for the cast to
                // succeed.
                binding.btnShare.setVisibility(if (visible || (settings as AccountRepository2).hasSandboxSubscription()) View.VISIBLE else View.GONE)
                binding.btnOtherInstall.setVisibility(View.VISIBLE)
                // The first string resource is used only when visible is false and there is no
                // sandbox subscription. In every other case the second one is used.
                binding.btnAccount.setText(owner.activity.getString(if (!visible && !(settings as AccountRepository2).hasSandboxSubscription()) 2132084152 else 2132082757))
            }
        }
    }
}
