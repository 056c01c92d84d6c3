/*
 * Room row in the Servers table, turned into the Server model by toServerObj. The city column is
 * the primary key, so the table holds at most one row per city value. Only ip lacks a default.
 */
package com.free.vpn.proxy.hotspot.data.storage.db.entity

import androidx.annotation.Keep
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.free.vpn.proxy.hotspot.data.model.vpn.Server

@Keep
@Entity(tableName = "Servers")
data class ServerEntity(
    val ip: String,
    val guid: String = "",
    @PrimaryKey @NonNull var city: String = "",
    var country: String = "",
    var countryName: String = "",
    var hoster: String = "",
    var obsKey: String = "",
    var config: String = "",
    var group: String = "",
    var subtype: String = "",
    var isVip: Boolean = false,
    var isFree: Boolean = false,
    var isPersonal: Boolean = false,
    var optimal: Boolean = false,
    var isRunning: Boolean = true,
    var radius: Boolean = false,
    var isTrial: Boolean = false,
    var load: Int = 0,
) {

    /**
     * Arguments are matched by position, so reordering Server's parameters would silently swap the
     * same-typed Strings or Booleans. The two false literals fill the slots after optimal.
     */
    fun toServerObj(): Server = Server(
        guid,
        city,
        country,
        countryName,
        ip,
        hoster,
        load,
        config,
        isVip,
        group,
        isFree,
        isPersonal,
        subtype,
        optimal,
        false,
        false,
        radius,
        isTrial,
    )
}
