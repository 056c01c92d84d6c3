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

    public int peek() {
        try {
            return reader.peek().ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Reads the next name: its index in the options, or -1 when it is none of them. */
    public int selectName(JsonReaderOptions options) {
        String name;
        try {
            name = reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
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
        try {
            reader.nextName();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginArray() {
        try {
            reader.beginArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endArray() {
        try {
            reader.endArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void beginObject() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void endObject() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean hasNext() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double nextDouble() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int nextInt() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String nextString() {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public boolean nextBoolean() {
        try {
            return reader.nextBoolean();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void skipValue() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
