package com.free.vpn.proxy.hotspot

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.free.vpn.proxy.hotspot.app.appContainer
import com.free.vpn.proxy.hotspot.app.instance
import com.free.vpn.proxy.hotspot.data.model.auth.AccountBalance
import com.free.vpn.proxy.hotspot.data.model.auth.Transaction
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceConfig
import com.free.vpn.proxy.hotspot.data.model.config.AccountBalanceOptions
import com.free.vpn.proxy.hotspot.data.model.config.LocalizedText
import com.free.vpn.proxy.hotspot.data.model.config.TopUpOffers
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.CashbackInfo1Fragment
import com.free.vpn.proxy.hotspot.ui.billing.account_balance.CashbackInfo2Fragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.SubscriptionPayMethodsDialog
import com.free.vpn.proxy.hotspot.ui.main.MainActivity
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.account.AccountServer

/** The account balance in the started app, against the account stand-in. */
@RunWith(RobolectricTestRunner::class)
class BalanceJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = AccountServer.start()

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) = StubServersApp.idleUntil(java.time.Duration.ZERO, done)

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    /**
     * A signed-up user holding [balance], the app started from the icon and the profile opened from
     * the drawer. The start refreshes the account from the server, which keeps its own balance (none
     * yet): [balance] is stored again once that answer is in.
     */
    private fun openProfile(balance: AccountBalance): MainActivity {
        AccountRepository.setApiUrls(listOf(server.url))
        AccountRepository.signUpEmail("user@mail.example", "secret1", null).blockingGet()
        val response = AccountRepository.getTokenEmail("user@mail.example", "secret1").blockingGet()
        val signedIn = response.copy(account = response.account!!.copy(accountBalance = balance))
        val settings = app.appContainer.appSettings.instance<AppSettings>() as AccountRepository2
        settings.saveLoginResponse(signedIn, AttributionSource.UNDEFINED)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        activity.tapInDrawer(activity.vb.drawer.btnAccount)
        idleUntil { activity.screen() is ProfileFragment }
        idleUntil { settings.getAccount()?.accountBalance != balance }
        settings.saveLoginResponse(signedIn, AttributionSource.UNDEFINED)
        return activity
    }

    @Test
    fun theProfilesDetailsButtonListsTheBalanceTransactions() {
        // The account as the server answers it after a top-up and a payment from the balance.
        val transactions = listOf(Transaction("top-up-1", 30.0, "1700000000"), Transaction("order-2", -12.5, "1700086400"))
        val activity = openProfile(AccountBalance("17.50", 17.5, "CNY", transactions, false))
        fun screen() = activity.screen()
        screen()!!.requireView().findViewById<View>(R.id.btn_details)!!.performClick()
        idleUntil { screen() is AccountBalanceDetailsFragment }
        val root = (screen()!!.requireView() as ComposeView).getChildAt(0) as ViewRootForTest
        val format = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.US)
        val dates = transactions.map { format.format(Date(it.createdAt!!.toLong() * 1000)) }
        idleUntil { texts(root.semanticsOwner.unmergedRootSemanticsNode).containsAll(dates) }
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue("$shown", shown.containsAll(dates))
        assertTrue("$shown", app.getString(R.string.hint_auto_renew_uncheck) in shown)
        // Each card shows its order row and its direction row.
        assertTrue("$shown", shown.containsAll(listOf("top-up-1", "order-2", app.getString(R.string.transaction_up_balance), app.getString(R.string.transaction_down_balance))))
    }

    @Test
    fun theProfilesTopUpShowsTheCashbackInfoOnceThenTheOffersAndTheAmountRules() {
        val offers = listOf(
            TopUpOffers(50f, LocalizedText("50 coins", null), LocalizedText("+2 cashback", null)),
            TopUpOffers(100f, LocalizedText("100 coins", null), LocalizedText("+5 cashback", null)),
        )
        app.appContainer.settingsStore.instance<SettingsStore3>().accountBalanceConfig =
            AccountBalanceConfig(null, AccountBalanceOptions(null, null, offers))
        val activity = openProfile(AccountBalance("17.50", 17.5, "CNY", emptyList(), false))
        fun screen() = activity.screen()
        screen()!!.requireView().findViewById<View>(R.id.top_up_button)!!.performClick()
        // The first top-up shows the cashback info, whose continue button leads to the top-up.
        idleUntil { screen() is CashbackInfo2Fragment }
        screen()!!.requireView().findViewById<View>(R.id.continue_button)!!.performClick()
        idleUntil { screen() is BalanceTopUpFragment }
        val topUp = screen() as BalanceTopUpFragment
        val list = topUp.requireView().findViewById<RecyclerView>(R.id.offers)!!
        idleUntil { list.childCount == 2 }
        assertEquals("17.50" + app.getString(R.string.main_tool_currency), topUp.vb.currentBalanceValue.text.toString())
        list.getChildAt(1).performClick()
        assertEquals("100.00", topUp.vb.amount.text.toString())
        assertTrue(topUp.offersAdapter.items.map { it.selected } == listOf(false, true))
        // An amount over the maximum is replaced by the maximum.
        val amount = topUp.requireView().findViewById<EditText>(R.id.amount)!!
        amount.setText("20000")
        assertEquals(ContextColors.formatAmount(topUp.maxAmount), amount.text.toString())
        // No amount, no order: the pay methods come only for an amount above zero.
        amount.setText("0")
        topUp.vb.topUpButton.performClick()
        idleUntil { false }
        assertTrue(topUp.childFragmentManager.fragments.none { it is SubscriptionPayMethodsDialog })
        amount.setText("30")
        topUp.vb.topUpButton.performClick()
        idleUntil { topUp.childFragmentManager.fragments.any { it is SubscriptionPayMethodsDialog } }
        assertTrue(topUp.childFragmentManager.fragments.any { it is SubscriptionPayMethodsDialog })
        // The toolbar's icon of the top-up screen opens the other cashback info.
        activity.vb.toolbar.customIcon.performClick()
        idleUntil { screen() is CashbackInfo1Fragment }
        assertTrue("${screen()}", screen() is CashbackInfo1Fragment)
    }
}
