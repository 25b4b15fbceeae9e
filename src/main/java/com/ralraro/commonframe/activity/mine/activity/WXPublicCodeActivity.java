/*
 * Shows a QR code and several instruction images, lets the user save the QR code, and opens the
 * images full screen. A long press on the QR code requests storage permissions when write access
 * is missing, then shows a confirm dialog whose positive button saves the image view through
 * SavePhotoUtil. Taps go through one onClick handler: the three text buttons close the screen, and
 * each image opens the Mango viewer at a fixed index into imagesBig. imagesBig is filled on first
 * view with six mipmap images as resource URIs and reused after that.
 */
package com.ralraro.commonframe.activity.mine.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralraro.commonframe.Dialog.CDialog;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.base.basemvp.BaseActivity;
import com.ralraro.commonframe.utils.SavePhotoUtil;
import com.ralraro.commonframe.utils.image.ImageSelectListener;
import com.ralraro.commonframe.utils.image.Mango;
import com.ralraro.commonframe.utils.image.MultiplexImage;

import java.util.ArrayList;
import java.util.List;

public class WXPublicCodeActivity extends BaseActivity {


    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_openwx)
    TextView tvOpenwx;
    @BindView(R.id.tv_save_code)
    TextView tvSaveCode;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.iv_6)
    ImageView iv6;


    /**
     * Six viewer entries built once by showBigImage, in order vx_1 through vx6 at indexes 0 to 5.
     */
    private List<MultiplexImage> imagesBig = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpublic_code;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // Touches outside the window do not finish the activity; only the buttons handled in
        // onClick do.
        setFinishOnTouchOutside(false);

        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {

                                                /**
                                                 * 版本兼容保存权限问题
                                                 * */
                                                String[] mPermissionList = new String[]{
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                                                // Only the write permission is checked, but read and
                                                // write are requested together under request code 1.
                                                // The request does not block, so the dialog below is
                                                // built right away.
                                                if (ContextCompat.checkSelfPermission(WXPublicCodeActivity.this,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        != PackageManager.PERMISSION_GRANTED) {
                                                    ActivityCompat.requestPermissions(WXPublicCodeActivity.this, mPermissionList, 1);
                                                }


                                                CDialog.Builder builder = new CDialog.Builder(WXPublicCodeActivity.this);
                                                builder.setTitle(getResources().getString(R.string.tips));
                                                builder.setMessage(getResources().getString(R.string.save_to_picture));
                                                // The dialog can't be cancelled by back or by an
                                                // outside touch; only its two buttons close it.
                                                builder.setCancelable(false);
                                                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                // Confirm saves what ivQrCode currently draws,
                                                // through SavePhotoUtil.SaveBitmapFromView.
                                                builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //保存图片
                                                        new SavePhotoUtil(WXPublicCodeActivity.this).SaveBitmapFromView(WXPublicCodeActivity.this, ivQrCode);
                                                    }
                                                });
                                                builder.show();
                                                // Returning true consumes the long press, so the
                                                // ordinary click does not also fire and open the
                                                // large image viewer.
                                                return true;
                                            }
                                        }
        );


    }


    /**
     * Images map to list indexes: iv_qr_code to 0, iv_4 to 3, iv_5 to 4 and iv_6 to 5. Indexes 1
     * and 2 are reached only by swiping inside the viewer.
     */
    @OnClick({R.id.tv_iknow, R.id.tv_no_remind, R.id.tv_back, R.id.iv_qr_code, R.id.iv_4, R.id.iv_5, R.id.iv_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_iknow:
            case R.id.tv_no_remind:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_qr_code:
                showBigImage(0);
                break;
            case R.id.iv_4:
                showBigImage(3);
                break;
            case R.id.iv_5:
                showBigImage(4);
                break;
            case R.id.iv_6:
                showBigImage(5);
                break;
        }
    }


    /**
     * 详情大图
     */
    private void showBigImage(int po) {
        // Filled only while the list is empty, so repeated taps reuse the same six entries instead
        // of adding six more each time.
        if (imagesBig.size() < 1) {
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx_1), 1));
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx2), 1));
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx3), 1));
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx4), 1));
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx5), 1));
            imagesBig.add(new MultiplexImage(getMipmapToUri(R.mipmap.vx6), 1));
        }
        // The images, the start position and the selection listener are all set on Mango before
        // open is called.
        Mango.setImages(imagesBig);
        Mango.setPosition(po);
        Mango.setImageSelectListener(new ImageSelectListener() {
            @Override
            public void select(int position) {
                // Selection only writes the index to the debug log.
                Log.d("Mango", "select: " + position);
            }
        });
        Mango.open(mContext);
    }

    private String getMipmapToUri(int mipmapId) {
        // This local named R shadows the R class inside the method, so every call through it goes
        // to Resources.
        Resources R = getResources();
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + R.getResourcePackageName(mipmapId)
                + "/" + R.getResourceTypeName(mipmapId)
                + "/" + R.getResourceEntryName(mipmapId));
        return uri.toString();
    }
}
