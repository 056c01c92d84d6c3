package com.free.vpn.proxy.hotspot;

import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.ContentType;
import io.ktor.http.HttpHeaders;
import io.ktor.http.content.OutgoingContent;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.ReadingKt;
import io.ktor.utils.io.pool.ByteArrayPoolKt;
import java.io.InputStream;
import kotlinx.coroutines.Dispatchers;

/**
 * kind records which constructor ran. Both getters return the same fields for every kind; only
 * readFrom reads the body by kind.
 */
public final class ResponseBodyImpl extends OutgoingContent.ReadChannelContent {
    public final Long contentLength;
    public final ContentType mediaType;
    public final int kind;
    public final Object body;

    public ResponseBodyImpl(HttpRequestBuilder requestBuilder, ContentType type, Object body) {
        this.kind = 1;
        this.body = body;
        String header = HttpHeaders.INSTANCE.getContentLength();
        String value = requestBuilder.getHeaders().get(header);
        // A missing header gives a null length. A non-numeric value throws NumberFormatException
        // here.
        this.contentLength = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        if (type == null) {
            ContentType.Application primary = ContentType.Application.INSTANCE;
            // A null type is replaced by application/octet-stream, so getContentType never returns
            // null.
            type = primary.getOctetStream();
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
    public final ContentType getContentType() {
        switch (this.kind) {
            case 0:
                return this.mediaType;
            default:
                return this.mediaType;
        }
    }

    public ResponseBodyImpl(InterceptorBase interceptorBase, ContentType type, Object body) {
        this.kind = 0;
        this.body = body;
        String header = HttpHeaders.INSTANCE.getContentLength();
        // The context must be an HttpRequestBuilder, or this cast throws ClassCastException.
        String value = ((HttpRequestBuilder) interceptorBase.getContext()).getHeaders().get(header);
        this.contentLength = value != null ? Long.valueOf(Long.parseLong(value)) : null;
        if (type == null) {
            ContentType.Application primary = ContentType.Application.INSTANCE;
            type = primary.getOctetStream();
        }
        this.mediaType = type;
    }

    /**
     * Kind 0 means the body is already a channel. Any other kind is treated as an InputStream and
     * read on the IO dispatcher.
     */
    @Override
    public final ByteReadChannel readFrom() {
        if (this.kind == 0) {
            return (ByteReadChannel) this.body;
        }
        return ReadingKt.toByteReadChannelWithArrayPool((InputStream) this.body, Dispatchers.getIO(), ByteArrayPoolKt.getByteArrayPool());
    }
}
