package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class ShareStepsSectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rewardRules;

    @NonNull
    public final TextView section1Text;

    @NonNull
    public final TextView section2Text;

    @NonNull
    public final TextView section3Text;

    @NonNull
    public final TextView copy;

    @NonNull
    public final TextView bottomText;

    private ShareStepsSectionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView rewardRules,
            @NonNull TextView section1Text,
            @NonNull TextView section2Text,
            @NonNull TextView section3Text,
            @NonNull TextView copy,
            @NonNull TextView bottomText) {
        this.rootView = rootView;
        this.rewardRules = rewardRules;
        this.section1Text = section1Text;
        this.section2Text = section2Text;
        this.section3Text = section3Text;
        this.copy = copy;
        this.bottomText = bottomText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareStepsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareStepsSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_steps_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareStepsSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.reward_rules;
            TextView rewardRules = ViewBindings.findChildViewById(rootView, id);
            if (rewardRules == null) {
                break missingId;
            }
            id = R.id.section1_text;
            TextView section1Text = ViewBindings.findChildViewById(rootView, id);
            if (section1Text == null) {
                break missingId;
            }
            id = R.id.section2_text;
            TextView section2Text = ViewBindings.findChildViewById(rootView, id);
            if (section2Text == null) {
                break missingId;
            }
            id = R.id.section3_text;
            TextView section3Text = ViewBindings.findChildViewById(rootView, id);
            if (section3Text == null) {
                break missingId;
            }
            id = R.id.copy;
            TextView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }
            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }
            return new ShareStepsSectionBinding((LinearLayout) rootView, rewardRules, section1Text, section2Text, section3Text, copy, bottomText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
