package com.free.vpn.proxy.hotspot

import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon

/** The tooltip library's builder and arrow settings under the names the app's dialogs use. */
typealias BalloonBuilder = Balloon.Builder
typealias ArrowPosition = ArrowOrientation
typealias ArrowAlignment = ArrowPositionRules
