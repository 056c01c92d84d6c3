package com.lanvenor.vpn.oxy.dot.hot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanvenor.vpn.oxy.dot.hot.R;

public final class FragmentWelcomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView usersCount;

    @NonNull
    public final TextView connectedCount;

    @NonNull
    public final Button btnWelcomeContinue;

    private FragmentWelcomeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView usersCount,
            @NonNull TextView connectedCount,
            @NonNull Button btnWelcomeContinue) {
        this.rootView = rootView;
        this.usersCount = usersCount;
        this.connectedCount = connectedCount;
        this.btnWelcomeContinue = btnWelcomeContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWelcomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.users_count;
            TextView usersCount = ViewBindings.findChildViewById(rootView, id);
            if (usersCount == null) {
                break missingId;
            }
            id = R.id.connected_count;
            TextView connectedCount = ViewBindings.findChildViewById(rootView, id);
            if (connectedCount == null) {
                break missingId;
            }
            id = R.id.btn_welcome_continue;
            Button btnWelcomeContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnWelcomeContinue == null) {
                break missingId;
            }
            return new FragmentWelcomeBinding((LinearLayout) rootView, usersCount, connectedCount, btnWelcomeContinue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
