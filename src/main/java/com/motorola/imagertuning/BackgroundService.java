/*
 * Whenever an intent arrives, deletes every entry in /data/misc/imager/ and then copies each
 * root-level asset with extension "bin" there, readable by all users. An IOException is only
 * printed, but it ends the remaining copies; the closing blocks at the end then close whichever
 * stream it left open.
 */
package com.motorola.imagertuning;

import android.app.IntentService;
import android.content.Intent;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BackgroundService extends IntentService {

  private final static String BIN_EXTENSION = "bin";
  private final static String IMAGER_DIR = "/data/misc/imager/";

  public BackgroundService() {
    super("Imagertuning");
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    AssetManager assetManager = this.getAssets();
    FileOutputStream fos = null;
    InputStream is = null;
    try {
      // Clear out previously installed tuning files
      File dir = new File(IMAGER_DIR);
      if (dir.exists() && dir.isDirectory()) {
        File [] list = dir.listFiles();
        if (list!=null) {
          for (int ii = 0; ii<list.length; ii++) {
            list[ii].delete();
            Log.d(Util.TAG, list[ii].getName());
          }
        }
      }
      // Copy every .bin asset into the imager directory, world-readable
      String []list = assetManager.list("");
      for (int ii =0; ii<list.length;ii++) {
        // The extension is whatever follows the last dot, e.g. "x.bin" gives "bin"; a name without
        // a dot yields the whole name.
        String extension = list[ii].substring(list[ii].lastIndexOf(".")+1,list[ii].length());
        if (BIN_EXTENSION.equals(extension)) {
          Log.d(Util.TAG, ii+list[ii]);
          is = assetManager.open(list[ii]);
          int size = is.available();

          byte[] buffer = new byte[size];
          is.read(buffer);
          is.close();
          is = null;
          File binFile = new File(IMAGER_DIR + list[ii]);
          binFile.createNewFile();
          // Passing false for ownerOnly grants read access to every user, not just this app.
          binFile.setReadable(true, false);
          fos = new FileOutputStream(binFile);
          fos.write(buffer);
          fos.close();
          fos = null;
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      // Streams are nulled after each normal close, so a non-null one here was interrupted
      // mid-copy.
      if (fos!= null ) {
        fos.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    try {
      if (is!= null ) {
        is.close();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    Log.d(Util.TAG, "onHandleIntent service done\n");
  }
}
