package com.free.vpn.proxy.hotspot.ui.base.toolbar

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import androidx.fragment.app.Fragment
import com.free.vpn.proxy.hotspot.ImageRes
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ui.base.collectFocused
import com.free.vpn.proxy.hotspot.ui.base.collectStarted
import com.free.vpn.proxy.hotspot.ui.components.dialog.LanguageSelectDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity

/**
 * Screen shown under the activity's toolbar. The members below tell the toolbar what to show
 * (title, navigation role, support and account icons, a custom icon) and what its buttons do; the
 * activity's toolbar controller reads them when the screen comes up. Subclasses fill their views
 * in setUpViews and start observing in observeState and setupObservingEvents, in that order, once
 * the view is created.
 */
abstract class ToolbarFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    open val titleResId: Int = 0
    open val navRole: NavRole = NavRole.Menu
    open val showToolbar: Boolean = true
    open val showSupportIcon: Boolean = true
    open val showAccountButton: Boolean = true
    open val showBottomSupportSheet: Boolean = true
    open val showLanguageChangeButton: Boolean = false
    open val showCustomIcon: Boolean = false
    open val customButtonImage: ImageRes? = null
    open val customCallback: ((View) -> Unit)? = null
    open val benefitsCallback: ((View?) -> Unit)? = null
    open val supportCallback: (() -> Unit)? = null
    open val navButtonCallback: (() -> Unit)? = null
    /** When true only navButtonCallback runs on the navigation button, not the role's action. */
    open val blockNavCallback: Boolean = false
    open val backgroundDrawableRes: Int? = null
    open var toolbarBarBgColorId: Int? = null
    /** On TV the content is narrowed to this fraction of the width and placed by this gravity. */
    open val tvContentGravity: Int = Gravity.START
    open val tvContentWidthFraction: Float = 1f

    val viewLifecycleScope: LifecycleCoroutineScope
        get() = viewLifecycleOwner.lifecycleScope

    val mainActivity: MainActivity?
        get() = activity as? MainActivity

    /** Shows or hides the activity's loading dialog. */
    fun setLoading(isLoading: Boolean) {
        mainActivity?.progressVisibility(isLoading)
    }

    /** The toolbar's language button. */
    fun showLanguageChangeDialog() {
        LanguageSelectDialog().show(childFragmentManager, "LanguageSelectDialog")
    }

    /** D-pad focus moving down from the activity's toolbar lands on the view with [id]. */
    fun setToolbarDownFocusId(id: Int) {
        val toolbar = mainActivity?.vb?.toolbar ?: return
        listOf(toolbar.btnNav, toolbar.accountBtn, toolbar.supportIcon, toolbar.btnSupportMenu)
            .forEach { it.nextFocusDownId = id }
    }

    /** D-pad focus moving right from the drawer's entries lands on the view with [id]. */
    fun setDrawerRightFocusId(id: Int) {
        val drawer = mainActivity?.vb?.drawer ?: return
        listOf(drawer.btnMain, drawer.btnAccount, drawer.btnTrial, drawer.btnBuySubscription,
            drawer.btnUpgradeVip, drawer.btnUpdate, drawer.btnShare, drawer.btnFaq, drawer.btnAbout,
            drawer.btnAgreement, drawer.btnTerms, drawer.btnOtherInstall, drawer.btnSupport,
            drawer.btnSandbox).forEach { it.nextFocusRightId = id }
    }

    fun <S, T> observeWithFocus(flow: Flow<S>, focus: (S) -> T, action: (T) -> Unit) =
        viewLifecycleOwner.collectFocused(flow, focus, action)

    @JvmName("observeFlowWithFocus")
    fun <S, T> Flow<S>.observeWithFocus(focus: (S) -> T, action: (T) -> Unit) =
        viewLifecycleOwner.collectFocused(this, focus, action)

    fun <E> observeEvents(flow: Flow<E>, action: (E) -> Unit) =
        viewLifecycleOwner.collectStarted(flow, action)

    /** Hands each value of [flow] to [action] while the view is started. */
    fun <T> observe(flow: Flow<T>, action: (T) -> Unit) =
        viewLifecycleOwner.collectStarted(flow, action)

    @JvmName("observeFlowEvents")
    fun <E> Flow<E>.observeEvents(action: (E) -> Unit) =
        viewLifecycleOwner.collectStarted(this, action)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundDrawableRes?.let { view.setBackgroundResource(it) }
        setUpViews()
        observeState()
        setupObservingEvents()
    }

    open fun setUpViews() {}

    open fun observeState() {}

    open fun setupObservingEvents() {}
}
