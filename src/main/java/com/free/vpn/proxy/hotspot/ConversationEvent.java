package com.free.vpn.proxy.hotspot;

/** An event that a conversation handles (ConversationSession.onEvent). */
public interface ConversationEvent {
}
