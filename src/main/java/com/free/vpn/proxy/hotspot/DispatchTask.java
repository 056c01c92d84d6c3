/*
 * Packs a deferred job as an int kind plus two untyped operands, and performs that job when run()
 * is called. run() switches on kind and casts the two operands to the types that branch expects.
 * It then executes the job once, and most branches just pass both operands to a static helper. The
 * longer branches return a barcode scan to the scanning activity, publish or queue providers, or
 * run a task at a chosen thread priority. Others complete a future from a callable, trigger a
 * transport upload and release a latch, or post a Sentry envelope to a Spotlight endpoint. Any
 * kind without its own case falls into that last branch.
 */
package com.free.vpn.proxy.hotspot;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.YuvImage;
import android.location.Location;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat$FontCallback;
import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.SpecialEffectsController$Operation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.FragmentStrictMode$Policy;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.DispatchQueue;
import androidx.room.TransactionExecutor;
import androidx.window.area.RearDisplaySessionImpl;
import androidx.window.area.WindowAreaControllerImpl$RearDisplaySessionConsumer;
import androidx.window.embedding.ExtensionEmbeddingBackend$SplitListenerWrapper;
import androidx.window.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend$WindowLayoutChangeCallbackWrapper;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.constraints.trackers.ConstraintTracker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.journeyapps.barcodescanner.CaptureActivity;

import de.blinkt.openvpn.VpnProfile;
import de.blinkt.openvpn.core.OpenVPNService;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.SpotlightIntegration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.zip.GZIPOutputStream;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher;

