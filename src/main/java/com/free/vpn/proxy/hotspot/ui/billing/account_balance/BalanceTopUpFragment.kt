package com.free.vpn.proxy.hotspot.ui.billing.account_balance

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentBalanceTopUpBinding
import com.free.vpn.proxy.hotspot.BalanceTopUpCallback
import com.free.vpn.proxy.hotspot.ClickDispatcher2
import com.free.vpn.proxy.hotspot.ContextColors
import com.free.vpn.proxy.hotspot.ErrorEvent
import com.free.vpn.proxy.hotspot.InputWatcher2
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.OrderStatus
import com.free.vpn.proxy.hotspot.OrderStatusEvent
import com.free.vpn.proxy.hotspot.RequestUtils
import com.free.vpn.proxy.hotspot.SubscriptionEvent
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.ViewBindingDefaults
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.data.model.billing.Order
import com.free.vpn.proxy.hotspot.data.model.config.TopUpOffers
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.base.toolbar.ToolbarFragment
import com.free.vpn.proxy.hotspot.ui.billing.dialog.BalancePaymentAcceptedDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsAdapter
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionVM
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Account balance top-up screen: the current balance, the config's top-up offers, the amount field
 * (over [maxAmount] it is replaced by the maximum) and the top-up button, which takes a pay method
 * (SubscriptionPayMethodsDialog) and orders the amount with the payment processing. The first
 * top-up and the toolbar's icon open the cashback info; a paid top-up shows BalancePaymentAcceptedDialog.
 */
class BalanceTopUpFragment : ToolbarFragment(R.layout.fragment_balance_top_up) {

    val vb: FragmentBalanceTopUpBinding by ViewBindingDelegates.viewBinding(
        this,
        { view: View -> FragmentBalanceTopUpBinding.bind(view) },
        ViewBindingDefaults.defaultCallback,
    )

    var currentAmount: Float = 0f

    /** The largest amount one top-up takes. */
    val maxAmount: Float = 10000f

    /** The screen the top-up was opened from (the "origin" argument). */
    private val args: BalanceTopUpFragmentArgs by lazy { BalanceTopUpFragmentArgs.fromBundle(requireArguments()) }

    /** Shared with the SubscriptionPayMethodsDialog this screen opens, which reads the same view model. */
    val vm: SubscriptionVM by viewModels()

    /** View models of this screen come from the app's object graph, as Hilt's base hands them. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ContainerViewModelFactory(requireContext(), super.defaultViewModelProviderFactory)

    override val navRole: NavRole
        get() = NavRole.Back

    override val showBottomSupportSheet: Boolean = false

    override val showCustomIcon: Boolean = true

    override val customCallback: (View) -> Unit
        get() = BalanceTopUpCallback(this, 0) as (View) -> Unit

    /** The pay methods SubscriptionPayMethodsDialog lists for the top-up; the picked one goes to the view model. */
    val payMethodsAdapter: SubscriptionPayMethodsAdapter by lazy {
        SubscriptionPayMethodsAdapter(false) { vm.selectPayMethod(it) }
    }

    /** The offers; a pick puts its amount in the amount field. */
    val offersAdapter: TopUpOptionsAdapter by lazy {
        TopUpOptionsAdapter { _, offer -> offer.amount?.let { vb.amount.setText(ContextColors.formatAmount(it)) } }
    }

