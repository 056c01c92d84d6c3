package com.free.vpn.proxy.hotspot;

import java.util.ArrayList;
import java.util.List;

/** The root of a node tree: holds the output options and the top nodes; its HTML is theirs. */
public class RootNode extends MarkupNode {
    final OutputOptions options = new OutputOptions();
    private final List<MarkupNode> children = new ArrayList<>();

    @Override
    public String nodeName() {
        return "#root";
    }

    @Override
    public List<MarkupNode> childNodes() {
        return children;
    }

    @Override
    public void writeHead(Appendable appendable, int depth, OutputOptions options) {
    }

    @Override
    public void writeTail(Appendable appendable, int depth, OutputOptions options) {
    }
}
