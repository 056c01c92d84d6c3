/*
 * Static one-line wrappers over Android APIs. One creates a Notification.ProgressStyle. One reads
 * the error code from an AconfigStorageReadException. One opens an AssetFileDescriptor for a media
 * Uri through MediaStore. Each returns the platform result unchanged.
 */
package com.free.vpn.proxy.hotspot;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.flagging.AconfigStorageReadException;
import android.provider.MediaStore;

import java.io.FileNotFoundException;

public abstract class MediaUtils {

	public static Notification.ProgressStyle newProgressStyle() {
		return new Notification.ProgressStyle();
	}

	public static int errorCodeOf(AconfigStorageReadException e) {
		return e.getErrorCode();
	}

	public static AssetFileDescriptor openAssetFileDescriptor(ContentResolver contentResolver, Uri uri) throws FileNotFoundException {
		// Mode "r" opens the item read-only, and null passes no CancellationSignal. An unreachable
		// item is reported as FileNotFoundException.
		return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
	}
}
