/*
 * Tests DecimalInputUtils: normalize cleans typed text into a number with at most two decimal
 * places. bindDecimalWatcher applies that to an EditText and reports each change to a listener
 * once. The EditText runs under Robolectric with the app's application class.
 */
package com.privodex.giraffe_patient.utils;

import android.view.View;
import android.widget.EditText;

import com.nathan.common.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Height, weight and head size fields take a decimal with at most two places.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DecimalInputRuleTest {

    @Test
    public void normalizesTypedText() {
        assertEquals("", DecimalInputUtils.normalize(""));
        assertEquals("75.5", DecimalInputUtils.normalize("75.5"));
        // A leading point gains a 0. Leading zeros before the integer part are dropped, but one is
        // kept before a point.
        assertEquals("0.", DecimalInputUtils.normalize("."));
        assertEquals("0.5", DecimalInputUtils.normalize(".5"));
        assertEquals("7", DecimalInputUtils.normalize("007"));
        assertEquals("0.05", DecimalInputUtils.normalize("00.05"));
        // Extra places are cut, not rounded.
        assertEquals("9.85", DecimalInputUtils.normalize("9.857"));
        // Only the first point counts. Later points are removed and their digits kept, then
        // trimmed to two places.
        assertEquals("1.23", DecimalInputUtils.normalize("1.2.3"));
        // Anything that is neither a digit nor a point, the minus sign included, is removed.
        assertEquals("12", DecimalInputUtils.normalize("1a-2"));
    }

    @Test
    public void watcherFixesTheFieldAndReportsOnce() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        final List<View> changes = new ArrayList<>();
        DecimalInputUtils.bindDecimalWatcher(editText, new DecimalInputUtils.OnTextChangeListener() {
            @Override
            public void onTextChange(View view) {
                changes.add(view);
            }
        });
        // The rewrite to 3.14 is itself an edit, yet changes holds a single entry, so one typed
        // change gives one report.
        editText.setText("3.141");
        assertEquals("3.14", editText.getText().toString());
        assertEquals(1, changes.size());
        assertEquals(editText, changes.get(0));
        // Valid input is left as typed and still reported.
        editText.setText("48.2");
        assertEquals("48.2", editText.getText().toString());
        assertEquals(2, changes.size());
    }
}
