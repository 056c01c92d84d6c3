/*
 * Implements a zero-argument function whose result depends on the kind fixed at construction, with
 * arg as its only input. Most kinds either return arg cast to a fragment type, or invoke a nested
 * function held in arg and cast its result to ViewModelStoreOwner, so chains of these objects
 * produce an owner only when asked. Kind 6 decodes a still image from a DecodeRequest in two
 * stages: first it reads the bounds and EXIF data through peeks of one buffered stream, then it
 * decodes with a sample size, config and density chosen from the request options. It then applies
 * any flip or rotation by redrawing into a new bitmap. Kind 20 decodes a GIF into a MovieDrawable,
 * and kind 25 builds a PayMethodsBottomSheetFragment with createFromArgs.
 */
package com.free.vpn.proxy.hotspot

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.ViewModelStoreOwner

import coil.drawable.MovieDrawable

import com.free.vpn.proxy.hotspot.ui.billing.account_balance.BalanceTopUpFragment
import com.free.vpn.proxy.hotspot.ui.billing.personal_servers.PersonalServersSubsFragment
import com.free.vpn.proxy.hotspot.ui.billing.preoffer.PreofferFragment
import com.free.vpn.proxy.hotspot.ui.billing.subscription.new_paywall.PayMethodsBottomSheetFragment
import com.free.vpn.proxy.hotspot.ui.faq.debugging.DebugFragment
import com.free.vpn.proxy.hotspot.ui.main.other.OtherPlatformsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.account_balance.AccountBalanceDetailsFragment
import com.free.vpn.proxy.hotspot.ui.main.profile.devices.DevicesFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_account.ChangeAccountDataFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_email.ChangeEmailFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_password.ChangePasswordFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.change_phone.ChangePhoneNumberFragment
import com.free.vpn.proxy.hotspot.ui.signup.fragments.login.LoginFragment

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// Shared lambda whose behaviour is selected by kind: owner/fragment producers, bitmap decoding and GIF decoding
class DispatchLambda2(@JvmField val arg: Any?, @JvmField val kind: Int): Lambda<Any?>(0), Function0<Any?> {
    /**
     * The result type differs per kind, so a caller must know which kind it built; an arg of the
     * wrong type fails at its cast with ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            9 -> arg as ChangeEmailFragment?
            27 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            0 -> arg as AccountBalanceDetailsFragment?
            15 -> arg as DebugFragment?
            21 -> arg as LoginFragment?
            6 -> {
                // Kind 6 opens the source once and wraps it once, and every later read goes
                // through this buffer.
                val request = arg as DecodeRequest
                val decodeOptions = BitmapFactory.Options()

                val requestOptions = request.options
                // After each BitmapFactory pass, read failures are taken from errorSource.error,
                // so a failed read is rethrown rather than showing up only as missing output.
                val errorSource = ErrorCatchingSource(request.source.openSource())
                val buffered = ViewUtils2.buffer(errorSource)
                // First pass only reads the image bounds and mime type
                decodeOptions.inJustDecodeBounds = true
                // The bounds pass reads from a peek of buffered, so the buffer is not consumed and
                // the final decode still starts at the first byte.
                BitmapFactory.decodeStream(
                    BoundedSource(
                        buffered.peek(),
                        3
                    ), null, decodeOptions
                )
                val boundsError = errorSource.error as Exception?
                if (boundsError != null) {
                    // The buffer is closed before the error is rethrown, so the opened source is
                    // released on this failure path.
                    buffered.close()
                    throw boundsError
                }
                decodeOptions.inJustDecodeBounds = false
                val str: String? = decodeOptions.outMimeType
                val policy = request.scale.ordinal
                // EXIF orientation is skipped, read only for supported mime types, or always read
                val orientation: ExifOrientation = when (policy) {
                    0 -> ExifOrientation.DEFAULT

                    1, 2 -> {
                        // Under policy 1 a null outMimeType, meaning the bounds pass found no
                        // type, also skips EXIF, just as an unsupported type does.
                        if (policy == 1 && (str == null || !MimeTypes.SUPPORTED.contains(str))) {
                            ExifOrientation.DEFAULT
                        } else {
                            // EXIF is also read through a peek, which leaves the buffer at its
                            // start for the real decode.
                            val exifInterface = ExifInterface(
                                ByteBufferInputStream(
                                    BoundedSource(
                                        buffered.peek(),
                                        3
                                    )
                                )
                            )
                            ExifOrientation(exifInterface.isFlipped, exifInterface.rotationDegrees)
                        }
                    }

                    else -> {throw NoWhenBranchMatchedException() }
                }
                val rotation = orientation.rotation
                val isFlipped = orientation.flipped
                // Reading EXIF can also fail at the source, so the recorded error is checked again
                // before decoding.
                val orientationError = errorSource.error as Exception?
                if (orientationError != null) {
                    buffered.close()
                    throw orientationError
                }
                decodeOptions.inMutable = false

                val premultiplied = requestOptions.premultiplied
                val context = requestOptions.context
                val size = requestOptions.size

                decodeOptions.inPremultiplied = premultiplied
                var config: Bitmap.Config? = requestOptions.config
                // The transformed bitmap created below reuses this config and is drawn into
                // through a Canvas, so a null or hardware config becomes ARGB_8888 whenever a flip
                // or rotation will follow.
                if ((isFlipped || rotation > 0) && (config == null || HiltFactoryHelper.isHardwareConfig(config))) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 replaces ARGB_8888 only for JPEG data, which carries no alpha channel.
                if (requestOptions.rgb565 && config == Bitmap.Config.ARGB_8888) {
                    if (decodeOptions.outMimeType == "image/jpeg") {
                        config = Bitmap.Config.RGB_565
                    }
                }
                val i = Build.VERSION.SDK_INT
                // On API 26 and above, a source the bounds pass reported as RGBA_F16 keeps that
                // config unless HARDWARE was chosen.
                decodeOptions.inPreferredConfig = if (i >= 26 && decodeOptions.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                var srcWidth = decodeOptions.outWidth
                var srcHeight = decodeOptions.outHeight
                val sourceType = request.source.sourceType()
                // A resource with no target size gets the platform's density scaling instead of
                // sampling: inDensity comes from the resource and inTargetDensity from the screen.
                if (sourceType is ResourceSource && size == Size2.ZERO) {
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = true
                    decodeOptions.inDensity = sourceType.density
                    decodeOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (srcWidth <= 0 || srcHeight <= 0) {
                    // Non-positive bounds leave nothing to compute a ratio from, so the image is
                    // decoded at full size with no scaling.
                    decodeOptions.inSampleSize = 1
                    decodeOptions.inScaled = false
                } else {
                    // A quarter turn swaps the source dimensions
                    if (rotation == 90 || rotation == 270) {
                        val swap = srcWidth
                        srcWidth = srcHeight
                        srcHeight = swap
                    }
                    val scale = requestOptions.scale
                    // A ZERO size makes the source dimensions the target, which leads to sample
                    // size 1 and scale factor 1.0.
                    val dstWidth = if (size == Size2.ZERO) {
                        srcWidth
                    } else {
                        SizeUtils.computeSampleDimension(size.width, scale)
                    }
                    val dstHeight = if (size == Size2.ZERO) {
                        srcHeight
                    } else {
                        SizeUtils.computeSampleDimension(size.height, scale)
                    }
                    // Each ratio is floored to a power of two. For example, with a 4000x3000
                    // source and a 1000x1000 target, widthRatio = highestOneBit(4) = 4 and
                    // heightRatio = highestOneBit(3) = 2.
                    val widthRatio = (srcWidth / dstWidth).takeHighestOneBit()
                    val heightRatio = (srcHeight / dstHeight).takeHighestOneBit()
                    // Scale ordinal 0 takes the smaller ratio, so the sampled image still covers
                    // the target on both sides; ordinal 1 takes the larger one. In the example,
                    // ordinal 0 gives 2.
                    val max: Int = when (scale.ordinal) {
                        0 -> widthRatio.coerceAtMost(heightRatio)
                        1 -> widthRatio.coerceAtLeast(heightRatio)

                        else -> throw NoWhenBranchMatchedException()
                    }
                    // A target larger than the source makes the ratio 0, and this raises it to
                    // sample size 1.
                    val sampleSize = max.coerceAtLeast(1)
                    decodeOptions.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // These are the scales from the sampled size to the target. With sample size 2
                    // in the example they are 1000/2000 = 0.5 and 1000/1500 ≈ 0.667.
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    // Ordinal 0 takes the larger factor (≈0.667 in the example) so both sides
                    // reach the target; ordinal 1 takes the smaller one, so both sides fit inside
                    // it.
                    val scaleFactor = when (scale.ordinal) {
                        0 -> widthScale.coerceAtLeast(heightScale)
                        1 -> widthScale.coerceAtMost(heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // When requestOptions.upscale is set, a factor above 1.0 is capped at 1.0;
                    // otherwise the computed factor is kept.
                    val min = if (requestOptions.upscale && scaleFactor > 1.0) 1.0 else scaleFactor
                    val equalDoubles: Boolean = min == 1.0
                    decodeOptions.inScaled = !equalDoubles
                    // The factor is expressed as the ratio inTargetDensity/inDensity against
                    // Integer.MAX_VALUE, which keeps both values within Int. For 0.667, inDensity
                    // is MAX_VALUE and inTargetDensity is about two thirds of it.
                    if (!equalDoubles) {
                        if (min > 1.0) {
                            decodeOptions.inDensity = BaseLoader.densityFor(Integer.MAX_VALUE / min)
                            decodeOptions.inTargetDensity = Integer.MAX_VALUE
                        } else {
                            decodeOptions.inDensity = Integer.MAX_VALUE
                            decodeOptions.inTargetDensity = BaseLoader.densityFor(Integer.MAX_VALUE * min)
                        }
                    }
                }
                val decoded: Bitmap?
                try {
                    // The final decode reads buffered itself and consumes it. If the decode
                    // throws, the buffer is closed with the exception passed along, and the
                    // exception is rethrown.
                    decoded = BitmapFactory.decodeStream(BoundedSource(buffered, 3), null, decodeOptions)
                } catch (e: Throwable) {
                    HotspotUtils.closeWithSuppressed(buffered, e)
                    throw e
                }
                buffered.close()
                // A read error recorded during decoding is thrown before the null-bitmap check, so
                // the underlying cause is reported instead of the generic message.
                val decodeError = errorSource.error as Exception?
                if (decodeError != null) {
                    throw decodeError
                }
                val bitmap: Bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // Tagging the bitmap with the screen density keeps its pixel size as decoded when
                // the BitmapDrawable is drawn.
                bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi)
                if (!isFlipped) {
                    if (rotation <= 0) {
                        // Without a flip or rotation the decoded bitmap is returned as is; the
                        // flag is true when sampling or density scaling was applied.
                        return DrawableResult(BitmapDrawable(context.resources, bitmap), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
                    }
                }
                // The flip and the rotation both pivot on the bitmap's centre, with the flip
                // applied first.
                val matrix = Matrix()
                val width = bitmap.width.toFloat() / 2f
                val height = bitmap.height.toFloat() / 2f
                if (isFlipped) {
                    matrix.postScale(-1f, 1f, width, height)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), width, height)
                }
                // Mapping the bounds shows where the transform moved the image, and the
                // translation by the negated top-left corner brings it back to the origin. For
                // example, rotating 400x200 by 90 about (200,100) gives left 100 and top -100, so
                // the image shifts by (-100, 100).
                val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(rectF)
                val left = rectF.left
                if (left != 0.0f || rectF.top != 0.0f) {
                    matrix.postTranslate(-left, -rectF.top)
                }
                // A quarter turn swaps the output width and height, and a null config falls back
                // to ARGB_8888.
                val createBitmap: Bitmap = if (rotation == 90 || rotation == 270) {
                    val height2: Int = bitmap.height
                    val width2: Int = bitmap.width
                    var config2: Bitmap.Config? = bitmap.config
                    if (config2 == null) {
                        config2 = Bitmap.Config.ARGB_8888
                    }
                    Bitmap.createBitmap(height2, width2, config2)
                } else {
                    val width3: Int = bitmap.width
                    val height3: Int = bitmap.height
                    var config3: Bitmap.Config? = bitmap.config
                    if (config3 == null) {
                        config3 = Bitmap.Config.ARGB_8888
                    }
                    Bitmap.createBitmap(width3, height3, config3)
                }
                Canvas(createBitmap).drawBitmap(bitmap, matrix, PaintDefaults.PAINT)
                // Once drawn, the decoded bitmap is recycled and only the transformed copy is
                // kept.
                bitmap.recycle()
                DrawableResult(BitmapDrawable(context.resources, createBitmap), decodeOptions.inSampleSize > 1 || decodeOptions.inScaled)
            }
            // Each kind that wraps another DispatchLambda2 calls its invoke, so nested instances
            // resolve the owner lazily and in order.
            18 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            20 -> {
                // Kind 20 decodes the whole stream into a Movie; the null and zero-size checks
                // below turn a failed parse into "Failed to decode GIF."
                val task: InterruptibleTask = arg as InterruptibleTask
                val gifSource = task.source
                val requestOptions = task.target
                val opened = gifSource.openSource()
                val source = ViewUtils2.buffer(SourceForwarder(opened))
                val movie: Movie?
                try {
                    movie = Movie.decodeStream(source.inputStream())
                } catch (e: Throwable) {
                    HotspotUtils.closeWithSuppressed(source, e)
                    throw e
                }
                // Once decodeStream has returned, Movie holds the decoded data, so the buffer can
                // be closed here.
                source.close()
                if (movie != null && movie.width() > 0 && movie.height() > 0) {
                    // An opaque movie uses RGB_565 when the request allows it. Otherwise the
                    // request's config is used, with HARDWARE replaced by ARGB_8888 on API 26 and
                    // above.
                    val config: Bitmap.Config = if (movie.isOpaque && requestOptions.rgb565) {
                        Bitmap.Config.RGB_565
                    } else if (Build.VERSION.SDK_INT >= 26) {
                        val baseConfig: Bitmap.Config? = requestOptions.config
                        if (baseConfig == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else requestOptions.config!!
                    } else {
                        requestOptions.config!!
                    }
                    val scale: Scale = requestOptions.scale
                    val parameters = requestOptions.parameters
                    val drawable = MovieDrawable(movie, config, scale)
                    // If any of these coil parameter keys is present, a ClassCastException is
                    // thrown. Only when all of them are absent is the drawable returned, repeating
                    // with count -1 and with no animated transformation.
                    if (parameters.map["coil#repeat_count"] != null) {
                        throw ClassCastException()
                    } else {
                        drawable.setRepeatCount(-1)
                    }
                    if (parameters.map["coil#animation_start_callback"] != null) {
                        throw ClassCastException()
                    } else {

                        if (parameters.map["coil#animation_end_callback"] != null) {
                            throw ClassCastException()
                        } else {

                            if (parameters.map["coil#animated_transformation"] != null) {
                                throw ClassCastException()
                            } else {

                                drawable.animatedTransformation = null
                                // The flag is false because no sampling or scaling is applied to a
                                // movie here.
                                DrawableResult(drawable, false)
                            }
                        }
                    }
                } else {
                    throw IllegalStateException("Failed to decode GIF.")
                }
            }
            14 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            26 -> arg as PersonalServersSubsFragment?
            1 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            2 -> arg as BalanceTopUpFragment?
            3 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            4 -> (arg as FragmentViewModelSource).invoke() as ViewModelStoreOwner?
            5 -> (arg as FragmentViewModelSource).invoke() as ViewModelStoreOwner?
            7 -> arg as ChangeAccountDataFragment?
            8 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            10 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            11 -> arg as ChangePasswordFragment?
            12 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            13 -> arg as ChangePhoneNumberFragment?
            16 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            17 -> arg as DevicesFragment?
            19 -> (arg as FaqViewModelLambda).invoke() as ViewModelStoreOwner?
            22 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            23 -> arg as OtherPlatformsFragment?
            24 -> (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?
            25 -> {
                // Kind 25 takes the fragment from the SwitchInvoker's target and returns the
                // instance that createFromArgs builds from it.
                val payMethod = (arg as SwitchInvoker).target as PayMethodsBottomSheetFragment
                PayMethodsBottomSheetFragment.createFromArgs(payMethod)
            }
            28 -> arg as PreofferFragment?
            else -> {
                (arg as DispatchLambda2).invoke() as ViewModelStoreOwner?

            }
        }
    }
}
