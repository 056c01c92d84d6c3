package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;

/**
 * Base of the HTML node copies (CommentNode, DataNode): a node in a tree, with its parent and its
 * index among the parent's children. Its outer HTML is its head, its children's, then its tail.
 */
public abstract class MarkupNode implements Cloneable {
    MarkupNode parent;
    int siblingIndex;

    public abstract String nodeName();

    public abstract void writeHead(Appendable appendable, int depth, OutputOptions options) throws IOException;

    public abstract void writeTail(Appendable appendable, int depth, OutputOptions options) throws IOException;

    public List<MarkupNode> childNodes() {
        return Collections.emptyList();
    }

    /** A shallow copy, with no parent. */
    public MarkupNode copyNode() {
        try {
            MarkupNode copy = (MarkupNode) super.clone();
            copy.parent = null;
            copy.siblingIndex = 0;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node's outer HTML, with the options of the root it hangs under (defaults otherwise). */
    public String toHtml() {
        MarkupNode root = this;
        while (root.parent != null) root = root.parent;
        OutputOptions options = root instanceof RootNode ? ((RootNode) root).options : new OutputOptions();
        StringBuilder out = new StringBuilder();
        try {
            writeHtml(out, 0, options);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }

    private void writeHtml(Appendable appendable, int depth, OutputOptions options) throws IOException {
        writeHead(appendable, depth, options);
        for (MarkupNode child : childNodes()) child.writeHtml(appendable, depth + 1, options);
        writeTail(appendable, depth, options);
    }

    /** A new line, then one space a level. */
    static void indent(Appendable appendable, int depth, OutputOptions options) throws IOException {
        appendable.append('\n');
        for (int i = 0; i < depth; i++) appendable.append(' ');
    }
}
