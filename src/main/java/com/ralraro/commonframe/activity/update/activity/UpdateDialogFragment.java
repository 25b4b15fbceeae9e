/*
 * Shows an app update prompt as a dialog, either for a full package or, when isPatch is set, for a
 * patch, and runs its download and install. onCreate restores the patch flag and builds the
 * UpdatePresenter, onViewCreated binds the views, and onActivityCreated fills the texts, theme and
 * forced mode from the UpdateBean in the arguments. A button click checks the storage permission,
 * then installApp asks the presenter to download into the hshDownload folder. The
 * UpdateListener.View callbacks (onBefore, onProgress, onResponse, onFile) drive the progress bar,
 * a status-bar notification and the final install. The static isShow flag tells other code whether
 * a dialog is currently alive.
 */
package com.ralraro.commonframe.activity.update.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraro.commonframe.R;
import com.ralraro.commonframe.TinkerApplication;
import com.ralraro.commonframe.activity.update.Interface.UpdateListener;
import com.ralraro.commonframe.activity.update.presenter.UpdatePresenter;
import com.ralraro.commonframe.base.utils.BaseUtil;
import com.ralraro.commonframe.bean.UpdateBean;
import com.ralraro.company.bean.event.UpdateDismissEvent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * A constructor with arguments needs this lint suppression; when the framework recreates the
 * fragment it uses the no-arg constructor, so isPatch survives recreation only through the
 * "is_patch" argument read back in onCreate.
 */
