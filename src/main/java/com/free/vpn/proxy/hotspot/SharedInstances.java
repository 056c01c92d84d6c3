/*
 * Fourteen shared instances of one stateless UpdateEvent2 implementation, created when the class
 * loads.
 */
package com.free.vpn.proxy.hotspot;

public final class SharedInstances implements UpdateEvent2 {
    /**
     * The class has no instance fields or methods of its own, so these constants differ only by
     * identity. The inherited equals is reference equality, so each constant equals only itself.
     */
    public static final SharedInstances INSTANCE_A = new SharedInstances();
    public static final SharedInstances INSTANCE_B = new SharedInstances();
    public static final SharedInstances INSTANCE_C = new SharedInstances();
    public static final SharedInstances INSTANCE_D = new SharedInstances();
    public static final SharedInstances INSTANCE_E = new SharedInstances();
    public static final SharedInstances INSTANCE_F = new SharedInstances();
    public static final SharedInstances INSTANCE_G = new SharedInstances();
    public static final SharedInstances INSTANCE_H = new SharedInstances();
    public static final SharedInstances INSTANCE_I = new SharedInstances();
    public static final SharedInstances INSTANCE_J = new SharedInstances();
    public static final SharedInstances INSTANCE_K = new SharedInstances();
    public static final SharedInstances INSTANCE_L = new SharedInstances();
    public static final SharedInstances INSTANCE_M = new SharedInstances();
    public static final SharedInstances INSTANCE_N = new SharedInstances();
}
