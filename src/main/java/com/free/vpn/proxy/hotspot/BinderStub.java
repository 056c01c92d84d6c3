/*
 * Abstract Binder base that also implements BinderInterface and fixes the constant CODE at 0 for
 * subclasses.
 */
package com.free.vpn.proxy.hotspot;

import android.os.Binder;

public abstract class BinderStub extends Binder implements BinderInterface {
   public static final int CODE = 0;
}
