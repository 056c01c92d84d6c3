/*
 * Holds the key and the two clashing values found for it, and turns them into an
 * IllegalArgumentException. The message reads "Multiple entries with same key: k=v and k=w".
 */
package com.free.vpn.proxy.hotspot;

public final class DuplicateKeyErrors {

   public final Object key;

   public final Object value;

   public final Object otherValue;

   public DuplicateKeyErrors(Object key, Object value, Object otherValue) {
      super();
      this.key = key;
      this.value = value;
      this.otherValue = otherValue;
   }

   public final IllegalArgumentException buildDuplicateKeyError() {
      Object key = this.key;
      String keyText = String.valueOf(key);
      String valueText = String.valueOf(this.value);
      String keyText2 = String.valueOf(key);
      String otherValueText = String.valueOf(this.otherValue);
      // The fixed text adds 39 characters: 32 for the prefix, 1 for each of the two "=" and 5 for
      // " and ". For key "a" with values 1 and 2, the capacity is 39 + 1 + 1 + 1 + 1 = 43, which
      // is exactly the length of the finished message.
      int capacity = keyText.length() + 39;
      capacity = valueText.length() + capacity;
      capacity = keyText2.length() + capacity;
      capacity = otherValueText.length() + capacity;
      String message = new StringBuilder(capacity).append("Multiple entries with same key: ").append(keyText).append("=")
            .append(valueText).append(" and ").append(keyText2).append("=").append(otherValueText).toString();
      return new IllegalArgumentException(message);
   }
}
