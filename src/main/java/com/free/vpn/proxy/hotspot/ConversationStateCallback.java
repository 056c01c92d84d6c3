package com.free.vpn.proxy.hotspot;

/** Receives whether a conversation is ongoing (ConversationSession.isConversationOngoing). */
public interface ConversationStateCallback {
}
