/*
 * Function2 adapter that dispatches Compose invocations to one of four composable calls chosen by
 * kind. Its target is the fragment, view model, transaction or modifier that the chosen call
 * needs, and its two arguments are the Composer and an Integer.
 */
package com.free.vpn.proxy.hotspot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.free.vpn.proxy.hotspot.data.model.auth.Transaction;
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsFragment;
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;

    public  ComposeLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch( kind ) {
            case 0:
            // Kind 0 passes the stored changed value and the Integer argument through unchanged;
            // the other kinds ignore the Integer.
            return AccountBalanceDetailsFragment.renderContent((AccountBalanceDetailsFragment) target, changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
            // The lowest bit of the stored flags is set before updateChangedFlags; kind 2 and the
            // fallback call transform it the same way.
            HotspotUtils.BalanceDetailsScreen((AccountBalanceDetailsVM)target, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
            case 2:
            HotspotUtils.TransactionDetailsItem((Transaction)this.target, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
        }

        // Any kind outside 0 to 2 reaches this call and casts target to Modifier.
        HotspotUtils.AutoRenewAlertHint((Modifier)this.target, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
