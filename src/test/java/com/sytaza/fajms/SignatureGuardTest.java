/*
 * Plants a foreign signing certificate for the app's own package, runs
 * SignatureGuard.verifySignature, then checks that the main looper holds a task due two to six
 * seconds later.
 */
package com.sytaza.fajms;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureGuardTest {
    @Test
    public void foreignSignatureSchedulesExitTwoToSixSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        // The package info is edited in place, so the guard sees this single certificate.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] {new Signature("0102")};
        SignatureGuard.verifySignature(context);
        // Due time minus current uptime gives the delay; e.g. due 4500 at uptime 1000 gives 3500
        // ms, which passes.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 2000 && delay <= 6000);
    }
}
