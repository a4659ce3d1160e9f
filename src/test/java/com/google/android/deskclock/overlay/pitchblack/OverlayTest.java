/*
 * Robolectric tests check that the built package is a resource overlay aimed at the clock app, and
 * that its resources give a pitch-black look. Every test reads through one Resources object taken
 * from the test application. The reflection tests walk the public int fields of the generated R
 * classes. themeColor builds a fresh theme on each call, so styles applied by one check never
 * carry into another.
 */
package com.google.android.deskclock.overlay.pitchblack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    @Test
    public void loadsTheOverlayOfTheClock() throws Exception {
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals("com.google.android.deskclock.overlay.pitchblack", info.packageName);
        assertEquals("com.google.android.deskclock", info.overlayTarget);
    }

    @Test
    public void everyIdOfRResolvesToItsResource() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.color.class, R.style.class}) {
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                // The nested class's simple name, such as "drawable", must match the type name the
                // id resolves to, and the field name is the failure message.
                assertEquals(field.getName(), type.getSimpleName(), res.getResourceTypeName(id));
                // Resource entry names can hold dots where R field names hold underscores, so
                // TextAppearance.StatusBar.EventContent.Title becomes
                // TextAppearance_StatusBar_EventContent_Title before comparing.
                assertEquals(field.getName(), res.getResourceEntryName(id).replace('.', '_'));
            }
        }
    }

    @Test
    public void surfacesArePitchBlack() {
        assertEquals(0xff000000, res.getColor(R.color.background_material_dark, null));
        // Alpha 0x8a is 138 of 255, about 54 percent black.
        assertEquals(0x8a000000, res.getColor(R.color.black_54p, null));
    }

    @Test
    public void everyDrawableLoads() throws Exception {
        for (Field field : R.drawable.class.getFields()) {
            assertNotNull(field.getName(), res.getDrawable(field.getInt(null), null));
        }
    }

    @Test
    public void themesPaintBlackWithLightText() {
        assertEquals(0xff000000, themeColor(R.style.DeskClock, android.R.attr.windowBackground));
        assertEquals(0xff000000, themeColor(R.style.DeskClock, android.R.attr.colorBackground));
        int title = themeColor(R.style.TextAppearance_StatusBar_EventContent_Title, android.R.attr.textColor);
        // Luminance above 0.5 means the title text is light against the black background.
        assertTrue(Integer.toHexString(title), Color.luminance(title) > 0.5f);
    }

    private int themeColor(int style, int attr) {
        Resources.Theme theme = res.newTheme();
        theme.applyStyle(style, true);
        TypedValue value = new TypedValue();
        // Passing true follows references, so data holds the final value; the assertion fails if
        // the attribute is unset.
        assertTrue(theme.resolveAttribute(attr, value, true));
        return value.data;
    }
}
