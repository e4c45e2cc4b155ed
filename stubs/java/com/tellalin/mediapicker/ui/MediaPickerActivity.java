/*
 * Stand-in for the tellalin media picker (not served): lists the pictures and videos in the
 * device's shared folders (Pictures, DCIM, Movies, Download) and returns the chosen files.
 */
package com.tellalin.mediapicker.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.radish.framelibrary.utils.FormatUtils;
import com.tellalin.mediapicker.item.MediaItem;
import com.tellalin.mediapicker.manager.MediaPickerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MediaPickerActivity extends Activity {

    public static final String MULTI_SELECT = "multiSelect";
    public static final String SHOW_IMAGE = "showImage";
    public static final String SHOW_VIDEO = "showVideo";
    public static final String MAX_COUNT = "maxSelectCount";
    public static final String SELECTED_ITEMS = "selectedItems";
    private static final String[] FOLDERS = {Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM,
            Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_DOWNLOADS};
    private static final String[] IMAGES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final List<String> paths = new ArrayList<>();
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        boolean multi = intent.getBooleanExtra(MULTI_SELECT, false);
        int max = intent.getIntExtra(MAX_COUNT, 1);
        for (String folder : FOLDERS) {
            collect(Environment.getExternalStoragePublicDirectory(folder),
                    intent.getBooleanExtra(SHOW_IMAGE, true), intent.getBooleanExtra(SHOW_VIDEO, false));
        }
        list = new ListView(this);
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, paths));
        for (String path : MediaPickerManager.getSelectedPaths(intent)) {
            if (paths.contains(path)) {
                list.setItemChecked(paths.indexOf(path), true);
            }
        }
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            ArrayList<MediaItem> chosen = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < paths.size(); i++) {
                if (checked.get(i)) {
                    chosen.add(new MediaItem(paths.get(i)));
                }
            }
            if (chosen.size() > max) {
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(SELECTED_ITEMS, chosen));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(MATCH_PARENT, 0, 1));
        root.addView(done, new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        setContentView(root);
    }

    private void collect(File dir, boolean images, boolean videos) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, images, videos);
            } else if (videos && "video".equals(FormatUtils.getFileType(file.getName()))
                    || images && isImage(file.getName())) {
                paths.add(file.getPath());
            }
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : IMAGES) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
}
