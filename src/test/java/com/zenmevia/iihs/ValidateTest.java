/*
 * Robolectric tests of Validate's static helpers, which convert and check dates, check e-mail
 * addresses and parse integers. They also test the two input filters by typing into a real
 * EditText one key at a time.
 */
package com.zenmevia.iihs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidateTest {

    /** The date picker's "d-M-yyyy" text, as ULBFragment2 builds it, days from today. */
    private static String picked(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        // The month is zero-based, hence the +1, and nothing is zero-padded: 5 March 2014 gives
        // "5-3-2014".
        return c.get(Calendar.DAY_OF_MONTH) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.YEAR);
    }

    @Test
    public void validateHoldsTheScreensRules() {
        assertEquals("2014-03-05", Validate.changeDateFormat("5-3-2014"));
        // Any date after today, whether tomorrow or 400 days on, gives 3; today and yesterday give
        // something else.
        assertEquals(3, Validate.getDate(Validate.changeDateFormat(picked(1))));
        assertEquals(3, Validate.getDate(Validate.changeDateFormat(picked(400))));
        assertTrue(Validate.getDate(Validate.changeDateFormat(picked(0))) != 3);
        assertTrue(Validate.getDate(Validate.changeDateFormat(picked(-1))) != 3);

        assertTrue(Validate.emailValidator("user1@ulb.example"));
        assertFalse(Validate.emailValidator("user1ulb.example"));
        assertFalse(Validate.emailValidator("user1@"));
        assertFalse(Validate.emailValidator(""));

        assertEquals(60, Validate.returnIntegerValue("60"));
        // Empty text and the text "null" both give 0.
        assertEquals(0, Validate.returnIntegerValue(""));
        assertEquals(0, Validate.returnIntegerValue("null"));
    }

    /** Types text into the field one character at a time, as a keyboard does. */
    private static String typed(InputFilter filter, String keys) {
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setFilters(new InputFilter[] { filter });
        // Each append reaches the filter as a single-character insert, so only the rejected key is
        // dropped and typing goes on.
        for (char k : keys.toCharArray()) e.getText().append(k);
        return e.getText().toString();
    }

    @Test
    public void utilizationStaysWithinTheCapacity() {
        // The final '7' must be kept even though 9.7f widened to double is 9.699999809…, just
        // under the typed 9.7.
        assertEquals("9.7", typed(new InputFilterDoubleMinMax(0.0, 9.7f), "9.7")); // capacity read as a float
        // The second '5' would make 125 > 12.5 and is dropped; ".5" then fits, giving "12.5".
        assertEquals("12.5", typed(new InputFilterDoubleMinMax(0.0, 12.5f), "125.5"));
        // The '-' is rejected, and "0.5" follows.
        assertEquals("0.5", typed(new InputFilterDoubleMinMax(0.0, 12.5f), "-0.5"));
    }

    @Test
    public void decimalFieldsTakeThreeDigitsAndTwoDecimals() {
        // "1350.255": the fourth whole digit '0' and the third decimal '5' are dropped, which
        // leaves "135.25".
        assertEquals("135.25", typed(new InputFilterMinMax(3, 2), "1350.255"));
        EditText e = new EditText(RuntimeEnvironment.getApplication());
        e.setFilters(new InputFilter[] { new InputFilterMinMax(3, 2) });
        // Set all at once, the text still passes through the filter, and 2.25f prints as "2.25".
        e.setText(String.valueOf(2.25f)); // a stored value shown again
        assertEquals("2.25", e.getText().toString());
    }
}
