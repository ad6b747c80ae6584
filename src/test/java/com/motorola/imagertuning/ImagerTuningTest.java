/*
 * Exercises the update flow under Robolectric: a package-replaced broadcast, unlike boot
 * completed, starts BackgroundService and ImagerActivity; the service empties /data/misc/imager
 * and fills it with every .bin asset byte for byte; the activity's dialog shows the title and
 * update-done message, and OK finishes the activity. Idling the main looper makes queued
 * broadcasts and clicks run before the assertions.
 */
package com.motorola.imagertuning;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImagerTuningTest {

  @Test
  public void packageReplacedStartsServiceAndActivity() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowApplication shadow = shadowOf(app);
    // Boot completed is sent first as a control, so nothing may be started by it.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
    ShadowLooper.idleMainLooper();
    assertNull(shadow.getNextStartedService());
    assertNull(shadow.getNextStartedActivity());

    app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
    ShadowLooper.idleMainLooper();
    assertEquals(BackgroundService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
    Intent activity = shadow.getNextStartedActivity();
    assertEquals(ImagerActivity.class.getName(), activity.getComponent().getClassName());
    // The flags must be exactly NEW_TASK; any additional flag fails the check.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, activity.getFlags());
  }

  @Test
  public void serviceReplacesImagerDirWithBinAssets() throws Exception {
    File dir = new File("/data/misc/imager/");
    dir.mkdirs();
    File stale = new File(dir, "stale.bin");
    // This file is not an asset, so its removal shows that the service clears old contents instead
    // of only adding files.
    stale.createNewFile();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackgroundService.class);
    BackgroundService service = Robolectric.buildIntentService(BackgroundService.class, intent).create().get();
    // Called directly, so the work runs synchronously on the test thread.
    service.onHandleIntent(intent);

    assertFalse(stale.exists());
    AssetManager assets = service.getAssets();
    TreeSet<String> bins = new TreeSet<>();
    for (String name : assets.list("")) {
      if (name.endsWith(".bin")) {
        bins.add(name);
        try (InputStream in = assets.open(name)) {
          // available() is taken as the whole asset size, so a single read fills the buffer.
          byte[] expected = new byte[in.available()];
          in.read(expected);
          assertArrayEquals(expected, Files.readAllBytes(new File(dir, name).toPath()));
        }
      }
    }
    // Guards against the set comparison passing trivially when no .bin asset exists; the directory
    // must then hold exactly the .bin asset names.
    assertFalse(bins.isEmpty());
    assertEquals(bins, new TreeSet<>(Arrays.asList(dir.list())));
  }

  @Test
  public void activityDialogSaysUpdateDoneAndOkFinishes() {
    ImagerActivity activity = Robolectric.buildActivity(ImagerActivity.class).setup().get();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(dialog.isShowing());
    assertEquals(activity.getString(R.string.title), shadowOf(dialog).getTitle().toString());
    assertEquals(activity.getString(R.string.update_done), shadowOf(dialog).getMessage().toString());
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertTrue(activity.isFinishing());
  }
}
