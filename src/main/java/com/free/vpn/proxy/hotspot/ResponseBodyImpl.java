package com.free.vpn.proxy.hotspot;

import java.util.List;

/**
 * kind only records which constructor ran. Both getters return the same fields for every kind.
 */
public final class ResponseBodyImpl extends OutgoingContent {
    public final Long contentLength;
    public final MediaType mediaType;
    public final int kind;
    public final Object body;

    public ResponseBodyImpl(RequestBuilder requestBuilder, MediaType type, Object body) {
        this.kind = 1;
        this.body = body;
        List headerList = HeaderNames.headerList;
        String value = requestBuilder.headers.getFirstValue("Content-Length");
        // A missing header gives a null length. A non-numeric value throws NumberFormatException
        // here.
        this.contentLength = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        if (type == null) {
            MediaType primary = MediaTypeDefaults.primary;
            // A null type is replaced by MediaTypeDefaults.fallback, so getMediaType never returns
            // null.
            type = MediaTypeDefaults.fallback;
        }
        this.mediaType = type;
    }

    @Override
    public final Long getContentLength() {
        switch (this.kind) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final MediaType getMediaType() {
        switch (this.kind) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    public ResponseBodyImpl(MultiModeHandler multiModeHandler, MediaType type, Object body) {
        this.kind = 0;
        this.body = body;
        List headerList = HeaderNames.headerList;
        // target must be a RequestBuilder, or this cast throws ClassCastException.
        String value = ((RequestBuilder) multiModeHandler.target).headers.getFirstValue("Content-Length");
        this.contentLength = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        if (type == null) {
            MediaType primary = MediaTypeDefaults.primary;
            type = MediaTypeDefaults.fallback;
        }
        this.mediaType = type;
    }
}
