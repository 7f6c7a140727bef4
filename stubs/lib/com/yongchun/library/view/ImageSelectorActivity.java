// Stand-in for the ImageSelector library (not served): lists the device's images (MediaStore, else
// the DCIM and Pictures folders), lets the user tick up to maxSelectNum of them and returns them as
// an ArrayList<LocalMedia> in the extra "outputList" (request code 66). No camera, preview or crop.
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yongchun.library.model.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ImageSelectorActivity extends Activity {
    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final int MODE_MULTIPLE = 1;

    private static final String EXTRA_MAX = "MaxSelectNum";
    private static final String EXTRA_SELECTED = "SelectedList";

    private final List<String> paths = new ArrayList<>();
    private final Set<String> selected = new LinkedHashSet<>();
    private int maxSelectNum;
    private TextView count;
    private Button done;

    /** Opens the picker; the result reaches activity's onActivityResult with REQUEST_IMAGE. */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop) {
        start(activity, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, null, 0, false);
    }

    /**
     * As above, with the first selectedCount items of selectedImages ticked at the start. mode
     * (MODE_MULTIPLE), enableCamera, enablePreview, enableCrop and the last flag are taken for the
     * callers' sake; this stand-in only picks.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera,
                             boolean enablePreview, boolean enableCrop, List<LocalMedia> selectedImages,
                             int selectedCount, boolean flag) {
        ArrayList<String> selectedPaths = new ArrayList<>();
        if (selectedImages != null) {
            for (int i = 0; i < selectedImages.size() && i < selectedCount; i++) {
                selectedPaths.add(selectedImages.get(i).getPath());
            }
        }
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX, maxSelectNum);
        intent.putStringArrayListExtra(EXTRA_SELECTED, selectedPaths);
        activity.startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        maxSelectNum = Math.max(1, getIntent().getIntExtra(EXTRA_MAX, 9));
        ArrayList<String> preset = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (preset != null) {
            for (String p : preset) {
                if (p != null && selected.size() < maxSelectNum) selected.add(p);
            }
        }
        paths.addAll(selected);
        for (String p : findImages()) {
            if (!paths.contains(p)) paths.add(p);
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        bar.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("选择图片");
        title.setTextSize(18);
        count = new TextView(this);
        count.setPadding(pad, 0, pad, 0);
        done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> finishWithResult());
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(count);
        bar.addView(done);
        root.addView(bar);
        if (paths.isEmpty()) {
            TextView empty = new TextView(this);
            empty.setText("没有图片");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        } else {
            // A list of tick boxes with small thumbnails takes the place of the library's image
            // grid. Each row decodes its thumbnail from the file on the main thread every time
            // getView runs.
            ListView list = new ListView(this);
            list.setAdapter(new ImagesAdapter());
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        }
        setContentView(root);
        updateCount();
    }

    private void toggle(String path, CheckBox box) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxSelectNum) {
            Toast.makeText(this, "最多选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        box.setChecked(selected.contains(path));
        updateCount();
    }

    private void updateCount() {
        count.setText(selected.size() + "/" + maxSelectNum);
        done.setEnabled(!selected.isEmpty());
    }

    private void finishWithResult() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (String p : selected) result.add(new LocalMedia(p));
        setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, result));
        finish();
    }

    /** Image files known to MediaStore, newest first; the DCIM and Pictures folders when it has none. */
    private List<String> findImages() {
        List<String> found = new ArrayList<>();
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String p = c.getString(0);
                if (p != null && new File(p).isFile()) found.add(p);
            }
        } catch (RuntimeException e) {
            // no media provider: fall back to the folders
        }
        if (found.isEmpty()) {
            List<File> files = new ArrayList<>();
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files, 3);
            scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files, 3);
            Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) found.add(f.getAbsolutePath());
        }
        return found;
    }

    private static void scan(File dir, List<File> out, int depth) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            if (f.isDirectory() && depth > 0) {
                scan(f, out, depth - 1);
            } else if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp"))) {
                out.add(f);
            }
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** One row an image: a tick box with the file name and a thumbnail. */
    private class ImagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView
                    : new CheckBox(ImageSelectorActivity.this);
            final String path = paths.get(position);
            box.setText(new File(path).getName());
            box.setChecked(selected.contains(path));
            box.setCompoundDrawablePadding(dp(8));
            Bitmap thumb = thumbnail(path, dp(64));
            BitmapDrawable drawable = thumb == null ? null : new BitmapDrawable(getResources(), thumb);
            if (drawable != null) drawable.setBounds(0, 0, dp(64), dp(64));
            box.setCompoundDrawables(drawable, null, null, null);
            box.setOnClickListener(v -> toggle(path, box));
            return box;
        }
    }

    private static Bitmap thumbnail(String path, int size) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        int sample = 1;
        while (o.outWidth / (sample * 2) >= size && o.outHeight / (sample * 2) >= size) sample *= 2;
        o.inJustDecodeBounds = false;
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }
}
