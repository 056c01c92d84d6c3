/*
 * Holds the state of a tag token while tokenising HTML: the tag name, built up in pieces, and one
 * attribute at a time, built in nameBuilder and valueBuilder. finaliseAttribute moves that pending
 * attribute into attributes and clears the pending state, so it must run after each attribute.
 * reset clears everything so the token can be reused.
 */
package com.free.vpn.proxy.hotspot;

import org.jsoup.helper.ValidationException;
import org.jsoup.internal.Normalizer;
import org.jsoup.nodes.Attributes;

public abstract class TagToken extends Token {
    public String tagName;
    public String normalName; // normalized form of tagName
    public final StringBuilder nameBuilder;
    public boolean hasPendingAttributeName;
    public String pendingAttributeName;
    public final StringBuilder valueBuilder;
    public boolean hasPendingAttributeValue;
    public boolean hasEmptyAttributeValue;
    public String pendingAttributeValue;

    public Attributes attributes;
    public boolean selfClosing;

    public TagToken() {
        super();
        nameBuilder = new StringBuilder();
        hasPendingAttributeName = false;
        valueBuilder = new StringBuilder();
        hasPendingAttributeValue = false;
        hasEmptyAttributeValue = false;
        selfClosing = false;
    }

    public void clearToken() {
        reset();
    }

    public final void appendChar(char append) {
        hasPendingAttributeValue = true;
        // A pending string value from appendString is copied into the builder first so the
        // characters stay in order: appendString("a") then appendChar('b') gives "ab".
        String name = pendingAttributeValue;
        if (name != null) {
            valueBuilder.append(name);
            pendingAttributeValue = null;
        }
        valueBuilder.append(append);
    }

    public final void appendString(String append) {
        hasPendingAttributeValue = true;
        String name = pendingAttributeValue;
        if (name != null) {
            valueBuilder.append(name);
            pendingAttributeValue = null;
        }
        // The first string of a value is kept as pendingAttributeValue instead of being copied
        // into the builder. It is copied only when another piece arrives, so a value that comes in
        // one piece never passes through the builder.
        if (valueBuilder.length() == 0) {
          pendingAttributeValue = append;
        } else {
          valueBuilder.append(append);
        }
    }

    public final void appendCodePoints(int[] input) {
      hasPendingAttributeValue = true;
      String name = pendingAttributeValue;
      if (name != null) {
        valueBuilder.append(name);
        pendingAttributeValue = null;
      }

      for (int codePoint : input) {
        valueBuilder.appendCodePoint(codePoint);
      }
    }

    public final void appendName(String append) {
      // NUL characters become U+FFFD, and the pieces are joined, so "di" then "v" gives tagName
      // "div"; normalName is recomputed from the whole trimmed name each time.
      String replaced = append.replace('\0', '\ufffd');
      String name = tagName;
      if (name != null) {
        replaced = name + replaced; // append to existing accumulation
      }
      tagName = replaced;
      normalName = Normalizer.normalize(tagName.trim());
    }

    public final boolean hasAttributes() {
        return attributes != null;
    }

    public final String getName() {
        if (tagName == null || tagName.length() == 0) {
            // A missing or empty name fails with ValidationException instead of returning null or
            // "".
            throw new ValidationException("Must be false");
        }
        return tagName;
    }

    public final void setName(String name) {
      tagName = name;
      normalName = Normalizer.normalize(tagName.trim());
    }

    public final void finaliseAttribute() {
        if (attributes == null) {
            attributes = new Attributes();
        }

        // at most 512 attributes are kept
        if (hasPendingAttributeName && attributes.size() < 512) {
            // nameBuilder is used when non-empty, otherwise pendingAttributeName; a name that
            // trims to empty is dropped.
            String name = (nameBuilder.length() > 0 ? nameBuilder.toString() : pendingAttributeName).trim();
            if (name.length() > 0) {
                String value;
                // The value is the appended text (builder contents or the single pending string)
                // if any was appended, "" for an explicit empty value, and otherwise null, marking
                // an attribute written without a value.
                if (hasPendingAttributeValue)
                  value = valueBuilder.length() > 0 ? valueBuilder.toString() : pendingAttributeValue;
                else if (hasEmptyAttributeValue)
                  value = "";
                else
                  value = null;

                attributes.add(name, value);
            }
        }
        // Pending state is cleared even when the attribute was dropped for an empty name or the
        // 512 limit, so the next attribute starts fresh.
        Token.resetBuilder(nameBuilder);
        pendingAttributeName = null;
        hasPendingAttributeName = false;

        Token.resetBuilder(valueBuilder);
        pendingAttributeValue = null;
        hasPendingAttributeValue = false;
        hasEmptyAttributeValue = false;
    }

    @Override
    public void reset() {
        tagName = null;
        normalName = null;
        attributes = null;
        Token.resetBuilder(nameBuilder);
        pendingAttributeName = null;
        hasPendingAttributeName = false;
        Token.resetBuilder(valueBuilder);
        pendingAttributeValue = null;
        hasEmptyAttributeValue = false;
        hasPendingAttributeValue = false;
        selfClosing = false;
    }
}
