/*
 * Immutable name and value pair with value-based equality. Either field may be null.
 */
package com.free.vpn.proxy.hotspot;

public final class Header {
  public final String name;

  public final String value;

  public Header(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Header)) return false;
    Header that = (Header) other;
    // Null fields compare equal only to null. Otherwise String.equals is used.
    return (name != null ? name.equals(that.name) : that.name == null)
        && (value != null ? value.equals(that.value) : that.value == null);
  }

  @Override public int hashCode() {
    // With both fields null the hash is 0. Otherwise it follows the usual 31-multiplier sequence
    // over name then value.
    int result = 0;
    result = 31 * result + (null != name ? name.hashCode() : 0);
    result = 31 * result + (null != value ? value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Header" + "{" +
      "name='" + name + "', " +
      "value='" + value + "'" +
      "}";
  }
}
