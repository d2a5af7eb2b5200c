/*
 * Drives the wallpaper flow from the Nature grid: the full view, the column choice, a download
 * with progress, leaving early or cancelling, saving under a storage permission, and cropping to
 * set the device wallpaper. Each test starts from open, which clears ToggleState.flag, starts
 * MainActivity and records the first item's URL. grid waits for both items, and openFull taps one
 * and waits for the toolbar tint. downloadMeadow empties the image caches so the tap must
 * download. step, answer and grabbing run single looper tasks, reply to the permission request and
 * find the download dialog.
 */
package com.lornetro.wallx;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.lornetro.wallx.preferences.PrefsHelper;
import com.lornetro.wallx.preferences.state.ToggleState;
import com.lornetro.wallx.wallpaper.crop.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

public class WallpaperFlowTest extends FeedTestBase {
    /**
     * The single permission that the save and apply paths need; answer replies with exactly one
     * result for it.
     */
    static final String[] PERM = {WRITE_EXTERNAL_STORAGE};
    MainActivity a;
    String meadow;

    @Before
    public void open() throws Exception {
        ToggleState.flag = false;
        a = startMain(null);
        // The first item of the first group; the disk-cache checks look up Meadow's file by this
        // URL.
        meadow = a.wallGroups.get(0).items.get(0).url;
    }

    static int colour(View v) {
        // Requires a ColorDrawable background, which the toolbar and the bottom bar are expected
        // to have.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static CharSequence title(GridView g, int i) {
        return ((TextView) g.getChildAt(i).findViewById(R.id.wall_title)).getText();
    }

    /** The Nature grid once both wallpapers show. */
    GridView grid() throws InterruptedException {
        settle(() -> {
            GridView g = a.findViewById(R.id.recycler_view);
            // Also waits for the second title, so the grid is not returned while its items are
            // still being bound.
            return g != null && g.getChildCount() == 2 && title(g, 1).equals("Fern");
        });
        return a.findViewById(R.id.recycler_view);
    }

    /** Taps item i and waits for the full view's bar tint. */
    void openFull(GridView g, int i) throws InterruptedException {
        g.getChildAt(i).performClick();
        // The full view counts as ready once the toolbar has left the default actionbar_bg colour.
        settle(() -> colour(MainActivity.toolbar) != a.getColor(R.color.actionbar_bg));
    }

