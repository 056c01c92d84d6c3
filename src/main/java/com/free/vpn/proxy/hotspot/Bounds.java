/*
 * Mutable pair of int limits, lower and upper, exposed through the Bounded interface.
 */
package com.free.vpn.proxy.hotspot;

public class Bounds
    implements Bounded
{
    public int lower;
    public int upper;
}