public final class DispatchTask implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int kind;
    /**
     * The required type of this operand depends on kind. run() casts it without checking, so a
     * mismatch throws ClassCastException when the task runs, not when it is built.
     */
    public final Object first;
    /**
     * Cast by run() in the same unchecked way. For kinds 2, 3, 8 and 17 it carries the provider,
     * future holder or latch that the job acts on.
     */
    public final Object second;

    /**
     * Stores the three values as given, with no validation. A kind outside 0 to 28, negative ones
     * included, runs the default Spotlight branch.
     */
    public DispatchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used by kind 3. While the set's values list is still null, the provider is queued in pending
     * so it can be resolved later. Once values exists, the provider is resolved at once and only
     * its value is kept.
     */
    private final void addProvided() {
        DeferredSet set = (DeferredSet) this.first;
        ValueProvider provider = (ValueProvider) this.second;
        // The null check and the add happen under the set's monitor, so they form one step for any
        // other code that synchronizes on the same set.
        synchronized (set) {
            if (set.values == null) {
                set.pending.add(provider);
            } else {
                set.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // These are used only by kind 0. imagePath stays null unless a frame image was written to
        // disk, and segmentIndex numbers the byte-segment extras starting at 0.
        String imagePath = null;
        int segmentIndex = 0;
        // Every case ends in a return or a throw, so no branch falls through into the next.
        switch (kind) {
            // Builds the scan result intent for the capture activity, optionally attaching a saved
            // copy of the scanned frame, then sets it as the activity's result and finishes the
            // session.
            case 0: {
                BuildInfoAdapter adapter = (BuildInfoAdapter) this.first;
                DecodedBarcode decoded = (DecodedBarcode) this.second;
                ScanResult result = decoded.result;
                CaptureSession session = (CaptureSession) adapter.session;
                CaptureActivity activity = session.activity;
                // The raw frame is compressed to JPEG at quality 90 and then decoded with
                // inSampleSize 2, which halves each dimension. For example, a 1280x720 frame
                // becomes a 640x360 bitmap.
                if (session.returnImagePath) {
                    SourceFrame source = decoded.source;
                    FrameImage frame = source.image;
                    int rotation = source.rotation;
                    Rect rect = new Rect(0, 0, frame.width, frame.height);
                    YuvImage image = new YuvImage(frame.data, source.imageFormat, frame.width, frame.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(rect, 90, stream);
                    byte[] jpegBytes = stream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.length, options);
                    // A rotation of 0 keeps the decoded bitmap. Any other value builds a rotated
                    // copy, so a 90 degree rotation of 640x360 gives 360x640.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                                false);
                    }
                    try {
                        // The file goes into the activity's cache directory at JPEG quality 100.
                        // If creating or writing it fails, a warning is logged and imagePath stays
                        // null, so the scan result is still returned without an image.
                        File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream fileStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileStream);
                        fileStream.close();
                        imagePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("qw", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", result.text);
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString());
                byte[] rawBytes = result.rawBytes;
                // Raw bytes are attached only when present and non-empty. A zero-length array adds
                // no extra.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.metadata;
                // Metadata is optional, and each key is copied only when present. The extension is
                // stored as its string form and the orientation as an int.
                if (metadata != null) {
                    ResultMetadataKey extensionKey = ResultMetadataKey.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataKey.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataKey.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    Iterable segments = (Iterable) metadata.get(ResultMetadataKey.BYTE_SEGMENTS);
                    if (segments != null) {
                        // Each segment gets its own numbered extra, so two segments produce
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (byte[] segment : (Iterable<byte[]>) segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result must be set before the session finishes the activity, or the caller
                // would not receive it.
                activity.setResult(-1, intent);
                session.finish();
                return;
            }
            // Cases 1, 4, 7, 9 to 13, 15, 16 and 18 to 26 only cast the two operands to the
            // parameter types of a static helper and pass them on. The operand order must match
            // each helper's signature.
            case 1:
                ComponentActivity.a((ComponentActivity) this.first, (OnBackPressedDispatcher) this.second);
                return;
            // Publishes the provider into a deferred slot that accepts exactly one provider.
            case 2: {
                DeferredProvider deferred = (DeferredProvider) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                // The slot still holds the EMPTY sentinel only before the first publish. A second
                // call therefore throws instead of replacing the provider.
                if (deferred.delegate != DeferredProvider.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                // The pending handler is taken and cleared, and the provider installed, in one
                // locked step, so a concurrent reader sees either the old state or the new one.
                synchronized (deferred) {
                    handler = deferred.handler;
                    deferred.handler = null;
                    deferred.delegate = provider;
                }
                // The handler is called after the lock is released, with the provider that was
                // just installed.
                handler.handle(provider);
                return;
            }
            case 3:
                this.addProvided();
                return;
            case 4:
                ConstraintTracker.a((List) this.first, (ConstraintTracker) this.second);
                return;
            // Records FALSE under the key held in the second operand.
            case 5:
                ((FlagStore) this.first).put((String) this.second, Boolean.FALSE);
                return;
            // Runs the task on the current thread after applying the factory's priority and, when
            // the factory has one, its StrictMode thread policy. Nothing restores either setting
            // afterwards, so both remain on the thread once the task returns.
            case 6: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.first;
                Runnable task = (Runnable) this.second;
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                task.run();
                return;
            }
            case 7:
                DefaultSpecialEffectsController.c((DefaultSpecialEffectsController) this.first,
                        (SpecialEffectsController$Operation) this.second);
                return;
            // Completes the held future with the callable's result. If the callable throws an
            // Exception, the future is completed with that exception instead.
            case 8: {
                Callable callable = (Callable) this.first;
                AbstractResolvableFuture future = (CompletableResult) ((FutureHolder) this.second).future;
                // Only Exception is caught, so an Error thrown by the callable escapes run() and
                // leaves the future incomplete.
                try {
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                return;
            }
            case 9:
                DispatchQueue.a((DispatchQueue) this.first, (Runnable) this.second);
                return;
            case 10:
                ExtensionEmbeddingBackend$SplitListenerWrapper.a((ExtensionEmbeddingBackend$SplitListenerWrapper) this.first,
                        (ArrayList) this.second);
                return;
            case 11:
                FragmentStrictMode.b((FragmentStrictMode$Policy) this.first, (Violation) this.second);
                return;
            case 12:
                FragmentStrictMode.a((String) this.first, (Violation) this.second);
                return;
            case 13:
                HandlerContext.i((CancellableContinuation) this.first, (HandlerContext) this.second);
                return;
            // Tells the job scheduler the job is done, and passes false so it is not rescheduled.
            case 14: {
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters parameters = (JobParameters) this.second;
                int ignored = JobInfoSchedulerService.a;
                service.jobFinished(parameters, false);
                return;
            }
            case 15:
                LocationManagerCompat.a((Consumer) this.first, (Location) this.second);
                return;
            case 16:
                OpenVPNService.b((OpenVPNService) this.first, (String) this.second);
                return;
            // Asks the transport runtime's uploader to upload for the sender's context at HIGHEST
            // priority. The latch is counted down after the attempt so that a thread waiting on it
            // can continue.
            case 17: {
                ReportDispatcher dispatcher = (ReportDispatcher) this.first;
                CountDownLatch latch = (CountDownLatch) this.second;
                try {
                    TransportSender sender = dispatcher.sender;
                    Priority priority = Priority.HIGHEST;
                    TransportContext context = ((TransportContext) sender.context).withPriority(priority);
                    TransportRuntime.getInstance().uploader.upload(context, 1);
                } catch (Exception e) {
                    // upload failures are ignored; the latch is released either way
                }
                latch.countDown();
                return;
            }
            case 18:
                ResourcesCompat$FontCallback.a((ResourcesCompat$FontCallback) this.first, (Typeface) this.second);
                return;
            case 19:
                SchedulerCoroutineDispatcher.i((CancellableContinuation) this.first, (SchedulerCoroutineDispatcher) this.second);
                return;
            case 20:
                SidecarWindowBackend$WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend$WindowLayoutChangeCallbackWrapper) this.first,
                        (WindowLayoutInfo) this.second);
                return;
            case 21:
                TimeLimiter.a((TimeLimiter) this.first, (StartStopToken) this.second);
                return;
            case 22:
                TransactionExecutor.a((Runnable) this.first, (TransactionExecutor) this.second);
                return;
            case 23:
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.first, (Uri) this.second);
                return;
            case 24:
                ViewTransition.a((ViewTransition) this.first, (View[]) this.second);
                return;
            case 25:
                VpnProfile.a((VpnProfile) this.first, (Context) this.second);
                return;
            case 26:
                WindowAreaControllerImpl$RearDisplaySessionConsumer.a((WindowAreaControllerImpl$RearDisplaySessionConsumer) this.first,
                        (RearDisplaySessionImpl) this.second);
                return;
            case 27: {
                ((io.sentry.r) this.first).e((io.sentry.m5) this.second);
                return;
            }
            case 28: {
                io.sentry.s3 scopes = (io.sentry.s3) this.first;
                ((io.sentry.b1) this.second).j(scopes.getOptions().getShutdownTimeoutMillis());
                return;
            }
            // Serializes the Sentry envelope, gzips it into the body of an HTTP connection to
            // Spotlight and logs the response code. It then closes and disconnects. Errors are
            // logged, not thrown.
            default: {
                SpotlightIntegration integration = (SpotlightIntegration) this.first;
                io.sentry.internal.debugmeta.c envelope = (io.sentry.internal.debugmeta.c) this.second;
                Exception error;
                HttpURLConnection connection;
                sent: {
                    Throwable failure;
                    failed: {
                        OutputStream outputStream;
                        try {
                            SentryOptions options = integration.options;
                            // Missing options raise an exception that the catch below logs. The
                            // branch then ends before any connection exists.
                            if (options == null) {
                                throw new IllegalArgumentException("SentryOptions are required to send envelopes.");
                            }
                            // A configured Spotlight URL wins. Otherwise the flag
                            // io.sentry.util.f.a chooses between two built-in local stream URLs.
                            connection = SpotlightIntegration.createConnection(options.getSpotlightConnectionUrl() != null
                                    ? integration.options.getSpotlightConnectionUrl()
                                    : io.sentry.util.f.a ? "http://10.0.2.2:8969/stream"
                                    : "http://localhost:8969/stream");
                            // If the output stream cannot be obtained, the failure is handed to
                            // the failed block below, which logs it and still reads the response
                            // code.
                            try {
                                outputStream = connection.getOutputStream();
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        } catch (Exception e) {
                            error = e;
                            integration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", error);
                            return;
                        }
                        // Closing the GZIP stream at the end of this block finishes the compressed
                        // data before the response is read.
                        try (OutputStream stream = new GZIPOutputStream(outputStream)) {
                            integration.options.getSerializer().c(envelope, stream);
                        } catch (Throwable t) {
                            Throwable writeError = t;
                            // On a write error the underlying stream is closed as well. Any error
                            // from that close is attached to the write error as suppressed, and
                            // the write error then goes to the failed block.
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable closeError) {
                                    try {
                                        writeError.addSuppressed(closeError);
                                    } catch (Throwable suppressError) {
                                        failure = suppressError;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                throw writeError;
                            } catch (Throwable rethrown) {
                                failure = rethrown;
                                break failed;
                            }
                        }
                        // Also closes the connection's stream after a successful write. An error
                        // here is treated like a write failure.
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable t) {
                                failure = t;
                                break failed;
                            }
                        }
                        try {
                            // Reading the response code makes the connection complete the
                            // exchange. The code is logged at DEBUG, and control jumps to the
                            // final close.
                            int responseCode = connection.getResponseCode();
                            integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                            break sent;
                        } catch (Exception e) {
                            error = e;
                            integration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", error);
                            return;
                        }
                    }
                    // Reached when getting, writing or closing the stream failed. The failure is
                    // logged as an error, the response code is still read and logged, and control
                    // then continues to the close below.
                    try {
                        try {
                            integration.logger.log(SentryLevel.ERROR,
                                    "An exception occurred while submitting the envelope to the Sentry server.", failure);
                        } catch (Throwable t) {
                            int responseCode = connection.getResponseCode();
                            integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                            SpotlightIntegration.closeAndDisconnect(connection);
                            throw t;
                        }
                        int responseCode = connection.getResponseCode();
                        integration.logger.log(SentryLevel.DEBUG, "Envelope sent to spotlight: %d", responseCode);
                    } catch (Exception e) {
                        error = e;
                        integration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", error);
                        return;
                    }
                }
                // Closes and disconnects the connection. An error while doing so is logged instead
                // of thrown.
                try {
                    SpotlightIntegration.closeAndDisconnect(connection);
                    return;
                } catch (Exception e) {
                    error = e;
                }
                integration.logger.log(SentryLevel.ERROR, "An exception occurred while creating the connection to spotlight.", error);
                return;
            }
        }
    }
}
