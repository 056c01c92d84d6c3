/*
 * Abstract subclass of BaseNode that declares no members of its own.
 */
package com.free.vpn.proxy.hotspot;

public abstract class AbstractNode extends BaseNode {
}
