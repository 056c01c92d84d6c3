package com.free.vpn.proxy.hotspot;

import com.free.vpn.proxy.hotspot.data.model.auth.Account;
import com.free.vpn.proxy.hotspot.data.model.auth.AccountResponse;
import com.free.vpn.proxy.hotspot.data.model.auth.Device;
import com.free.vpn.proxy.hotspot.data.model.auth.Subscription;
import com.free.vpn.proxy.hotspot.data.model.auth.SubscriptionStatus;
import com.free.vpn.proxy.hotspot.data.model.auth.VipStatus;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The signed-in account and its subscriptions, as the screens read them. AccountRepository2 keeps
 * them in shared preferences.
 */
public interface AppSettings {
    String getString(String key);

    boolean getBoolean(String key);

    void putBoolean(String key, boolean value);

    Account getAccount();

    StateFlow<Account> getAccountFlow();

    String getAccountPassword();

    Subscription getActiveGeneralSubscription();

    Subscription getActiveVipSubscription();

    boolean isSandboxAccount();

    /** True once the account has signed in with an e-mail or a phone number. */
    boolean isRegistered();

    boolean hasSandboxSubscription();

    SubscriptionStatus getCombinedSubscriptionStatus();

    StateFlow<SubscriptionStatus> getCombinedSubscriptionStatusFlow();

    VipStatus getVipStatus();

    StateFlow<VipStatus> getVipStatusFlow();

    /** The device's Wi-Fi hardware address; null when it has none. */
    Flow<String> getMacAddressFlow();

    void saveLoginResponse(AccountResponse response, AttributionSource source);

    void removeDevice(Device device);

    List<Device> getDevices();
}
