/*
 * Pairs a URL trigger string with the step's JS text as a value.
 */
package com.free.vpn.proxy.hotspot

data class IntermediateStepModel(val urlTrigger: String, val stepJs: String)
