package com.lornetro.wallx.wallpaper.crop;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.lornetro.wallx.R;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the image of the intent's data with Cancel and Set wallpaper buttons. Set wallpaper takes
 * the centred part of the aspect aspect_x:aspect_y, scales it down to at most max_x x max_y, writes
 * it as a PNG to the "output" Uri, sets it as the device wallpaper and finishes with RESULT_OK and
 * the output Uri as data. Cancel (and the system back) finishes with RESULT_CANCELED.
 */
public final class CropImageActivity extends Activity implements View.OnClickListener {

    private Bitmap source;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // SaveWallpaperTask hands over a file:// Uri, so the file is decoded directly.
        try {
            InputStream in = new FileInputStream(getIntent().getData().getPath());
            source = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            Crashlytics.logException(e);
        }
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.crop_image)).setImageBitmap(source);
        findViewById(R.id.crop_cancel).setOnClickListener(this);
        findViewById(R.id.crop_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.crop_confirm) {
            confirm();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private void confirm() {
        Intent intent = getIntent();
        int aspectX = intent.getIntExtra("aspect_x", 0);
        int aspectY = intent.getIntExtra("aspect_y", 0);
        int maxX = intent.getIntExtra("max_x", 0);
        int maxY = intent.getIntExtra("max_y", 0);
        Uri output = intent.getParcelableExtra("output");

        Bitmap cropped = crop(source, aspectX, aspectY, maxX, maxY);
        try {
            OutputStream out = "file".equals(output.getScheme())
                    ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output);
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            WallpaperManager.getInstance(this).setBitmap(cropped);
        } catch (IOException e) {
            Crashlytics.logException(e);
            Toast.makeText(this, "Something Went Wrong, Please Try Again!", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().setData(output));
        finish();
    }

    /**
     * The centred part of src with the aspect aspectX:aspectY (all of src when either is 0),
     * scaled down, keeping that aspect, until it fits in maxX x maxY (no limit when either is 0).
     */
    static Bitmap crop(final Bitmap src, final int aspectX, final int aspectY, final int maxX,
                       final int maxY) {
        int width = src.getWidth();
        int height = src.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                cropWidth = (int) ((long) height * aspectX / aspectY);
            } else {
                cropHeight = (int) ((long) width * aspectY / aspectX);
            }
        }
        Bitmap result = Bitmap.createBitmap(src, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        if (maxX > 0 && maxY > 0) {
            float scale = Math.min((float) maxX / result.getWidth(), (float) maxY / result.getHeight());
            if (scale < 1f) {
                result = Bitmap.createScaledBitmap(result,
                        Math.max(1, Math.round(result.getWidth() * scale)),
                        Math.max(1, Math.round(result.getHeight() * scale)), true);
            }
        }
        return result;
    }
}
