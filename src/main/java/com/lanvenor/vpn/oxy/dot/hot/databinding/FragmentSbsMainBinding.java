package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentSbsMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final Flow tabLayout;

    @NonNull
    public final TabItemBinding generalTab;

    @NonNull
    public final TabItemBinding vipTab;

    @NonNull
    public final RecyclerView sbsList;

    @NonNull
    public final DiscountHeaderLayoutBinding discountHeader;

    @NonNull
    public final Group discountHeaderGroup;

    @NonNull
    public final PreofferTimerCardBinding preofferTimerCard;

    @NonNull
    public final Group preofferTimerCardGroup;

    @NonNull
    public final NewYearPromoSubscriptionCardBinding specialPromoCard;

    @NonNull
    public final Group specialPromoCardGroup;

    @NonNull
    public final SbsScreenPromoGroupBinding promoIconsLayout;

    @NonNull
    public final Group promoIconsGroup;

    @NonNull
    public final TextView btnContinue;

    @NonNull
    public final TextView btnLogIn;

    @NonNull
    public final TextView btnTryTrial;

    @Nullable
    public final DialogSubscriptionPayMethods2Binding payMethodsDialog;

    private FragmentSbsMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentRoot,
            @NonNull Flow tabLayout,
            @NonNull TabItemBinding generalTab,
            @NonNull TabItemBinding vipTab,
            @NonNull RecyclerView sbsList,
            @NonNull DiscountHeaderLayoutBinding discountHeader,
            @NonNull Group discountHeaderGroup,
            @NonNull PreofferTimerCardBinding preofferTimerCard,
            @NonNull Group preofferTimerCardGroup,
            @NonNull NewYearPromoSubscriptionCardBinding specialPromoCard,
            @NonNull Group specialPromoCardGroup,
            @NonNull SbsScreenPromoGroupBinding promoIconsLayout,
            @NonNull Group promoIconsGroup,
            @NonNull TextView btnContinue,
            @NonNull TextView btnLogIn,
            @NonNull TextView btnTryTrial,
            @Nullable DialogSubscriptionPayMethods2Binding payMethodsDialog) {
        this.rootView = rootView;
        this.contentRoot = contentRoot;
        this.tabLayout = tabLayout;
        this.generalTab = generalTab;
        this.vipTab = vipTab;
        this.sbsList = sbsList;
        this.discountHeader = discountHeader;
        this.discountHeaderGroup = discountHeaderGroup;
        this.preofferTimerCard = preofferTimerCard;
        this.preofferTimerCardGroup = preofferTimerCardGroup;
        this.specialPromoCard = specialPromoCard;
        this.specialPromoCardGroup = specialPromoCardGroup;
        this.promoIconsLayout = promoIconsLayout;
        this.promoIconsGroup = promoIconsGroup;
        this.btnContinue = btnContinue;
        this.btnLogIn = btnLogIn;
        this.btnTryTrial = btnTryTrial;
        this.payMethodsDialog = payMethodsDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSbsMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSbsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sbs_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSbsMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content_root;
            ConstraintLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            Flow tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.general_tab;
            View generalTab = ViewBindings.findChildViewById(rootView, id);
            if (generalTab == null) {
                break missingId;
            }
            TabItemBinding generalTabBinding = TabItemBinding.bind(generalTab);
            id = R.id.vip_tab;
            View vipTab = ViewBindings.findChildViewById(rootView, id);
            if (vipTab == null) {
                break missingId;
            }
            TabItemBinding vipTabBinding = TabItemBinding.bind(vipTab);
            id = R.id.sbs_list;
            RecyclerView sbsList = ViewBindings.findChildViewById(rootView, id);
            if (sbsList == null) {
                break missingId;
            }
            id = R.id.discount_header;
            View discountHeader = ViewBindings.findChildViewById(rootView, id);
            if (discountHeader == null) {
                break missingId;
            }
            DiscountHeaderLayoutBinding discountHeaderBinding = DiscountHeaderLayoutBinding.bind(discountHeader);
            id = R.id.discount_header_group;
            Group discountHeaderGroup = ViewBindings.findChildViewById(rootView, id);
            if (discountHeaderGroup == null) {
                break missingId;
            }
            id = R.id.preoffer_timer_card;
            View preofferTimerCard = ViewBindings.findChildViewById(rootView, id);
            if (preofferTimerCard == null) {
                break missingId;
            }
            PreofferTimerCardBinding preofferTimerCardBinding = PreofferTimerCardBinding.bind(preofferTimerCard);
            id = R.id.preoffer_timer_card_group;
            Group preofferTimerCardGroup = ViewBindings.findChildViewById(rootView, id);
            if (preofferTimerCardGroup == null) {
                break missingId;
            }
            id = R.id.special_promo_card;
            View specialPromoCard = ViewBindings.findChildViewById(rootView, id);
            if (specialPromoCard == null) {
                break missingId;
            }
            NewYearPromoSubscriptionCardBinding specialPromoCardBinding = NewYearPromoSubscriptionCardBinding.bind(specialPromoCard);
            id = R.id.special_promo_card_group;
            Group specialPromoCardGroup = ViewBindings.findChildViewById(rootView, id);
            if (specialPromoCardGroup == null) {
                break missingId;
            }
            id = R.id.promo_icons_layout;
            View promoIconsLayout = ViewBindings.findChildViewById(rootView, id);
            if (promoIconsLayout == null) {
                break missingId;
            }
            SbsScreenPromoGroupBinding promoIconsLayoutBinding = SbsScreenPromoGroupBinding.bind(promoIconsLayout);
            id = R.id.promo_icons_group;
            Group promoIconsGroup = ViewBindings.findChildViewById(rootView, id);
            if (promoIconsGroup == null) {
                break missingId;
            }
            id = R.id.btn_continue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }
            id = R.id.btn_log_in;
            TextView btnLogIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLogIn == null) {
                break missingId;
            }
            id = R.id.btn_try_trial;
            TextView btnTryTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnTryTrial == null) {
                break missingId;
            }
            View payMethodsDialogView = ViewBindings.findChildViewById(rootView, R.id.pay_methods_dialog);
            DialogSubscriptionPayMethods2Binding payMethodsDialogBinding = payMethodsDialogView == null ? null : DialogSubscriptionPayMethods2Binding.bind(payMethodsDialogView);
            return new FragmentSbsMainBinding((ConstraintLayout) rootView, contentRoot, tabLayout, generalTabBinding, vipTabBinding, sbsList, discountHeaderBinding, discountHeaderGroup, preofferTimerCardBinding, preofferTimerCardGroup, specialPromoCardBinding, specialPromoCardGroup, promoIconsLayoutBinding, promoIconsGroup, btnContinue, btnLogIn, btnTryTrial, payMethodsDialogBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
