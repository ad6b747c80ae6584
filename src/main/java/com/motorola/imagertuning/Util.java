package com.motorola.imagertuning;

import android.os.Build;

public class Util {
  public final static String TAG = "ImagerTuning";
  // True only on a user build signed with release keys.
  public final static boolean USER_SIGNED_BUILD =
      "user".equals(Build.TYPE) && Build.TAGS.contains("release-keys");
}
