// Stand-in for uCrop (com.github.yalantis:ucrop; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

/**
 * Builds the request for UCropActivity, which crops the source image to the chosen aspect ratio
 * and writes it to the destination; getOutput reads the destination back from the result.
 * UCropActivity must be declared in the app's manifest, as the library's manifest does.
 */
public class UCrop {

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ASPECT_RATIO = "com.yalantis.ucrop.AspectRatio";

    private final Bundle extras = new Bundle();

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        extras.putFloat(EXTRA_ASPECT_RATIO, x > 0 && y > 0 ? x / y : 0f);
        return this;
    }

    /** Keeps the source image's own ratio unless the options choose one. */
    public UCrop useSourceImageAspectRatio() {
        extras.putFloat(EXTRA_ASPECT_RATIO, 0f);
        return this;
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** Look of the crop screen, and the aspect ratios it offers. */
    public static class Options {
        static final String EXTRA_SELECTED_RATIO = "com.yalantis.ucrop.SelectedAspectRatio";

        final Bundle optionBundle = new Bundle();

        public void setToolbarTitle(String text) {
            optionBundle.putString("com.yalantis.ucrop.UcropToolbarTitleText", text);
        }

        public void setCircleDimmedLayer(boolean isCircle) {
            optionBundle.putBoolean("com.yalantis.ucrop.CircleDimmedLayer", isCircle);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean("com.yalantis.ucrop.ShowCropFrame", show);
        }

        public void setCropGridColumnCount(int count) {
            optionBundle.putInt("com.yalantis.ucrop.CropGridColumnCount", count);
        }

        public void setCropGridRowCount(int count) {
            optionBundle.putInt("com.yalantis.ucrop.CropGridRowCount", count);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        /** The ratios offered; the one at selectedByDefault is used when no ratio was given. */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatio) {
            if (selectedByDefault >= 0 && selectedByDefault < aspectRatio.length) {
                AspectRatio chosen = aspectRatio[selectedByDefault];
                float x = chosen.getAspectRatioX();
                float y = chosen.getAspectRatioY();
                optionBundle.putFloat(EXTRA_SELECTED_RATIO, x > 0 && y > 0 ? x / y : 0f);
            }
        }
    }
}
