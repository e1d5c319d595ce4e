/*
 * Drives the marks calculator opened from the launcher's third row (position 2). It fills the mark
 * fields, presses the Farm and VET buttons, and checks the formatted percentage and which of the
 * two result views is visible.
 */
package com.jaldanix.www.agricet2018;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldanix.www.agricet2018.activities.Calculater;
import com.jaldanix.www.agricet2018.activities.MainActivity;

import java.util.Arrays;

import org.junit.Test;

public class CalculatorTest extends AppTest {

    /**
     * Sets one mark field by view id; the text goes in as typed, so the activity's own parsing and
     * checks apply to it.
     */
    static void mark(Calculater calc, int id, String value) {
        ((EditText) calc.findViewById(id)).setText(value);
    }

    @Test
    public void calculatorScoresFarmAndVetScience() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        // opened checks that the started activity is Calculater before building it from that
        // intent.
        row(main.findViewById(R.id.recycler_view), 2).performClick();
        Calculater calc = opened(Calculater.class);
        // Waits for the ad view to go GONE before any mark is typed.
        waitFor(() -> calc.findViewById(R.id.adView).getVisibility() == View.GONE);

        mark(calc, R.id.mark_phy, "80");
        mark(calc, R.id.mark_che, "70");
        mark(calc, R.id.mark_bio, "90");
        mark(calc, R.id.mark_math, "60");
        mark(calc, R.id.mark_pcmb, "180");
        mark(calc, R.id.mark_agri, "40");
        TextView farm = calc.findViewById(R.id.farm_percent);
        TextView vet = calc.findViewById(R.id.vet_percent);

        // No PCB mark is set yet, so VET is refused with the PCB prompt and both result views stay
        // hidden.
        calc.findViewById(R.id.btn_vet).performClick();
        waitFor(() -> texts(calc.getWindow().getDecorView()).contains("Enter PCB Marks"));
        assertEquals(Arrays.asList(View.GONE, View.GONE), Arrays.asList(farm.getVisibility(), vet.getVisibility()));

        // (75 x 0.25) + (180 / 240 x 100 x 0.25) + 40
        calc.findViewById(R.id.btn_farm).performClick();
        // 75 is the average of the four subject marks, and 180 of 240 is 75 percent, so the sum is
        // 18.75 + 18.75 + 40 = 77.50, shown with two decimals.
        assertEquals("Farm Science 77.50%", farm.getText().toString());
        // Showing one result hides the other.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(farm.getVisibility(), vet.getVisibility()));

        // (80 x 0.25) + (150 / 180 x 100 x 0.25) + 40
        mark(calc, R.id.mark_pcb, "150");
        calc.findViewById(R.id.btn_vet).performClick();
        // 80 is the average of physics, chemistry and biology, and 150 of 180 is 83.33 percent, so
        // the sum is 20 + 20.83 + 40 = 80.83 after rounding.
        assertEquals("VET Science 80.83%", vet.getText().toString());
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(farm.getVisibility(), vet.getVisibility()));
    }
}
