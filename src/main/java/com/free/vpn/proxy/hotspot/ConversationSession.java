/*
 * Contract for a conversation session: start and stop it, ask through a callback whether one is
 * ongoing, pass it events and register observers.
 */
package com.free.vpn.proxy.hotspot;

public interface ConversationSession {
    void start(ConversationStartEvent event);

    void stop();

    void isConversationOngoing(ConversationStateCallback callback);

    String getId();

    boolean registerObserver(Updatable updatable);

    boolean unregisterObserver(Updatable updatable);

    void onEvent(ConversationEvent event);
}
