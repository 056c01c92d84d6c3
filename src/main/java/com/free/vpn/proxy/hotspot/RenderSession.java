/*
 * Session provider that holds a configuration, a cache and seven state objects, all set once in
 * the constructor.
 */
package com.free.vpn.proxy.hotspot;

public final class RenderSession implements SessionProvider {

    public final SessionConfig config;
    public final SessionCache cache;
    public final PrimaryState stateA;
    public final SecondaryState stateB;
    public final PrimaryState stateC;
    public final SecondaryState stateD;
    public final SecondaryState stateE;
    public final SecondaryState stateF;
    public final SecondaryState stateG;
    public boolean disposed = false;

    public RenderSession() {
        // Passes null for all nine fields.
        this(null, null, null, null, null, null, null, null, null);
    }

    @Override
    public final SessionResult create(Operation operation, OperationContext context, LocaleInfo currentLocale) {
        return null;
    }

    public RenderSession(SessionConfig config, SessionCache cache, PrimaryState stateA, SecondaryState stateB, PrimaryState stateC, SecondaryState stateD, SecondaryState stateE, SecondaryState stateF, SecondaryState stateG) {
        this.config = config;
        this.cache = cache;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }
}
