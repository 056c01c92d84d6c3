package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class LayoutDrawerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final TextView btnMain;

    @NonNull
    public final TextView btnAccount;

    @NonNull
    public final TextView btnTrial;

    @NonNull
    public final TextView btnBuySubscription;

    @NonNull
    public final TextView discountPrice;

    @NonNull
    public final TextView btnUpgradeVip;

    @NonNull
    public final TextView offerBadge;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView btnFaq;

    @NonNull
    public final TextView btnAbout;

    @NonNull
    public final TextView btnAgreement;

    @NonNull
    public final TextView btnTerms;

    @NonNull
    public final TextView btnOtherInstall;

    @NonNull
    public final TextView btnSupport;

    @NonNull
    public final TextView btnSandbox;

    @NonNull
    public final ImageView icSettings;

    @NonNull
    public final LayoutSupportLinksBinding supportLinks;

    private LayoutDrawerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView appIcon,
            @NonNull TextView appVersion,
            @NonNull TextView btnMain,
            @NonNull TextView btnAccount,
            @NonNull TextView btnTrial,
            @NonNull TextView btnBuySubscription,
            @NonNull TextView discountPrice,
            @NonNull TextView btnUpgradeVip,
            @NonNull TextView offerBadge,
            @NonNull TextView btnUpdate,
            @NonNull TextView btnShare,
            @NonNull TextView btnFaq,
            @NonNull TextView btnAbout,
            @NonNull TextView btnAgreement,
            @NonNull TextView btnTerms,
            @NonNull TextView btnOtherInstall,
            @NonNull TextView btnSupport,
            @NonNull TextView btnSandbox,
            @NonNull ImageView icSettings,
            @NonNull LayoutSupportLinksBinding supportLinks) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appVersion = appVersion;
        this.btnMain = btnMain;
        this.btnAccount = btnAccount;
        this.btnTrial = btnTrial;
        this.btnBuySubscription = btnBuySubscription;
        this.discountPrice = discountPrice;
        this.btnUpgradeVip = btnUpgradeVip;
        this.offerBadge = offerBadge;
        this.btnUpdate = btnUpdate;
        this.btnShare = btnShare;
        this.btnFaq = btnFaq;
        this.btnAbout = btnAbout;
        this.btnAgreement = btnAgreement;
        this.btnTerms = btnTerms;
        this.btnOtherInstall = btnOtherInstall;
        this.btnSupport = btnSupport;
        this.btnSandbox = btnSandbox;
        this.icSettings = icSettings;
        this.supportLinks = supportLinks;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_drawer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDrawerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_icon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }
            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }
            id = R.id.btn_main;
            TextView btnMain = ViewBindings.findChildViewById(rootView, id);
            if (btnMain == null) {
                break missingId;
            }
            id = R.id.btn_account;
            TextView btnAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnAccount == null) {
                break missingId;
            }
            id = R.id.btn_trial;
            TextView btnTrial = ViewBindings.findChildViewById(rootView, id);
            if (btnTrial == null) {
                break missingId;
            }
            id = R.id.btn_buy_subscription;
            TextView btnBuySubscription = ViewBindings.findChildViewById(rootView, id);
            if (btnBuySubscription == null) {
                break missingId;
            }
            id = R.id.discount_price;
            TextView discountPrice = ViewBindings.findChildViewById(rootView, id);
            if (discountPrice == null) {
                break missingId;
            }
            id = R.id.btn_upgrade_vip;
            TextView btnUpgradeVip = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgradeVip == null) {
                break missingId;
            }
            id = R.id.offer_badge;
            TextView offerBadge = ViewBindings.findChildViewById(rootView, id);
            if (offerBadge == null) {
                break missingId;
            }
            id = R.id.btn_update;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }
            id = R.id.btn_share;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }
            id = R.id.btn_faq;
            TextView btnFaq = ViewBindings.findChildViewById(rootView, id);
            if (btnFaq == null) {
                break missingId;
            }
            id = R.id.btn_about;
            TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
            if (btnAbout == null) {
                break missingId;
            }
            id = R.id.btn_agreement;
            TextView btnAgreement = ViewBindings.findChildViewById(rootView, id);
            if (btnAgreement == null) {
                break missingId;
            }
            id = R.id.btn_terms;
            TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
            if (btnTerms == null) {
                break missingId;
            }
            id = R.id.btn_other_install;
            TextView btnOtherInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnOtherInstall == null) {
                break missingId;
            }
            id = R.id.btn_support;
            TextView btnSupport = ViewBindings.findChildViewById(rootView, id);
            if (btnSupport == null) {
                break missingId;
            }
            id = R.id.btn_sandbox;
            TextView btnSandbox = ViewBindings.findChildViewById(rootView, id);
            if (btnSandbox == null) {
                break missingId;
            }
            id = R.id.ic_settings;
            ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
            if (icSettings == null) {
                break missingId;
            }
            id = R.id.support_links;
            View supportLinks = ViewBindings.findChildViewById(rootView, id);
            if (supportLinks == null) {
                break missingId;
            }
            LayoutSupportLinksBinding supportLinksBinding = LayoutSupportLinksBinding.bind(supportLinks);
            return new LayoutDrawerBinding((ConstraintLayout) rootView, appIcon, appVersion, btnMain, btnAccount, btnTrial, btnBuySubscription, discountPrice, btnUpgradeVip, offerBadge, btnUpdate, btnShare, btnFaq, btnAbout, btnAgreement, btnTerms, btnOtherInstall, btnSupport, btnSandbox, icSettings, supportLinksBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
