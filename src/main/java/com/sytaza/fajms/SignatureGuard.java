/*
 * Reads the app's first signing signature, compares the hash of its character string against a
 * fixed number, and if they differ schedules a process exit on the main thread after a random 2 to
 * 6 second delay.
 */
package com.sytaza.fajms;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class SignatureGuard {
    public static void verifySignature(Context context){
        Signature[] signatures = null;
        try {
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
        }
        // If the package lookup throws or no signature is returned, no check runs and nothing is
        // scheduled.
        if (signatures != null && signatures[0] != null) {
            String signatureString = signatures[0].toCharsString();
            String expectedHash = "386333006";
            if(signatureString!= null && signatureString.hashCode() != Integer.valueOf(expectedHash).intValue()) {
                //不是原包直接干掉进程
                Handler handler = new Handler(Looper.getMainLooper());
                // nextInt(5) yields 0 to 4, so the delay is 2 to 6 seconds; for example, 3 gives
                // 5000 ms.
                int delay = new Random().nextInt(5) + 2;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, delay * 1000);
            }
        }
    }
}
