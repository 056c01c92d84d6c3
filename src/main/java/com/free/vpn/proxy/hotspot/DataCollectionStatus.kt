/*
 * Performance and crashlytics collection levels, plus the session sampling rate.
 */
package com.free.vpn.proxy.hotspot

data class DataCollectionStatus(
  val performance: CollectionLevel,
  val crashlytics: CollectionLevel,
  val sessionSamplingRate: Double
)
