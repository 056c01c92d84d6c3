package com.free.vpn.proxy.hotspot

import androidx.activity.ComponentActivity

/** The activity-level container beside AppServiceContainer: it holds the activity it serves (ComponentProvider, FragmentCallbacks2). */
class ActivityServiceContainer(val activity: ComponentActivity)

/** The container of what outlives an activity, handed to FragmentCallbacks2 beside the other two. */
class RetainedServiceContainer
