package com.free.vpn.proxy.hotspot;

/** The event that starts a conversation (ConversationSession.start). */
public interface ConversationStartEvent {
}
