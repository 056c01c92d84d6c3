package com.free.vpn.proxy.hotspot.ui.faq

import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.free.vpn.proxy.hotspot.FaqItem
import com.free.vpn.proxy.hotspot.FaqObserveStateFunction
import com.free.vpn.proxy.hotspot.FaqOptionModel
import com.free.vpn.proxy.hotspot.FunctionRefAdapter
import com.free.vpn.proxy.hotspot.MultiCaseSuspendLambda
import com.free.vpn.proxy.hotspot.TutorialStep
import com.free.vpn.proxy.hotspot.app.ContainerViewModelFactory
import com.free.vpn.proxy.hotspot.openUrl
import com.free.vpn.proxy.hotspot.scrollToLatest
import com.free.vpn.proxy.hotspot.ui.main.MainVM
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentFaqBinding
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The FAQ screen (nav destination faqFragment): the app config's questions, each opening its answer,
 * and the way to the debug screen that sends the log.
 */
class FaqFragment : Fragment(R.layout.fragment_faq) {

    private val vm: FaqViewModel by viewModels { ContainerViewModelFactory(requireContext()) }

    val mainVM: MainVM by activityViewModels()

    // An option's tap runs handleOptionClick (FunctionRefAdapter selector 3).
    @Suppress("UNCHECKED_CAST")
    val adapter = FaqAdapter({ vm.locale }, { vm.changeStatus(it) }, FunctionRefAdapter(2, this, FaqFragment::class.java,
        "handleOptionClick", "handleOptionClick(Lcom/free/vpn/proxy/hotspot/FaqOptionModel;Ljava/lang/String;)V", 0, 3)
        as (FaqOptionModel, String) -> Unit)

    lateinit var vb: FragmentFaqBinding

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vb = FragmentFaqBinding.bind(view)
        vb.list.adapter = adapter
        vb.btnDebug.setOnClickListener { onViewClicked(this, it) }
        // MultiCaseSuspendLambda kind 4 hands each list to the adapter.
        vm.items.onEach(MultiCaseSuspendLambda(4, this, null) as suspend (Any?) -> Unit)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The tutorial's step with the list (the Pair of FaqObserveStateFunction): its FAQ step scrolls to the latest version's entry.
        combine(mainVM.tutorialStep.filterNotNull(), vm.items,
            FaqObserveStateFunction.INSTANCE as suspend (TutorialStep, List<FaqItem>) -> Pair<TutorialStep?, List<FaqItem>>)
            .onEach { scrollToLatest(this, it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        vb.list.adapter = null
        super.onDestroyView()
    }

    /**
     * A tap on an option of the entry [faqId]: the web address its text names (the config's
     * {ACCOUNT_WEB_SITE} becomes the account web site) opens; a text without one does nothing.
     */
    fun handleOptionClick(option: FaqOptionModel, faqId: String) {
        val link = Patterns.WEB_URL.matcher(option.text)
        if (link.find()) requireContext().openUrl(link.group())
    }

    companion object {
        /** The send-logs entry's click (DispatchFunction2 kind 18): the debug screen. */
        fun onViewClicked(fragment: FaqFragment, view: View) = fragment.findNavController().navigate(R.id.debugFragment)
    }
}
