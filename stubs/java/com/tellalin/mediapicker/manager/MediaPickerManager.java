/*
 * Stand-in for the tellalin media picker (not served): starts the picker screen with its options
 * and reads what was picked from its result.
 */
package com.tellalin.mediapicker.manager;

import android.app.Activity;
import android.content.Intent;

import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.ui.MediaPickerActivity;

import java.util.ArrayList;
import java.util.List;

public class MediaPickerManager {

    private final Activity activity;
    private final Intent intent;

    private MediaPickerManager(Activity activity) {
        this.activity = activity;
        intent = new Intent(activity, MediaPickerActivity.class);
    }

    public static MediaPickerManager with(Activity activity) {
        return new MediaPickerManager(activity);
    }

    public MediaPickerManager multiSelect(boolean multiSelect) {
        intent.putExtra(MediaPickerActivity.MULTI_SELECT, multiSelect);
        return this;
    }

    public MediaPickerManager showImage(boolean showImage) {
        intent.putExtra(MediaPickerActivity.SHOW_IMAGE, showImage);
        return this;
    }

    public MediaPickerManager showVideo(boolean showVideo) {
        intent.putExtra(MediaPickerActivity.SHOW_VIDEO, showVideo);
        return this;
    }

    public MediaPickerManager maxSelectCount(int count) {
        intent.putExtra(MediaPickerActivity.MAX_COUNT, count);
        return this;
    }

    public MediaPickerManager preselected(List<MediaItem> items) {
        intent.putExtra(MediaPickerActivity.SELECTED_ITEMS, new ArrayList<>(items));
        return this;
    }

    public MediaPickerManager showLastSelected(boolean show) {
        if (!show) {
            intent.removeExtra(MediaPickerActivity.SELECTED_ITEMS);
        }
        return this;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<MediaItem> getSelectedMediaItems(Intent data) {
        Object items = data == null ? null : data.getSerializableExtra(MediaPickerActivity.SELECTED_ITEMS);
        return items == null ? new ArrayList<>() : (ArrayList<MediaItem>) items;
    }

    public static ArrayList<String> getSelectedPaths(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaItem item : getSelectedMediaItems(data)) {
            paths.add(item.getPath());
        }
        return paths;
    }
}
