/*
 * Robolectric tests that load this app's resources on SDK 28 from the main manifest. One test
 * walks every generated resource id by reflection and checks that each one resolves. The other
 * checks the package name, label, theme, a color, the order of the dimension sizes, a layout root,
 * a raw file and two theme flags.
 */
package com.bm.h5game.jdcq.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(manifest = "src/main/AndroidManifest.xml", sdk = 28)
public class ResourcesTest {

    @Test
    public void everyIdHasItsResource() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        StringBuilder missing = new StringBuilder();
        // Each nested class of R holds one resource type, and its static int fields are the ids,
        // read with getInt(null).
        for (Class<?> type : R.class.getClasses()) {
            for (Field field : type.getFields()) {
                try {
                    // Passing false checks only that the entry exists, without following
                    // references.
                    resources.getValue(field.getInt(null), new TypedValue(), false);
                } catch (Resources.NotFoundException e) {
                    // Collecting names instead of failing at once lets a single assertion report
                    // every missing id.
                    missing.append(type.getSimpleName()).append('.').append(field.getName()).append(' ');
                }
            }
        }
        assertEquals("", missing.toString());
    }

    @Test
    public void appStartsWithWhatTheNamesPromise() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Resources resources = app.getResources();
        assertEquals("com.bm.h5game.jdcq.guopan", app.getPackageName());
        assertEquals(app.getString(R.string.app_name), app.getApplicationInfo().loadLabel(app.getPackageManager()));
        assertEquals(R.style.AppTheme, app.getApplicationInfo().theme);
        assertEquals(0xFF00C0FF, resources.getColor(R.color.jz_color_00C0FF, null));
        int[] sizes = {R.dimen.jz_common_little, R.dimen.jz_common_small, R.dimen.jz_common_medium,
                R.dimen.jz_common_large, R.dimen.jz_common_larger};
        // Starting at 1 compares each size with the one before, so the five values must strictly
        // increase, which takes four checks.
        for (int i = 1; i < sizes.length; i++) {
            assertTrue(resources.getDimension(sizes[i - 1]) < resources.getDimension(sizes[i]));
        }
        assertTrue(LayoutInflater.from(app).inflate(R.layout.activity_game_web, null) instanceof FrameLayout);
        try (InputStream in = resources.openRawResource(R.raw.jz_union_version)) {
            // read returns -1 on an empty stream, so the file must be non-empty with a positive
            // first byte.
            assertTrue(in.read() > 0);
        }
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        TypedValue value = new TypedValue();
        // For boolean attributes, nonzero data means true.
        assertTrue(theme.resolveAttribute(android.R.attr.windowNoTitle, value, true) && value.data != 0);
        // Layered over AppTheme with force set, so this style's values win.
        theme.applyStyle(R.style.JzSDKUnion_TranslucentStatus, true);
        assertTrue(theme.resolveAttribute(android.R.attr.windowTranslucentStatus, value, true) && value.data != 0);
    }
}
