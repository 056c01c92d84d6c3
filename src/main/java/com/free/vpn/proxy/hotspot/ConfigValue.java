/*
 * Immutable value holding two long settings and a flag set, with equality and hashing over all
 * three fields, so equal contents give equal hashes.
 */
package com.free.vpn.proxy.hotspot;

import java.util.Set;

public final class ConfigValue {

  public final long delta;

  public final long maxAllowedDelay;

  public final Set flags;

  public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
    this.delta = delta;
    this.maxAllowedDelay = maxAllowedDelay;
    this.flags = flags;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof ConfigValue) {
      ConfigValue configValue = (ConfigValue) obj;
      return this.delta == configValue.delta
          && this.maxAllowedDelay == configValue.maxAllowedDelay
          && this.flags.equals(configValue.flags);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each long is folded to an int by XOR-ing its upper 32 bits onto its lower ones, so a delta
    // of 5 folds to 5. The partial results are mixed by multiplying by 1000003, and int overflow
    // wraps silently.
    long delta = this.delta;
    long maxAllowedDelay = this.maxAllowedDelay;
    return ((((((int) (delta ^ (delta >>> 32))) ^ 1000003) * 1000003)
                ^ ((int) (maxAllowedDelay ^ (maxAllowedDelay >>> 32))))
            * 1000003)
        ^ this.flags.hashCode();
  }

  @Override
  public final String toString() {
    return "ConfigValue{delta="
        + this.delta
        + ", maxAllowedDelay="
        + this.maxAllowedDelay
        + ", flags="
        + this.flags
        + "}";
  }
}
