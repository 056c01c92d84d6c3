/*
 * Reads one JSON object of text properties into a TextStyle2. Each key is matched by its position
 * in NAMES, and its value is read into a local; unknown keys are skipped. Once the object closes,
 * every local, defaults included, is copied into a new TextStyle2, which is returned. INSTANCE is
 * shared, and parse keeps all its state in locals.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.PointF;

public final class DocumentDataParser implements ClientRequestRegistrar {
    public static final DocumentDataParser INSTANCE;
    public static final JsonReaderOptions NAMES;

    static {
        INSTANCE = new DocumentDataParser();
        // Order matters: selectName returns a name's index in this array, and that index is the
        // case number in parse, so t is 0 and sz is 12.
        NAMES = JsonReaderOptions.of(new String[]{"t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz"});
    }

    @Override
    public final Object parse(JsonReader jsonReader, float scale) {
        jsonReader.beginObject();
        // Defaults apply when a key is absent: justification 3, strokeOverFill true, and zero or
        // null for the rest. A key given twice keeps its last value.
        int justification = 3;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        String text = null;
        String fontName = null;
        int strokeColor = 0;
        float size = 0.0f;
        float strokeWidth = 0.0f;
        boolean strokeOverFill = true;
        PointF boxPosition = null;
        PointF boxSize = null;
        int fillColor = 0;
        int tracking = 0;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(DocumentDataParser.NAMES)) {
                // Names outside NAMES end up here. Both the name and its value are skipped, so the
                // reader stays positioned on the next key.
                default: {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
                }
                // Only the two point values are multiplied by scale, while size, stroke width,
                // tracking, line height and baseline shift are stored as read. With scale 2,
                // "sz":[100,40] gives a box size of (200, 80).
                case 12: {
                    jsonReader.beginArray();
                    boxSize = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
                    jsonReader.endArray();
                    continue;
                }
                case 11: {
                    jsonReader.beginArray();
                    boxPosition = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
                    jsonReader.endArray();
                    continue;
                }
                case 10: {
                    strokeOverFill = jsonReader.nextBoolean();
                    continue;
                }
                case 9: {
                    strokeWidth = (float) jsonReader.nextDouble();
                    continue;
                }
                case 8: {
                    strokeColor = JsonValueParser.parseColor(jsonReader);
                    continue;
                }
                case 7: {
                    fillColor = JsonValueParser.parseColor(jsonReader);
                    continue;
                }
                case 6: {
                    baselineShift = (float) jsonReader.nextDouble();
                    continue;
                }
                case 5: {
                    lineHeight = (float) jsonReader.nextDouble();
                    continue;
                }
                case 4: {
                    tracking = jsonReader.nextInt();
                    continue;
                }
                case 3: {
                    // Indexes 0 to 2 pick an entry from ReflectionHelper.enumValues(3). Any other
                    // number, negative ones included, falls back to 3.
                    final int index = jsonReader.nextInt();
                    switch (index) {
                        default: {
                            justification = 3;
                            continue;
                        }
                        case 0:
                        case 1:
                        case 2: {
                            justification = ReflectionHelper.enumValues(3)[index];
                            continue;
                        }
                    }
                }
                case 2: {
                    size = (float) jsonReader.nextDouble();
                    continue;
                }
                case 1: {
                    fontName = jsonReader.nextString();
                    continue;
                }
                case 0: {
                    text = jsonReader.nextString();
                    continue;
                }
            }
        }
        // Closing the object after the loop leaves the reader past this object for the caller.
        jsonReader.endObject();
        final TextStyle2 textStyle2 = new TextStyle2();
        textStyle2.text = text;
        textStyle2.fontName = fontName;
        textStyle2.size = size;
        textStyle2.justification = justification;
        textStyle2.tracking = tracking;
        textStyle2.lineHeight = lineHeight;
        textStyle2.baselineShift = baselineShift;
        textStyle2.fillColor = fillColor;
        textStyle2.strokeColor = strokeColor;
        textStyle2.strokeWidth = strokeWidth;
        textStyle2.strokeOverFill = strokeOverFill;
        textStyle2.boxPosition = boxPosition;
        textStyle2.boxSize = boxSize;
        return textStyle2;
    }
}
