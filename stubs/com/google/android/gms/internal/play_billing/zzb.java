// Stand-in for play_billing's logger zzb: writes to the Android log.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {

   public static void zzn(String tag, String msg) {
      Log.i(tag, msg);
   }

   public static void zzo(String tag, String msg) {
      Log.w(tag, msg);
   }

   public static void zzp(String tag, String msg, Throwable t) {
      Log.w(tag, msg, t);
   }
}
