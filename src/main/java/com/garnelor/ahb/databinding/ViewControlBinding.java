/*
 * Binds the child TextViews of the view_control layout, whose root is a BGAFlowLayout, into one
 * object with a typed final field for each. The two inflate methods load the layout and pass its
 * root to bind. bind looks up every required child by resource ID in a fixed order and builds the
 * binding only when all twenty are found. The first absent child ends the lookup and is reported
 * by resource name in a NullPointerException, so an instance never holds a null view; fields are
 * final once the constructor has run.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.flowlayout.BGAFlowLayout;

import com.garnelor.ahb.R;

/**
 * Holds references only: it creates no views and keeps no state beyond the fields set in the
 * constructor.
 */
public final class ViewControlBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the supplied view to this type before
     * storing it.
     */
    @NonNull
    private final BGAFlowLayout rootView;

    /**
     * Each public field from here on refers to the child TextView with the matching ID, found
     * under the root by bind.
     */
    @NonNull
    public final TextView chooseQrcdeFromGallery;

    @NonNull
    public final TextView closeFlashlight;

    @NonNull
    public final TextView decodeFullScreenArea;

    @NonNull
    public final TextView decodeScanBoxArea;

    @NonNull
    public final TextView hiddenScanRect;

    @NonNull
    public final TextView openFlashlight;

    @NonNull
    public final TextView scanAll;

    @NonNull
    public final TextView scanCode128;

    @NonNull
    public final TextView scanCustom;

    @NonNull
    public final TextView scanEan13;

    @NonNull
    public final TextView scanHighFrequency;

    @NonNull
    public final TextView scanOneDimension;

    @NonNull
    public final TextView scanQrCode;

    @NonNull
    public final TextView scanTwoDimension;

    @NonNull
    public final TextView showScanRect;

    @NonNull
    public final TextView startPreview;

    @NonNull
    public final TextView startSpot;

    @NonNull
    public final TextView startSpotShowrect;

    @NonNull
    public final TextView stopPreview;

    @NonNull
    public final TextView stopSpot;

    @NonNull
    public final TextView stopSpotHiddenrect;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first;
     * the parameter order must match the argument order used in bind or views would land in the
     * wrong fields.
     */
    private ViewControlBinding(@NonNull BGAFlowLayout rootView, @NonNull TextView chooseQrcdeFromGallery,
            @NonNull TextView closeFlashlight, @NonNull TextView decodeFullScreenArea,
            @NonNull TextView decodeScanBoxArea, @NonNull TextView hiddenScanRect, @NonNull TextView openFlashlight,
            @NonNull TextView scanAll, @NonNull TextView scanCode128, @NonNull TextView scanCustom,
            @NonNull TextView scanEan13, @NonNull TextView scanHighFrequency, @NonNull TextView scanOneDimension,
            @NonNull TextView scanQrCode, @NonNull TextView scanTwoDimension, @NonNull TextView showScanRect,
            @NonNull TextView startPreview, @NonNull TextView startSpot, @NonNull TextView startSpotShowrect,
            @NonNull TextView stopPreview, @NonNull TextView stopSpot, @NonNull TextView stopSpotHiddenrect) {
        this.rootView = rootView;
        this.chooseQrcdeFromGallery = chooseQrcdeFromGallery;
        this.closeFlashlight = closeFlashlight;
        this.decodeFullScreenArea = decodeFullScreenArea;
        this.decodeScanBoxArea = decodeScanBoxArea;
        this.hiddenScanRect = hiddenScanRect;
        this.openFlashlight = openFlashlight;
        this.scanAll = scanAll;
        this.scanCode128 = scanCode128;
        this.scanCustom = scanCustom;
        this.scanEan13 = scanEan13;
        this.scanHighFrequency = scanHighFrequency;
        this.scanOneDimension = scanOneDimension;
        this.scanQrCode = scanQrCode;
        this.scanTwoDimension = scanTwoDimension;
        this.showScanRect = showScanRect;
        this.startPreview = startPreview;
        this.startSpot = startSpot;
        this.startSpotShowrect = startSpotShowrect;
        this.stopPreview = stopPreview;
        this.stopSpot = stopSpot;
        this.stopSpotHiddenrect = stopSpotHiddenrect;
    }

    /**
     * Returns the same view that was passed to bind, narrowed to BGAFlowLayout.
     */
    @Override
    @NonNull
    public BGAFlowLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters are not resolved against any
     * container and the root is left detached.
     */
    @NonNull
    public static ViewControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null: the root is attached with
     * parent.addView, and a null parent throws a NullPointerException there.
     */
    @NonNull
    public static ViewControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching is requested, so the inflater returns the layout root
        // itself rather than the parent; the root is then added by hand below and bound.
        View root = inflater.inflate(R.layout.view_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root inflated elsewhere as long as its hierarchy contains every required ID, but
     * the root itself must be a BGAFlowLayout or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ViewControlBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so after a failed lookup the code below the
        // block can name exactly which view was missing.
        int id;
        // Labelled block: each lookup that returns null breaks out, skipping the constructor call
        // and falling through to the error; reaching the return means every lookup succeeded.
        missingId: {
            id = R.id.choose_qrcde_from_gallery;
            // Searches the descendants of rootView for the ID. If the layout lacked
            // choose_qrcde_from_gallery, this returns null and the block exits before any later
            // lookup runs.
            TextView chooseQrcdeFromGallery = ViewBindings.findChildViewById(rootView, id);
            if (chooseQrcdeFromGallery == null) {
                break missingId;
            }

            id = R.id.close_flashlight;
            TextView closeFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (closeFlashlight == null) {
                break missingId;
            }

            id = R.id.decode_full_screen_area;
            TextView decodeFullScreenArea = ViewBindings.findChildViewById(rootView, id);
            if (decodeFullScreenArea == null) {
                break missingId;
            }

            id = R.id.decode_scan_box_area;
            TextView decodeScanBoxArea = ViewBindings.findChildViewById(rootView, id);
            if (decodeScanBoxArea == null) {
                break missingId;
            }

            id = R.id.hidden_scan_rect;
            TextView hiddenScanRect = ViewBindings.findChildViewById(rootView, id);
            if (hiddenScanRect == null) {
                break missingId;
            }

            id = R.id.open_flashlight;
            TextView openFlashlight = ViewBindings.findChildViewById(rootView, id);
            if (openFlashlight == null) {
                break missingId;
            }

            id = R.id.scan_all;
            TextView scanAll = ViewBindings.findChildViewById(rootView, id);
            if (scanAll == null) {
                break missingId;
            }

            id = R.id.scan_code128;
            TextView scanCode128 = ViewBindings.findChildViewById(rootView, id);
            if (scanCode128 == null) {
                break missingId;
            }

            id = R.id.scan_custom;
            TextView scanCustom = ViewBindings.findChildViewById(rootView, id);
            if (scanCustom == null) {
                break missingId;
            }

            id = R.id.scan_ean13;
            TextView scanEan13 = ViewBindings.findChildViewById(rootView, id);
            if (scanEan13 == null) {
                break missingId;
            }

            id = R.id.scan_high_frequency;
            TextView scanHighFrequency = ViewBindings.findChildViewById(rootView, id);
            if (scanHighFrequency == null) {
                break missingId;
            }

            id = R.id.scan_one_dimension;
            TextView scanOneDimension = ViewBindings.findChildViewById(rootView, id);
            if (scanOneDimension == null) {
                break missingId;
            }

            id = R.id.scan_qr_code;
            TextView scanQrCode = ViewBindings.findChildViewById(rootView, id);
            if (scanQrCode == null) {
                break missingId;
            }

            id = R.id.scan_two_dimension;
            TextView scanTwoDimension = ViewBindings.findChildViewById(rootView, id);
            if (scanTwoDimension == null) {
                break missingId;
            }

            id = R.id.show_scan_rect;
            TextView showScanRect = ViewBindings.findChildViewById(rootView, id);
            if (showScanRect == null) {
                break missingId;
            }

            id = R.id.start_preview;
            TextView startPreview = ViewBindings.findChildViewById(rootView, id);
            if (startPreview == null) {
                break missingId;
            }

            id = R.id.start_spot;
            TextView startSpot = ViewBindings.findChildViewById(rootView, id);
            if (startSpot == null) {
                break missingId;
            }

            id = R.id.start_spot_showrect;
            TextView startSpotShowrect = ViewBindings.findChildViewById(rootView, id);
            if (startSpotShowrect == null) {
                break missingId;
            }

            id = R.id.stop_preview;
            TextView stopPreview = ViewBindings.findChildViewById(rootView, id);
            if (stopPreview == null) {
                break missingId;
            }

            id = R.id.stop_spot;
            TextView stopSpot = ViewBindings.findChildViewById(rootView, id);
            if (stopSpot == null) {
                break missingId;
            }

            id = R.id.stop_spot_hiddenrect;
            TextView stopSpotHiddenrect = ViewBindings.findChildViewById(rootView, id);
            if (stopSpotHiddenrect == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null, so every constructor
            // argument is a found view.
            return new ViewControlBinding((BGAFlowLayout) rootView, chooseQrcdeFromGallery, closeFlashlight,
                    decodeFullScreenArea, decodeScanBoxArea, hiddenScanRect, openFlashlight, scanAll, scanCode128,
                    scanCustom, scanEan13, scanHighFrequency, scanOneDimension, scanQrCode, scanTwoDimension,
                    showScanRect, startPreview, startSpot, startSpotShowrect, stopPreview, stopSpot,
                    stopSpotHiddenrect);
        }
        // Reached only through a break, with id still set to the lookup that failed. A failure at
        // the close_flashlight lookup reports that ID's resource name rather than the earlier or
        // later ones.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is bound in this case; the message carries the resource name so the caller
        // learns which required child the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
