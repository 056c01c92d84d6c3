package com.free.vpn.proxy.hotspot;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * The streaming JSON reader that the animation parsers (JsonValueParser, DocumentDataParser) read
 * from, handing on to the platform's android.util.JsonReader. peek() gives the token as an int
 * code, 1 to 10 in the order GeneralUtils.tokenName names them (1 BEGIN_ARRAY ... 10 END_DOCUMENT).
 */
public final class JsonReader {
    public final android.util.JsonReader reader;
    // selectName consumed a name that is in no option list: the following skipName skips nothing.
    public boolean nameConsumed;

    public JsonReader(Reader in) {
        this.reader = new android.util.JsonReader(in);
    }

    /** One read of the platform reader; the callers declare no checked exceptions. */
    private interface Read<T> {
        T run() throws IOException;
    }

    private static <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int peek() {
        return read(() -> reader.peek().ordinal() + 1);
    }

    /** Reads the next name: its index in the options, or -1 when it is none of them. */
    public int selectName(JsonReaderOptions options) {
        String name = read(reader::nextName);
        String[] names = options.strings;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        nameConsumed = true;
        return -1;
    }

    public void skipName() {
        if (nameConsumed) {
            nameConsumed = false;
            return;
        }
        read(reader::nextName);
    }

    public void beginArray() {
        read(() -> { reader.beginArray(); return null; });
    }

    public void endArray() {
        read(() -> { reader.endArray(); return null; });
    }

    public void beginObject() {
        read(() -> { reader.beginObject(); return null; });
    }

    public void endObject() {
        read(() -> { reader.endObject(); return null; });
    }

    public boolean hasNext() {
        return read(reader::hasNext);
    }

    public double nextDouble() {
        return read(reader::nextDouble);
    }

    public int nextInt() {
        return read(reader::nextInt);
    }

    public String nextString() {
        return read(reader::nextString);
    }

    public boolean nextBoolean() {
        return read(reader::nextBoolean);
    }

    public void skipValue() {
        read(() -> { reader.skipValue(); return null; });
    }
}
