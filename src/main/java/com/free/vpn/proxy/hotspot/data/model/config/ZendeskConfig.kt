package com.free.vpn.proxy.hotspot.data.model.config

/** A section of the app config (MainAppConfig); its members come with the code that reads them. */
class ZendeskConfig
