package com.free.vpn.proxy.hotspot.ui.billing.dialog

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.free.vpn.proxy.hotspot.CallbackAdapter
import com.free.vpn.proxy.hotspot.CallbackSchedulers
import com.free.vpn.proxy.hotspot.DispatchLambda
import com.free.vpn.proxy.hotspot.ViewBindingDelegates
import com.free.vpn.proxy.hotspot.ViewBindingFactory
import com.free.vpn.proxy.hotspot.WorkSchedulers
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse
import com.free.vpn.proxy.hotspot.data.remote.AccountRepository
import com.free.vpn.proxy.hotspot.ui.base.BaseDialogFragment
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.DialogEnterPromoCodeBinding
import io.reactivex.disposables.Disposable

/**
 * The paywall's promo code entry (dialog_enter_promo_code): an empty code is refused in the field;
 * a code goes to the account server with the session check (AccountRepository.auth), and its answer
 * shows in PromoCodeResultDialog (CallbackAdapter kind 1); a failed request shows its error and
 * leaves the dialog open (CallbackAdapter kind 2, DispatchLambda kind 11).
 */
class PromoCodeDialog : BaseDialogFragment(R.layout.dialog_enter_promo_code) {

    private val vb: DialogEnterPromoCodeBinding by ViewBindingDelegates.viewBinding(this, ViewBindingFactory(1, 19), {})

    private var request: Disposable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb.btnApply.setOnClickListener { applyCode() }
        vb.btnClose.setOnClickListener { dismiss() }
    }

    private fun applyCode() {
        val code = vb.promoCodeField.text.toString().trim()
        if (code.isEmpty()) {
            vb.promoCodeField.error = getString(R.string.promo_code_is_empty)
            return
        }
        request?.dispose()
        request = AccountRepository.auth(AccountRepository.token(), code, false)
            .subscribeOn(WorkSchedulers.shared)
            .observeOn(CallbackSchedulers.get())
            .subscribe(CallbackAdapter({ response: AccountResponse -> showResult(code, response) }, 1), CallbackAdapter(DispatchLambda(this, 11), 2))
    }

    /** The server's answer: the code applied, or its refusal's message. */
    private fun showResult(code: String, response: AccountResponse) {
        val text = if (response.isError) response.message ?: getString(R.string.error) else getString(R.string.promo_code_applied, code)
        PromoCodeResultDialog.newInstance(text).show(parentFragmentManager, "PromoCodeResultDialog")
        dismiss()
    }

    override fun onDestroyView() {
        request?.dispose()
        super.onDestroyView()
    }

    companion object {
        /** A failed promo code request shows the error and leaves the dialog open for another code. */
        @JvmStatic
        fun handleError(dialog: PromoCodeDialog, throwable: Throwable) {
            val text = throwable.message ?: dialog.getString(R.string.error)
            Toast.makeText(dialog.requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