    /** Runs main-looper tasks one at a time until done holds. */
    static void step(BooleanSupplier done, Runnable each) throws InterruptedException {
        ShadowLooper l = shadowOf(Looper.getMainLooper());
        // At most 3000 passes, each running one task or sleeping 5 ms when idle, which is roughly
        // 15 seconds of idle waiting. The loop ends silently, so the caller's asserts report a
        // timeout.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            if (l.isIdle()) Thread.sleep(5);
            else l.runOneTask();
            // each runs after every pass, so the caller can sample UI state between single tasks,
            // as the progress check does.
            each.run();
        }
    }

    /** Answers the storage request (code 2) as the system does. */
    void answer(int result) {
        // Delivers the result through the activity-result route that Robolectric uses for
        // requestPermissions, with request code 2 and one result for the storage permission.
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 2, RESULT_OK, new Intent()
                .putExtra(EXTRA_REQUEST_PERMISSIONS_NAMES, PERM).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    static AlertDialog grabbing() {
        AlertDialog d = getLatestAlertDialog();
        // Returns null unless the latest dialog has the download title, so step can poll for it.
        return d != null && "Grabbing wall from cloud".equals(shadowOf(d).getTitle().toString()) ? d : null;
    }

    /** Opens Meadow from the Nature grid with the image caches empty, until the download dialog shows. */
    void downloadMeadow() throws InterruptedException {
        // Drawer position 1 opens the Nature group in these tests.
        MainActivity.drawerList.performItemClick(null, 1, 1);
        GridView g = grid();
        ImageLoader.getInstance().clearMemoryCache();
        // Both caches are emptied, so the tap cannot show Meadow from memory or disk and must
        // download it behind the dialog.
        ImageLoader.getInstance().clearDiskCache();
        g.getChildAt(0).performClick();
        step(() -> grabbing() != null, () -> {});
    }

    @Test
    public void gridShowsTheGroupAndATapOpensTheFullView() throws Exception {
        MainActivity.drawerList.performItemClick(null, 1, 1);
        GridView g = grid();
        for (int i = 0; i < 2; i++) {
            View item = g.getChildAt(i);
            // Each thumbnail must already hold a loaded bitmap, with its progress spinner hidden.
            assertNotNull(((BitmapDrawable) ((ImageView) item.findViewById(R.id.wall_image)).getDrawable()).getBitmap());
            assertEquals(View.GONE, item.findViewById(R.id.progress).getVisibility());
            // Items are 180 dp high; multiplying by density gives pixels, for example 270 px at
            // density 1.5, with half a pixel of tolerance.
            assertEquals(180 * a.getResources().getDisplayMetrics().density, item.getLayoutParams().height, 0.5);
        }
        assertEquals("Meadow", title(g, 0));
        g.getChildAt(1).performClick();
        settle(() -> a.fragmentManager.findFragmentByTag("wallpaperfull") != null);
        assertNotNull(a.fragmentManager.findFragmentByTag("wallpaperfull"));
        assertEquals("Fern", MainActivity.toolbar.getTitle());
    }

    @Test
    public void columnsChoiceMapsToOneTwoOrThreeAndRebuildsTheGrid() throws Exception {
        MainActivity.drawerList.performItemClick(null, 1, 1);
        for (int i = 0; i < 3; i++) {
            View old = grid();
            // The fragment is given a menu item that carries only the title Columns, which is
            // enough to open the column dialog.
            a.fragmentManager.findFragmentByTag("wallpaper").onOptionsItemSelected(new RoboMenuItem().setTitle("Columns"));
            AlertDialog d = getLatestAlertDialog();
            // List positions are zero-based while columns run from 1 to 3, so the third pass
            // checks position 2 and expects 3 columns.
            assertEquals(PrefsHelper.getColumns(a) - 1, d.getListView().getCheckedItemPosition());
            d.getListView().setItemChecked(i, true);
            d.getButton(BUTTON_POSITIVE).performClick();
            settle(() -> a.findViewById(R.id.recycler_view) != old);
            assertEquals(i + 1, PrefsHelper.getColumns(a));
            assertEquals(i + 1, ((GridView) a.findViewById(R.id.recycler_view)).getNumColumns());
        }
    }

    @Test
    public void fullViewDownloadsWithProgressTintsBarsAndBothBacksRestore() throws Exception {
        downloadMeadow();
        AlertDialog d = grabbing();
        TextView cur = d.findViewById(R.id.current), tot = d.findViewById(R.id.total);
        List<Integer> kb = new ArrayList<>();
        // step runs one task at a time so every progress text is sampled, and each change is
        // recorded once.
        step(() -> !d.isShowing(), () -> {
            int k = Integer.parseInt(cur.getText().toString().replace(" KB", ""));
            if (kb.isEmpty() || kb.get(kb.size() - 1) != k) kb.add(k);
        });
        assertFalse(d.isShowing());
        // More than one distinct value, equal to its own sorted distinct copy, means the KB
        // readings strictly increased; the list is printed if the check fails.
        assertTrue(kb.toString(), kb.size() > 1 && kb.equals(kb.stream().sorted().distinct().toList()));
        // The last current value must equal the total; for example, a final sample of 120 requires
        // the total to read 120 KB.
        assertEquals(kb.get(kb.size() - 1) + " KB", tot.getText().toString());
        settle(() -> colour(MainActivity.toolbar) != a.getColor(R.color.actionbar_bg));
        assertEquals("Meadow", MainActivity.toolbar.getTitle());
        assertEquals(colour(MainActivity.toolbar), colour(a.findViewById(R.id.wp_bottom_bar)));

        a.findViewById(R.id.wp_back).performClick();
        // The first pass checks the return from the back button, then reopens Meadow and leaves
        // with the system back; the second pass checks that return and stops.
        for (int i = 0; i < 2; i++) {
            settle(() -> true);
            assertNull(a.fragmentManager.findFragmentByTag("wallpaperfull"));
            assertEquals("Nature", MainActivity.toolbar.getTitle());
            assertEquals(a.getColor(R.color.actionbar_bg), colour(MainActivity.toolbar));
            if (i == 1) break;
            int shown = ShadowDialog.getShownDialogs().size();
            openFull(grid(), 0);
            // Reopening Meadow once it is cached must show no new download dialog.
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            a.onBackPressed();
        }
    }

    /** Taps the full view's back and gives the loads and the palette a second to answer. */
    void leaveFull() throws InterruptedException {
        a.findViewById(R.id.wp_back).performClick();
        // The sleeps let background work post its results, and each idle runs them on the main
        // looper, so late callbacks land before the asserts.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(a.fragmentManager.findFragmentByTag("wallpaperfull"));
        assertEquals("Nature", MainActivity.toolbar.getTitle());
    }

    @Test
    public void leavingBeforeTheImageOrItsPaletteIsReadyGoesBackQuietly() throws Exception {
        MainActivity.drawerList.performItemClick(null, 1, 1);
        GridView g = grid();
        // Clearing only the memory cache makes the full view load the image again, so back is
        // pressed while that load is pending.
        ImageLoader.getInstance().clearMemoryCache();
        g.getChildAt(0).performClick();
        step(() -> a.fragmentManager.findFragmentByTag("wallpaperfull") != null, () -> {});
        leaveFull();

        downloadMeadow();
        AlertDialog d = grabbing();
        // Back is pressed as soon as the download dialog closes, before the tint can arrive.
        step(() -> !d.isShowing(), () -> {});
        leaveFull();
    }

    @Test
    public void cancellingTheDownloadRestoresTheThemeAndGoesBack() throws Exception {
        downloadMeadow();
        grabbing().getButton(BUTTON_NEGATIVE).performClick();
        // The download is still expected to reach the disk cache after cancel.
        settle(() -> ImageLoader.getInstance().getDiskCache().get(meadow).exists());
        assertFalse(getLatestAlertDialog().isShowing());
        assertNull(a.fragmentManager.findFragmentByTag("wallpaperfull"));
        assertNotNull(a.fragmentManager.findFragmentByTag("wallpaper"));
        // After cancel the toolbar shows the theme colour, not actionbar_bg, and the shared toggle
        // flag stays false.
        assertEquals(a.getColor(R.color.theme), colour(MainActivity.toolbar));
        assertFalse(ToggleState.flag);
    }

    @Test
    public void saveAsksForStorageThenWritesTheWallpaperOrSaysDenied() throws Exception {
        MainActivity.drawerList.performItemClick(null, 1, 1);
        openFull(grid(), 0);
        // The expected path is literal text, so it pins both the folder names and the item title
        // used as the file name.
        File saved = new File(Environment.getExternalStorageDirectory(), "Wallx/Wallpapers/Saved/Meadow.png");
        a.findViewById(R.id.wp_save).performClick();
        // Clicking save only requests the permission with code 2; answer then replies to that
        // request.
        assertEquals(2, shadowOf(a).getLastRequestedPermission().requestCode);
        answer(PERMISSION_DENIED);
        assertEquals("Permission Denied", getTextOfLatestToast());
        assertFalse(saved.exists());

        a.findViewById(R.id.wp_save).performClick();
        // The grant is recorded on the application before the granted result is sent, so later
        // permission checks also pass.
        shadowOf(a.getApplication()).grantPermissions(PERM);
        answer(PERMISSION_GRANTED);
        settle(() -> !shadowOf(a.getApplication()).getBroadcastIntents().isEmpty());
        // The saved file must match the length of the disk-cached download.
        assertEquals(ImageLoader.getInstance().getDiskCache().get(meadow).length(), saved.length());
        assertEquals("Wallpaper Saved To, " + saved + "!", getTextOfLatestToast());
        List<Intent> sent = shadowOf(a.getApplication()).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
    }

    @Test
    public void applyCropsToTheScreenSizeAndSetsTheDeviceWallpaper() throws Exception {
        shadowOf(a.getApplication()).grantPermissions(PERM);
        MainActivity.drawerList.performItemClick(null, 1, 1);
        openFull(grid(), 0);
        a.findViewById(R.id.wp_apply).performClick();
        assertEquals("Grabbing Wallpaper", shadowOf(getLatestAlertDialog()).getTitle().toString());
        settle(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        assertFalse(getLatestAlertDialog().isShowing());
        IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The crop request is recognised by request code 6709 and by an intent aimed at
        // CropImageActivity.
        assertEquals(6709, started.requestCode);
        Intent crop = started.intent;
        int w = a.getResources().getInteger(R.integer.wall_small_width), h = a.getResources().getInteger(R.integer.wall_small_height);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The aspect ratio and the maximum output both use wall_small_width and wall_small_height,
        // fixing the crop to that size.
        assertEquals(List.of(w, h, w, h), List.of(crop.getIntExtra("aspect_x", 0), crop.getIntExtra("aspect_y", 0),
                crop.getIntExtra("max_x", 0), crop.getIntExtra("max_y", 0)));
        File in = new File(crop.getData().getPath()), out = new File(((Uri) crop.getParcelableExtra("output")).getPath());
        assertEquals("Meadow.png", in.getName());

        // The captured intent is replayed into a real CropImageActivity, so the crop itself runs.
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        c.findViewById(R.id.crop_confirm).performClick();
        assertEquals(RESULT_OK, shadowOf(c).getResultCode());
        BitmapFactory.Options o = new BitmapFactory.Options(), p = new BitmapFactory.Options();
        BitmapFactory.decodeFile(in.getPath(), o);
        BitmapFactory.decodeFile(out.getPath(), p);
        Bitmap wp = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The input, the cropped output and the system wallpaper must all measure w by h.
        assertEquals(List.of(w, h, w, h, w, h), List.of(o.outWidth, o.outHeight, p.outWidth, p.outHeight, wp.getWidth(), wp.getHeight()));

        // A fresh crop activity from the same intent checks the cancel path separately.
        c = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        c.findViewById(R.id.crop_cancel).performClick();
        assertTrue(c.isFinishing());
        assertEquals(RESULT_CANCELED, shadowOf(c).getResultCode());
    }
}
