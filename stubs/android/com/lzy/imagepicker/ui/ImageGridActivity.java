// Stand-in for ImagePicker (com.lzy.imagepicker): a grid of the device's pictures to tick and return.
package com.lzy.imagepicker.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Lists the jpg/jpeg/png files under the public Pictures and DCIM folders (newest first), each
 * shown through ImagePicker's image loader. A tap ticks or unticks a cell, up to the select
 * limit; a ticked cell gets a coloured frame. "完成" (android.R.id.button1) returns the ticked
 * items with RESULT_CODE_ITEMS and EXTRA_RESULT_ITEMS. The grid is android.R.id.list.
 * Views are built in code.
 */
public class ImageGridActivity extends Activity {

    private final List<ImageItem> mItems = new ArrayList<>();
    private final ArrayList<ImageItem> mSelected = new ArrayList<>();
    private BaseAdapter mAdapter;
    private int mCellSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCellSize = getResources().getDisplayMetrics().widthPixels / 3;

        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mItems.get(position));
            }
        });

        Button done = new Button(this);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(mSelected));
                setResult(ImagePicker.RESULT_CODE_ITEMS, data);
                finish();
            }
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(done, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        load();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        load();
    }

    private void load() {
        mItems.clear();
        // Only the public Pictures and DCIM folders are walked on disk. The ImagePicker library
        // instead lists images from the MediaStore, so images stored elsewhere do not appear in
        // this grid.
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        Collections.sort(mItems, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem a, ImageItem b) {
                return Long.compare(b.addTime, a.addTime);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    private void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            String lower = name.toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file);
            } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png")) {
                ImageItem item = new ImageItem();
                item.name = name;
                item.path = file.getAbsolutePath();
                item.size = file.length();
                item.mimeType = lower.endsWith(".png") ? "image/png" : "image/jpeg";
                item.addTime = file.lastModified();
                mItems.add(item);
            }
        }
    }

    private void toggle(ImageItem item) {
        if (!mSelected.remove(item)) {
            if (mSelected.size() >= ImagePicker.getInstance().getSelectLimit()) {
                return;
            }
            mSelected.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView = (ImageView) convertView;
            if (imageView == null) {
                imageView = new ImageView(ImageGridActivity.this);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mCellSize));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            ImageItem item = mItems.get(position);
            boolean ticked = mSelected.contains(item);
            int frame = ticked ? mCellSize / 12 : 0;
            imageView.setPadding(frame, frame, frame, frame);
            imageView.setBackgroundColor(ticked ? 0xFFE53935 : Color.TRANSPARENT);
            ImagePicker.getInstance().getImageLoader()
                    .displayImage(ImageGridActivity.this, item.path, imageView, mCellSize, mCellSize);
            return imageView;
        }
    }
}
