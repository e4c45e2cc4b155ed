/*
 * Decodes the picture file from the intent, cuts out its centred square and shows it. Confirming
 * writes that square as a JPEG to the path in "news" and returns the path with result code 666.
 * The crop happens once in initBundle and is kept in square, so initView and save only read it.
 */
package com.tellalin.filament.ui.activity.other;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.radish.framelibrary.utils.ToastUtil;
import com.tellalin.filament.R;
import com.tellalin.filament.base.MyBaseActivity;
import com.tellalin.filament.view.TitleBuilderView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops a picture (extra "fileNews") to its middle square and saves it where asked (extra
 * "news"), returning result 666 with that path.
 */
public class ClippingViewActivity extends MyBaseActivity {

    private static final int RESULT_CLIPPED = 666;
    /**
     * Null when the file could not be decoded. save checks for this before writing.
     */
    private Bitmap square;
    private String news;

    @Override
    protected int initLayout() {
        return R.layout.activity_clipping_view;
    }

    @Override
    protected void initBundle() {
        news = getIntent().getStringExtra("news");
        File file = (File) getIntent().getSerializableExtra("fileNews");
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            // The side is the shorter edge, and each offset is half the surplus on its axis. For
            // example, a 400x300 image gives side 300 and a crop that starts at (50, 0).
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
    }

    @Override
    protected void initView() {
        ((ImageView) findView(R.id.id_iv_picture)).setImageBitmap(square);
    }

    @Override
    protected void initTitle() {
        new TitleBuilderView(this)
                .setLeftImageRes(R.mipmap.icon_back)
                .setMiddleTitleText("裁剪头像")
                .setRightText("确定")
                .setLeftTextOrImageListener(v -> finish())
                .setRightTextListener(v -> save());
    }

    private void save() {
        if (square == null) {
            ToastUtil.showShort(mActivity, "图片无法读取");
            return;
        }
        // Try-with-resources closes the stream even if compress fails. On an IOException the
        // screen stays open and no result is set.
        try (FileOutputStream out = new FileOutputStream(news)) {
            square.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtil.showShort(mActivity, "图片保存失败");
            return;
        }
        setResult(RESULT_CLIPPED, new Intent().putExtra("news", news));
        finish();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }
}
