package com.free.vpn.proxy.hotspot.ui.billing.personal_servers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.PersonalServersCallback
import com.free.vpn.proxy.hotspot.PersonalServerSubscriptionProperty
import com.free.vpn.proxy.hotspot.PersonalServersFunction
import com.free.vpn.proxy.hotspot.ProductIdSuffixProperty
import com.free.vpn.proxy.hotspot.PersonalServersSubscriptionItemVM
import com.free.vpn.proxy.hotspot.ProcessingPayMethodItem
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.data.model.vpn.Server
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.dp
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentPersonalServersSubsBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import dagger.hilt.android.AndroidEntryPoint

/**
 * Subscription screen for a personal server (the setup's start, to_start): the plans of the config's
 * personal servers variant (SubscriptionVM), one picked; Buy takes a pay method
 * (SubscriptionPayMethodsDialog) and orders the picked plan with the payment processing.
 */
@AndroidEntryPoint
class PersonalServersSubsFragment : Hilt_PersonalServersSubsFragment(R.layout.fragment_personal_servers_subs) {

    override val navRole: NavRole
        get() = NavRole.Back

    override val showBottomSupportSheet: Boolean = false

    /** Shared with the SubscriptionPayMethodsDialog this screen opens, which reads the same view model. */
    val vm: SubscriptionVM by viewModels()

    private val vb by viewBinding(FragmentPersonalServersSubsBinding::bind)

    /** The pay methods SubscriptionPayMethodsDialog lists; the picked one goes to the view model. */
    val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        SubscriptionPayMethodsAdapter(false, onMethodSelected = PersonalServersCallback(this, 5) as (ProcessingPayMethodItem) -> Unit)
    }

    /** The pay methods dialog's result (PersonalServersFunction kind 0). */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.processingManager.setupTargetFragment(this)
        childFragmentManager.setFragmentResultListener(SubscriptionPayMethodsDialog.RESULT_KEY, this) { key, result ->
            PersonalServersFunction(this, 0).invoke(key, result)
        }
    }

    override fun setUpViews() {
        vb.plans.layoutManager = LinearLayoutManager(requireContext())
        vb.btnBuy.setOnClickListener { SubscriptionPayMethodsDialog().show(childFragmentManager, null) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeState() {
        observeWithFocus(vm.viewState, PersonalServerSubscriptionProperty.instance, PersonalServersCallback(this, 1) as (List<*>) -> Unit)
        observeWithFocus(vm.viewState, { it.loadingMessage }, ::handleLoading)
        observeWithFocus(vm.viewState, { it.allowedPaymentMethods }, PersonalServersCallback(this, 2) as (List<*>) -> Unit)
    }

    /** Orders the picked plan, its product named by its suffix, with the payment processing. */
    fun createOrder() {
        val plan = vm.viewState.value.personalServerSubscriptionItems.firstOrNull { it.selected } ?: return
        vm.createOrder(Order(ProductIdSuffixProperty.INSTANCE.get(plan) as String, plan.period, plan.price, plan.currency, null, false, null, null, "default", null))
    }

    /** A row per plan: its title, period and price; a tap picks it (PersonalServersFunction kind 2). */
    inner class PlansAdapter(private val plans: List<PersonalServersSubscriptionItemVM>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = plans.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16.dp.toInt(), 12.dp.toInt(), 16.dp.toInt(), 12.dp.toInt()) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val plan = plans[position]
            (holder.itemView as TextView).text = listOfNotNull(plan.titleBundle?.forLocale(plan.locale), plan.period, "%.2f".format(plan.price)).joinToString(" · ")
            holder.itemView.isSelected = plan.selected
            holder.itemView.setOnClickListener {
                PersonalServersFunction(this@PersonalServersSubsFragment, 2).invoke(position, plan)
                notifyDataSetChanged()
            }
        }
    }

    /** A non-null loading text shows the loading state, null hides it. */
    fun handleLoading(text: TextData?) {
        setLoading(text != null)
    }

    /** Shows the anchor's description in a balloon above it; with no anchor no balloon is shown. */
    fun showInfoBalloon(anchor: View?) {
        anchor ?: return
        val ctx = requireContext()
        Balloon.Builder(ctx)
            .setAutoDismissDuration(3000L)
            .setIsVisibleOverlay(true)
            .setTextSize(14f)
            .setArrowOrientation(ArrowOrientation.BOTTOM)
            .setPadding(6.dp.toInt())
            .setText(anchor.contentDescription ?: "")
            .build()
            .showAlignTop(anchor)
    }

    companion object {
        /** The screen's click (ClickDispatcher2 kind 15). Nothing shows more than leaving the screen. */
        @JvmStatic
        fun onSubsViewClick(fragment: PersonalServersSubsFragment, view: View) {
            fragment.findNavController().popBackStack()
        }

        /** A plan was tapped (PersonalServersFunction kinds 2+): it becomes the selected plan, the only one. */
        @JvmStatic
        fun o(fragment: PersonalServersSubsFragment, position: Int, item: PersonalServersSubscriptionItemVM) {
            fragment.vm.viewState.value.personalServerSubscriptionItems.forEach { it.selected = it === item }
        }

        /** The pay methods dialog's result (PersonalServersFunction kind 0): its create-order button orders the plan. */
        @JvmStatic
        fun m(fragment: PersonalServersSubsFragment, requestKey: String, result: Bundle) {
            if (result.getBoolean(SubscriptionPayMethodsDialog.CREATE_ORDER_KEY)) fragment.createOrder()
        }

        /** A fragment result (PersonalServersFunction kind 1); nothing in the code shows its use. */
        @JvmStatic
        fun q(fragment: PersonalServersSubsFragment, requestKey: String, result: Bundle) = Unit

        /** PersonalServersCallback kind 0; nothing in the code shows more. */
        @JvmStatic
        fun onServerSelected(fragment: PersonalServersSubsFragment, server: Server): Unit? = Unit

        /** The state's plans (PersonalServersCallback kind 1): a row each. */
        @JvmStatic
        fun onListChanged(fragment: PersonalServersSubsFragment, list: List<*>): Unit? {
            fragment.vb.plans.adapter = fragment.PlansAdapter(list.filterIsInstance<PersonalServersSubscriptionItemVM>())
            return Unit
        }

        /** The state's pay methods (PersonalServersCallback kind 2), for the pay methods dialog. */
        @JvmStatic
        fun onItemsChanged(fragment: PersonalServersSubsFragment, list: List<*>): Unit? {
            fragment.payMethodsAdapter.methods = list.filterIsInstance<ProcessingPayMethodItem>()
            return Unit
        }

        /** PersonalServersCallback kind 3; nothing in the code shows more. */
        @JvmStatic
        fun onEntriesChanged(fragment: PersonalServersSubsFragment, list: List<*>): Unit? = Unit

        /** An event of SubscriptionVM (PersonalServersCallback kind 4): an error is shown. */
        @JvmStatic
        fun onSubscriptionEvent(fragment: PersonalServersSubsFragment, event: SubscriptionEvent): Unit? {
            if (event is ErrorEvent) {
                Toast.makeText(fragment.requireContext(), event.message.resolveText(fragment.requireContext()), Toast.LENGTH_LONG).show()
            }
            return Unit
        }

        /** A pay method picked in the dialog (PersonalServersCallback kind 5+) goes to the view model. */
        @JvmStatic
        fun onPayMethodItem(fragment: PersonalServersSubsFragment, item: ProcessingPayMethodItem): Unit? {
            fragment.vm.selectPayMethod(item)
            return Unit
        }
    }
}
