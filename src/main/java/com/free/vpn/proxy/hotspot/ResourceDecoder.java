/*
 * Decoder contract: canDecode checks a source, and decode turns it into a LoadResult for a given
 * width, height and context.
 */
package com.free.vpn.proxy.hotspot;

public interface ResourceDecoder {
    boolean canDecode(Object source);

    LoadResult decode(Object source, int width, int height, TransformContext context);
}
