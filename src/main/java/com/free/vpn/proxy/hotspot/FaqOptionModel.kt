package com.free.vpn.proxy.hotspot

/** One option of an FAQ entry: the text it shows ({ACCOUNT_WEB_SITE} is filled in by FaqViewModel). */
data class FaqOptionModel(val text: String)
