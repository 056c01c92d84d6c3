/*
 * Builds Room queries that each pick one random server row, expanding the group filter into one
 * placeholder per group. The SQL and its arguments go to a query object, which Room's
 * performSuspending runs as a read-only call outside a transaction.
 */
package com.free.vpn.proxy.hotspot

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import com.free.vpn.proxy.hotspot.domain.storage.database.AppDatabase_Impl
import com.free.vpn.proxy.hotspot.domain.storage.database.dao.`ServersDaoV2_Impl$1`

public class ServersDaoV2Impl(__db: AppDatabase_Impl) : ServersDaoV2 {
    @JvmField
    public val db: RoomDatabase = __db

    @JvmField
    public val serverAdapter: `ServersDaoV2_Impl$1` = `ServersDaoV2_Impl$1`()

    public suspend fun findRandomVipServer(isVip: Boolean, groups: ArrayList<String>): Any? {
        val builder = StringBuilder("SELECT * FROM Servers WHERE isVip=? AND `group` IN (")
        // Three groups give IN (?,?,?), so the placeholder count always matches groups.size.
        appendPlaceholders(builder, groups.size)
        val sql = builder.append(") ORDER BY RANDOM() LIMIT 1").toString()
        val query = ServerQueryFunction(sql, isVip, groups)
        return performSuspending(db, true, false, query)
    }

    public suspend fun findRandomServer(
        country: String,
        ip: String,
        isVip: Boolean,
        groups: ArrayList<String>,
    ): Any? {
        // Works like the VIP lookup, but is also limited to one country and excludes the given ip.
        val builder = StringBuilder("SELECT * FROM Servers WHERE country = ? AND ip != ? AND isVip =? AND `group` IN (")
        appendPlaceholders(builder, groups.size)
        val sql = builder.append(") ORDER BY RANDOM() LIMIT 1").toString()
        val query = ServerQuery2(sql, country, ip, isVip, groups, 1)
        return performSuspending(db, true, false, query)
    }
}
