// Stand-in for uCrop (com.github.yalantis:ucrop; no Maven registry serves it); holds only the
// members this app uses. Written for this app: not the library's code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without showing a screen: takes the largest centred part of the source image with the
 * requested ratio, writes it as JPEG to the destination and returns RESULT_OK with the
 * destination (RESULT_CANCELED if the image cannot be read or written).
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        float ratio = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO, 0f);
        if (ratio <= 0f) {
            ratio = intent.getFloatExtra(UCrop.Options.EXTRA_SELECTED_RATIO, 0f);
        }
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IOException("cannot decode " + input);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratio > 0f) {
                if (width > height * ratio) {
                    width = Math.round(height * ratio);
                } else {
                    height = Math.round(width / ratio);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            // A file destination (the usual one) is written as a file, as uCrop does.
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException | RuntimeException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
