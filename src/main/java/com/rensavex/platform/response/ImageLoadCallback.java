/*
 * Delivers a loaded bitmap together with its target view and download id.
 */
package com.rensavex.platform.response;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface ImageLoadCallback {
    public void onImageLoaded(Bitmap bitmap, ImageView imageView, long downloadId);
}
