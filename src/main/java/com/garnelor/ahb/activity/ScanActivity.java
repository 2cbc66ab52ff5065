/*
 * Camera scanner that turns a scanned equipment code into a device-detail page. Each onStart
 * requests permissions and, once they are granted, starts preview and spotting; onStop and
 * onDestroy release the ZXingView in step with the lifecycle. Decoded text containing "code" has
 * that parameter looked up on the server. Only equipment whose project id matches the stored
 * customer id opens WebViewActivity; unknown or foreign equipment and invalid codes show a toast
 * and close the screen. A request error resumes scanning instead, and a picture chosen from the
 * gallery is decoded through the same callback.
 */
package com.garnelor.ahb.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.garnelor.ahb.R;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.entity.Equipment;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.PermissionUtil;
import com.garnelor.ahb.utils.StringUtil;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rxhttp.RxHttp;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {
  /**
   * Request code passed to the photo picker and matched again in onActivityResult.
   */
  private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
  private static final String TAG = "ScanActivity";
  private ZXingView mZXingView;
  /**
   * Camera access is for the live preview, and external-storage read is for decoding a picture
   * chosen from the gallery.
   */
  private static String[] permissionList = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scan);
    initToolbar();
    mZXingView = findViewById(R.id.zxingview);
    mZXingView.setDelegate(this);
  }

  private void initToolbar() {
    Toolbar mToolbar = findViewById(R.id.toolbar);
    setSupportActionBar(mToolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // Requested on every onStart, so the camera also restarts after returning from WebViewActivity
    // or the picker. A denial leaves the preview off, since onFail does nothing.
    PermissionUtil.requestPermission(this, permissionList, new PermissionUtil.OnPermissionsListener() {
      @Override
      public void onSuccess() {
        mZXingView.startCamera();
        mZXingView.startSpotAndShowRect();
      }

      @Override
      public void onFail() {
      }
    });
  }

  @Override
  protected void onStop() {
    // Releases the camera whenever the screen is hidden; onStart reopens it.
    mZXingView.stopCamera();
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    mZXingView.onDestroy();
    super.onDestroy();
  }

  private void vibrate() {
    Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    // A 200 ms vibration signals a decode.
    vibrator.vibrate(200);
  }

  @Override
  public void onScanQRCodeSuccess(String result) {
    Log.i(TAG, "result:" + result);
    vibrate();
    // Spotting and the camera stop before the lookup, so no further decode fires while the request
    // is pending.
    mZXingView.stopSpot();
    mZXingView.stopCamera();
    // Plain substring test, so any text containing "code", e.g. "barcode=1", passes. The serial
    // number is whatever StringUtil.getParam extracts under that key.
    if (result.contains("code")) {
      RxHttp.get(Api.GETEQUIPINFO)
          .add("serialNum", StringUtil.getParam(result, "code"))
          .asResponse(Equipment.class)
          .as(RxLife.asOnMain(this))
          .subscribe(equipment -> {
            // An empty id means the serial number matched no equipment.
            if (!StringUtil.isEmpty(equipment.getEquipmentInformation().getId())) {
              // Objects.equals also treats two nulls as equal. A mismatch with the stored customer
              // id denies access.
              if (Objects.equals(Utility.getCustId(this), equipment.getEquipmentInformation().getProjectId())) {
                // This screen stays open under the detail page; on return, onStart restarts the
                // camera.
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(this, WebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10:31002/pages/init");
                intent.putExtra("path", "device/deviceDetail");
                intent.putExtra("id", equipment.getEquipmentInformation().getId());
                intent.putExtra("title", "设备详情");
                startActivity(intent);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
              } else {
                XToastUtils.error("无权限访问设备！");
                finish();
              }
            } else {
              XToastUtils.error("无法识别设备编号！");
              finish();
            }
          }, (OnError) error -> {
            XToastUtils.error(error.getErrorMsg());
            // Unlike the other outcomes, a request error keeps the screen open and resumes live
            // scanning for a retry.
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
          });
    } else {
      XToastUtils.error("二维码无效！");
      finish();
    }
  }

  @Override
  public void onCameraAmbientBrightnessChanged(boolean isDark) {
    // Appends the low-light hint once when dark and cuts it off when bright. For example, tip "T"
    // becomes "T" plus the hint; a second dark callback leaves it as is, and a bright one
    // truncates at the hint's index back to "T".
    String tipText = mZXingView.getScanBoxView().getTipText();
    String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
    if (isDark) {
      if (!tipText.contains(ambientBrightnessTip)) {
        mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
      }
    } else {
      if (tipText.contains(ambientBrightnessTip)) {
        tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
        mZXingView.getScanBoxView().setTipText(tipText);
      }
    }
  }

  @Override
  public void onScanQRCodeOpenCameraError() {
    Log.e(TAG, "打开相机出错");
  }

  /**
   * Changes scanner mode by view id. The style call sets the scan box shape, and setType limits
   * which formats are decoded from then on.
   */
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.start_spot:
        mZXingView.startSpot();
        break;
      case R.id.stop_spot:
        mZXingView.stopSpot();
        break;
      case R.id.start_spot_showrect:
        mZXingView.startSpotAndShowRect();
        break;
      case R.id.stop_spot_hiddenrect:
        mZXingView.stopSpotAndHiddenRect();
        break;
      case R.id.show_scan_rect:
        mZXingView.showScanRect();
        break;
      case R.id.hidden_scan_rect:
        mZXingView.hiddenScanRect();
        break;
      case R.id.start_preview:
        mZXingView.startCamera();
        break;
      case R.id.stop_preview:
        mZXingView.stopCamera();
        break;
      case R.id.open_flashlight:
        mZXingView.openFlashlight();
        break;
      case R.id.close_flashlight:
        mZXingView.closeFlashlight();
        break;
      case R.id.choose_qrcde_from_gallery:
        startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(null) // 拍照后照片的存放目录，改成你自己拍照后要存放照片的目录。如果不传递该参数的话就没有拍照功能
                .maxChooseCount(1) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合，可以传null
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build(),
            REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
        break;
      case R.id.scan_one_dimension:
        mZXingView.changeToScanBarcodeStyle();
        mZXingView.setType(BarcodeType.ONE_DIMENSION, null);// 只识别一维条形码
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_two_dimension:
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.TWO_DIMENSION, null);// 只识别二维条形码
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_qr_code:
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.ONLY_QR_CODE, null);// 只识别 QR_CODE
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_code128:
        mZXingView.changeToScanBarcodeStyle();
        mZXingView.setType(BarcodeType.ONLY_CODE_128, null);// 只识别 CODE_128
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_ean13:
        mZXingView.changeToScanBarcodeStyle();
        mZXingView.setType(BarcodeType.ONLY_EAN_13, null);// 只识别 ONLY_EAN_13
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_high_frequency:
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.HIGH_FREQUENCY, null);// 只识别高频率格式，包括 QR_CODE、UPC_A、EAN_13、CODE_128
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_all:
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.ALL, null);// 识别所有类型的码
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      case R.id.scan_custom: {
        mZXingView.changeToScanQRCodeStyle();
        // ZXing decode hints restrict custom mode to exactly the four listed formats.
        Map<DecodeHintType, Object> hintMap = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> formatList = new ArrayList<>();
        formatList.add(BarcodeFormat.QR_CODE);
        formatList.add(BarcodeFormat.UPC_A);
        formatList.add(BarcodeFormat.EAN_13);
        formatList.add(BarcodeFormat.CODE_128);
        hintMap.put(DecodeHintType.POSSIBLE_FORMATS, formatList); // 可能的编码格式
        hintMap.put(DecodeHintType.TRY_HARDER, Boolean.TRUE); // 花更多的时间用于寻找图上的编码，优化准确性，但不优化速度
        hintMap.put(DecodeHintType.CHARACTER_SET, "utf-8"); // 编码字符集
        mZXingView.setType(BarcodeType.CUSTOM, hintMap);// 自定义识别的类型
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并且延时开始识别
        break;
      }
      case R.id.decode_full_screen_area:
        // False decodes the whole preview; true restricts decoding to the scan box.
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        break;
      case R.id.decode_scan_box_area:
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Spotting resumes whatever the picker returned, including a cancel.
    mZXingView.startSpotAndShowRect();
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
      // maxChooseCount(1) allows one photo, so index 0 is the choice. Its decode result arrives
      // through onScanQRCodeSuccess, like a camera scan.
      String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);
      mZXingView.decodeQRCode(picturePath);
    }
  }
}
