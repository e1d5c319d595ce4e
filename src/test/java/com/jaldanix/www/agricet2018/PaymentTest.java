/*
 * Runs the payment screen against the backend. The order starts at ₹349 with no discount. A wrong
 * coupon is reported, and a good one takes ₹50 off and locks the coupon button. Starting payment
 * ends in a cancelled order with a retry button.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldanix.www.agricet2018.activities.MainActivity;
import com.jaldanix.www.agricet2018.activities.Payment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PaymentTest extends AppTest {

    /**
     * Reads a TextView's text by id; the tests poll it inside waitFor because coupon and payment
     * answers arrive later on the main looper.
     */
    static String text(Payment pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    /**
     * Types a code and presses the coupon button, which runs the app's own checks before any
     * request is made.
     */
    static void apply(Payment pay, String code) {
        ((EditText) pay.findViewById(R.id.et_disc)).setText(code);
        pay.findViewById(R.id.btn_disc).performClick();
    }

    @Test
    public void couponLowersTotalAndUnpaidOrderShowsRetry() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        row(main.findViewById(R.id.recycler_view), 4).performClick();
        Payment pay = opened(Payment.class);
        assertEquals(Arrays.asList("₹349", "₹0", "₹349"),
                Arrays.asList(text(pay, R.id.tv_sub_total), text(pay, R.id.tv_disc), text(pay, R.id.tv_total)));
        assertEquals(View.GONE, pay.findViewById(R.id.card_status).getVisibility());

        // An unknown code of the right form reaches the backend and comes back as invalid.
        apply(pay, "NOPE9");
        waitFor(() -> text(pay, R.id.tv_dis_stat).equals("Invalid Discount Code"));
        apply(pay, "AGRI50");
        // 349 minus the 50 off gives 299.
        waitFor(() -> text(pay, R.id.tv_total).equals("₹299"));
        assertEquals("₹50", text(pay, R.id.tv_disc));
        assertEquals("Discount of ₹50 Applied Successfully", text(pay, R.id.tv_dis_stat));
        assertEquals("applied", text(pay, R.id.btn_disc));
        // After one success the button is relabelled and disabled, so the coupon cannot be applied
        // again.
        assertFalse(pay.findViewById(R.id.btn_disc).isEnabled());

        pay.findViewById(R.id.btn_pay).performClick();
        // The status card replaces the summary card, showing the cancelled state, an order id
        // beginning AGRICET1, the discounted amount and a RETRY button.
        waitFor(() -> pay.findViewById(R.id.card_status).getVisibility() == View.VISIBLE);
        assertEquals("Transaction Cancelled", text(pay, R.id.tv_stat));
        assertTrue(text(pay, R.id.tv_stat_order).startsWith("AGRICET1"));
        assertEquals("₹299", text(pay, R.id.tv_stat_amnt));
        assertEquals("RETRY", text(pay, R.id.btn_stat));
        assertEquals(View.GONE, pay.findViewById(R.id.card_summary).getVisibility());

        // Keeps the dialog shown while the first payment was prepared, so the check can tell that
        // the retry opens a new one.
        Dialog preparing = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_stat).performClick();
        assertNotSame(preparing, ShadowDialog.getLatestDialog());
        // The retry's dialog closes, and the order is again reported as cancelled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Transaction Cancelled", text(pay, R.id.tv_stat));
    }
}
