package com.free.vpn.proxy.hotspot;

/**
 * One name for several small callbacks, chosen by kind. Kind 18 is the completer that
 * ResolvableScheduledFuture hands to its ScheduledTaskFactory: the scheduled task resolves that
 * future through it, with a value or an error.
 */
public final class ContentHolder {
    public final Object target;
    public final int kind;

    /** Kind 21's holder of an ID token's claims (GetTokenResultFactory). */
    public Object value;

    public ContentHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ContentHolder(int kind, boolean flag) {
        this(null, kind);
    }

    public final void set(Object value) {
        ((ResolvableScheduledFuture) target).complete(value);
    }

    public final void setException(Throwable error) {
        ((ResolvableScheduledFuture) target).completeExceptionally(error);
    }
}
