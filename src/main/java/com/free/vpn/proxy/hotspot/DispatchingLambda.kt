/*
 * A zero-argument lambda class whose switchId picks one behaviour for its captured value. It can
 * return a captured fragment or dialog, ask another producer for a ViewModelStoreOwner, wrap a
 * DataStore, decode an SVG into a BitmapDrawable, or build an H.264 encoder MediaFormat. Producers
 * chain: an owner case invokes a captured lambda, often a DispatchingLambda set to a fragment
 * case, and casts its result. Each case casts captured to the type it expects, so pairing an id
 * with the wrong object fails with ClassCastException only when invoke runs.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Build
import android.util.Log
import com.free.vpn.proxy.hotspot.ui.components.dialog.trial_connection_check.TrialConnectionCheckDialog
import com.free.vpn.proxy.hotspot.ui.main.profile.profile.ProfileFragment
import com.free.vpn.proxy.hotspot.ui.main.sandbox.SandboxFragment
import com.free.vpn.proxy.hotspot.ui.main.settings.SettingsFragment
import com.free.vpn.proxy.hotspot.ui.main.tutorial.StartTutorialFragment
import com.free.vpn.proxy.hotspot.ui.main.welcome.WelcomeFragment
import com.free.vpn.proxy.hotspot.ui.qrpay.ShowQrFragment
import com.free.vpn.proxy.hotspot.ui.signup.country.SelectCountryPhoneDialog
import com.free.vpn.proxy.hotspot.ui.signup.fragments.restore_password.ResetPasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.sign_up.SignUpFragment
import com.free.vpn.proxy.hotspot.ui.websites.WebsitesDialog
import io.sentry.p4
import java.util.Stack
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

/**
 * captured is the only input of every branch and switchId is fixed at construction, so one
 * instance always runs the same branch.
 */
