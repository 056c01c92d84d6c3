/*
 * Feeds a RecyclerView two fixed pages, Share and Affiliate, both inflated from the same share
 * layout. Each bind fills in texts, image, visibility and click listeners for its item; since one
 * holder may show either page, each setup resets the views the other changes, using the texts and
 * image captured from the freshly inflated layout. Clicks reach the adapter's callbacks through
 * ShareItemClickListener, which gets the adapter and a kind number, and each bind also hands the
 * main button to focusId.
 */
package com.free.vpn.proxy.hotspot.ui.main.share

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lanvenor.vpn.oxy.dot.hot.R
import com.lanvenor.vpn.oxy.dot.hot.databinding.FragmentShareBinding
import com.free.vpn.proxy.hotspot.ShareItemClickListener
import com.free.vpn.proxy.hotspot.ShareItemType
import com.free.vpn.proxy.hotspot.layoutInflater
import com.free.vpn.proxy.hotspot.mergeWithHighlightAfter
import com.free.vpn.proxy.hotspot.setHtmlText
import com.free.vpn.proxy.hotspot.setSpanText

class ShareAdapter(
    private val invitationCode: Long?,
    private val onCopyClick: () -> Unit,
    private val onShareNowClick: () -> Unit,
    private val onAffiliateSupport: () -> Unit,
    private val focusId: (View) -> Unit
) : RecyclerView.Adapter<ShareAdapter.Holder>() {

    /**
     * Order here is adapter position: position 0 shows Share and position 1 shows Affiliate, and
     * the list size is the item count.
     */
    private val items = listOf(
        ShareItemType.Share,
        ShareItemType.Affiliate,
    )

    /** Nested, not inner, so that its click handlers (ShareItemClickListener) are statics of it. */
    class Holder(private val adapter: ShareAdapter, private val vb: FragmentShareBinding) : RecyclerView.ViewHolder(vb.root) {
        // Captured once at construction, before any bind, so they hold the layout's own values;
        // setUpShare writes them back after an Affiliate bind changed them.
        private val defaultShareLabel = vb.btnShareNow.text
        private val defaultTitleImage = vb.titleSection.titleImage.drawable
        private val defaultRewardRules = vb.stepsSection.rewardRules.text

        fun bind(item: ShareItemType) {
            when (item) {
                ShareItemType.Affiliate -> setUpAffiliate()
                ShareItemType.Share -> setUpShare()
            }
        }

        private fun setUpShare() = with(vb) {
            val context = root.context
            titleSection.title.apply {
                val spanTitle = SpannableStringBuilder()
                val firstText = context.getString(R.string.share_earn_commission)
                spanTitle.append(firstText)
                // The second word of the title gets the accent color
                val spanText = firstText.split(" ").getOrNull(1)
                // If the title has one word, getOrNull gives null and no span is set. Example: for
                // "Share Earn Commission" the second word is "Earn", indexOf gives 6 and end is
                // 10, so characters 6 to 9 get the color.
                spanText?.let { s ->
                    val start = firstText.indexOf(s)
                    val end = start + s.length
                    spanTitle.setSpan(
                        ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                setText(SpannedString(spanTitle))
            }

            stepsSection.apply {
                section1Text.setHtmlText(R.color.highlight,
                    R.string.share_text_step1_highlight_mark,
                    R.string.mark_highlight,
                    R.string.share_text_step1_common,
                    R.string.share_text_step1_bold
                )

                section2Text.setHtmlText(R.color.highlight,
                    R.string.share_text_step2_highlight,
                    R.string.share_text_step2_common)
                // A null invitation code becomes an empty string, so step 3 is still built and
                // set, only without a code.
                val codeText = adapter.invitationCode?.toString() ?: ""

                val spanStep3 = context.getString(R.string.share_text_step3_common).mergeWithHighlightAfter(" ", codeText)
                section3Text.setSpanText(spanStep3, codeText)
                // These three lines undo what setUpAffiliate changes in the steps section: the
                // reward rules text, the shown bottom text and the hidden copy button.
                rewardRules.text = defaultRewardRules
                bottomText.isVisible = false
                copy.isVisible = true
            }

            titleSection.titleImage.setImageDrawable(defaultTitleImage)
            btnShareNow.text = defaultShareLabel
            // A fresh listener is set on every bind, replacing the kind 2 listener an Affiliate
            // bind left on this button.
            btnShareNow.setOnClickListener(ShareItemClickListener(adapter, 0))
            stepsSection.copy.setOnClickListener(ShareItemClickListener(adapter, 1))
            adapter.focusId(btnShareNow)
        }

        private fun setUpAffiliate() = with(vb) {
            val context = root.context

            titleSection.apply {
                title.apply {
                    val spanTitle = SpannableStringBuilder()
                    val firstText = context.getString(R.string.invite_earn)
                    spanTitle.append(firstText)
                    // Same second-word accent as the Share title, applied to the invite text; a
                    // one-word text gets no span.
                    val spanText = firstText.split(" ").getOrNull(1)
                    spanText?.let { s ->
                        val start = firstText.indexOf(s)
                        val end = start + s.length
                        spanTitle.setSpan(
                            ForegroundColorSpan(context.getColor(R.color.colorPrimary)),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    setText(SpannedString(spanTitle))
                }
                titleImage.apply {
                    // Replaces the drawable; setUpShare restores the captured default image on its
                    // next bind.
                    setImageResource(R.drawable.img_affiliate_link)
                }
            }

            stepsSection.apply {
                rewardRules.setText(R.string.reward_rules)
                section1Text.setText(R.string.share_link_step1)
                section2Text.setText(R.string.share_link_step2)
                section3Text.setText(R.string.share_link_step3)
                bottomText.apply {
                    // The label is set with no code value; the invitation code is not used on this
                    // page.
                    setText(R.string.your_current_promo_code)
                    isVisible = true
                }
                // Affiliate hides the copy button and shows bottomText. Share sets these back
                // when it binds.
                copy.isVisible = false
            }

            btnShareNow.setText(R.string.invite_and_earn)
            // Kind 2 leads to onAffiliateClick, so on this page the same button calls
            // onAffiliateSupport instead of onShareNowClick.
            btnShareNow.setOnClickListener(ShareItemClickListener(adapter, 2))
            adapter.focusId( btnShareNow)
        }

        companion object {
            /** The Share button (ShareItemClickListener kind 0). */
            @JvmStatic
            fun onShareNowClick(adapter: ShareAdapter, view: View) = adapter.onShareNowClick()

            /** The copy button (ShareItemClickListener kind 1). */
            @JvmStatic
            fun onCopyClick(adapter: ShareAdapter, view: View) = adapter.onCopyClick()

            /** The affiliate button (ShareItemClickListener's other kinds). */
            @JvmStatic
            fun onAffiliateClick(adapter: ShareAdapter, view: View) = adapter.onAffiliateSupport()
        }

    }

    /**
     * Each holder gets a fresh binding and a reference to this adapter, which the static click
     * handlers use to call the callbacks.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = parent.layoutInflater
        val view = FragmentShareBinding.inflate(inflater, parent, false)
        return Holder(this, view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * No view type is declared, so both items share one holder type and bind alone decides which
     * page a holder shows.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

}
