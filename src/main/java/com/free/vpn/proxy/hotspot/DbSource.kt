package com.free.vpn.proxy.hotspot

/**
 * The dao of the SupportMessages table (AppDatabase.getSupportMessageDao()). SupportHelper runs its
 * unread count and its mark-read update on the dao's database.
 */
interface DbSource
