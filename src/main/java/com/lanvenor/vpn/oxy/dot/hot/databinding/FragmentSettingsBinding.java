package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchCompat countryChangeToggle;

    @NonNull
    public final ImageView icHelpServers;

    @NonNull
    public final Group splitTunGroup;

    @NonNull
    public final SwitchCompat spitTunellingToggle;

    @NonNull
    public final ImageView icSplitTunelling;

    @NonNull
    public final View disabledOverlay;

    @NonNull
    public final RecyclerView appsList;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView emptyPlaceholder;

    @NonNull
    public final Group browserShortcutsGroup;

    @NonNull
    public final SwitchCompat linksToggle;

    @NonNull
    public final ImageView icHelpLinks;

    @NonNull
    public final Group phoneLayoutGroup;

    @NonNull
    public final SwitchCompat phoneLayoutToggle;

    @NonNull
    public final ImageView icHelpPhoneLayoutToggle;

    @NonNull
    public final Group adsFreeGroup;

    @NonNull
    public final SwitchCompat adsFreeToggle;

    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull SwitchCompat countryChangeToggle,
            @NonNull ImageView icHelpServers,
            @NonNull Group splitTunGroup,
            @NonNull SwitchCompat spitTunellingToggle,
            @NonNull ImageView icSplitTunelling,
            @NonNull View disabledOverlay,
            @NonNull RecyclerView appsList,
            @NonNull ProgressBar progress,
            @NonNull TextView emptyPlaceholder,
            @NonNull Group browserShortcutsGroup,
            @NonNull SwitchCompat linksToggle,
            @NonNull ImageView icHelpLinks,
            @NonNull Group phoneLayoutGroup,
            @NonNull SwitchCompat phoneLayoutToggle,
            @NonNull ImageView icHelpPhoneLayoutToggle,
            @NonNull Group adsFreeGroup,
            @NonNull SwitchCompat adsFreeToggle) {
        this.rootView = rootView;
        this.countryChangeToggle = countryChangeToggle;
        this.icHelpServers = icHelpServers;
        this.splitTunGroup = splitTunGroup;
        this.spitTunellingToggle = spitTunellingToggle;
        this.icSplitTunelling = icSplitTunelling;
        this.disabledOverlay = disabledOverlay;
        this.appsList = appsList;
        this.progress = progress;
        this.emptyPlaceholder = emptyPlaceholder;
        this.browserShortcutsGroup = browserShortcutsGroup;
        this.linksToggle = linksToggle;
        this.icHelpLinks = icHelpLinks;
        this.phoneLayoutGroup = phoneLayoutGroup;
        this.phoneLayoutToggle = phoneLayoutToggle;
        this.icHelpPhoneLayoutToggle = icHelpPhoneLayoutToggle;
        this.adsFreeGroup = adsFreeGroup;
        this.adsFreeToggle = adsFreeToggle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.country_change_toggle;
            SwitchCompat countryChangeToggle = ViewBindings.findChildViewById(rootView, id);
            if (countryChangeToggle == null) {
                break missingId;
            }
            id = R.id.ic_help_servers;
            ImageView icHelpServers = ViewBindings.findChildViewById(rootView, id);
            if (icHelpServers == null) {
                break missingId;
            }
            id = R.id.split_tun_group;
            Group splitTunGroup = ViewBindings.findChildViewById(rootView, id);
            if (splitTunGroup == null) {
                break missingId;
            }
            id = R.id.spit_tunelling_toggle;
            SwitchCompat spitTunellingToggle = ViewBindings.findChildViewById(rootView, id);
            if (spitTunellingToggle == null) {
                break missingId;
            }
            id = R.id.ic_split_tunelling;
            ImageView icSplitTunelling = ViewBindings.findChildViewById(rootView, id);
            if (icSplitTunelling == null) {
                break missingId;
            }
            id = R.id.disabled_overlay;
            View disabledOverlay = ViewBindings.findChildViewById(rootView, id);
            if (disabledOverlay == null) {
                break missingId;
            }
            id = R.id.apps_list;
            RecyclerView appsList = ViewBindings.findChildViewById(rootView, id);
            if (appsList == null) {
                break missingId;
            }
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.empty_placeholder;
            TextView emptyPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (emptyPlaceholder == null) {
                break missingId;
            }
            id = R.id.browser_shortcuts_group;
            Group browserShortcutsGroup = ViewBindings.findChildViewById(rootView, id);
            if (browserShortcutsGroup == null) {
                break missingId;
            }
            id = R.id.links_toggle;
            SwitchCompat linksToggle = ViewBindings.findChildViewById(rootView, id);
            if (linksToggle == null) {
                break missingId;
            }
            id = R.id.ic_help_links;
            ImageView icHelpLinks = ViewBindings.findChildViewById(rootView, id);
            if (icHelpLinks == null) {
                break missingId;
            }
            id = R.id.phone_layout_group;
            Group phoneLayoutGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayoutGroup == null) {
                break missingId;
            }
            id = R.id.phone_layout_toggle;
            SwitchCompat phoneLayoutToggle = ViewBindings.findChildViewById(rootView, id);
            if (phoneLayoutToggle == null) {
                break missingId;
            }
            id = R.id.ic_help_phone_layout_toggle;
            ImageView icHelpPhoneLayoutToggle = ViewBindings.findChildViewById(rootView, id);
            if (icHelpPhoneLayoutToggle == null) {
                break missingId;
            }
            id = R.id.ads_free_group;
            Group adsFreeGroup = ViewBindings.findChildViewById(rootView, id);
            if (adsFreeGroup == null) {
                break missingId;
            }
            id = R.id.ads_free_toggle;
            SwitchCompat adsFreeToggle = ViewBindings.findChildViewById(rootView, id);
            if (adsFreeToggle == null) {
                break missingId;
            }
            return new FragmentSettingsBinding((ConstraintLayout) rootView, countryChangeToggle, icHelpServers, splitTunGroup, spitTunellingToggle, icSplitTunelling, disabledOverlay, appsList, progress, emptyPlaceholder, browserShortcutsGroup, linksToggle, icHelpLinks, phoneLayoutGroup, phoneLayoutToggle, icHelpPhoneLayoutToggle, adsFreeGroup, adsFreeToggle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
