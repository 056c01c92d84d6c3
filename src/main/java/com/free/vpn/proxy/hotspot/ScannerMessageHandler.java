/*
 * Handler.Callback for a BarcodeView, where mode picks which set of messages it handles. Mode 0
 * handles decode success, decode failure and possible-result-point messages. Any other mode
 * handles preview-size-ready, camera-error and camera-closed messages. Both paths read and write
 * fields on the same view, so instances of both modes share that state when they are bound to one
 * view. A false return lets the Handler fall back to its own handleMessage.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.List;

public final class ScannerMessageHandler implements Handler.Callback {

    /**
     * 0 selects decode-message handling; any other value selects camera-state handling.
     */
    public final int mode;

    public final BarcodeView view;

    public ScannerMessageHandler(BarcodeView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (mode) {
            case 0: {

                // Decoding results
                BarcodeView view = this.view;
                int type = message.what;
                if (type == R.id.zxing_decode_succeeded) {
                    ScanResult result = (ScanResult) message.obj;
                    // A result is acted on only when it is non-null, L is set and K is not 1.
                    // Otherwise control falls through to the final return true, so the message is
                    // consumed but ignored.
                    if (result != null && view.L != null && view.K != 1) {
                        // The result is passed on by posting a DispatchTask to the controller's
                        // handler, so delivery runs on that handler's thread after this method
                        // returns.
                        BuildInfoAdapter manager = (BuildInfoAdapter) view.L.delegate;
                        ((ScanController) manager.owner).scannerView.a.g();
                        JsonStreamObserver state = ((ScanController) manager.owner).beeper;
                        synchronized (state) {
                            // The busy flag is read while holding the beeper's lock, and
                            // playRawResource runs only while that flag is set.
                            if (state.busy) {
                                state.playRawResource();
                            }
                        }
                        ((ScanController) manager.owner).handler.post(new DispatchTask(0, manager, result));
                        // Single-shot mode stops decoding after the first result
                        if (view.K == 2) {
                            // Once K changes from 2 to 1 and L is cleared, later success and point
                            // messages fail the checks above until those fields are set again.
                            // view.i() is then called.
                            view.K = 1;
                            view.L = null;
                            view.i();
                        }
                        return true;
                    }
                } else if (type == R.id.zxing_decode_failed) {
                    // Do nothing, just keep scanning
                } else if (type == R.id.zxing_possible_result_points) {
                    // The points are added only while L is set and K is not 1, but the message
                    // returns true either way.
                    List<FloatPoint> resultPoints = (List<FloatPoint>) message.obj;
                    if (view.L != null && view.K != 1) {
                        WrappedScanCallback callback = view.L;

                        // Add the points to the viewfinder, at most 20 of them
                        for (FloatPoint point : resultPoints) {
                            ViewfinderView viewfinderView = ((DecoratedBarcodeView) callback.decoratedView).b;
                            List currentPossible = viewfinderView.i;
                            // Each point is added only while the list holds fewer than 20. With 18
                            // points already in the list and 5 arriving, 2 are added and 3
                            // dropped.
                            if (currentPossible.size() < 20) {
                                currentPossible.add(point);
                            }
                        }
                    }
                    return true;
                } else {
                    // Any message type other than the three above returns false.
                    return false;
                }
                // Success and failure messages end here and count as handled.
                return true;
            }
            default: {

                // Camera state changes
                BarcodeView view = this.view;
                // The listener is fetched first; all three camera message types may call it.
                PreviewStateListener listener = view.I;
                int type = message.what;
                // Only the size-ready message sets this, so error and closed messages return false
                // after the listener has been called.
                boolean handled = false;
                if (type == R.id.zxing_prewiew_size_ready) {
                    handled = true;
                    Dimension previewSize = (Dimension) message.obj;
                    // The preview size is stored before the container check. If w is still null,
                    // it is kept and nothing else runs.
                    view.x = previewSize;
                    Dimension containerSize = view.w;
                    if (containerSize != null) {
                        DisplayConfig config;
                        // A null preview size or a null u clears y, A and B and then throws.
                        if (previewSize == null || (config = view.u) == null) {
                            view.B = null;
                            view.A = null;
                            view.y = null;
                            throw new IllegalStateException("containerSize or previewSize is not set yet");
                        }
                        Dimension size = previewSize;
                        Dimension viewfinderSize = (Dimension) config.viewfinderSize;
                        PreviewScaling scalingStrategy = (PreviewScaling) config.scalingStrategy;

                        Rect scaledPreview = scalingStrategy.scalePreview(size, viewfinderSize);
                        // The scaled rectangle is accepted only with both sides positive.
                        // Otherwise y, A and B keep their earlier values, but layout is still
                        // requested below.
                        if (scaledPreview.width() > 0
                                && scaledPreview.height() > 0) {
                            view.y = scaledPreview;

                            // Preview frame rectangle may be smaller than the view
                            // if the camera's preview size doesn't match the view's aspect ratio
                            Rect previewFrame = new Rect(0, 0, containerSize.width, containerSize.height);

                            int slop = 0;
                            Rect frame = view.y;
                            Rect intersection = new Rect(previewFrame);
                            // The intersection clips y to the container's bounds.
                            intersection.intersect(frame);

                            if (view.C != null) {
                                // Use the framingRect size if we have it.
                                slop = (intersection.width() - view.C.width) / 2;
                                // Clamping to 0 means a C larger than the intersection leaves it
                                // unchanged. An intersection of 1080x1920 with C at 600x400 gets
                                // inset by 240 and 760, giving a centred 600x400.
                                slop = Math.max(0, slop);
                                int verticalSlop =
                                        (intersection.height() - view.C.height) / 2;
                                verticalSlop = Math.max(0, verticalSlop);
                                intersection.inset(slop, verticalSlop);
                            } else {
                                // Default margin fraction.
                                slop = (int) Math.min(intersection.width() * view.D,
                                        intersection.height() * view.D);
                                // Insets both sides by the D fraction of the smaller side. For
                                // 1000x1600 with D of 0.1, the inset is min(100, 160) = 100,
                                // giving 800x1400. That is taller than wide, so 600 more is
                                // trimmed from the height, leaving 800x800.
                                intersection.inset(slop, slop);
                                if (intersection.height() > intersection.width()) {
                                    // Make the frame square when it is taller than wide.
                                    int vSlop = (intersection.height() - intersection.width());
                                    intersection.inset(0, vSlop / 2);
                                }
                            }
                            view.A = intersection;

                            Rect framingRect = new Rect(view.A);
                            // This shifts A so it is measured from y's top-left corner.
                            framingRect.offset(-frame.left, -frame.top);

                            // The framing rectangle is scaled into preview pixels, multiplying
                            // before dividing, and each result is truncated to an int. With a
                            // frame 1080 wide and a preview 540 wide, a left edge of 240 becomes
                            // 120.
                            Rect previewFramingRect = new Rect(
                                    framingRect.left * size.width / frame.width(),
                                    framingRect.top * size.height / frame.height(),
                                    framingRect.right * size.width / frame.width(),
                                    framingRect.bottom * size.height / frame.height());
                            view.B = previewFramingRect;
                            // A B of zero width or height is discarded together with A and logged,
                            // and the listener is not told the preview started.
                            if (previewFramingRect.width() > 0 && previewFramingRect.height() > 0) {
                                listener.onPreviewStarted();
                            } else {
                                view.B = null;
                                view.A = null;
                                Log.w("hw", "Preview frame is too small");
                            }
                        }
                        // Runs whenever w is set, including when the scaled preview was rejected.
                        view.requestLayout();
                        view.e();
                    }
                } else if (type == R.id.zxing_camera_error) {
                    Exception error = (Exception) message.obj;
                    // view.g() and the error callback run only while view.a is non-null; otherwise
                    // the error is dropped.
                    if (view.a != null) {
                        view.g();
                        listener.onCameraError(error);
                    }
                } else if (type == R.id.zxing_camera_closed) {
                    // Closed messages are always passed to the listener.
                    listener.onCameraClosed();
                }
                return handled;
            }
        }
    }
}
