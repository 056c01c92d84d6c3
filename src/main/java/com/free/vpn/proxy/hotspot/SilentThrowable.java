/*
 * Throwable that carries only a message; fillInStackTrace returns itself, so no stack trace is
 * captured.
 */
package com.free.vpn.proxy.hotspot;

final public class SilentThrowable extends Throwable
{

    public SilentThrowable(String message)
    {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace()
    {
        return this;
    }

}
