/*
 * Runs one order operation chosen by kind: kind 0 looks up the order by id, and any other kind
 * upserts a found order with status SUCCESS.
 */
package com.free.vpn.proxy.hotspot

class OrderSuccessCoroutine(
  private val source: SqliteDatabaseWrapper,
  private val orderId: String,
  private val kind: Int,
) {
  suspend fun run(): Any? = when (kind) {
    0 -> checkOrderExists()
    else -> upsertSuccessOrder()
  }

  private suspend fun checkOrderExists(): Any? =
    source.getOrder(orderId)

  private suspend fun upsertSuccessOrder() {
    // A missing order ends the call without writing anything.
    val existing = checkOrderExists() as OrderEntity? ?: return
    // If already exists, we just ensure it's marked as SUCCESS
    val updated = existing.copy(status = "SUCCESS")
    source.upsert(updated)
  }
}
