package com.free.vpn.proxy.hotspot

/** An action a screen pushes to MainVM (MainVM.pushAction). */
interface MainAction2
