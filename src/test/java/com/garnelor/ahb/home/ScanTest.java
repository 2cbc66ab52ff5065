/*
 * Drives the scan path end to end under Robolectric against the test server. The scan tab starts
 * the scanner, and a QR code made on the fly is fed in as a gallery picture. The test then checks
 * which screen or toast each code's text leads to. The scan helper draws the code into a PNG,
 * builds a new scanner from the tab's intent, drains the intents started so far and answers the
 * gallery request with that file, so each call works on its own fresh scanner.
 */
package com.garnelor.ahb.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.garnelor.ahb.R;
import com.garnelor.ahb.ServerTest;
import com.garnelor.ahb.activity.MainActivity;
import com.garnelor.ahb.activity.ScanActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.fragment.ScanFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

public class ScanTest extends ServerTest {

    /** Opens the scanner, picks a picture of a QR code holding the text and lets it decode. */
    private ScanActivity scan(Intent open, String text) throws Exception {
        // The matrix is 240 by 240 with one entry per pixel; the loop paints set entries black (0)
        // and the rest white, so the decoder sees a plain dark-on-light code.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // The scanner gets the picture as a file Uri in the gallery result, so the image must
        // exist on disk first.
        File png = File.createTempFile("code", ".png");
        ImageIO.write(img, "png", png);
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class, open).setup().get();
        // Idling lets work posted during setup run before the queue of started intents is drained.
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body is enough, because each getNextStartedActivity call pops one intent; the
        // loop discards everything started so far and leaves the gallery intent next.
        while (shadowOf(a).getNextStartedActivity() != null) {
            // the permission requests of the screens before
        }
        a.findViewById(R.id.choose_qrcde_from_gallery).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // RESULT_OK with the file Uri makes the scanner decode the picture; the caller reads the
        // outcome from the returned activity.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        return a;
    }

    @Test
    public void aScannedCodeOpensOwnEquipmentAndRefusesOthers() throws Exception {
        login();
        // Both permissions are granted up front so that neither the tab nor the scanner stops at a
        // permission request.
        shadowOf((Application) ctx).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_scan);
        waitFor(() -> shown(main) instanceof ScanFragment);
        shown(main).requireView().findViewById(R.id.bt_scan).performClick();
        // The tab's button starts the scanner; this intent is reused for each of the three scans
        // below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), open.getComponent().getClassName());

        // A code whose serial belongs to the logged-in account's equipment opens the detail web
        // page for that equipment's id.
        ScanActivity own = scan(open, "https://device.example/scan?code=SN-101-001");
        Intent page = started(own);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("设备详情", page.getStringExtra("title"));
        assertEquals("device/deviceDetail", page.getStringExtra("path"));
        assertEquals("E1001", page.getStringExtra("id"));

        // A serial of equipment the account does not own is refused only after the server answers,
        // so the test waits for the finish before reading the toast.
        ScanActivity other = scan(open, "https://device.example/scan?code=SN-102-001");
        waitFor(other::isFinishing);
        assertEquals("无权限访问设备！", ShadowToast.getTextOfLatestToast());

        // A link without the code parameter is refused without a server call, so the scanner is
        // already finishing when scan returns.
        assertTrue(scan(open, "https://device.example/scan?serial=SN-101-001").isFinishing());
        assertEquals("二维码无效！", ShadowToast.getTextOfLatestToast());
    }
}
