/*
 * Tests the scanner screen under Robolectric, opened with the same intent the camera add screen
 * starts it with, so the extras match real use. Each input path uses its own hook. A typed number
 * goes through the input dialog. A camera hit is simulated by posting the decode-succeeded message
 * to the BarcodeView's handler. A gallery image is a real QR PNG written to a temp folder and
 * delivered as the picker's result. Typed and gallery codes come back with result code 33 under
 * deviceNo, and camera codes with RESULT_OK under SCAN_RESULT. Private fields are reached by
 * reflection.
 */
package com.ralraro.commonframe.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CaptureManager;
import com.ralraro.commonframe.R;
import com.ralraro.commonframe.activity.home.activity.AddDeviceCameraActivity;
import com.ralraro.commonframe.activity.home.activity.NewCommonScanActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import javax.imageio.ImageIO;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.ui.MediaPickActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Scan a code: from the camera, from a gallery image, or typed; the caller gets 33 + deviceNo or the scan result. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Holds the generated PNG files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Activity caller;
    private Intent scanIntent;

    @Before
    public void setUp() {
        // EventBus.getDefault is one instance for the whole JVM, so sticky events left by an
        // earlier test are dropped before this one opens the scanner.
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scanner is opened the way the camera add screen opens it (ScanUtil, sticky RefreshEvent 66).
        caller = Robolectric.buildActivity(AddDeviceCameraActivity.class).setup().get();
        // The button is found by its text; the start-for-result intent it produces is kept and
        // reused to build the scanner.
        Screens.withText(caller.getWindow().getDecorView(), "扫码添加").performClick();
        scanIntent = shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    private NewCommonScanActivity open() {
        return Robolectric.buildActivity(NewCommonScanActivity.class, scanIntent).setup().get();
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // Fields declared on a superclass are not found this way, so callers pass the class that
        // declares the field, such as CaptureManager or BarcodeView.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void typedNumberIsReturnedWithCode33() {
        NewCommonScanActivity scan = open();
        assertTrue(scan.findViewById(R.id.ll_input).isShown());
        Screens.click(scan.findViewById(R.id.ll_input));
        // Blank input is rejected: a toast is shown, the dialog stays up and the screen stays
        // open.
        AddDeviceTest.typeInDialog("  ", "确定");
        assertEquals("编号为空，请重新输入", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Surrounding spaces are trimmed, so " SN7 " comes back as SN7 with result code 33.
        AddDeviceTest.typeInDialog(" SN7 ", "确定");
        ShadowActivity shadow = shadowOf(scan);
        assertTrue(scan.isFinishing());
        assertEquals(33, shadow.getResultCode());
        assertEquals("SN7", shadow.getResultIntent().getStringExtra("deviceNo"));
    }

    @Test
    public void codeSeenByTheCameraIsReturnedAsTheScanResult() throws Exception {
        NewCommonScanActivity scan = open();
        // The beep (a MediaPlayer over a raw file descriptor) cannot play under this JVM: switch it off.
        Object capture = field(NewCommonScanActivity.class, "captureManager").get(scan);
        ((BeepManager) field(CaptureManager.class, "beepManager").get(capture)).setBeepEnabled(false);
        BarcodeView view = ((com.journeyapps.barcodescanner.DecoratedBarcodeView) scan.findViewById(R.id.db_custom)).getBarcodeView();
        // resultHandler receives the decoder's messages, so posting zxing_decode_succeeded to it
        // takes the same path as a real camera hit.
        Handler handler = (Handler) field(BarcodeView.class, "resultHandler").get(view);
        Result code = new Result("SN8", null, null, BarcodeFormat.QR_CODE);
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(code, null)).sendToTarget();
        // The message is handled later, so the test waits for the screen to finish before it reads
        // the result.
        com.ralraro.commonframe.Backend.waitFor(scan::isFinishing);
        // A camera hit answers with RESULT_OK and puts the text under SCAN_RESULT, unlike the 33
        // and deviceNo answer of the typed and gallery paths.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SN8", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void codeInAGalleryImageIsReturnedWithCode33() throws Exception {
        // Under the NATIVE graphics mode set above, Android bitmaps carry real pixels, so the
        // screen can decode this file.
        File png = folder.newFile("code.png");
        BitMatrix matrix = new QRCodeWriter().encode("SN9", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // Each set module becomes a black pixel and each clear one a white pixel, one matrix cell
        // per pixel over 300 × 300.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", png);

        NewCommonScanActivity scan = open();
        Screens.click(scan.findViewById(R.id.ll_picture));
        // The picture button opens the gallery picker; its answer is supplied below instead of
        // being driven through the picker UI.
        assertEquals(MediaPickActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        // One image is delivered as a multiple-image result event that carries the file's path and
        // length.
        RxGalleryFinalApi.deliver(new ImageMultipleResultEvent(
                Collections.singletonList(new MediaBean(png.getAbsolutePath(), png.length()))));
        com.ralraro.commonframe.Backend.waitFor(scan::isFinishing);
        // The gallery path answers the same way typed input does: code 33, with the text under
        // deviceNo.
        assertEquals(33, shadowOf(scan).getResultCode());
        assertEquals("SN9", shadowOf(scan).getResultIntent().getStringExtra("deviceNo"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryImageWithoutACodeKeepsTheScannerOpen() throws Exception {
        File png = folder.newFile("blank.png");
        // A new TYPE_INT_RGB image is all zeros, which is solid black, so it holds no code to
        // find.
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        NewCommonScanActivity scan = open();
        Screens.click(scan.findViewById(R.id.ll_picture));
        RxGalleryFinalApi.deliver(new ImageMultipleResultEvent(
                Collections.singletonList(new MediaBean(png.getAbsolutePath(), png.length()))));
        // The not-recognised toast arrives later, so the test waits for it; the screen stays open
        // for another try.
        com.ralraro.commonframe.Backend.waitFor(() -> "未识别到二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(scan.isFinishing());
    }
}
