package com.free.vpn.proxy.hotspot.data.model.config

import com.free.vpn.proxy.hotspot.FaqModel
import com.free.vpn.proxy.hotspot.FaqOptionModel
import com.free.vpn.proxy.hotspot.TextBundle

/** The FAQ the config server sends (faq_config). */
class FaqConfig(val items: List<FaqConfigItem>? = null)

/** One FAQ entry as the config sends it: English and Chinese texts and up to two option texts. */
data class FaqConfigItem(
    val id: String? = null,
    val question: String? = null,
    val questionCn: String? = null,
    val answer: String? = null,
    val answerCn: String? = null,
    val mainOption: String? = null,
    val secondaryOption: String? = null,
)

/** The entry as the FAQ screen shows it; null without an id or a question. */
fun FaqConfigItem.asModel(): FaqModel? {
    val id = id ?: return null
    if (question == null && questionCn == null) return null
    return FaqModel(
        id = id,
        question = TextBundle(question, questionCn),
        answer = TextBundle(answer, answerCn),
        mainOption = mainOption?.let { FaqOptionModel(it) },
        secondaryOption = secondaryOption?.let { FaqOptionModel(it) },
    )
}
