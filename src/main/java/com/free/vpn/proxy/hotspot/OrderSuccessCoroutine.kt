package com.free.vpn.proxy.hotspot

import androidx.room.util.performSuspending

class OrderSuccessCoroutine(
  private val source: SqliteDatabaseWrapper,
  private val orderId: String,
  private val kind: Int,
) {
  /**
   * Only kind 0 reads; every other value takes the write path.
   */
  suspend fun run(): Any? = when (kind) {
    0 -> checkOrderExists()
    else -> upsertSuccessOrder()
  }

  private suspend fun checkOrderExists(): Any? =
    performSuspending((source.dao as OrderUpsertDaoImpl).database, true, false, KeyedQuery(orderId, 18))

  private suspend fun upsertSuccessOrder() {
    // With no stored record for orderId this returns without writing, so a missing order is never
    // created here.
    val existing = checkOrderExists() as OrderRecord? ?: return
    // If already exists, we just ensure it's marked as SUCCESS
    val updated = existing.copy(status = "SUCCESS")
    val dao = source.dao as OrderUpsertDaoImpl
    performSuspending(dao.database, false, true, DaoWriteBlock(12, dao, updated))
  }
}
