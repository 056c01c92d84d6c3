package com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password

import androidx.fragment.app.viewModels
import com.free.vpn.proxy.hotspot.NavRole
import com.free.vpn.proxy.hotspot.ui.signup.SignUpPagerAdapter
import com.free.vpn.proxy.hotspot.ui.signup.fragments.LaunchMode
import com.free.vpn.proxy.hotspot.viewBinding
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.ResetPasswordFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

/** The forgotten-password screen: the phone and email pages in their restore form. */
@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.reset_password_fragment) {

    override val navRole: NavRole
        get() = NavRole.Back

    private val vb by viewBinding(ResetPasswordFragmentBinding::bind)
    val vm: RestorePasswordVM by viewModels()

    /** Made on first read from setUpViews, once the view exists. */
    val adapter: SignUpPagerAdapter by lazy {
        SignUpPagerAdapter(
            requireContext(),
            vb.pager,
            { _ -> },
            {},
            { adapter.phoneHolder?.let { vm.requestCode(it.fullPhoneNumber) } },
            {},
            LaunchMode.FORGOT_PASS,
            viewLifecycleOwner
        )
    }

    override fun setUpViews() {
        vb.pager.adapter = adapter
        vb.tabLayout.setupWithViewPager(vb.pager)
    }
}
