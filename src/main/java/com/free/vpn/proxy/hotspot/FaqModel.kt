/*
 * Immutable record of an id, question and answer text, and up to two optional option models.
 */
package com.free.vpn.proxy.hotspot

data class FaqModel(val id: String, val question: TextBundle, val answer: TextBundle, val mainOption: FaqOptionModel?, val secondaryOption: FaqOptionModel?)
