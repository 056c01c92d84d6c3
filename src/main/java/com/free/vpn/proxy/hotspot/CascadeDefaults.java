/*
 * Builds two shared default configuration constants once, during class initialization: a TLS probe
 * setting and a server cascade configuration that embeds that same probe. Durations are written in
 * seconds and converted to milliseconds through TimeUnit, so 3 seconds is stored as 3000.
 */
package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.config.ServersCascadeConfig;
import com.free.vpn.proxy.hotspot.data.model.config.TlsProbe;

import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;

public abstract class CascadeDefaults {
  public static final TlsProbe TLS_PROBE;
  public static final ServersCascadeConfig CASCADE_CONFIG;

  static {
    TlsProbe tlsProbe = new TlsProbe(
        true,
        TimeUnit.SECONDS.toMillis(3L),
        3,
        CollectionsKt.listOf(new String[] {
            "https://marxists.org",
            "https://bing.com",
            "https://detectportal.firefox.com/success.txt"
        })
    );
    TLS_PROBE = tlsProbe;

    // Passes the tlsProbe local, so CASCADE_CONFIG and TLS_PROBE refer to one shared object.
    ServersCascadeConfig base = new ServersCascadeConfig(
        false,
        TimeUnit.SECONDS.toMillis(20L),
        TimeUnit.SECONDS.toMillis(30L),
        1,
        TimeUnit.SECONDS.toMillis(30L),
        TimeUnit.SECONDS.toMillis(20L),
        TimeUnit.SECONDS.toMillis(180L),
        12,
        4,
        TimeUnit.SECONDS.toMillis(3L),
        0L,
        tlsProbe
    );
    CASCADE_CONFIG = base;
  }
}
