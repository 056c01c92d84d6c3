package com.free.vpn.proxy.hotspot;

import java.io.IOException;

/**
 * Every node, whether alone, in an array or inside a statement, goes through the same n().h(this,
 * true) path.
 */
public final class ReferenceVisitor extends eg0 {
    public ReferenceVisitor(Object target, int algorithm) {
        super(target, algorithm);
    }

    @Override
    public final ReferenceVisitor self() {
        return this;
    }

    @Override
    public final void visitNode(n0 node) throws IOException {
        node.n().h(this, true);
    }

    @Override
    public final void visitNodes(n0[] nodeArr) throws IOException {
        for (n0 node : nodeArr) {
            node.n().h(this, true);
        }
    }

    @Override
    public final void visitStatements(b0[] statementArr) throws IOException {
        for (b0 statement : statementArr) {
            // Each statement is converted with d() before the same per-node call.
            statement.d().n().h(this, true);
        }
    }
}
