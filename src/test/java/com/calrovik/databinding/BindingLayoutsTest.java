/*
 * Finds every compiled binding class in the build output, calls its static inflate(LayoutInflater)
 * and collects each failure, so one run reports every broken binding rather than stopping at the
 * first.
 */
package com.calrovik.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.calrovik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every binding class inflates its layout: a layout that lacks a view its binding requires, or
 * holds it as another type, throws in inflate(LayoutInflater).
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Themed with AppTheme so layouts that refer to theme attributes can resolve them.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // A relative path into the Maven build output, so it is resolved against the directory the
        // tests run from.
        File dir = new File("target/classes/com/calrovik/databinding");
        String[] names = dir.list((d, name) -> name.endsWith("Binding.class"));
        // Guards against an empty or missing directory, which would otherwise let the test pass
        // with nothing checked.
        assertTrue("no binding classes found in " + dir.getAbsolutePath(), names != null && names.length > 0);
        List<String> failures = new ArrayList<>();
        for (String name : names) {
            Class<?> type = Class.forName("com.calrovik.databinding." + name.replace(".class", ""));
            try {
                // Called through reflection on the class itself with a null receiver, since
                // inflate is static.
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                if (binding.getRoot() == null) failures.add(name + ": no root");
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate throws; the loop below follows the causes to
                // the deepest one, and the entry joins the direct cause's message with that root
                // cause.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + e.getCause().getMessage() + " <- " + cause);
            }
        }
        // The message lists every collected failure.
        assertEquals("bindings that fail to inflate: " + failures, 0, failures.size());
    }
}
