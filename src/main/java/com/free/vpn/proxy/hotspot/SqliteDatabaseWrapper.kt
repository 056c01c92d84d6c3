package com.free.vpn.proxy.hotspot

/**
 * Holds the given database holder as is and exposes it through database.
 */
class SqliteDatabaseWrapper(db: OrderDatabaseHolder) : DatabaseAccess {

    @JvmField
    val database: OrderDatabaseHolder = db
}
