/*
 * Gson type token for ArrayList<String>; the subclass keeps the type argument.
 */
package com.free.vpn.proxy.hotspot.data.storage.config

import com.google.gson.reflect.TypeToken

class DefaultExcludedAppsType2 : TypeToken<ArrayList<String>>()
