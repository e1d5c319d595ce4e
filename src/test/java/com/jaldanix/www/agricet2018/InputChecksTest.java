/*
 * Checks the refusals the calculator and payment screens make before doing any work. Each wrong
 * input must show its snackbar message and leave the result views hidden. In the payment case it
 * must also open no dialog and keep the total. The screens are launched directly, and each
 * expected snackbar is cleared before the next check so the next message can appear.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldanix.www.agricet2018.activities.Calculater;
import com.jaldanix.www.agricet2018.activities.Payment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InputChecksTest extends AppTest {

    /**
     * Waits until the message text is visible anywhere in the window, then clears Material's
     * snackbar queue so a snackbar still showing cannot hold back the next one.
     */
    static void expectSnackbar(Activity activity, String message) throws Exception {
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains(message));
        clearSnackbars();
    }

    @Test
    public void calculatorAsksForTheFirstMissingMark() throws Exception {
        Calculater calc = launch(Calculater.class, new Intent());
        CalculatorTest.mark(calc, R.id.mark_phy, "80");
        CalculatorTest.mark(calc, R.id.mark_che, "70");
        CalculatorTest.mark(calc, R.id.mark_bio, "90");
        // With maths missing, the farm check asks for all four subjects before it looks at the
        // PCMB or agri fields.
        calc.findViewById(R.id.btn_farm).performClick();
        expectSnackbar(calc, "Enter Your Marks for all 4 subjects");
        CalculatorTest.mark(calc, R.id.mark_math, "60");
        calc.findViewById(R.id.btn_farm).performClick();
        // Once the four marks are in, the missing PCMB mark is named next.
        expectSnackbar(calc, "Enter PCMB Marks");
        CalculatorTest.mark(calc, R.id.mark_pcmb, "180");
        CalculatorTest.mark(calc, R.id.mark_pcb, "150");
        // VET needs neither maths nor PCMB, so with PCB set the only gap left is the agri score.
        calc.findViewById(R.id.btn_vet).performClick();
        expectSnackbar(calc, "Enter Agri Score");
        assertEquals(View.GONE, calc.findViewById(R.id.farm_percent).getVisibility());
        assertEquals(View.GONE, calc.findViewById(R.id.vet_percent).getVisibility());
    }

    @Test
    public void shortOrSpacedCouponsAreRefusedWithoutAsking() throws Exception {
        Payment pay = launch(Payment.class, new Intent());
        // A four-character code is refused on its length alone.
        PaymentTest.apply(pay, "AGRI");
        expectSnackbar(pay, "Enter Valid Discount Code");
        // A code with a space in it is refused too: no dialog shows and the total stays at the
        // undiscounted 349.
        PaymentTest.apply(pay, "AGRI 50");
        // verifyCoupon shows its "Applying Coupon" dialog as soon as it starts
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("₹349", PaymentTest.text(pay, R.id.tv_total));
    }

    @Test
    public void calculatorScoresVetWithoutMathsAndRefusesANonNumber() throws Exception {
        Calculater calc = launch(Calculater.class, new Intent());
        CalculatorTest.mark(calc, R.id.mark_phy, "80");
        CalculatorTest.mark(calc, R.id.mark_che, "70");
        CalculatorTest.mark(calc, R.id.mark_bio, "90");
        // No maths or PCMB mark is set, so VET scoring uses only physics, chemistry, biology, PCB
        // and agri, giving the same 80.83 as in CalculatorTest.
        CalculatorTest.mark(calc, R.id.mark_pcb, "150");
        CalculatorTest.mark(calc, R.id.mark_agri, "40");
        calc.findViewById(R.id.btn_vet).performClick();
        assertEquals("VET Science 80.83%", ((TextView) calc.findViewById(R.id.vet_percent)).getText().toString());

        // A lone dot is not a number, so the valid-marks message appears instead of a new score.
        CalculatorTest.mark(calc, R.id.mark_agri, ".");
        calc.findViewById(R.id.btn_vet).performClick();
        expectSnackbar(calc, "Enter Valid Marks");
    }
}
