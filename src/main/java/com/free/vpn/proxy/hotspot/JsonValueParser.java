/*
 * Reads colors, points and point lists from a streaming JSON reader and accepts several shapes for
 * the same value. parsePoint chooses by the peeked token between an array, an object or a
 * bare-number form, and parseFloat accepts a number or the first element of an array. Every
 * coordinate is multiplied by the caller's scale, and extra trailing elements are skipped so the
 * reader stays positioned at the end of the value.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;

public abstract class JsonValueParser {

    public static final JsonReaderOptions POINT_NAMES = JsonReaderOptions.of("x", "y");

    /**
     * Expects an array of at least three numbers in the 0..1 range. Each is scaled to 0..255 and
     * truncated, so [1, 0.5, 0] gives r=255, g=127, b=0. Alpha is fixed at 255, and any fourth
     * element is skipped.
     */
    public static int parseColor(JsonReader reader) {
        reader.beginArray();

        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);

        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();

        return Color.argb(255, r, g, b);
    }

    public static PointF parsePoint(JsonReader reader, float scale) {
        switch (ReflectionHelper.ordinal(reader.peek())) {
            case 2:
                return parseObjectPoint(reader, scale);
            case 0:
                return parseArrayPoint(reader, scale);
            case 6:
                return parseValuePoint(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with ".concat(GeneralUtils.INSTANCE.tokenName(reader.peek())));
        }
    }

    /**
     * The reader is already inside an array here, as when parsePoints opens one, so x and y are
     * consecutive numbers. Any remaining values in that array are skipped.
     */
    private static PointF parseValuePoint(JsonReader reader, float scale) {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseObjectPoint(JsonReader reader, float scale) {
        // A missing key leaves its coordinate at 0. For example, {"x": 3} with scale 2 gives (6,
        // 0).
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(POINT_NAMES)) {
                case 0:
                    x = parseFloat(reader);
                    break;
                case 1:
                    y = parseFloat(reader);
                    break;
                default:
                    // Unknown names are skipped together with their values, so the loop stays
                    // aligned on name/value pairs.
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new PointF(x * scale, y * scale);
    }

    private static PointF parseArrayPoint(JsonReader reader, float scale) {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // 2 is the end-of-array token
        while (reader.peek() != 2) {
            reader.skipValue();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }

    /**
     * Reads an array of arrays. Each inner array is opened here, so parsePoint sees a number and
     * reads x and y from it. The loop stops at the first element that is not an array.
     */
    public static ArrayList parsePoints(JsonReader reader, float scale) {
        ArrayList<PointF> points = new ArrayList<>();

        reader.beginArray();
        // 1 is the begin-array token
        while (reader.peek() == 1) {
            reader.beginArray();
            points.add(JsonValueParser.parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }


    /**
     * A number is returned directly. For an array, the first element is used and the rest skipped,
     * so [4, 9] gives 4. Any other token throws with its name.
     */
    public static float parseFloat(JsonReader reader) {
        int token = reader.peek();
        switch (ReflectionHelper.ordinal(token)) {
            case 6: {
                return (float) reader.nextDouble();
            }
            case 0: {
                reader.beginArray();
                float x = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return x;
            }
        }
        throw new IllegalArgumentException("Unknown value for token of type ".concat(GeneralUtils.INSTANCE.tokenName(token)));
    }
}
