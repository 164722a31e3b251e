/*
 * Stand-in for the multi-image-selector fork (me.nereo.multi_image_selector) used by this app.
 * Members: create(), showCamera(boolean), count(int), single(), multi(), origin(ArrayList<String>),
 * setTakePhotos(boolean), setTakePhotosBack(boolean), start(Activity, int); result extra "select_result".
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Asks for pictures with the system image picker (ACTION_GET_CONTENT, image/*). The options travel as
 * extras; the answer the app reads is the path list in extra {@link #EXTRA_RESULT}.
 */
public class MultiImageSelector {

    /** ArrayList&lt;String&gt; of the chosen image paths in the result intent. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_TAKE_PHOTOS = "take_photos";
    public static final String EXTRA_TAKE_PHOTOS_BACK = "take_photos_back";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private boolean showCamera = true;
    private int maxCount = 9;
    private int mode = MODE_MULTI;
    private ArrayList<String> origin;
    private boolean takePhotos;
    private boolean takePhotosBack;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        this.showCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.maxCount = count;
        return this;
    }

    public MultiImageSelector single() {
        this.mode = MODE_SINGLE;
        return this;
    }

    public MultiImageSelector multi() {
        this.mode = MODE_MULTI;
        return this;
    }

    /** Paths shown as already chosen. */
    public MultiImageSelector origin(ArrayList<String> images) {
        this.origin = images;
        return this;
    }

    public MultiImageSelector setTakePhotos(boolean takePhotos) {
        this.takePhotos = takePhotos;
        return this;
    }

    public MultiImageSelector setTakePhotosBack(boolean takePhotosBack) {
        this.takePhotosBack = takePhotosBack;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // The library opens its own picker activity, which honours the count, camera and origin
        // options and returns paths in select_result; the system picker started here reads none of
        // the custom extras and answers with content URIs through getData or getClipData.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == MODE_MULTI);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        intent.putExtra(EXTRA_TAKE_PHOTOS, takePhotos);
        intent.putExtra(EXTRA_TAKE_PHOTOS_BACK, takePhotosBack);
        if (origin != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
