package com.free.vpn.proxy.hotspot.ui.main.sandbox

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.ActionItem
import com.free.vpn.proxy.hotspot.ClickableItem
import com.free.vpn.proxy.hotspot.ContextMenuItem
import com.free.vpn.proxy.hotspot.ListItem
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.PaywallCallbackRef
import com.free.vpn.proxy.hotspot.SandboxEvent
import com.free.vpn.proxy.hotspot.SandboxFragmentCallback
import com.lanvenor.vpn.oxy.dot.hot.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sandbox screen (internal test menu): lists SandboxViewModel's options in a SandboxAdapter
 * and hands each tapped row to [handleItemAction].
 */
@AndroidEntryPoint
class SandboxFragment : Hilt_SandboxFragment(R.layout.fragment_sandbox) {

    override val navRole: NavRole
        get() = NavRole.Back

    val vm: SandboxViewModel by viewModels()

    /** Made on first read (SwitchInvoker kind 28 calls [g]). */
    val adapter: SandboxAdapter by lazy { g(this) }

    private var list: RecyclerView? = null

    override fun setUpViews() {
        val root = requireView() as android.view.ViewGroup
        list = RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
            root.addView(it)
        }
    }

    override fun observeState() {
        observe(vm.viewState) { SandboxFragmentCallback(this, 0).invoke(it) }
        observe(vm.options) { SandboxFragmentCallback(this, 1).invoke(it) }
    }

    override fun setupObservingEvents() {
        observeEvents(vm.event) { event ->
            when (event) {
                is SandboxEvent.ShowToast -> Toast.makeText(requireContext(), event.text, Toast.LENGTH_SHORT).show()
                SandboxEvent.OptionsChanged -> adapter.notifyDataSetChanged()
            }
        }
    }

    /** A tapped row: clickable and action rows run their own code, a config's row offers its variants. */
    fun handleItemAction(item: ListItem) {
        when (item) {
            is ClickableItem -> item.onClick()
            is ActionItem -> item.action()
            // A config's row: its variants to pick from.
            is ContextMenuItem -> AlertDialog.Builder(requireContext()).setTitle(item.title.message)
                .setItems(item.innerItem.map { it.toString() }.toTypedArray()) { _, which -> vm.applyVariant(item.innerItem[which]) }
                .show()
            else -> Unit
        }
    }

    companion object {
        @JvmStatic
        fun g(fragment: SandboxFragment): SandboxAdapter =
            SandboxAdapter { item -> PaywallCallbackRef(fragment, 24).invoke(item) }

        /** While a sandbox request runs the list takes no taps. */
        @JvmStatic
        fun onStateChanged(fragment: SandboxFragment, state: SandboxState) {
            fragment.list?.isEnabled = !state.isEnabled && !state.isUpdating
        }

        @JvmStatic
        fun onListChanged(fragment: SandboxFragment, items: List<*>) {
            fragment.adapter.items = items.filterIsInstance<ListItem>()
        }

        @JvmStatic
        fun onToggleChanged(fragment: SandboxFragment, visible: Boolean) {
            fragment.list?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