    /** The pay methods dialog's result: its create-order button orders the amount. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.processingManager.setupTargetFragment(this)
        childFragmentManager.setFragmentResultListener(SubscriptionPayMethodsDialog.RESULT_KEY, this) { _, result ->
            if (result.getBoolean(SubscriptionPayMethodsDialog.CREATE_ORDER_KEY)) createTopUpOrder()
        }
    }

    /** The first top-up opens the cashback info in its place once; its continue button comes back here. */
    override fun setUpViews() {
        if (!vm.settingsStore.cashbackInfoShown) {
            vm.settingsStore.cashbackInfoShown = true
            findNavController().navigate(R.id.cashbackInfo2Fragment, null, navOptions { popUpTo(R.id.balanceTopUpFragment) { inclusive = true } })
            return
        }
        vb.offers.adapter = offersAdapter
        vb.amount.addTextChangedListener(InputWatcher2(0, this, vb))
        vb.topUpButton.setOnClickListener(ClickDispatcher2(this, 0))
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeState() {
        vm.currentAccountBalanceFlow.map { it?.balance }
            .onEach(MultiCaseSuspendLambda(0, this, null) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleScope)
        flowOf(vm.accountBalanceConfig?.options?.offers.orEmpty())
            .onEach { BalanceTopUpCallback(this, 1).invoke(it) }
            .launchIn(viewLifecycleScope)
        vm.event.onEach { BalanceTopUpCallback(this, 2).invoke(it) }.launchIn(viewLifecycleScope)
        vm.viewState.observeWithFocus({ it.loadingMessage }) { handleLoading(it) }
        vm.viewState.observeWithFocus({ it.allowedPaymentMethods }) { payMethodsAdapter.methods = it }
    }

    /** Recomputes the amount from the amount field (InputWatcher kind 0, on every edit); unparseable text is zero. */
    fun setAmount() {
        currentAmount = vb.amount.text.toString().toFloatOrNull() ?: 0f
    }

    /** A non-null loading text shows the loading state, null hides it. */
    fun handleLoading(text: TextData?) {
        setLoading(text != null)
    }

    /** Orders the typed amount with the payment processing, paid by the chosen pay method. */
    private fun createTopUpOrder() {
        val order = Order(
            "balance", "balance", currentAmount, null, null, false, null, null, "default",
            vm.appSettingsRepository.account?.user?.promoCode?.code
        )
        order.orderRef = RequestUtils.generateShortId()
        vm.createOrder(order)
    }

    companion object {
        /** The top-up button (ClickDispatcher2 kind 0): an amount above zero goes to the choice of a pay method. */
        fun onTopUpViewClick(fragment: BalanceTopUpFragment, view: View) {
            if (fragment.currentAmount <= 0f) {
                Toast.makeText(fragment.requireContext(), R.string.error, Toast.LENGTH_LONG).show()
                return
            }
            SubscriptionPayMethodsDialog().show(fragment.childFragmentManager, null)
        }

        /** The toolbar's icon (BalanceTopUpCallback kind 0): the cashback info. */
        @JvmStatic
        fun onViewClicked(fragment: BalanceTopUpFragment, view: View) {
            fragment.findNavController().navigate(R.id.cashbackInfo1Fragment)
        }

        /** The config's offers (BalanceTopUpCallback kind 1). */
        @JvmStatic
        fun onItemsLoaded(fragment: BalanceTopUpFragment, items: List<*>) {
            fragment.offersAdapter.items = items.filterIsInstance<TopUpOffers>()
        }

        /**
         * An event of SubscriptionVM (BalanceTopUpCallback kind 2): an error is shown; a paid
         * top-up shows the accepted dialog, whose buttons leave the screen.
         */
        @JvmStatic
        fun onSubscriptionEvent(fragment: BalanceTopUpFragment, event: SubscriptionEvent) {
            when (event) {
                is ErrorEvent -> Toast.makeText(
                    fragment.requireContext(), event.message.resolveText(fragment.requireContext()), Toast.LENGTH_LONG
                ).show()
                is OrderStatusEvent -> if (event.status == OrderStatus.SUCCESS) {
                    BalancePaymentAcceptedDialog(
                        fragment.args.origin,
                        { fragment.findNavController().popBackStack() },
                        { fragment.findNavController().popBackStack(R.id.vpnFragment, false) },
                    ).show(fragment.childFragmentManager, null)
                }
            }
        }
    }
}
