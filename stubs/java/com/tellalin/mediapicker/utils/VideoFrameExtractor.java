/*
 * Stand-in for the tellalin media picker (not served): saves a video's first frame as a picture.
 */
package com.tellalin.mediapicker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoFrameExtractor {

    /** The path of a JPEG of the video's first frame, in the app's cache. */
    public static String extractFirstFrame(Context context, String videoPath) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame == null) {
                throw new IOException("no frame in " + videoPath);
            }
            File file = new File(context.getCacheDir(), "frame_" + new File(videoPath).getName() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file.getPath();
        } finally {
            retriever.release();
        }
    }
}
