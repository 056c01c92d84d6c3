package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Every node, whether alone, in an array or inside a statement, goes through the same
 * toPrimitive().encode(this, true) path.
 */
public final class ReferenceVisitor extends DerOutputStream {
    public ReferenceVisitor(Object target, int algorithm) {
        super((OutputStream) target);
    }

    @Override
    public final ReferenceVisitor self() {
        return this;
    }

    @Override
    public final void visitNode(Encodable node) throws IOException {
        node.toPrimitive().encode(this, true);
    }

    @Override
    public final void visitNodes(Encodable[] nodeArr) throws IOException {
        for (Encodable node : nodeArr) {
            node.toPrimitive().encode(this, true);
        }
    }

    @Override
    public final void visitStatements(EncodablePrimitive[] statementArr) throws IOException {
        for (EncodablePrimitive statement : statementArr) {
            // Each statement is converted with toDerObject() before the same per-node call.
            statement.toDerObject().toPrimitive().encode(this, true);
        }
    }
}
