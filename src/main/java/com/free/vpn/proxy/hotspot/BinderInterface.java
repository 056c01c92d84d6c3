package com.free.vpn.proxy.hotspot;

/**
 * The interface a binder stub ({@link BinderStub}) serves, as AIDL interfaces extend IInterface.
 */
public interface BinderInterface extends android.os.IInterface {
}
