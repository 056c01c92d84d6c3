/*
 * Adapts models to a delegate ResourceDecoder in two ways chosen by kind: kind 0 turns a string
 * into a Uri and decodes that, and any other kind wraps a URL in a GlideUrlKey. canDecode accepts
 * every model for both kinds, so a model of the wrong type fails only in decode, as a cast error.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class ResourceLoader implements ResourceDecoder {
    public final int kind;
    public final ResourceDecoder delegate;

    public ResourceLoader(ResourceDecoder modelLoader, int kind) {
        this.kind = kind;
        this.delegate = modelLoader;
    }

    @Override
    public final boolean canDecode(Object object) {
        boolean bl;
        switch (this.kind) {
            default:

                bl = true;
                return bl;
            case 0:
                bl = true;
                return bl;
        }
    }

    @Override
    public final LoadResult decode(Object model, int width, int height, TransformContext options) {
        switch (this.kind) {
            case 0:
                LoadResult result = null;
                String string = (String) model;
                // Paths and scheme-less strings are treated as files
                Uri uri;
                // TextUtils.isEmpty also covers null, so both an empty and a null string produce a
                // null result.
                if (TextUtils.isEmpty(string)) {
                    uri = null;
                } else if (string.charAt(0) == '/') {
                    uri = Uri.fromFile(new File(string));
                } else {
                    uri = Uri.parse(string);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(string));
                    }
                }
                if (uri != null) {
                    ResourceDecoder modelLoader = this.delegate;
                    // If the delegate rejects the Uri, the result stays null instead of an
                    // exception being thrown.
                    if (modelLoader.canDecode(uri)) {
                        result = modelLoader.decode(uri, width, height, options);
                    }
                }
                return result;
            default:
                URL url = (URL) model;
                GlideUrlKey wrapper = new GlideUrlKey(url);
                // This branch does not ask the delegate's canDecode before decoding.
                return this.delegate.decode(wrapper, width, height, options);
        }
    }
}
