/*
 * Acts as a DataRepository holding a ServerDataSource, AppSettings and SecurityProvider, with no
 * members of its own.
 */
package com.free.vpn.proxy.hotspot

class SettingsDaoRepository(
    val dao: ServerDataSource,
    val settingsRepository: AppSettings,
    val cypher: SecurityProvider
) : DataRepository
