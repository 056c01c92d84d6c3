/*
 * Click listener that packs nine click actions into one class: kind picks the action, and target
 * is cast to the type that action needs, so a mismatched pairing throws ClassCastException on
 * click. The actions route to item destinations, open an activity through a weak reference, launch
 * or send attachment images, forward to a nullable click action, finish a messaging screen, post a
 * scroll, or call a button owner's callback.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

import zendesk.belvedere.ImageStream;
import zendesk.classic.messaging.MessagingActivity;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ClickRouter.route(view, ((ItemViewHolder) this.target).item.destination);
                break;
            case 1:
                ClickRouter.route(view, ((ButtonViewHolder) this.target).item.destination);
                break;
            case 2:
                ActivityHelper.open(new WeakReference<>((FragmentActivity) this.target));
                break;
            case 3:
                PreferenceProperty preferenceProperty = (PreferenceProperty) ((ContentHolder) this.target).property;
                AttachmentState attachmentState = (AttachmentState) preferenceProperty.state;
                // Launch slot 2 is looked up twice; when it is absent the click does nothing.
                if (attachmentState.getLaunch(2) != null) {
                    ActivityLaunch activityLaunch = attachmentState.getLaunch(2);
                    ((ImageStream) preferenceProperty.host).startActivityForResult(activityLaunch.intent, activityLaunch.requestCode);
                }
                break;
            case 4:
                AttachmentDialog attachmentDialog = (AttachmentDialog) this.target;
                PreferenceProperty property = attachmentDialog.property;
                List list = ((AttachmentState) property.state).images;
                ((ImageStream) property.host).notifyImagesSent(list);
                // The dialog is dismissed only after the images are handed to the host.
                attachmentDialog.dismiss();
                break;
            case 5:
                ClickAction clickAction = ((ClickHolder) this.target).clickAction;
                // A null clickAction makes the click a no-op.
                if (clickAction != null) {
                    clickAction.onClick(view);
                    break;
                } else {
                    break;
                }
            case 6:
                ((MessagingActivity) this.target).finish();
                break;
            case 7:
                RecyclerHolder recyclerHolder = (RecyclerHolder) this.target;
                ((RecyclerView) recyclerHolder.recyclerView).post(new RecyclerScrollTask(recyclerHolder, 1));
                break;
            // Kind 8 and any other unknown value land here.
            default:
                ((ButtonOwner) this.target).callback.onAction();
                break;
        }
    }
}
