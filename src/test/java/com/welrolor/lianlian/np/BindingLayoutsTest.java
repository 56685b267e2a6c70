package com.welrolor.lianlian.np;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every layout the app's data binding mapper knows inflates, through DataBindingUtil, into its own
 * binding class with every view and include field of the binding set.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBindingWithItsFieldsSet() throws Exception {
        // A FragmentActivity host, so a layout's static <fragment> can be inflated too.
        Context context = new ContextThemeWrapper(
                org.robolectric.Robolectric.setupActivity(androidx.fragment.app.FragmentActivity.class), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> failures = new ArrayList<>();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = layout.getInt(null);
            if (mapper.getLayoutId("layout/" + name + "_0") != id) {
                continue;
            }
            mapped++;
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                String expected = className(name) + "BindingImpl";
                if (!expected.equals(binding.getClass().getSimpleName())) {
                    failures.add(name + ": bound to " + binding.getClass().getSimpleName() + ", not " + expected);
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int m = field.getModifiers();
                        boolean viewField = View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType());
                        if (viewField && Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m)
                                && field.get(binding) == null) {
                            failures.add(name + ": field " + field.getName() + " not set");
                        }
                    }
                }
            } catch (Throwable e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals("layouts the mapper knows", 220, mapped);
        assertTrue(failures.size() + " of " + mapped + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** activity_call_task2 -> ActivityCallTask2 */
    private static String className(String layout) {
        StringBuilder out = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                out.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return out.toString();
    }
}
