/**
 * Picker screen of the RxGalleryFinal stand-in (the library is not served by any registry here): a grid of
 * the device's images or videos from MediaStore; a tap marks or unmarks an item (up to the maximum), "完成"
 * hands the marked items to RxGalleryFinalApi and closes. Started by RxGalleryFinalApi.open().
 */
package cn.finalteam.rxgalleryfinal.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.presenter.impl.MediaGridPresenterImpl;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.view.MediaGridView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MediaPickActivity extends Activity implements MediaGridView {

    public static final String EXTRA_IMAGE = "image";
    public static final String EXTRA_MAX_SIZE = "max_size";

    private final List<MediaBean> media = new ArrayList<>();
    private final List<MediaBean> picked = new ArrayList<>();
    private int maxSize;
    private String kind;
    private TextView title;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean image = getIntent().getBooleanExtra(EXTRA_IMAGE, true);
        maxSize = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SIZE, 9));
        kind = image ? "图片" : "视频";

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(51, 51, 51));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        bar.setPadding(pad, pad, pad, pad);
        title = new TextView(this);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView done = new TextView(this);
        done.setText("完成");
        done.setTextColor(Color.WHITE);
        done.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithPicked();
            }
        });
        bar.addView(done);
        root.addView(bar);

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(media.get(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateTitle();

        MediaGridPresenterImpl presenter = new MediaGridPresenterImpl(this, image);
        presenter.setMediaGridView(this);
        // The grid asks for every item as one page and never loads more as it scrolls, unlike the
        // library's grid, which loads page by page.
        presenter.getMediaList(MediaGridPresenterImpl.ALL_BUCKET_ID, 1, Integer.MAX_VALUE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateTitle() {
        title.setText("选择" + kind + "(" + picked.size() + "/" + maxSize + ")");
    }

    private void toggle(MediaBean bean) {
        if (picked.contains(bean)) {
            picked.remove(bean);
        } else if (picked.size() >= maxSize) {
            Toast.makeText(this, "最多只能选择" + maxSize + "个" + kind, Toast.LENGTH_SHORT).show();
            return;
        } else {
            picked.add(bean);
        }
        updateTitle();
        adapter.notifyDataSetChanged();
    }

    private void finishWithPicked() {
        if (!picked.isEmpty()) {
            RxGalleryFinalApi.deliver(new ImageMultipleResultEvent(new ArrayList<>(picked)));
        }
        finish();
    }

    @Override
    public void onRequestMediaCallback(List<MediaBean> list) {
        media.clear();
        media.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The screen never asks for the folder list, so this body stays empty and the user cannot
     * switch folders as in the library's picker.
     */
    @Override
    public void onRequestBucketCallback(List<BucketBean> list) {
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return media.size();
        }

        @Override
        public Object getItem(int position) {
            return media.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(MediaPickActivity.this);
                int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
                cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                ImageView image = new ImageView(MediaPickActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                TextView mark = new TextView(MediaPickActivity.this);
                mark.setTextColor(Color.WHITE);
                mark.setGravity(Gravity.CENTER);
                mark.setBackgroundColor(Color.argb(160, 0, 150, 136));
                cell.addView(mark, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.TOP | Gravity.END));
            }
            MediaBean bean = media.get(position);
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView mark = (TextView) cell.getChildAt(1);
            Glide.with(MediaPickActivity.this).load(bean.getThumbnailSmallPath()).into(image);
            int index = picked.indexOf(bean);
            mark.setVisibility(index >= 0 ? View.VISIBLE : View.GONE);
            mark.setText(String.valueOf(index + 1));
            return cell;
        }
    }
}
