/*
 * A one-argument function whose behavior is chosen by a mode. Mode 0 percent-encodes one byte into
 * a shared StringBuilder, modes 1 and 2 drive a brand view animation from an animator, and any
 * other mode rewrites a VPN screen state. The flag matters in each branch: it turns spaces into
 * plus signs when encoding, picks the animation for the view, and decides whether to check the
 * account's personal servers.
 */
package com.free.vpn.proxy.hotspot;

import android.animation.ValueAnimator;

import com.free.vpn.proxy.hotspot.data.model.auth.Account;
import com.free.vpn.proxy.hotspot.ui.components.stateview.CustomBrandView;
import com.free.vpn.proxy.hotspot.ui.main.vpn.VpnVM;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ModeFunction implements Function1 {
    public final int mode;
    public final boolean flag;
    public final Object target;
    public ModeFunction(int mode, boolean flag, Object target) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
    }

    /**
     * Shorthand for mode 0. Each call appends one byte's encoding to sb, so applying it across a
     * byte sequence builds the whole encoded string.
     */
    public ModeFunction(StringBuilder sb, boolean z) {
        this.mode = 0;
        this.target = sb;
        this.flag = z;
    }

    public final Object invoke(Object obj) {
        boolean z;
        switch (this.mode) {
            case 0:
                StringBuilder sb = (StringBuilder) this.target;
                Byte valueOf = (Byte) obj;
                byte byteValue = valueOf;
                boolean z2 = this.flag;
                // Bytes in either allowed set are copied as characters, for example 'a' appends a.
                // With the flag set a space becomes '+'. Otherwise a space, like every other byte,
                // goes through PercentEncoding.encode.
                if (PercentEncoding.unreserved.contains(valueOf) || PercentEncoding.allowed.contains(valueOf)) {
                    sb.append((char) byteValue);
                } else if (z2 && byteValue == ' ') {
                    sb.append('+');
                } else {
                    sb.append(PercentEncoding.encode(byteValue));
                }
                return Unit.INSTANCE;
            // Modes 1 and 2 pass the animator tick and flag on to the view's applyAnimation.
            // With flag set the tick scales the bubble, else it moves it.
            case 1:
            case 2:
                // The flag alone chooses applyPrimaryAnimation or applySecondaryAnimation. Modes 1
                // and 2 behave identically.
                if (this.flag) {
                    CustomBrandView.applyPrimaryAnimation((CustomBrandView) this.target, (ValueAnimator) obj);
                } else {
                    CustomBrandView.applySecondaryAnimation((CustomBrandView) this.target, (ValueAnimator) obj);
                }
                return Unit.INSTANCE;
            default:
                VpnVM vpnVM = (VpnVM) this.target;
                FragmentViewState fragmentViewState = (FragmentViewState) obj;
                // Only the fifth copy argument changes, and every other field is carried over. It
                // is true only when the flag is set and the current account is missing or has no
                // personal servers, and false in every other case.
                if (this.flag) {
                    Account account = vpnVM.settings.getAccountFlow().getValue();
                    Collection personalServers;
                    if (account != null) {
                        personalServers = account.getPersonalServers();
                    } else {
                        personalServers = null;
                    }
                    if (personalServers != null && !personalServers.isEmpty()) {
                        z = false;
                        return fragmentViewState.copy(fragmentViewState.getVpnState(), fragmentViewState.getTutorialStep(), fragmentViewState.getServer(), fragmentViewState.getShowUpdateToVip(), z, fragmentViewState.getVipStatus());
                    }
                    z = true;
                    return fragmentViewState.copy(fragmentViewState.getVpnState(), fragmentViewState.getTutorialStep(), fragmentViewState.getServer(), fragmentViewState.getShowUpdateToVip(), z, fragmentViewState.getVipStatus());
                }
                z = false;
                return fragmentViewState.copy(fragmentViewState.getVpnState(), fragmentViewState.getTutorialStep(), fragmentViewState.getServer(), fragmentViewState.getShowUpdateToVip(), z, fragmentViewState.getVipStatus());
        }
    }
}
