package com.free.vpn.proxy.hotspot;

/**
 * Base of the markup tokeniser's tokens (CommentToken): the token's type, and a reset that clears
 * the token so one instance carries the next.
 */
public abstract class Token {
    public int tokenType;

    public abstract void reset();

    /**
     * Empties a token's text buffer, keeping its capacity for the next token.
     */
    public static void resetBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.delete(0, builder.length());
        }
    }
}
