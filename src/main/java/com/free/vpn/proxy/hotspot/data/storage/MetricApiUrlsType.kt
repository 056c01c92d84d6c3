/*
 * Gson type token that preserves the String element type of a list.
 */
package com.free.vpn.proxy.hotspot.data.storage

import com.google.gson.reflect.TypeToken

class MetricApiUrlsType : TypeToken<List<String>>()