@SuppressLint("ValidFragment")
public class UpdateDialogFragment extends DialogFragment implements View.OnClickListener,
        UpdateListener.View
{
    /**
     * The notification fields stay null until showNotification runs; builder1 is used on Android O
     * and later, builder on earlier versions.
     */
    NotificationManager notificationManager;
    String CHANNEL_ID = "update";
    String CHANNEL_NAME = "AppUpdate";
    NotificationCompat.Builder builder;
    Notification notification;
    UpdatePresenter presenter;
    Notification.Builder builder1;
    /**
     * These argument keys carry the UpdateBean, an optional theme color and an optional top image
     * resource; a missing int comes back as -1.
     */
    static final String INTENT_KEY = "update_dialog_values";
    static final String THEME_KEY = "theme_color";
    static final String TOP_IMAGE_KEY = "top_resId";
    public static final String TIPS = "请授权访问存储空间权限，否则App无法更新";
    /**
     * This flag is static, so it is shared by every instance; onCreate sets it and onDestroyView
     * clears it.
     */
    public static boolean isShow = false;
    private TextView mContentTextView;
    private TextView mTitleTextView;
    private LinearLayout llBtn;
    private TextView tvBtnText;
    private ProgressBar barBtn;
    private NumberProgressBar mNumberProgressBar;
    private ImageView mIvClose;
    private LinearLayout mLlClose;
    /**
     * isPatch chooses the patch fields of the bean over the app fields; initData sets isForce,
     * which the back-key handler reads.
     */
    boolean isPatch = false;
    boolean isForce = false;

    /**
     * Opaque ARGB color used whenever THEME_KEY is absent.
     */
    private int mDefaultColor   = 0xFFE94339;                     //The default color of the button、progress bar、the Top background
    private int mDefaultPicResId = R.mipmap.lib_update_app_top_bg;     //The default pic of the Top of dialog
    private ImageView mTopIv;

    private UpdateBean mUpdateApp;


    public UpdateDialogFragment()
    {
    }

    @SuppressLint("ValidFragment")
    public UpdateDialogFragment(boolean isPatch)
    {
        this.isPatch = isPatch;
    }

    /**
     * initData and initTheme call getArguments() without a null check, so callers must pass a
     * non-null Bundle holding INTENT_KEY; with null args the patch flag lives only in the field.
     */
    public static UpdateDialogFragment newInstance(Bundle args, boolean isPatch)
    {
        UpdateDialogFragment fragment = new UpdateDialogFragment(isPatch);
        if (args != null)
        {
            args.putBoolean("is_patch", isPatch);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            // Uses the field's current value as the default, so a fragment built without
            // "is_patch" keeps whatever the constructor set.
            isPatch = getArguments().getBoolean("is_patch", isPatch);
        }
        isShow = true;
        setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog);
        presenter = new UpdatePresenter(this);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener()
        {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
            {
                boolean res = false;
                // Only a forced update consumes the back key: it sends the user to the home screen
                // and the dialog stays up. Otherwise it returns false so the dialog handles back
                // normally.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    if (null != mUpdateApp)
                    {
                        if (isForce)
                        {
                            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                            res = true;
                        }
                    }
                }
                return res;
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);     //set the Gravity of dialog
                                                //set the height of dialog
        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog height is 80% of the screen height, for example 1920 px gives 1536 px.
        params.height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.8F);
        window.setAttributes(params);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.lib_update_app_dialog, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The views are bound here, before onActivityCreated runs initData, which needs them for
        // theming and text.
        initView(view );
    }

    private void initView(View view )
    {
        mContentTextView = (TextView) view.findViewById(R.id.tv_update_info);
        mTitleTextView = (TextView) view.findViewById(R.id.tv_title);
        llBtn = (LinearLayout) view.findViewById( R.id.ll_btn );
        tvBtnText = (TextView) view.findViewById( R.id.tv_btn_text );
        barBtn = (ProgressBar) view.findViewById( R.id.bar_btn );
        mNumberProgressBar = (NumberProgressBar) view.findViewById( R.id.npb );
        mIvClose = ( ImageView ) view.findViewById( R.id.iv_close );
        mLlClose = ( LinearLayout ) view.findViewById( R.id.ll_close );
        mTopIv = (ImageView) view.findViewById(R.id.iv_top);                                           //提示图片
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData()
    {
        // If the bean is null, only the theme is applied and no click listeners are attached, so
        // the buttons do nothing.
        mUpdateApp = (UpdateBean) getArguments().getSerializable( INTENT_KEY );                                //数据实体类

        initTheme();
        if (null != mUpdateApp)
        {
            String title;
            String versionName;
            String appSizeStr;
            String updateDes;
            if ( isPatch )
            {
                // The server texts hold literal backslash-n and backslash-r sequences; these are
                // turned into real line breaks.
                title = mUpdateApp.getPatch().getPatchUpdTitle().replace( "\\n", "\n" ).replace( "\\r", "\r" );         //本地更新提示标题
                versionName = mUpdateApp.getPatch().getPatchVersionCode().replace( "\\n", "\n" ).replace( "\\r", "\r" );//版本名
                // A size above 100 is taken as KB and shown in MB with two decimals, for example
                // 2560 gives "2.50MB". A size of 100 or less stays in KB, for example 80 gives
                // "80KB".
                if ( mUpdateApp.getPatch().getPatchSize() > 100 )
                {
                    appSizeStr = String.format("%.2f", mUpdateApp.getPatch().getPatchSize() / 1024.0 ) + "MB";
                }
                else
                {
                    appSizeStr = mUpdateApp.getPatch().getPatchSize() + "KB";
                }
                updateDes = mUpdateApp.getPatch().getPatchUpdDetail().replace( "\\n", "\n" ).replace( "\\r", "\r" );   //升级内容（详细信息）
            }
            else
            {
                title = mUpdateApp.getUpdTitle().replace( "\\n", "\n" ).replace( "\\r", "\r" );         //本地更新提示标题
                versionName = mUpdateApp.getVersionCode().replace( "\\n", "\n" ).replace( "\\r", "\r" );//版本名
                if ( mUpdateApp.getAppSize() > 100 )
                {
                    appSizeStr = String.format("%.2f", mUpdateApp.getAppSize() / 1024.0 ) + "MB";
                }
                else
                {
                    appSizeStr = mUpdateApp.getAppSize() + "KB";
                }
                updateDes = mUpdateApp.getUpdDetail().replace( "\\n", "\n" ).replace( "\\r", "\r" );   //升级内容（详细信息）
            }

            String text = "";
            //===========================Handle the size of the package===========================
            if ( !TextUtils.isEmpty( appSizeStr ) )
            {
                text += "新版本大小：" + appSizeStr + "\n\n";
            }
            //===========================The content the update description=========================
            if ( !TextUtils.isEmpty( updateDes ) )
            {
                text += updateDes;
            }

            // An empty title falls back to a question built from versionName.
            mTitleTextView.setText( TextUtils.isEmpty( title ) ? String.format( "是否升级到%s版本？", versionName ) : title );
            mContentTextView.setText( text );
            // && binds tighter than ||, so each mode checks its own version type. "1" marks a
            // forced update, which hides the close area and makes back go to the home screen.
            if ( !isPatch
                    && "1".equals( mUpdateApp.getVersionType() )
                    || ( isPatch && "1".equals( mUpdateApp.getPatch().getPatchVersionType() ) ) )
            {
                mLlClose.setVisibility( View.GONE );
                isForce = true;
            }
            else
            {
                mLlClose.setVisibility( View.VISIBLE );
                isForce = false;
            }
            // Listeners are attached only when a bean exists.
            initEvents();
        }
    }

    /**
     * Set themes into the dialog
     */
    private void initTheme()
    {
        // Each missing value (-1) is replaced on its own by its default: the color by
        // mDefaultColor, the image by mDefaultPicResId. That gives the four branches below.
        int themeColor  = getArguments().getInt( THEME_KEY, -1 );
        int topResId    = getArguments().getInt( TOP_IMAGE_KEY, -1 );     //默认的图片随便，或者不设置为当前图片
        if( -1 == topResId )
        {
            if ( -1 == themeColor)
            {
                setDialogTheme( mDefaultColor, mDefaultPicResId );
            }
            else
            {
                setDialogTheme( themeColor, mDefaultPicResId );         //默认的图片随便，或者不设置为当前图片
            }

        }
        else
        {
            if ( -1 == themeColor )
            {
                setDialogTheme( mDefaultColor, topResId );
            }
            else
            {
                setDialogTheme( themeColor, topResId );
            }
        }
    }

    /**
     * Set themes into the dialog
     */
    private void setDialogTheme( int color, int Pic)
    {
        /* set the color of bg */
        mTopIv.setImageResource( Pic );

        //The color of button
        llBtn.setBackgroundDrawable(
                DrawableUtil.getDrawable( BaseUtil.dipToPx( getActivity(), 4.0F ), color ) );

        /* set the text color of progressbar */
        mNumberProgressBar.setProgressTextColor( color );
        // The progress text and reached bar follow the theme color. The button text becomes black
        // when ColorUtil.isTextColorDark reports true for the color, and white otherwise, so it
        // stays readable.
        mNumberProgressBar.setReachedBarColor( color );

        //The color of textView on Button
        tvBtnText.setTextColor( ColorUtil.isTextColorDark( color ) ?
                Color.BLACK : Color.WHITE );
    }

    private void initEvents()
    {
        llBtn.setOnClickListener( this );
        mIvClose.setOnClickListener( this );
    }

    @Override
    public void onClick(View v)
    {
        // The button starts the download only once storage write permission is held. Otherwise it
        // asks for it with request code 1, which onRequestPermissionsResult handles.
        int i = v.getId();
        if ( i == R.id.ll_btn )
        {
            if ( ActivityCompat.checkSelfPermission( getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED )
            {
                // The toast appears only when the system says a rationale should be shown, for
                // example after an earlier denial.
                if (ActivityCompat.shouldShowRequestPermissionRationale( getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    Toast.makeText(getActivity(), TIPS, Toast.LENGTH_LONG).show();
                }
                // The fragment's own requestPermissions is used, so the result comes back to this
                // fragment's onRequestPermissionsResult.
                requestPermissions( new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            else
            {
                installApp();
            }
        }
        else if ( i == R.id.iv_close )
        {
            // Posted sticky so a subscriber that registers later still receives the cancellation.
            EventBus.getDefault().postSticky( new UpdateDismissEvent( false ) );       //通知更新取消
            dismiss();
        }
    }

    private void installApp()
    {
        String url;

        if ( isPatch )
        {
            url = mUpdateApp.getPatch().getPatchDownloadUrl();
        }
        else
        {
            url = mUpdateApp.getDownloadUrl();
        }
        // The file name comes from the URL. An existing file with that name is deleted first, so
        // the new download writes to a fresh path.
        String apkname = AppUpdateUtils.getApkName(  url );
        String apkFullName = Environment.getExternalStorageDirectory()
                + File.separator
                + "hshDownload"
                + File.separator
                + apkname;
        if ( com.ralraro.commonframe.utils.base.BaseUtil.fileIsExists( apkFullName ) )
        {
            com.ralraro.commonframe.utils.base.BaseUtil.deleteApk( apkFullName );
        }
        // The close area is hidden once the download starts, so the user can no longer close the
        // dialog during it.
        mLlClose.setVisibility( View.GONE );
        // The directory is passed with a trailing separator, and the name is derived again from
        // the same URL.
        presenter.downloadApk( url,
                Environment.getExternalStorageDirectory()
                + File.separator
                + "hshDownload"
                + File.separator,
                AppUpdateUtils.getApkName( url ) );
    }

    private void installApk( File apkFile )
    {
        // The progress bar gives way to the button again once the file is ready.
        mNumberProgressBar.setVisibility( View.GONE );
        llBtn.setVisibility( View.VISIBLE );
        if ( isPatch )
        {
            // Patch mode greys out and disables the button and shows a spinner while
            // BaseUtil.installPatch runs. A missing file only shows a toast.
            if( com.ralraro.commonframe.utils.base.BaseUtil.fileIsExists( apkFile.getPath() ) )
            {
                tvBtnText.setText("补丁包正在安装，请勿关闭");
                barBtn.setVisibility( View.VISIBLE );
                llBtn.setBackgroundResource((R.drawable.shape_gray_5));
                llBtn.setEnabled(false );
                com.ralraro.commonframe.utils.base.BaseUtil.installPatch(
                        getActivity(),
                        apkFile.getPath() );

            }
            else
            {
                Toast.makeText( getActivity(), "未发现补丁包", Toast.LENGTH_SHORT ).show();
            }
        }
        else
        {
            // Full-package mode hands the file to AppUpdateUtils.installApp and closes the dialog.
            tvBtnText.setText("安装");
            llBtn.setEnabled(true );
            AppUpdateUtils.installApp( UpdateDialogFragment.this, apkFile );
            dismiss();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {                                                                   //when request is cancelled, the array is empty
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch ( requestCode )
        {
        case 1:
            // The results array is empty when the request is cancelled. Only index 0 is checked
            // because just one permission is requested.
            if ( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED )
            {
                installApp();
            }
            else
            {
                Toast.makeText(getActivity(), TIPS, Toast.LENGTH_LONG).show();
                // On denial, a sticky event carrying isForce and -1 is posted and the dialog
                // closes.
                EventBus.getDefault().postSticky( new UpdateDismissEvent( isForce, -1) );       //通知更新失败
                dismiss();
            }
            break;
        default:
        }
    }

    @Override
    public void show(FragmentManager manager, String tag)
    {
        // FragmentManager.isDestroyed exists only above Jelly Bean; showing on a destroyed manager
        // is skipped.
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN
                && manager.isDestroyed())
        {
            return;
        }

        try
        {
            super.show(manager, tag);
        }
        catch ( Exception e )
        {
            // Exceptions from super.show go to the registered handler, if one exists; otherwise
            // they are dropped.
            ExceptionHandler handler =
                    ExceptionHandlerHelper.getInstance();
            if ( handler != null )
            {
                handler.onException(e );
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        isShow = false;
        super.onDestroyView();
    }

    @Override
    public void onBefore()
    {
        // Views are not touched while the fragment is being removed, but the notification is still
        // shown.
        if ( !isRemoving() )                                            //if the fragment is not being removed
        {
            mNumberProgressBar.setVisibility( View.VISIBLE );
            llBtn.setVisibility( View.GONE );
        }
        showNotification();
    }

    @Override
    public void onProgress( float progress, long total)
    {
        if ( !isRemoving() )
        {
            // progress is treated as a fraction of 1: for example 0.456 becomes round(45.6) = 46
            // out of a max of 100.
            mNumberProgressBar.setProgress( Math.round(progress * 100 ) );
            mNumberProgressBar.setMax( 100 );
        }

        // Uses whichever builder showNotification created for this API level, so onBefore must run
        // before any progress callback.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            builder1.setProgress( 100, Math.round(progress * 100), false );
            builder1.setContentText("下载进度:" + Math.round(progress * 100) + "%");
            notification = builder1.build();
        }
        else
        {
            builder.setProgress(100, Math.round(progress * 100), false);
            builder.setContentText("下载进度:" + Math.round(progress * 100) + "%");
            notification = builder.build();
        }
        // Reusing id 1 replaces the same notification instead of adding a new one.
        notificationManager.notify(1, notification);
    }

    @Override
    public void onResponse( File apkFile )
    {
        Log.e("update", "onSuccess: 下载完成"+ apkFile.getPath() + apkFile.getName());
        // The install runs before the notification is updated; the finished state then goes away
        // through cancel(1).
        installApk( apkFile );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            builder1.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
        }
        else
        {
            builder.setContentTitle("下载完成").setContentText("点击安装").setAutoCancel(true);
        }
        // Removes the progress notification posted under id 1.
        notificationManager.cancel(1);
    }

    @Override
    public void onFile(String msg)
    {
        if ( !isRemoving() )
        {
            // Allowing state loss lets the dismiss work even when the callback arrives after the
            // activity saved its state.
            dismissAllowingStateLoss();
        }
    }

    public void showNotification(){
        // The application context is used, so the service lookup does not depend on the hosting
        // activity.
        notificationManager = (NotificationManager)
                TinkerApplication.getInstance().getSystemService( Context.NOTIFICATION_SERVICE );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O )
        {
            // Android O and later need a channel before posting. Low importance keeps the progress
            // updates quiet, and creating an existing channel again has no effect.
            NotificationChannel mChannel =
                    new NotificationChannel( CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(mChannel);
            builder1 = new Notification.Builder( getActivity() )
                    .setChannelId( CHANNEL_ID )
                    .setSmallIcon(R.mipmap.logo1)
                    .setLargeIcon( BitmapFactory.decodeResource( TinkerApplication.
                            getInstance().
                            getResources(),R.mipmap.logo1 ) )
                    .setDefaults( Notification.DEFAULT_LIGHTS )
                    .setAutoCancel(false)
                    .setContentText("下载进度:0%")
                    .setProgress( 100, 0, false);
            notification = builder1.build();
        }
        else
        {
            // Before O, the compat builder is used with maximum priority instead of a channel.
            builder = new NotificationCompat
                    .Builder(TinkerApplication.getInstance())
                    .setSmallIcon(R.mipmap.logo1)
                    .setLargeIcon( BitmapFactory.decodeResource( TinkerApplication.
                            getInstance().getResources(),R.mipmap.logo1))
                    .setDefaults( Notification.DEFAULT_LIGHTS)
                    .setPriority( Notification.PRIORITY_MAX)
                    .setAutoCancel(false)
                    .setContentText("下载进度:0%")
                    .setProgress( 100, 0, false);
            notification = builder.build();
        }
        // Posts the initial 0% notification under id 1, which onProgress later updates and
        // onResponse cancels.
        notificationManager.notify(1, notification);
    }

}
