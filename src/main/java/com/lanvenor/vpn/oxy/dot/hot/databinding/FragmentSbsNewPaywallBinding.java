/*
 * Wraps the inflated paywall screen in one object that exposes each required view of the layout as
 * a typed final field. Both inflate overloads inflate the layout without attaching it, add the
 * result to the parent only when asked, and then hand the root to bind. bind fetches every
 * required descendant by resource id in a fixed order and turns each included sub-layout into its
 * own nested binding object. It stops at the first lookup that returns null and throws an
 * exception naming that id, so a returned instance always has every field filled.
 */
package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

/**
 * The constructor is private, so outside callers can only get an instance through inflate or bind.
 * That route ensures the null checks in bind have run before any field is set.
 */
public final class FragmentSbsNewPaywallBinding implements ViewBinding {
    /**
     * Root of the whole tree. bind fills it by casting the supplied view to CoordinatorLayout,
     * which happens only after all child lookups succeed. A root of another type therefore throws
     * ClassCastException at the very end, after the nested bindings have already been built.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Each of the six privilege rows (adFree, bandwidth, devices, globalServers, highSpeed,
     * vipSupport) is a container field plus separate icon and text fields. bind looks up all of
     * them from the root, not from their row, so these fields do not by themselves prove that an
     * icon sits inside its own row.
     */
    @NonNull
    public final LinearLayoutCompat adFree;
    @NonNull
    public final AppCompatImageView adFreeIcon;
    @NonNull
    public final AppCompatTextView adFreeText;
    @NonNull
    public final LinearLayoutCompat bandwidth;
    @NonNull
    public final AppCompatImageView bandwidthIcon;
    @NonNull
    public final AppCompatTextView bandwidthText;
    @NonNull
    public final AppCompatTextView btnHavePromoCode;
    /**
     * Typed as a plain TextView, unlike the other two buttons, so only TextView members are
     * available on it without a cast.
     */
    @NonNull
    public final TextView btnLogIn;
    @NonNull
    public final AppCompatTextView btnTryTrial;
    /**
     * Nested binding for the included cashback card. Its inner views are reached through this
     * object, not as fields of this class.
     */
    @NonNull
    public final CashbackCardBinding cashbackCard;
    /**
     * A ConstraintLayout Group applies its visibility and elevation to every view it references.
     * Toggling this field therefore affects those views as a set, not one by one.
     */
    @NonNull
    public final Group cashbackCardGroup;
    @NonNull
    public final ConstraintLayout contentRoot;
    @NonNull
    public final LinearLayoutCompat devices;
    @NonNull
    public final AppCompatImageView devicesIcon;
    @NonNull
    public final AppCompatTextView devicesText;
    /**
     * Plain FrameLayout slot, looked up like the others. Whatever is shown in it has to be added
     * by the code holding this binding.
     */
    @NonNull
    public final FrameLayout discountOfferContainer;
    /**
     * generalTab and vipTab are two separate TabItemBinding instances built from two different
     * view ids. The same item layout is bound twice, with independent child views.
     */
    @NonNull
    public final TabItemBinding generalTab;
    @NonNull
    public final LinearLayoutCompat globalServers;
    @NonNull
    public final AppCompatImageView globalServersIcon;
    @NonNull
    public final AppCompatTextView globalServersText;
    /**
     * Barrier and Flow fields are ConstraintLayout helpers that position other views and draw
     * nothing themselves. They are still required, so removing one from the layout makes bind
     * throw.
     */
    @NonNull
    public final Barrier headerBarrier;
    @NonNull
    public final LinearLayoutCompat highSpeed;
    @NonNull
    public final AppCompatImageView highSpeedIcon;
    @NonNull
    public final AppCompatTextView highSpeedText;
    @NonNull
    public final AppCompatTextView memberPrivilegesTitle;
    @NonNull
    public final AppCompatTextView messageLabel;
    @NonNull
    public final PreofferTimerCardBinding preofferTimerCard;
    @NonNull
    public final Group preofferTimerCardGroup;
    @NonNull
    public final Flow privilegesCardsFlow;
    /**
     * No adapter is set here. The code holding this binding must attach one before the list can
     * show any items.
     */
    @NonNull
    public final RecyclerView sbsList;
    /**
     * Despite its name, this field is a ConstraintLayout Flow, not a tab widget. It arranges the
     * views it references and offers no tab selection methods.
     */
    @NonNull
    public final Flow tabLayout;
    @NonNull
    public final Barrier upperHeaderBarrier;
    @NonNull
    public final LinearLayoutCompat vipSupport;
    @NonNull
    public final AppCompatImageView vipSupportIcon;
    @NonNull
    public final AppCompatTextView vipSupportText;
    @NonNull
    public final TabItemBinding vipTab;

