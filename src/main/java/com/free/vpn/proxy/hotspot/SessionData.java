package com.free.vpn.proxy.hotspot;

import java.util.List;

/** A crash report's session, as CrashlyticsSessionEncoder writes it field by field. */
public abstract class SessionData extends Provider2 {
    public String generator;
    public String identifier;
    public String appQualitySessionId;
    public long startedAt;
    public Long endedAt;
    public boolean crashed;
    public Object app;
    public Object user;
    public Object os;
    public Object device;
    public List events;
    public int generatorType;
}
