/*
 * Shows images in a full-screen dialog, with one ViewPager page per image. The three static fields
 * are shared by every call. open copies the list and the listener into locals, so setter calls
 * made while the viewer is up do not affect it. The listener is cleared on every open, so it must
 * be set again before each one. The list and the position are kept between opens.
 */
package com.ralraro.commonframe.utils.image;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏大图浏览：先 setImages / setPosition（/ setImageSelectListener），再 open。
 * 左右滑动翻页，底部显示 “当前/总数”，点击图片关闭。
 */
public class Mango {

    /**
     * setImages always stores a fresh copy, so later edits to the caller's list never reach the
     * viewer; null becomes an empty list.
     */
    private static List<MultiplexImage> images = new ArrayList<>();
    /**
     * Not checked when set; open clamps it into the range of the list.
     */
    private static int position = 0;
    private static ImageSelectListener imageSelectListener;

    public static void setImages(List<MultiplexImage> list) {
        images = list == null ? new ArrayList<MultiplexImage>() : new ArrayList<>(list);
    }

    public static void setPosition(int index) {
        position = index;
    }

    public static void setImageSelectListener(ImageSelectListener listener) {
        imageSelectListener = listener;
    }

    /**
     * Shows nothing when the list is empty.
     */
    public static void open(Context context) {
        if (images.isEmpty()) {
            return;
        }
        final List<MultiplexImage> data = images;
        final ImageSelectListener listener = imageSelectListener;
        // 下一次打开要重新设置监听
        imageSelectListener = null;
        // Clamps the start page: with 3 images, position 7 gives 2 and position -1 gives 0.
        int start = Math.max(0, Math.min(position, data.size() - 1));

        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Converts 24dp to pixels, e.g. 72 px on a screen with density 3.0.
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page key is the ImageView itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                // Pages are built in code when the pager asks for them and removed again in
                // destroyItem, so only pages near the current one exist at a time.
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Glide takes the stored address string whether it is a URL, a file path or a
                // resource URI.
                Glide.with(container.getContext()).load(data.get(index).getPath()).into(imageView);
                container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                // Turns the zero-based index into the 1-based label, e.g. index 0 of 5 shows 1/5.
                indicator.setText((index + 1) + "/" + data.size());
                if (listener != null) {
                    listener.select(index);
                }
            }
        });
        // No animation. The pager already starts on item 0, so for start 0 no page-change event
        // fires; the label is therefore set by hand on the next line.
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + data.size());

        dialog.setContentView(root);
        dialog.show();
    }
}
