/*
 * Hosts a signature drawing screen. Taps on the toolbar icons change the pen settings stored as
 * static fields on DrawShape, and a popup seek bar sets the stroke width. The title bar's right
 * button saves the BoardView bitmap as a JPEG and returns its path to the calling activity.
 * numSize holds the base width shared by the pen, eraser and slider paths, and
 * isShowingSizeSelector stops the popup from being opened twice. Views and the onClick handler are
 * bound through ButterKnife annotations.
 */
package com.ralraro.commonframe.activity.drawing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.base.basemvp.TitleBar;
import com.ralraro.commonframe.utils.drawing.BoardView;
import com.ralraro.commonframe.utils.drawing.shape.DrawShape;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DrawingBoardActivity extends BaseActivity {
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_size)
    ImageView ivSize;
    @BindView(R.id.iv_color)
    ImageView ivColor;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.board_view)
    BoardView boardView;
    /**
     * Starts from the current static pen width, cast to int so any fraction is dropped. The eraser
     * adds 40 to this base width rather than storing a width of its own.
     */
    int numSize = (int) DrawShape.mPaintWidth;
    /**
     * True from the moment the popup is built until it is dismissed, either by the size icon or by
     * releasing the seek bar. Both of those paths clear it.
     */
    private boolean isShowingSizeSelector = false;
    private PopupWindow mSizeWindow;
    private boolean isShowingMenu = false;
    private boolean isClean = false;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.base_title_bar)
    TitleBar baseTitleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drawing_board;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The right-button listener turns the current drawing into a file and hands its path back
        // through setResult. A failed save still returns RESULT_OK, with writeUrl set to the empty
        // string.
        clickTitle(this, "添加手写签名", "保存", true).setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存图片，并将结果返回给上一个页面
                String imgPath = saveImageToGallery(boardView.getDrawBitmap());
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("writeUrl", imgPath);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.iv_size, R.id.iv_color, R.id.iv_clean, R.id.iv_clean_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_size:
                // A second tap on the size icon closes the open popup instead of building another
                // one.
                if (isShowingSizeSelector) {
                    mSizeWindow.dismiss();
                    isShowingSizeSelector = false;
                } else {
                    showSizeSelectorWindow();
                }
                break;
            case R.id.iv_color:
                // Pen mode uses black ink at the base width, which also removes the eraser's extra
                // 40.
                DrawShape.mPaintColor = Color.BLACK;
                isClean = false;
                DrawShape.mPaintWidth = numSize;
                break;
            case R.id.iv_clean:
                //选择橡皮
                DrawShape.mPaintColor = Color.WHITE;
                isClean = true;
                // The eraser draws in white and is 40 wider than the base width, so a base of 5
                // gives a 45-wide stroke.
                DrawShape.mPaintWidth = numSize + 40;
                break;
            case R.id.iv_clean_all:
                //清空画布
                boardView.clearScreen();
                break;
        }
    }

    public void showSizeSelectorWindow() {
        if (isShowingSizeSelector) {
            return;
        }

        isShowingSizeSelector = true;

        View view = LayoutInflater.from(this).inflate(R.layout.main_window_size_selector, null);

        SeekBar seekBar = (SeekBar) view.findViewById(R.id.seek_bar);
        final TextView size = (TextView) view.findViewById(R.id.size);

        // Seeds the slider and its label with the current base width, so the popup opens at the
        // value in use.
        seekBar.setProgress(numSize);
        size.setText(numSize + "");

        // The popup is full width, wraps its content's height and is anchored just below the top
        // bar.
        mSizeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSizeWindow.showAsDropDown(llTop);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                size.setText(progress + "");
                // Each step of the drag updates numSize and the live pen width at once. The width
                // set here is the plain value, with no eraser offset, even while the eraser is
                // selected.
                numSize = progress;
                DrawShape.mPaintWidth = numSize;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb ends the selection. The flag must be reset here too, or the
                // next size tap would only dismiss the already closed window and a second tap
                // would be needed to reopen it.
                mSizeWindow.dismiss();
                isShowingSizeSelector = false;


            }
        });
    }

    /**
     * 保存签名到本地
     */
    public String saveImageToGallery(Bitmap bmp) {
        String saveImagePath = "";
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        long l = System.currentTimeMillis();
        // The file is named by a timestamp to the second. Two saves in the same second therefore
        // get the same name, and the later write replaces the earlier file.
        String format = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss").format(new Date(l));


        String fileName = format + ".jpg";
        File file = new File(appDir, fileName);
        saveImagePath = file.getPath();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // Asks the media scanner to index the new file so that gallery apps can see it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            Toast.makeText(mContext, "签名保存成功!", Toast.LENGTH_SHORT).show();
            // Returning here still runs the finally block, so the stream is closed on success as
            // well.
            return saveImagePath;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Reached only after an exception, so the caller gets an empty string instead of a path.
        return "";
    }
}
