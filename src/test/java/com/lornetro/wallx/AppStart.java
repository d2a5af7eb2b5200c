package com.lornetro.wallx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test): does the host's part, as Android does. The application from the
 * manifest is created first; then the activity that the launcher intent resolves to is started, the
 * main looper and background work settle, and what the screen shows is printed and drawn to
 * target/start.png (and target/start-dialog.png when a dialog shows).
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        String name = found.get(0).activityInfo.name;
        launch.setClassName(pkg, name);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                .setup().visible().get();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("Started " + name);
        print(activity.getWindow().getDecorView());
        draw(activity.getWindow().getDecorView(), "target/start.png");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
            draw(dialog.getWindow().getDecorView(), "target/start-dialog.png");
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void draw(View view, String file) throws Exception {
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wrote " + file + " (" + w + "x" + h + ")");
    }
}
