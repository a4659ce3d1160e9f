package com.google.android.deskclock.overlay.pitchblack;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loadsTheOverlayOfTheClock() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals("com.google.android.deskclock.overlay.pitchblack", info.packageName);
        assertEquals("com.google.android.deskclock", info.overlayTarget);
    }
}
