/*
 * Adds no members to BaseLoader; it only gives subclasses an abstract intermediate base.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractBaseLoader extends BaseLoader {
}
