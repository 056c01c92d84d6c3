package com.free.vpn.proxy.hotspot;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

/**
 * Deferred factory: kind picks which ConnectionPoolImpl call produces the value when invoke runs.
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
    // Kinds 0 and 1 are explicit; any other value uses the third call.
    switch (kind) {
      case 0:
        object = ConnectionPoolImpl.r(driver, fileName);
        break;
      case 1:
        object = ConnectionPoolImpl.w(driver, fileName);
        break;
      default:
        object = ConnectionPoolImpl.D(driver, fileName);
    }
    return object;
  }
}
