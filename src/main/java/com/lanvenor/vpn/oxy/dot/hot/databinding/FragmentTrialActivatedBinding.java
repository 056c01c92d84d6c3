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

public final class FragmentTrialActivatedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title2;

    @NonNull
    public final TextView noteDesc;

    @NonNull
    public final TextView connectButton;

    private FragmentTrialActivatedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView title2,
            @NonNull TextView noteDesc,
            @NonNull TextView connectButton) {
        this.rootView = rootView;
        this.title2 = title2;
        this.noteDesc = noteDesc;
        this.connectButton = connectButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrialActivatedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrialActivatedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_trial_activated, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTrialActivatedBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title2;
            TextView title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }
            id = R.id.note_desc;
            TextView noteDesc = ViewBindings.findChildViewById(rootView, id);
            if (noteDesc == null) {
                break missingId;
            }
            id = R.id.connect_button;
            TextView connectButton = ViewBindings.findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }
            return new FragmentTrialActivatedBinding((LinearLayout) rootView, title2, noteDesc, connectButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
