/*
 * Stand-in for the tellalin media picker (not served): a picked picture or video file.
 */
package com.tellalin.mediapicker.item;

import java.io.Serializable;

public class MediaItem implements Serializable {

    private final String path;

    public MediaItem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
