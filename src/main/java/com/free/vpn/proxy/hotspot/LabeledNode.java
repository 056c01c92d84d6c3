/*
 * Node that wraps one child under a text label.
 */
package com.free.vpn.proxy.hotspot;

public final class LabeledNode extends CloneableBase {

    public final CloneableBase child;
    public final String label;

    public LabeledNode(String label, CloneableBase child) {
        this.label = label;
        this.child = child;
    }

    @Override
    public final String toString() {
        // Produces the label, a space, then the child's own toString. A null child prints as
        // "null".
        return this.label + " " + this.child;
    }
}
