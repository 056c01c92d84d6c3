/*
 * execSQL with nullable args always throws UnsupportedOperationException. isInTransaction always
 * reports false, whatever the database's real state.
 */
package com.free.vpn.proxy.hotspot

import android.database.sqlite.SQLiteTransactionListener

import androidx.sqlite.db.SupportSQLiteDatabase

// Executing SQL through this helper is not supported.
@Suppress("NOTHING_TO_INLINE")
inline fun SupportSQLiteDatabase.execSQL(sql: String, args: Array<out Any?>?): Unit = throw UnsupportedOperationException()

inline val SupportSQLiteDatabase.isInTransaction: Boolean
    get() = false

/**
 * Inside the body the call resolves to the database's own member method, because Kotlin prefers
 * members over extensions.
 */
inline fun SupportSQLiteDatabase.beginTransaction(): Unit = beginTransaction()
inline fun SupportSQLiteDatabase.beginTransactionWithListener(transactionListener: SQLiteTransactionListener): Unit = beginTransactionWithListener(transactionListener)
