/*
 * Image input that can be decoded to a Bitmap with given options, queried for alpha, orientation
 * and header type, and rewound.
 */
package com.free.vpn.proxy.hotspot;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

public interface ImageSource {
  Bitmap decodeBitmap(BitmapFactory.Options options);

  boolean hasAlpha() throws IOException;

  void rewind();

  int getOrientation() throws IOException;

  ImageHeaderParser.ImageType getType() throws IOException;
}
