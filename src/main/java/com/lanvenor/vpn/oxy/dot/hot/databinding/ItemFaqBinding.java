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

public final class ItemFaqBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView question;

    @NonNull
    public final TextView answer;

    @NonNull
    public final TextView mainOption;

    @NonNull
    public final TextView secondaryOption;

    private ItemFaqBinding(@NonNull LinearLayout rootView, @NonNull TextView question, @NonNull TextView answer,
            @NonNull TextView mainOption, @NonNull TextView secondaryOption) {
        this.rootView = rootView;
        this.question = question;
        this.answer = answer;
        this.mainOption = mainOption;
        this.secondaryOption = secondaryOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaqBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id = R.id.faq_question;
        TextView question = ViewBindings.findChildViewById(rootView, id);
        if (question == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.faq_answer;
        TextView answer = ViewBindings.findChildViewById(rootView, id);
        if (answer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.faq_main_option;
        TextView mainOption = ViewBindings.findChildViewById(rootView, id);
        if (mainOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.faq_secondary_option;
        TextView secondaryOption = ViewBindings.findChildViewById(rootView, id);
        if (secondaryOption == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ItemFaqBinding((LinearLayout) rootView, question, answer, mainOption, secondaryOption);
    }
}