class DispatchingLambda(val captured: Any?, val switchId: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (switchId) {
            // Fragment cases (0, 3, 5, 7, 9, 12, 14, 16, 20, 23, 25) only cast and return the
            // captured object, handing a fragment or dialog to whichever producer wraps this
            // lambda.
            0 -> {
                return captured as ProfileFragment
            }
            1 -> {
                // Owner cases (1, 4, 6, 8, 10, 13, 15, 17, 21, 24, 26) call the captured
                // DispatchingLambda and cast its result to ViewModelStoreOwner; e.g. an id-1
                // lambda wrapping an id-0 lambda yields the ProfileFragment as owner, while a
                // non-owner result throws ClassCastException.
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            2 -> {
                // A new DataStorePreferences is built around the captured preferences DataStore on
                // every invoke, and nothing is cached here.
                return DataStorePreferences(captured as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>)
            }
            3 -> {
                return captured as ResetPasswordFragment
            }
            4 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            5 -> {
                return captured as SandboxFragment
            }
            6 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            7 -> {
                return captured as SelectCountryPhoneDialog
            }
            8 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            9 -> {
                return captured as SettingsFragment
            }
            10 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            11 -> {
                // The same owner cast as the other owner cases, but the producer is a
                // ShareFragmentAccessor instead of a DispatchingLambda.
                val backStackEntry = (captured as ShareFragmentAccessor).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            12 -> {
                return captured as ShowQrFragment
            }
            13 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            14 -> {
                return captured as SignUpFragment
            }
            15 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            16 -> {
                return captured as StartTutorialFragment
            }
            17 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            18 -> {
                // The owner comes from a ReceiverFunction producer and gets the same cast.
                val backStackEntry = (captured as ReceiverFunction).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            19 -> {
        // Decode the SVG and render it into a bitmap of the requested size.
        val task = captured as InterruptibleTask
        // source supplies the SVG bytes, and target carries the requested size, scale, bitmap
        // config, parameters and context used below.
        val data = task.source
        val options = task.target
        val source = data.openSource()
        // If parsing throws, the source is closed with that failure passed along for suppression
        // and the original exception is rethrown; on success the source is closed right after
        // parsing.
        val svg = try {
            Svg.parse(source.inputStream())
        } catch (e: Throwable) {
            try {
                throw e
            } finally {
                HotspotUtils.closeWithSuppressed(source, e)
            }
        }
        source.close()
        // A parsed document without a root element is rejected before any sizing work.
        val root = svg.document as SvgRoot?
            ?: throw IllegalArgumentException("SVG document is empty")
        val viewBox = root.viewBox
        var viewBoxRect: RectF? = null
        if (viewBox != null) {
            // RectF takes edges rather than sizes, hence right() and bottom() for the far corner.
            viewBoxRect = RectF(viewBox.minX, viewBox.minY, viewBox.right(), viewBox.bottom())
        }

        val svgWidth: Float
        val svgHeight: Float
        // The intrinsic size comes from the viewBox when present, otherwise from the document's
        // bounding box; either may be zero, which the later branches handle.
        if (viewBoxRect != null) {
            svgWidth = viewBoxRect.width()
            svgHeight = viewBoxRect.height()
        } else {
            if (svg.document as SvgRoot? == null) {
                throw IllegalArgumentException("SVG document is empty")
            }

            svgWidth = svg.boundingBox().width
            if (svg.document as SvgRoot? == null) {
                throw IllegalArgumentException("SVG document is empty")
            }

            svgHeight = svg.boundingBox().height
        }

        val targetSize: Pair<Float, Float>
        val scale = options.scale
        val size = options.size
        // With no requested size the intrinsic size is used, and any non-positive dimension falls
        // back to 512; e.g. an SVG measuring 0 x 100 gives a 512 x 100 target.
        if (size == Size2.ZERO) {
            val fallbackHeight = if (svgHeight > 0.0F) svgHeight else 512.0F
            val fallbackWidth = if (svgWidth > 0.0F) svgWidth else 512.0F
            targetSize = fallbackWidth to fallbackHeight
        } else {

            // Otherwise each requested dimension is resolved against the scale mode on its own.
            targetSize = Dimension.resolve(size.width, scale) to Dimension.resolve(size.height, scale)
        }

        val dstWidth: Float = targetSize.component1()
        val dstHeight: Float = targetSize.component2()
        val bitmapWidth: Int
        val bitmapHeight: Int
        // With a positive intrinsic size the aspect ratio is kept: scale ordinal 0 takes the
        // larger ratio (fill) and 1 the smaller (fit). E.g. a 100 x 50 SVG into 200 x 200 gives
        // ratios 2 and 4, so fill yields 400 x 200 and fit yields 200 x 100, with results
        // truncated by toInt.
        if (svgWidth > 0.0F && svgHeight > 0.0F) {
            val widthRatio = dstWidth / svgWidth
            val heightRatio = dstHeight / svgHeight
            val scaleFactor = when (options.scale.ordinal) {
                0 -> Math.max(widthRatio, heightRatio)
                1 -> Math.min(widthRatio, heightRatio)
                else ->  {
                    throw NoWhenBranchMatchedException()
                }
            }

            bitmapWidth = (scaleFactor * svgWidth).toInt()
            bitmapHeight = (scaleFactor * svgHeight).toInt()
        } else {
            // Without a usable intrinsic size the target is used as is, rounded to whole pixels.
            bitmapWidth = BaseLoader.roundToInt(dstWidth)
            bitmapHeight = BaseLoader.roundToInt(dstHeight)
        }

        // When only a bounding box was available, a viewBox from 0,0 to that size is installed so
        // the drawing scales into the bitmap instead of keeping its natural size.
        if (viewBoxRect == null && svgWidth > 0.0F && svgHeight > 0.0F) {
            val viewBoxRoot = svg.document as SvgRoot?
                ?: throw IllegalArgumentException("SVG document is empty")

            viewBoxRoot.viewBox = SvgBox(0.0F, 0.0F, svgWidth, svgHeight)
        }

        val widthRoot = svg.document as SvgRoot?
            ?: throw IllegalArgumentException("SVG document is empty")

        // Root width and height become 100% so they resolve to the full canvas; together with the
        // viewBox this stretches the content to the bitmap's pixel size.
        widthRoot.width = Units.parseLength("100%")
        val heightRoot = svg.document as SvgRoot?
            ?: throw IllegalArgumentException("SVG document is empty")

        heightRoot.height = Units.parseLength("100%")
        val config = options.config
        val bitmap = Bitmap.createBitmap(
            bitmapWidth,
            bitmapHeight,
            if (config != null && (Build.VERSION.SDK_INT < 26 || config != Bitmap.Config.HARDWARE)) config else Bitmap.Config.ARGB_8888
        )
        if (options.parameters.map.get("coil#css") != null) {
            throw ClassCastException()
        }

        val canvas = Canvas(bitmap)
        val canvasWidth = canvas.width.toFloat()
        val canvasHeight = canvas.height.toFloat()
        // canvasBox spans the whole bitmap and serves as the initial viewport.
        val canvasBox = SvgBox(0.0F, 0.0F, canvasWidth, canvasHeight)
        val renderer = SvgRenderer()
        renderer.canvas = canvas
        renderer.document = svg
        val renderRoot = svg.document as SvgRoot?
        if (renderRoot == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
        } else {
            val vb = renderRoot.viewBox
            val ar = renderRoot.aspectRatio
            // Renderer state is rebuilt for each render in this order: default style first, then
            // the clip is cleared and visibility turned off, and a copy of that state is pushed as
            // the base of the state stack before the group and viewport stacks are reset.
            renderer.state = RenderState()
            renderer.stateStack = Stack()
            renderer.applyStyle(renderer.state, DefaultStyle.create())
            val state = renderer.state
            state.clipPath = null
            state.visible = false
            renderer.stateStack.push(RenderState(state))
            renderer.groupStack = Stack()
            renderer.viewportStack = Stack()
            val rootVisible = renderRoot.visible
            // The root's own visibility, when set, overrides only the current state, while the
            // stacked copy keeps the default.
            if (rootVisible != null) {
                renderer.state.visible = rootVisible
            }

            renderer.beginRendering()
            // The viewport starts as a copy of the canvas box; the root width and height set to
            // 100% above are resolved against it, leaving it at the canvas size.
            val param = SvgBox(canvasBox)
            val rootWidth = renderRoot.width
            if (rootWidth != null) {
                param.width = rootWidth.resolve(renderer, param.width)
            }

            val rootHeight = renderRoot.height
            if (rootHeight != null) {
                param.height = rootHeight.resolve(renderer, param.height)
            }

            // Rendering maps the root's viewBox into that viewport using the root's aspect-ratio
            // setting.
            renderer.renderRoot(renderRoot, param, vb, ar)
            renderer.endRendering()
        }

        // The bitmap is wrapped with the context's resources so the drawable takes on their
        // display density.
        val drawable = BitmapDrawable(options.context.getResources(), bitmap)
        return DrawableResult(drawable, true)
            }
            20 -> {
                return captured as TrialConnectionCheckDialog
            }
            21 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            22 -> {
                val backStackEntry = (captured as VpnFragmentStoreProvider).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            23 -> {
                return captured as WebsitesDialog
            }
            24 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            25 -> {
                return captured as WelcomeFragment
            }
            26 -> {
                val backStackEntry = (captured as DispatchingLambda).invoke()
                    as androidx.lifecycle.ViewModelStoreOwner
                return backStackEntry
            }
            else -> {
                // This branch builds an H.264 ("video/avc") encoder format from the captured
                // object, using the value in bitRate as the bitrate.
                val videoConfig = captured as io.sentry.android.replay.video.d
                val options = videoConfig.b
                val logger = videoConfig.a
                var bitRate = options.e
                try {
                    // The encoder's supported bitrate range for video/avc is queried, and an
                    // out-of-range value is logged and clamped to the nearest bound; e.g. a range
                    // of 1,000 to 10,000,000 turns 20,000,000 into 10,000,000.
                    val encoderInfo = videoConfig.c_2.getCodecInfo()
                    val bitratesRange =
                        encoderInfo.getCapabilitiesForType("video/avc").videoCapabilities.bitrateRange
                    if (!bitratesRange.contains(bitRate)) {
                        logger.getLogger().f(
                            p4.DEBUG,
                            "Encoder doesn't support the provided bitRate: " + bitRate + ", the value will be clamped to the closest one",
                        )
                        val clamped: Comparable<*> = bitratesRange.clamp(bitRate)
                        bitRate = (clamped as Number).toInt()
                    }
                } catch (e: Throwable) {
                    // Any failure while reading codec capabilities is only logged, and the
                    // unclamped bitrate is kept.
                    logger.getLogger().c(p4.DEBUG, "Could not retrieve MediaCodec info", e)
                }

                // createVideoFormat takes the MIME type, then the width and height.
                val mediaFormat = MediaFormat.createVideoFormat(
                    "video/avc",
                    options.b,
                    options.c
                )

                // COLOR_FormatSurface makes the encoder take its frames from an input Surface
                // rather than from byte buffers.
                mediaFormat.setInteger("color-format", MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
                mediaFormat.setInteger("bitrate", bitRate)
                mediaFormat.setFloat("frame-rate", options.d)
                // The i-frame interval key is measured in seconds, so a key frame is requested
                // every 6 seconds.
                mediaFormat.setInteger("i-frame-interval", 6)
                return mediaFormat
            }
        }
    }
}
