/*
 * Displays the layout and right away a dialog with a title and an update-done message from string
 * resources; pressing OK ends the activity.
 */
package com.motorola.imagertuning;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class ImagerActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_imager);
    new AlertDialog.Builder(this)
        .setTitle(R.string.title)
        .setMessage(R.string.update_done)
        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // This ends the activity, not just the dialog, so the screen closes with it.
            finish();
          }
        })
        .show();
  }
}
