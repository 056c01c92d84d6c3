package com.free.vpn.proxy.hotspot;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

/**
 * Deferred connection factory of ConnectionPoolImpl's pools: kind picks which pool it opens for.
 */
public final class ConnectionPoolSupplier
  implements Function0 {
  public final int kind;
  public final SQLiteDriver driver;
  public final String fileName;

  public ConnectionPoolSupplier(SQLiteDriver sQLiteDriver, String str, int i) {
    super();
    kind = i;
    driver = sQLiteDriver;
    fileName = str;
  }

  @Override
  public final Object invoke() {
    Object object;
    // Kinds 0 and 1 are explicit (1 is the read-only reader pool); any other value opens a writer.
    switch (kind) {
      case 0:
        object = driver.open(fileName);
        break;
      case 1:
        object = driver.open(fileName);
        // The reader pool's connections are opened read-only.
        SQLite.execSQL((SQLiteConnection) object, "PRAGMA query_only = 1");
        break;
      default:
        object = driver.open(fileName);
    }
    return object;
  }
}
