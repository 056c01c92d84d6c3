package com.free.vpn.proxy.hotspot

/** One event being handled (PipelineCoroutine kind 15). */
class EventScope(val event: Any?)

/** Handles an event by running [block] with the event as its receiver. */
class BlockEventHandler(val block: suspend Any?.() -> Unit)
