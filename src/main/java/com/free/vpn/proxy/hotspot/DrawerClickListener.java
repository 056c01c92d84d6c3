/*
 * Click handler for navigation-drawer items, where the action number picks what a click does. Most
 * actions build an ActionTask from the owning DrawerWrapper and a task code and pass it to
 * ContextColors.runAction with the activity. Actions 1, 14, 15 and any other unlisted number
 * instead call an activity method directly and then close the drawer if one is attached.
 */
package com.free.vpn.proxy.hotspot;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerClickListener implements View.OnClickListener {

    /**
     * Set once per listener, so each drawer item gets its own instance.
     */
    public final int action;
    public final DrawerWrapper owner;

    public DrawerClickListener(DrawerWrapper drawerWrapper, int action) {
        this.action = action;
        owner = drawerWrapper;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // The ActionTask code is not the action number: action 0 sends code 3 and action 3
                // sends code 8. Editing one arm therefore needs the matching code from this table.
                ContextColors.runAction(owner.activity, new ActionTask(owner, 3));
                break;

            case 1: {
                DrawerWrapper drawerwrapper = owner;
                // For the direct-call arms the return and the break end the click the same way;
                // the drawer is closed only when drawerLayout is non-null.
                drawerwrapper.activity.showSupportQrInfoDialog(SupportChannel.Twitter);
                DrawerLayout drawerLayout = drawerwrapper.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(0x800003);
                    return;
                }
                break;
            }

            case 2:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 4));
                break;

            case 3:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 8));
                break;

            case 4:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 11));
                break;

            case 5:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 12));
                break;

            case 6:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 7));
                break;

            case 7:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 0));
                break;

            case 8:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 9));
                break;

            case 9:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 6));
                break;

            case 10:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 5));
                break;

            case 11:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 2));
                break;

            case 12:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 1));
                break;

            case 13:
                ContextColors.runAction(owner.activity, new ActionTask(owner, 10));
                break;

            case 14: {
                DrawerWrapper drawerwrapper1 = owner;
                drawerwrapper1.activity.openSandBox();
                DrawerLayout drawerLayout = drawerwrapper1.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(0x800003);
                    return;
                }
                break;
            }

            case 15: {
                DrawerWrapper drawerwrapper2 = owner;
                drawerwrapper2.activity.showEmailDialog();
                DrawerLayout drawerLayout = drawerwrapper2.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(0x800003);
                    return;
                }
                break;
            }
            // Any action outside 0..15 lands here and opens the Telegram support dialog.
            default: {
                DrawerWrapper drawerwrapper3 = owner;
                drawerwrapper3.activity.showSupportQrInfoDialog(SupportChannel.Telegram);
                DrawerLayout drawerLayout = drawerwrapper3.drawerLayout;
                if (drawerLayout != null) {
                    drawerLayout.closeDrawer(0x800003);
                }
                break;
            }
        }
    }
}
