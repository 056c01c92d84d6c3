/*
 * Builds a selectable list item for a picked media result in one of two layouts: kind 0 shows the
 * app that can open a stored file, with its label and icon, and kind 1 shows an image preview. The
 * three-argument constructor resolves the viewing activity once and keeps it in resolvedInfo. bind
 * later reads that field back with a cast that depends on kind. Selection state comes from the
 * inherited selected flag, and selection changes go to the listener objects that bind creates.
 */
package com.free.vpn.proxy.hotspot;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import zendesk.belvedere.FixedWidthImageView;
import zendesk.belvedere.SelectableView;

public final class AppShareItem extends MediaItem {

    /**
     * 0 means the app row built by the three-argument constructor, and 1 means the image preview.
     */
    public final int kind;
    public final MediaResult item;
    public final ContentHolder listener;
    /**
     * Typed as Object because bind reads it as a ResolveInfo for kind 0 and as an ImageSize for
     * kind 1.
     */
    public Object resolvedInfo;

    /**
     * The constructor leaves resolvedInfo null, so unless it is set later, bind previews with the
     * item's own width and height.
     */
    public AppShareItem(ContentHolder listener, MediaResult item) {
        super(2131623978, item);
        kind = 1;
        this.listener = listener;
        this.item = item;
    }

    public AppShareItem(ContentHolder listener, MediaResult item, Context context) {
        super(2131623979, item);
        kind = 0;
        this.item = item;
        String name = item.name;
        PackageManager packageManager = context.getPackageManager();
        // Looks up a file with the item's name under "tmp". If none exists, no activity is
        // resolved and bind falls back to the default label and icon.
        MediaResult file = MediaStorage.from(context).getFile("tmp", name);
        // Resolve the first activity able to view the stored file
        ResolveInfo info = null;
        if (file != null) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(file.contentUri);
            // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Only the first match is kept, in the
            // order the package manager returns; an empty or null list leaves info null.
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 65536);
            if (activities != null && activities.size() > 0) {
                info = activities.get(0);
            }
        }
        resolvedInfo = info;
        this.listener = listener;
    }

    @Override
    public final void bind(View view) {
        switch (this.kind) {
            case 0:
                Context context = view.getContext();
                ImageView mediaPreview = view.findViewById(2131428100);
                TextView appDescription = view.findViewById(2131428102);
                TextView appName = view.findViewById(2131428101);
                SelectableView selectableView = view.findViewById(2131428099);

                String previewDescription = context.getString(2132082881, item.name);
                String appNameString = item.name;
                String formatSelection = context.getString(2132082883, appNameString);
                selectableView.d(formatSelection, previewDescription);
                appDescription.setText(appNameString);

                ResolveInfo resolveInfoCompat = (ResolveInfo) resolvedInfo;
                // With no resolved activity, the row shows a fixed string resource and the system
                // default app icon.
                if (resolveInfoCompat != null) {
                    PackageManager packageManager = context.getPackageManager();
                    appName.setText(resolveInfoCompat.loadLabel(packageManager));
                    mediaPreview.setImageDrawable(resolveInfoCompat.loadIcon(packageManager));
                } else {
                    appName.setText(2132082875);
                    mediaPreview.setImageResource(android.R.drawable.sym_def_app_icon);
                }

                // selected is inherited from MediaItem, so a rebound view reflects the current
                // selection.
                selectableView.setSelected(selected);
                selectableView.setSelectionListener(new BuildInfoAdapter(this));
                break;
            default:
                Context context2 = view.getContext();
                FixedWidthImageView mediaPreview2 = view.findViewById(2131428103);
                SelectableView selectableView2 = view.findViewById(2131428104);

                String previewDescription2 = context2.getString(2132082882, item.name);
                String formatSelection2 = context2.getString(2132082884, item.name);
                selectableView2.d(formatSelection2, previewDescription2);

                // A present ImageSize sizes the preview directly. Otherwise the item's width and
                // height are passed together with a ContentHolder callback.
                ImageSize activityResolveInfoCompat = (ImageSize) resolvedInfo;
                if (activityResolveInfoCompat != null) {
                    mediaPreview2.showImage(
                            Picasso.get(),
                            item.uri,
                            activityResolveInfoCompat);
                } else {
                    mediaPreview2.showImage(
                            Picasso.get(),
                            item.uri,
                            item.width,
                            item.height,
                            new ContentHolder(this, 24));
                }

                selectableView2.setSelected(selected);

                selectableView2.setSelectionListener(new SelectionCallback(this, 22));
        }
    }
}
