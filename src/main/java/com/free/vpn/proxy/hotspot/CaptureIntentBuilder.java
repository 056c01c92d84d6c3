/*
 * Builds launch descriptions for taking a photo or picking media and appends each one to results.
 * Both methods take a fresh request id from the shared MediaManager registry and ask the package
 * manager whether an activity can handle the intent. When none can, they add an unavailable
 * ActivityLaunch with id -1. The camera path also creates a cache file for the photo and stores
 * the expected MediaResult in the registry's pending SparseArray under the request id.
 */
package com.free.vpn.proxy.hotspot;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class CaptureIntentBuilder {
    public final Context context;
    /**
     * Gets one ActivityLaunch per build call, in call order, whether or not that launch is
     * available.
     */
    public final ArrayList results = new ArrayList<>();

    public ArrayList pendingCaptures = new ArrayList<>();
    public ArrayList galleryResults = new ArrayList<>();
    public ArrayList tempResults = new ArrayList<>();
    public long lastTimestamp = -1;
    public boolean finished = false;

    public CaptureIntentBuilder(Context context) {
        this.context = context;
    }

    public final void buildCameraIntent() {
        MediaManager inlineClassInstance = MediaManager.from(this.context);
        MediaManager observer= inlineClassInstance;
        RequestRegistry configurationLog= observer.registry;
        // The id is taken before any availability check, so it is used up even when the launch
        // turns out unavailable.
        int requestID = configurationLog.nextRequestId();
        // The context comes from the MediaManager's ConfigHolder, not from this builder's own
        // field.
        Context context = (Context) observer.configHolder.context;

        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);

        PackageManager pm = context.getPackageManager();
        // Either a rear or a front camera counts, but the intent must also resolve to at least one
        // activity, since a camera without a capture app cannot be launched.
        boolean isCameraPresent = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA) || pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT);
        boolean isCameraAppPresent = !pm.queryIntentActivities(intent, 0).isEmpty();
        Locale locale = Locale.US;
        LogUtil.debug("Belvedere", String.format(locale, "Camera present: %s, Camera App present: %s", isCameraPresent, isCameraAppPresent));

        Pair<ActivityLaunch, MediaResult> resultPair = null;
        if (!isCameraPresent || !isCameraAppPresent) {
            ActivityLaunch activityLaunch = new ActivityLaunch(-1, null, null, false, -1);
            resultPair = new Pair<>(activityLaunch, null);
        } else {

            // If the media cache directory or the file inside it cannot be created, imageUri stays
            // null and the else branch below yields an unavailable launch.
            File imagePath = StorageHelper.getCacheDir(context, "media");
            File imageFile = null;
            if (imagePath == null) {
                LogUtil.warn("Error creating cache directory");
            } else {
                // A timestamp with millisecond precision in the name keeps successive captures
                // from reusing the same file.
                String timestamp = new SimpleDateFormat("yyyyMMddHHmmssSSS", locale).format(new Date(System.currentTimeMillis()));
                imageFile = StorageHelper.createFile("camera_image_" + timestamp, ".jpg", imagePath);
            }

            if (imageFile == null) {
                LogUtil.warn("Camera Intent: Image path is null. There's something wrong with the storage.");
            }

            Uri imageUri = null;
            if (imageFile != null) {
                imageUri = StorageHelper.getUri(context, imageFile);
                if (imageUri == null) {
                    LogUtil.warn("Camera Intent: Uri to file is null. There's something wrong with the storage or FileProvider configuration.");

                }
            }
            // imageUri is non-null only when imageFile is non-null, so imageFile.getName() below
            // cannot be called on null.
            if (imageUri != null) {
                LogUtil.debug("Belvedere",
                    String.format(
                        Locale.US,
                        "Camera Intent: Request Id: %s - File: %s - Uri: %s",
                        requestID,
                        imageFile,
                        imageUri));
                Intent intentWithUri = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // EXTRA_OUTPUT tells the camera app where to write, and the URI grant flags let it
                // read and write this app's file through that content URI.
                intentWithUri.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                intentWithUri.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                boolean showPermissionAlert = false;
                boolean declaresCameraPermission = false;
                String packageName = context.getPackageName();

                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                    String[] requestedPermissions = packageInfo.requestedPermissions;

                    if (requestedPermissions != null && requestedPermissions.length > 0) {
                        for (String permission : requestedPermissions) {
                            if (permission.equals(Manifest.permission.CAMERA)) {
                                declaresCameraPermission = true;
                                break;
                            }
                        }
                    }

                } catch (Exception e) {
                    // Without the manifest's permission list no runtime check is requested
                }

                // Only a declared camera permission has to be granted at runtime
                if (declaresCameraPermission
                        && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    showPermissionAlert = true;
                }

                // Mime type and size are queried from the newly created file's URI, and the
                // MediaResult uses that URI twice and the file's name.
                MediaResult belvImageFile = StorageHelper.queryMedia(context, imageUri);
                MediaResult image = new MediaResult(imageFile,
                    imageUri,
                    imageUri,
                    imageFile.getName(),
                    belvImageFile.mimeType,
                    belvImageFile.size,
                    -1L,
                    -1L);

                // When the camera permission is declared but not granted, the launch carries
                // Manifest.permission.CAMERA; otherwise it carries null.
                ActivityLaunch activityLaunch = new ActivityLaunch(requestID,
                    intentWithUri,
                    (showPermissionAlert)
                        ? Manifest.permission.CAMERA
                        : null,
                    true,
                    2);

                resultPair = new Pair<>(activityLaunch, image);
            } else {
                resultPair = new Pair<>(new ActivityLaunch(-1, null, null, false, -1), null);
            }
        }
        ActivityLaunch activityLaunch = resultPair.first;
        MediaResult image = resultPair.second;
        // Only available launches register a pending MediaResult, and the registry is locked
        // around the put because SparseArray is not thread-safe and the registry comes from the
        // shared MediaManager.
        if (activityLaunch.available) {
            synchronized (configurationLog) {
                ((SparseArray) configurationLog.pending).put(requestID, image);
            }
        }
        this.results.add(activityLaunch);
    }


    /**
     * Availability is probed with a picker intent built from an empty extensions list and false,
     * while the intent that is launched is built separately from an empty media type list and
     * true. Unlike the camera path, this one never carries a permission and registers nothing
     * pending.
     */
    public final void buildGalleryIntent() {
        MediaManager inlineClassInstance = MediaManager.from(this.context);
        MediaManager observer= inlineClassInstance;
        RequestRegistry configurationLog= observer.registry;
        int requestID = configurationLog.nextRequestId();
        ConfigHolder attachment = observer.configHolder;

        ArrayList mediaTypes = new ArrayList<Integer>();
        ArrayList extensions = new ArrayList<String>();

        Context context = (Context) attachment.context;
        Intent intent = ConfigHolder.createPickerIntent(extensions, false);
        boolean isGalleryPresent = !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();

        ActivityLaunch intentResult = isGalleryPresent
            ? new ActivityLaunch(requestID,
            ConfigHolder.createPickerIntent(mediaTypes, true),
            null,
            true,
            1)
            : new ActivityLaunch(-1, null, null, false, -1);
        this.results.add(intentResult);
    }
}
