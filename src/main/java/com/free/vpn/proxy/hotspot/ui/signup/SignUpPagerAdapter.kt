package com.free.vpn.proxy.hotspot.ui.signup

import android.content.Context
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.free.vpn.proxy.hotspot.BaseViewHolder2
import com.free.vpn.proxy.hotspot.CountryItem
import com.free.vpn.proxy.hotspot.SignUpEmailViewHolder
import com.free.vpn.proxy.hotspot.SignUpPhoneViewHolder
import com.free.vpn.proxy.hotspot.SignupError
import com.free.vpn.proxy.hotspot.TextData
import com.free.vpn.proxy.hotspot.orDefault
import com.free.vpn.proxy.hotspot.resolveText
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.SignUpEmailLayoutBinding
import com.lanvenor.vpn.oxy.dot.hot.databinding.SignUpPhoneLayoutBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * The phone page (0) and the email page (1) of the sign-up, log-in and restore-password screens,
 * in [pager]; [launchMode] picks the fields each page shows. The callbacks are the screen's: a page
 * was selected, the country picker, get code and verify code.
 */
class SignUpPagerAdapter(
    val context: Context,
    val pager: ViewPager,
    val onPageSelectedCallback: (Int) -> Unit,
    val onCountrySelectClickedCallback: () -> Unit,
    val onGetCodeClickedCallback: () -> Unit,
    val onVerifyCodeClickedCallback: () -> Unit,
    val launchMode: LaunchMode,
    val lifecycleOwner: LifecycleOwner,
) : PagerAdapter() {

    /** The phone number's country; its code is put before the number. */
    var country: CountryItem = CountryItem.CHINA
        private set

    var usePlayServices: Boolean = false

    /** Digits of the confirmation code sent to the phone; the code field takes no more. */
    var mobileCodeDigits: Int = 5
        private set

    var phoneHolder: SignUpPhoneViewHolder? = null
        private set
    var emailHolder: SignUpEmailViewHolder? = null
        private set

    val isPhonePage: Boolean
        get() = pager.currentItem == PHONE_PAGE

    val isEmailPage: Boolean
        get() = pager.currentItem == EMAIL_PAGE

    init {
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = setPage(this@SignUpPagerAdapter, position)
        })
    }

    fun changeCountry(country: CountryItem) {
        this.country = country
    }

    fun setMobileCodeDigits(digits: Int) {
        mobileCodeDigits = digits
        phoneHolder?.binding?.codeField?.filters = arrayOf(InputFilter.LengthFilter(digits))
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == PHONE_PAGE) R.string.sign_up_phone_text else R.string.label_email)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val holder: BaseViewHolder2 = if (position == PHONE_PAGE) {
            SignUpPhoneViewHolder(this, inflater.inflate(R.layout.sign_up_phone_layout, container, false))
                .also { phoneHolder = it }
        } else {
            SignUpEmailViewHolder(this, inflater.inflate(R.layout.sign_up_email_layout, container, false))
                .also { emailHolder = it }
        }
        if (position == PHONE_PAGE) setMobileCodeDigits(mobileCodeDigits)
        container.addView(holder.view)
        return holder
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView((item as BaseViewHolder2).view)
        if (item === phoneHolder) phoneHolder = null
        if (item === emailHolder) emailHolder = null
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = (item as BaseViewHolder2).view === view

    companion object {
        const val PHONE_PAGE = 0
        const val EMAIL_PAGE = 1

        /** The pager moved to [page]. */
        @JvmStatic
        fun setPage(adapter: SignUpPagerAdapter, page: Int) {
            adapter.onPageSelectedCallback(page)
        }
    }
}

/** The sign-up screens' error and success labels: a null value hides the label and clears its text to "". */
fun TextView.showLabel(textData: TextData?) {
    isVisible = textData != null
    text = textData?.resolveText(context).orDefault("")
}

/** Marks the phone page's [field] while there is an [error]; null clears it. */
fun SignUpPagerAdapter.markPhoneField(error: SignupError?, field: SignUpPhoneLayoutBinding.() -> TextInputLayout) {
    phoneHolder?.run { binding.field().isErrorEnabled = error != null }
}

/** Marks the email page's [field] while there is an [error]; null clears it. */
fun SignUpPagerAdapter.markEmailField(error: SignupError?, field: SignUpEmailLayoutBinding.() -> TextInputLayout) {
    emailHolder?.run { binding.field().isErrorEnabled = error != null }
}

/** Marks only the visible page's field; the hidden page's one is cleared. */
fun SignUpPagerAdapter.markVisiblePageField(
    error: SignupError?,
    phoneField: SignUpPhoneLayoutBinding.() -> TextInputLayout,
    emailField: SignUpEmailLayoutBinding.() -> TextInputLayout
) {
    markPhoneField(error.takeIf { isPhonePage }, phoneField)
    markEmailField(error.takeIf { isEmailPage }, emailField)
}
