package com.free.vpn.proxy.hotspot;

/** The key names a JSON object parser selects from (FillJsonKeys, PathKeys, JsonValueParser, DocumentDataParser), in index order. */
public final class JsonReaderOptions {
    public final String[] strings;

    private JsonReaderOptions(String[] strings) {
        this.strings = strings;
    }

    public static JsonReaderOptions of(String... strings) {
        return new JsonReaderOptions(strings.clone());
    }
}