    /**
     * Only stores views that are already resolved. Its parameter order must match the argument
     * order of the single call in bind, because several neighbouring parameters share a type and a
     * swap would still compile.
     */
    private FragmentSbsNewPaywallBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayoutCompat adFree, @NonNull AppCompatImageView adFreeIcon,
            @NonNull AppCompatTextView adFreeText, @NonNull LinearLayoutCompat bandwidth,
            @NonNull AppCompatImageView bandwidthIcon, @NonNull AppCompatTextView bandwidthText,
            @NonNull AppCompatTextView btnHavePromoCode, @NonNull TextView btnLogIn,
            @NonNull AppCompatTextView btnTryTrial, @NonNull CashbackCardBinding cashbackCard,
            @NonNull Group cashbackCardGroup, @NonNull ConstraintLayout contentRoot,
            @NonNull LinearLayoutCompat devices, @NonNull AppCompatImageView devicesIcon,
            @NonNull AppCompatTextView devicesText, @NonNull FrameLayout discountOfferContainer,
            @NonNull TabItemBinding generalTab, @NonNull LinearLayoutCompat globalServers,
            @NonNull AppCompatImageView globalServersIcon, @NonNull AppCompatTextView globalServersText,
            @NonNull Barrier headerBarrier, @NonNull LinearLayoutCompat highSpeed,
            @NonNull AppCompatImageView highSpeedIcon, @NonNull AppCompatTextView highSpeedText,
            @NonNull AppCompatTextView memberPrivilegesTitle,
            @NonNull AppCompatTextView messageLabel,
            @NonNull PreofferTimerCardBinding preofferTimerCard,
            @NonNull Group preofferTimerCardGroup, @NonNull Flow privilegesCardsFlow,
            @NonNull RecyclerView sbsList, @NonNull Flow tabLayout,
            @NonNull Barrier upperHeaderBarrier, @NonNull LinearLayoutCompat vipSupport,
            @NonNull AppCompatImageView vipSupportIcon, @NonNull AppCompatTextView vipSupportText,
            @NonNull TabItemBinding vipTab) {
        this.rootView = rootView;
        this.adFree = adFree;
        this.adFreeIcon = adFreeIcon;
        this.adFreeText = adFreeText;
        this.bandwidth = bandwidth;
        this.bandwidthIcon = bandwidthIcon;
        this.bandwidthText = bandwidthText;
        this.btnHavePromoCode = btnHavePromoCode;
        this.btnLogIn = btnLogIn;
        this.btnTryTrial = btnTryTrial;
        this.cashbackCard = cashbackCard;
        this.cashbackCardGroup = cashbackCardGroup;
        this.contentRoot = contentRoot;
        this.devices = devices;
        this.devicesIcon = devicesIcon;
        this.devicesText = devicesText;
        this.discountOfferContainer = discountOfferContainer;
        this.generalTab = generalTab;
        this.globalServers = globalServers;
        this.globalServersIcon = globalServersIcon;
        this.globalServersText = globalServersText;
        this.headerBarrier = headerBarrier;
        this.highSpeed = highSpeed;
        this.highSpeedIcon = highSpeedIcon;
        this.highSpeedText = highSpeedText;
        this.memberPrivilegesTitle = memberPrivilegesTitle;
        this.messageLabel = messageLabel;
        this.preofferTimerCard = preofferTimerCard;
        this.preofferTimerCardGroup = preofferTimerCardGroup;
        this.privilegesCardsFlow = privilegesCardsFlow;
        this.sbsList = sbsList;
        this.tabLayout = tabLayout;
        this.upperHeaderBarrier = upperHeaderBarrier;
        this.vipSupport = vipSupport;
        this.vipSupportIcon = vipSupportIcon;
        this.vipSupportText = vipSupportText;
        this.vipTab = vipTab;
    }

    /**
     * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into LayoutParams,
     * and the result is not attached anywhere.
     */
    @NonNull
    public static FragmentSbsNewPaywallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater build LayoutParams that match the parent's type even when
     * it does not attach. When attachToParent is true, parent must not be null.
     */
    @NonNull
    public static FragmentSbsNewPaywallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflate would otherwise return the parent
        // instead of the layout's own root. bind needs that root, so attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_sbs_new_paywall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attaching. If a lookup fails, the exception is thrown while the root is
        // already a child of the parent.
        return bind(root);
    }

    /**
     * Works on any existing view tree whose root is a CoordinatorLayout; it performs no inflation.
     * Calling it twice on the same tree builds two bindings that point at the same views.
     */
    @NonNull
    public static FragmentSbsNewPaywallBinding bind(@NonNull View rootView) {
        // Declared outside the block and set before each lookup. After a failure it still holds
        // the id that was missing, which the throw at the end reports.
        int id;
        // Each successful lookup nests one level deeper. The first null skips every remaining
        // lookup, control falls out of this labelled block, and execution reaches the throw. The
        // only exit with a value is the return in the innermost branch.
        missingId: {
            id = R.id.ad_free;
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when nothing matches. The result is assigned to the
            // declared type through an unchecked cast, so a view of the wrong class fails with
            // ClassCastException instead of null.
            LinearLayoutCompat adFree = ViewBindings.findChildViewById(rootView, id);
            if (adFree != null) {
                id = R.id.ad_free_icon;
                AppCompatImageView adFreeIcon = ViewBindings.findChildViewById(rootView, id);
                if (adFreeIcon != null) {
                    id = R.id.ad_free_text;
                    AppCompatTextView adFreeText = ViewBindings.findChildViewById(rootView, id);
                    if (adFreeText != null) {
                        id = R.id.bandwidth;
                        LinearLayoutCompat bandwidth = ViewBindings.findChildViewById(rootView, id);
                        if (bandwidth != null) {
                            id = R.id.bandwidth_icon;
                            AppCompatImageView bandwidthIcon = ViewBindings.findChildViewById(rootView, id);
                            if (bandwidthIcon != null) {
                                id = R.id.bandwidth_text;
                                AppCompatTextView bandwidthText = ViewBindings.findChildViewById(rootView, id);
                                if (bandwidthText != null) {
                                    id = R.id.btn_have_promo_code;
                                    AppCompatTextView btnHavePromoCode = ViewBindings.findChildViewById(rootView, id);
                                    if (btnHavePromoCode != null) {
                                        id = R.id.btn_log_in;
                                        TextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
                                        if (btnLogIn != null) {
                                            id = R.id.btn_try_trial;
                                            AppCompatTextView btnTryTrial = ViewBindings.findChildViewById(rootView, id);
                                            if (btnTryTrial != null) {
                                                id = R.id.cashback_card;
                                                // Included layouts are fetched as a plain View and
                                                // wrapped right away, before the next id is checked.
                                                // The nested bind therefore runs even when a later
                                                // lookup in this method fails and the whole call
                                                // throws.
                                                View cashbackCard = ViewBindings.findChildViewById(rootView, id);
                                                if (cashbackCard != null) {
                                                    CashbackCardBinding cashbackCardBinding = CashbackCardBinding.bind(cashbackCard);
                                                    id = R.id.cashback_card_group;
                                                    Group cashbackCardGroup = ViewBindings.findChildViewById(rootView, id);
                                                    if (cashbackCardGroup != null) {
                                                        id = R.id.content_root;
                                                        ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
                                                        if (contentRoot != null) {
                                                            id = R.id.devices;
                                                            LinearLayoutCompat devices = ViewBindings.findChildViewById(rootView, id);
                                                            if (devices != null) {
                                                                id = R.id.devices_icon;
                                                                AppCompatImageView devicesIcon = ViewBindings.findChildViewById(rootView, id);
                                                                if (devicesIcon != null) {
                                                                    id = R.id.devices_text;
                                                                    AppCompatTextView devicesText = ViewBindings.findChildViewById(rootView, id);
                                                                    if (devicesText != null) {
                                                                        id = R.id.discount_offer_container;
                                                                        FrameLayout discountOfferContainer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (discountOfferContainer != null) {
                                                                            id = R.id.general_tab;
                                                                            // Same pattern as the cashback card. generalTab is
                                                                            // the first of two lookups that both produce a
                                                                            // TabItemBinding.
                                                                            View generalTab = ViewBindings.findChildViewById(rootView, id);
                                                                            if (generalTab != null) {
                                                                                TabItemBinding generalTabBinding = TabItemBinding.bind(generalTab);
                                                                                id = R.id.global_servers;
                                                                                LinearLayoutCompat globalServers = ViewBindings.findChildViewById(rootView, id);
                                                                                if (globalServers != null) {
                                                                                    id = R.id.global_servers_icon;
                                                                                    AppCompatImageView globalServersIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (globalServersIcon != null) {
                                                                                        id = R.id.global_servers_text;
                                                                                        AppCompatTextView globalServersText = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (globalServersText != null) {
                                                                                            id = R.id.header_barrier;
                                                                                            Barrier headerBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (headerBarrier != null) {
                                                                                                id = R.id.high_speed;
                                                                                                LinearLayoutCompat highSpeed = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (highSpeed != null) {
                                                                                                    id = R.id.high_speed_icon;
                                                                                                    AppCompatImageView highSpeedIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (highSpeedIcon != null) {
                                                                                                        id = R.id.high_speed_text;
                                                                                                        AppCompatTextView highSpeedText = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (highSpeedText != null) {
                                                                                                            id = R.id.member_privileges_title;
                                                                                                            AppCompatTextView memberPrivilegesTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (memberPrivilegesTitle != null) {
                                                                                                                id = R.id.message_label;
                                                                                                                AppCompatTextView messageLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (messageLabel != null) {
                                                                                                                    id = R.id.preoffer_timer_card;
                                                                                                                    // The timer card and its Group are separate ids,
                                                                                                                    // checked one after the other. Either one missing
                                                                                                                    // aborts the bind.
                                                                                                                    View preofferTimerCard = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (preofferTimerCard != null) {
                                                                                                                        PreofferTimerCardBinding preofferTimerCardBinding = PreofferTimerCardBinding.bind(preofferTimerCard);
                                                                                                                        id = R.id.preoffer_timer_card_group;
                                                                                                                        Group preofferTimerCardGroup = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (preofferTimerCardGroup != null) {
                                                                                                                            id = R.id.privileges_cards_flow;
                                                                                                                            Flow privilegesCardsFlow = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (privilegesCardsFlow != null) {
                                                                                                                                id = R.id.sbs_list;
                                                                                                                                RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (sbsList != null) {
                                                                                                                                    id = R.id.tab_layout;
                                                                                                                                    Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tabLayout != null) {
                                                                                                                                        id = R.id.upper_header_barrier;
                                                                                                                                        Barrier upperHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (upperHeaderBarrier != null) {
                                                                                                                                            id = R.id.vip_support;
                                                                                                                                            LinearLayoutCompat vipSupport = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (vipSupport != null) {
                                                                                                                                                id = R.id.vip_support_icon;
                                                                                                                                                AppCompatImageView vipSupportIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (vipSupportIcon != null) {
                                                                                                                                                    id = R.id.vip_support_text;
                                                                                                                                                    AppCompatTextView vipSupportText = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (vipSupportText != null) {
                                                                                                                                                        id = R.id.vip_tab;
                                                                                                                                                        // Last lookup in the chain. When the vip_tab id is
                                                                                                                                                        // absent, the error names it even though all 35
                                                                                                                                                        // earlier views were found.
                                                                                                                                                        View vipTab = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (vipTab != null) {
                                                                                                                                                            TabItemBinding vipTabBinding = TabItemBinding.bind(vipTab);
                                                                                                                                                            // Reached only when all 36 lookups returned
                                                                                                                                                            // non-null, which is what makes every field's
                                                                                                                                                            // @NonNull annotation hold. The cast of rootView
                                                                                                                                                            // happens here, after all nested bindings exist.
                                                                                                                                                            return new FragmentSbsNewPaywallBinding((CoordinatorLayout) rootView, adFree, adFreeIcon, adFreeText, bandwidth, bandwidthIcon, bandwidthText, btnHavePromoCode, btnLogIn, btnTryTrial, cashbackCardBinding, cashbackCardGroup, contentRoot, devices, devicesIcon, devicesText, discountOfferContainer, generalTabBinding, globalServers, globalServersIcon, globalServersText, headerBarrier, highSpeed, highSpeedIcon, highSpeedText, memberPrivilegesTitle, messageLabel, preofferTimerCardBinding, preofferTimerCardGroup, privilegesCardsFlow, sbsList, tabLayout, upperHeaderBarrier, vipSupport, vipSupportIcon, vipSupportText, vipTabBinding);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ad_free is found but ad_free_icon is not, id still equals R.id.ad_free_icon,
        // so the message reads "Missing required view with ID: " followed by a name of the form
        // package:id/ad_free_icon. NullPointerException is thrown rather than a custom type, so
        // callers that catch NPE also catch layout mismatches.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
