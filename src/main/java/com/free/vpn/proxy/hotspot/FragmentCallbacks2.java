/*
 * Binds one fragment to the app-level and activity-level service containers it was created with.
 * It implements many entry-point and marker interfaces but declares no methods of its own. This
 * lets the same object be handed out wherever any of those interface types is needed.
 */
package com.free.vpn.proxy.hotspot;

import androidx.fragment.app.Fragment;

public final class FragmentCallbacks2 implements ImmutableMarker, FragmentEntryPoint2, FragmentEntryPoint3, FragmentEntryPoint4, Marker9, SealedMarker, FragmentEntryPoint7, FragmentEntryPoint8, FragmentEntryPoint9, FragmentEntryPoint10, FragmentEntryPoint11, FragmentEntryPoint12, FragmentEntryPoint13, FragmentEntryPoint14, EmptyMarker2, FragmentEntryPoint16, FragmentEntryPoint17, FragmentEntryPoint18, FragmentEntryPoint19, FragmentEntryPoint20, FragmentEntryPoint21, FragmentEntryPoint22, Marker3, FragmentEntryPoint24, FragmentEntryPoint25, FragmentEntryPoint26, FragmentEntryPoint27, FragmentEntryPoint28, FragmentEntryPoint29, FragmentEntryPoint30, FragmentEntryPoint31, FragmentEntryPoint32, FragmentEntryPoint33, FragmentEntryPoint34, Tagged, FragmentEntryPoint36, FragmentEntryPoint37, FragmentEntryPoint38, FragmentEntryPoint39, FragmentEntryPoint40, FragmentEntryPoint41, FragmentEntryPoint42, FragmentEntryPoint43, FragmentEntryPoint44, FragmentEntryPoint45, FragmentEntryPoint46, FragmentEntryPoint47, FragmentEntryPoint48, FragmentEntryPoint49, FragmentEntryPoint50, FragmentEntryPoint51, MarkerInterface, FragmentEntryPoint53, FragmentEntryPoint54, FragmentEntryPoint55 {
    /**
     * The app-wide container that this fragment-level object reads from.
     */
    public final AppServiceContainer appServices;
    /**
     * The container belonging to the fragment's host activity.
     */
    public final ActivityServiceContainer activityServices;
    /**
     * The fragment this object was made for. The field is final, so an instance never switches to
     * another fragment.
     */
    public final Fragment fragment;

    public FragmentCallbacks2(AppServiceContainer appServiceContainer, RetainedServiceContainer retainedServiceContainer, ActivityServiceContainer activityServiceContainer, Fragment fragment) {
        this.appServices = appServiceContainer;
        this.activityServices = activityServiceContainer;
        this.fragment = fragment;
    }
}
