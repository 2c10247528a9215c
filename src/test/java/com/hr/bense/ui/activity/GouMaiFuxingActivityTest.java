/*
 * Checks the buy-fuxing form. The price field is clamped when it loses focus: it stays between
 * 0.29 and 0.7, an empty or "." entry becomes 0.29, and the shown price gets a suffix while the
 * field is unfocused. The total shows price times quantity in dollars, followed by that value
 * times 6.9417 in yuan. The plus button adds 0.01 but never goes past 0.7. Publishing toasts the
 * dollar total, or the empty-price message when there is no total.
 */
package com.hr.bense.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.hr.bense.AppTestBase;
import com.hr.bense.R;

import org.junit.Test;

public class GouMaiFuxingActivityTest extends AppTestBase {

    /**
     * Shown after the price while the field has no focus; focusing the field strips it (as the
     * plain "0.5" below shows).
     */
    private static final String SUFFIX = " ( 昨日均价+0% )";

    /**
     * Focusing the price field first and then moving focus to the quantity field is what makes the
     * screen clamp the typed price and add the suffix back.
     */
    private static void enterPrice(Activity a, String price) {
        assertTrue(a.findViewById(R.id.goumaifuxing_jiage_et).requestFocus());
        type(a, R.id.goumaifuxing_jiage_et, price);
        assertTrue(a.findViewById(R.id.goumaifuxing_shuliang_et).requestFocus());
    }

    @Test
    public void priceIsClampedAndTheTotalFollowsPriceAndQuantity() {
        Activity a = launch(GouMaiFuxingActivity.class);
        assertEquals("0.5" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        click(a, R.id.fabu_bt);
        assertEquals("价格不能为空", latestToast());

        type(a, R.id.goumaifuxing_shuliang_et, "100");
        // The default price 0.5 times quantity 100 gives $50.0, and 50.0 × 6.9417 is the yuan
        // part; both are built with Java double-to-string, so the expected text is built the same
        // way.
        assertEquals("$50.0=¥" + 50.0 * 6.9417, text(a, R.id.goumaifuxing_zongjia_et));

        a.findViewById(R.id.goumaifuxing_jiage_et).requestFocus();
        assertEquals("0.5", text(a, R.id.goumaifuxing_jiage_et));
        enterPrice(a, "0.9");
        // 0.9 is above the maximum and becomes 0.7, so the total becomes 0.7 × 100 = $70.0.
        assertEquals("0.7" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        assertEquals("$70.0=¥" + 70.0 * 6.9417, text(a, R.id.goumaifuxing_zongjia_et));
        click(a, R.id.jia_bt);
        assertEquals("0.7" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));

        enterPrice(a, "0.1");
        assertEquals("0.29" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        enterPrice(a, "0.45");
        assertEquals("0.45" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        click(a, R.id.jia_bt);
        // 0.45 + 0.01 is compared as the Java double sum, not a rounded "0.46", and the total uses
        // 100 × that sum.
        assertEquals((0.45 + 0.01) + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        assertEquals("$" + 100 * (0.45 + 0.01) + "=¥" + 100 * (0.45 + 0.01) * 6.9417,
                text(a, R.id.goumaifuxing_zongjia_et));
        click(a, R.id.fabu_bt);
        assertEquals("" + (0.45 + 0.01) * 100, latestToast());

        // Clearing the quantity empties the total; publishing then shows the empty-price message,
        // and plus no longer fills the total.
        type(a, R.id.goumaifuxing_shuliang_et, "");
        assertEquals("", text(a, R.id.goumaifuxing_zongjia_et));
        click(a, R.id.fabu_bt);
        assertEquals("价格不能为空", latestToast());
        click(a, R.id.jia_bt);
        assertEquals("", text(a, R.id.goumaifuxing_zongjia_et));
    }

    @Test
    public void partOfANumberWaitsAnEmptyPriceTakesTheMinimumAndPlusStopsAtTheMaximum() {
        Activity a = launch(GouMaiFuxingActivity.class);
        // A lone "." is not a number yet, so no total is shown.
        type(a, R.id.goumaifuxing_shuliang_et, ".");
        assertEquals("", text(a, R.id.goumaifuxing_zongjia_et));
        type(a, R.id.goumaifuxing_shuliang_et, "100");
        enterPrice(a, ".");
        assertEquals("0.29" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        enterPrice(a, "");
        assertEquals("0.29" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        // 0.695 + 0.01 would be 0.705, above the maximum, so plus stops at 0.7 and the total
        // becomes $70.0.
        enterPrice(a, "0.695");
        click(a, R.id.jia_bt);
        assertEquals("0.7" + SUFFIX, text(a, R.id.goumaifuxing_jiage_et));
        assertEquals("$70.0=¥" + 70.0 * 6.9417, text(a, R.id.goumaifuxing_zongjia_et));
    }
}
