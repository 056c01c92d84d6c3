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

public final class FragmentShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShareTitleSectionBinding titleSection;

    @NonNull
    public final ShareStepsSectionBinding stepsSection;

    @NonNull
    public final TextView btnShareNow;

    private FragmentShareBinding(@NonNull LinearLayout rootView,
            @NonNull ShareTitleSectionBinding titleSection,
            @NonNull ShareStepsSectionBinding stepsSection,
            @NonNull TextView btnShareNow) {
        this.rootView = rootView;
        this.titleSection = titleSection;
        this.stepsSection = stepsSection;
        this.btnShareNow = btnShareNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_section;
            View titleSection = ViewBindings.findChildViewById(rootView, id);
            if (titleSection == null) {
                break missingId;
            }
            ShareTitleSectionBinding titleSectionBinding = ShareTitleSectionBinding.bind(titleSection);
            id = R.id.steps_section;
            View stepsSection = ViewBindings.findChildViewById(rootView, id);
            if (stepsSection == null) {
                break missingId;
            }
            ShareStepsSectionBinding stepsSectionBinding = ShareStepsSectionBinding.bind(stepsSection);
            id = R.id.btn_share_now;
            TextView btnShareNow = ViewBindings.findChildViewById(rootView, id);
            if (btnShareNow == null) {
                break missingId;
            }
            return new FragmentShareBinding((LinearLayout) rootView, titleSectionBinding, stepsSectionBinding, btnShareNow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
