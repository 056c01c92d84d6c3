/*
 * Represents a markup comment leaf that writes as <!--content--> and has no closing part. When
 * pretty-printing it may first emit indentation. That happens only when its parent is a root node
 * in outline mode, and the comment is either the first child or the second child right after blank
 * text.
 */
package com.free.vpn.proxy.hotspot;

import org.jsoup.internal.StringUtil;

import java.io.IOException;

public final class CommentNode extends LeafMarkupNode {
    @Override
    public final Object clone() {
        return (CommentNode) super.copyNode();
    }

    @Override
    public final MarkupNode copyNode() {
        return (CommentNode) super.copyNode();
    }

    @Override
    public final String nodeName() {
        return "#comment";
    }

    @Override
    public final void writeHead(Appendable appendable, int i, OutputOptions options) throws IOException {
        if (options.prettyPrint) {
            // siblingIndex is this node's position among its parent's children. Any index of 2 or
            // more writes the comment with no indent.
            int index = this.siblingIndex;
            if (index != 0) {
                if (index != 1) {
                    appendable.append("<!--").append(content()).append("-->");
                    return;
                }
                MarkupNode parentNode = this.parent;
                MarkupNode previous = null;
                // A detached node leaves previous null, which fails the instanceof test below and
                // writes without indent. At this point the index is always 1.
                if (parentNode != null && index > 0) {
                    previous = (MarkupNode) parentNode.childNodes().get(this.siblingIndex - 1);
                }
                // indent only when the preceding sibling is blank text
                if (!(previous instanceof TextMarkupNode) || !StringUtil.isBlank(((TextMarkupNode) previous).content())) {
                    appendable.append("<!--").append(content()).append("-->");
                    return;
                }
            }
            MarkupNode parentNode = this.parent;
            if (parentNode instanceof RootNode && ((RootNode) parentNode).options.outlineMode) {
                // Example: a comment at index 1 after a whitespace-only text node, under a root in
                // outline mode, is indented to depth i before the markers are written.
                MarkupNode.indent(appendable, i, options);
            }
        }
        appendable.append("<!--").append(content()).append("-->");
    }

    /**
     * A comment has nothing to close, so its tail writes nothing.
     */
    @Override
    public final void writeTail(Appendable appendable, int i, OutputOptions options) {
    }

    @Override
    public final String toString() {
        return toHtml();
    }
}
