package com.free.vpn.proxy.hotspot

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

/**
 * Remove a token for a given [WorkSpec].
 */
fun StartStopTokens.remove(spec: WorkSpec): StartStopToken? = remove(spec.generationalId())

/**
 * Get a token for a given [WorkSpec].
 */
fun StartStopTokens.tokenFor(spec: WorkSpec): StartStopToken = tokenFor(spec.generationalId())

/**
 * Creates [StartStopTokens].
 */
fun StartStopTokens(): StartStopTokens = StartStopTokens.create()

/**
 * Creates [StartStopTokens], passing [synchronized] on to the factory.
 */
fun StartStopTokens(synchronized: Boolean): StartStopTokens = StartStopTokens.create(synchronized)
