/*
 * A Glide cache Key for an image address given as a string or a URL, always with default headers.
 * getSafeStringUrl supplies the one text form used for equality, hashing, toString and the disk
 * cache key. toUrl separately produces a percent-encoded URL for loading. The cache key bytes, the
 * hash and the parsed URL are each computed on first use and kept in fields.
 */
package com.free.vpn.proxy.hotspot;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.model.Headers;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class GlideUrlKey implements Key {
    /**
     * Volatile, so a thread that sees it set also sees the whole array. Threads racing to build it
     * produce the same bytes from the same string and charset.
     */
    public volatile byte[] cacheKeyBytes;
    public int cachedHash;
    public final Headers headers;
    public String encodedUrl;
    public final String stringUrl;
    public final URL url;
    public URL parsedUrl;

    public GlideUrlKey(String str) {
        Headers headers = Headers.DEFAULT;
        this.url = null;
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.stringUrl = str;
        HotspotUtils.requireNotNullWithMessage(headers, "Argument must not be null");
        this.headers = headers;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        if (this.cacheKeyBytes == null) {
            this.cacheKeyBytes = getSafeStringUrl().getBytes(Key.CHARSET);
        }
        messageDigest.update(this.cacheKeyBytes);
    }

    public final String getSafeStringUrl() {
        String str = this.stringUrl;
        if (str != null) {
            return str;
        }
        URL url = this.url;
        HotspotUtils.requireNotNullWithMessage(url, "Argument must not be null");
        return url.toString();
    }

    public final URL toUrl() throws MalformedURLException {
        if (this.parsedUrl == null) {
            if (TextUtils.isEmpty(this.encodedUrl)) {
                String str = this.stringUrl;
                if (TextUtils.isEmpty(str)) {
                    URL url = this.url;
                    HotspotUtils.requireNotNullWithMessage(url, "Argument must not be null");
                    str = url.toString();
                }
                // Uri.encode keeps letters, digits and the listed characters, so a space becomes
                // %20 while an existing %20 passes through untouched.
                this.encodedUrl = Uri.encode(str, "@#&=*+-_.,:!?()/~'%;$");
            }
            // If this throws MalformedURLException, encodedUrl is already stored, so the next call
            // skips encoding and retries only the parsing.
            this.parsedUrl = new URL(this.encodedUrl);
        }
        return this.parsedUrl;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof GlideUrlKey)) {
            return false;
        }
        GlideUrlKey glideUrlKey = (GlideUrlKey) obj;
        return getSafeStringUrl().equals(glideUrlKey.getSafeStringUrl()) && this.headers.equals(glideUrlKey.headers);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Zero means not yet computed. The result is 31 times the URL string hash plus the headers
        // hash, and a result of exactly zero is recomputed on each call.
        if (this.cachedHash == 0) {
            int hashCode = getSafeStringUrl().hashCode();
            this.cachedHash = hashCode;
            this.cachedHash = this.headers.hashCode() + (hashCode * 31);
        }
        return this.cachedHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return getSafeStringUrl();
    }

    public GlideUrlKey(URL url) {
        Headers headers = Headers.DEFAULT;
        HotspotUtils.requireNotNullWithMessage(url, "Argument must not be null");
        this.url = url;
        this.stringUrl = null;
        HotspotUtils.requireNotNullWithMessage(headers, "Argument must not be null");
        this.headers = headers;
    }
}
