/*
 * Token of type 4 that collects comment text and renders it between "<!--" and "-->".
 */
package com.free.vpn.proxy.hotspot;

public final class CommentToken extends Token {
    public final StringBuilder buffer;
    /**
     * Holds a string given while the buffer was empty. It is appended only when more text arrives,
     * and toString can read it directly.
     */
    public String pending;

    public CommentToken() {
        this.buffer = new StringBuilder();
        tokenType = 4;
    }

    @Override
    final public void reset() {
        Token.resetBuilder(this.buffer);
        this.pending = null;
    }

    final public void appendChar(char c) {
        String str = this.pending;
        StringBuilder sb = this.buffer;
        if (str != null) {
            sb.append(str);
            this.pending = null;
        }
        sb.append(c);
    }

    final public void appendString(String str) {
        String str2 = this.pending;
        StringBuilder sb = this.buffer;
        if (str2 != null) {
            sb.append(str2);
            this.pending = null;
        }
        // A first string into an empty buffer is kept in pending rather than appended. For
        // example, appendString("a") leaves the buffer empty with pending "a", and a later
        // appendChar('b') turns the buffer into "ab".
        if (sb.length() == 0) {
            this.pending = str;
        }
        else {
            sb.append(str);
        }
    }

    @Override
    final public String toString() {
        StringBuilder append = new StringBuilder().append("<!--");
        String str = this.pending;
        // pending is set only while the buffer is empty, so when it is non-null it holds all of
        // the text.
        if (str == null) {
            str = this.buffer.toString();
        }
        return StringFormat.appendTwoStrings(append, str, "-->");
    }
}
