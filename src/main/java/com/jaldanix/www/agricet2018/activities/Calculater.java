/*
 * Computes a weighted entrance score for one of two streams from marks typed into the form, and
 * shows it in one of two result labels. ButterKnife fills the view fields in onCreate before the
 * toolbar and the two buttons are wired. onClick sends each button to Farm or Vet. Each of those
 * checks for empty inputs, parses the text, works out the score and hides the other result label.
 * Parse failures come back to onClick as a NumberFormatException and are shown as a Snackbar. A
 * banner ad is also requested, and it is shown or hidden according to whether it loads.
 */
package com.jaldanix.www.agricet2018.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.snackbar.Snackbar;
import com.jaldanix.www.agricet2018.R;
import com.jaldanix.www.agricet2018.helper.Utils;

import java.util.Locale;

public class Calculater extends AppCompatActivity implements View.OnClickListener {

    /**
     * Last parsed marks and results, shared by both calculations; fCet holds whichever aggregate
     * (PCMB or PCB) the most recent calculation parsed, and fMath is only overwritten by Vet when
     * maths text is present.
     */
    float fPhy, fChe, fBio, fMath, fPcmb, fPcb, fAgri;
    float FarmScore, VetScore, fCet;
    float FarmPer, VetPer, FarmAvg, VetAvg;
    @BindView(R.id.mark_phy)
    EditText phy;
    @BindView(R.id.mark_che)
    EditText che;
    @BindView(R.id.mark_bio)
    EditText bio;
    @BindView(R.id.mark_math)
    EditText math;
    @BindView(R.id.mark_pcmb)
    EditText pcmb;
    @BindView(R.id.mark_pcb)
    EditText pcb;
    @BindView(R.id.mark_agri)
    EditText agri;
    @BindView(R.id.farm_percent)
    TextView farm;
    @BindView(R.id.vet_percent)
    TextView vet;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);
        // Must run right after setContentView and before any bound field is read, because the
        // binding class assigns phy, che, farm, vet and the others from this layout.
        ButterKnife.bind(this);
        adMob();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Both buttons use this activity as listener, so onClick tells them apart by view id.
        findViewById(R.id.btn_vet).setOnClickListener(this);
        findViewById(R.id.btn_farm).setOnClickListener(this);
    }

    /**
     * Starts the ads SDK, requests one banner and attaches a listener that shows the view when an
     * ad loads and removes it from layout (GONE) when the request fails.
     */
    private void adMob() {
        final String TAG= Calculater.class.getSimpleName();
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        final AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                mAdView.setVisibility(View.VISIBLE);
                Log.d(TAG, "onAdLoaded");
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                mAdView.setVisibility(View.GONE);
                Log.d(TAG, "onAdFailedToLoad");
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdImpression() {
                // Code to be executed when an impression is recorded
                // for an ad.
                Log.d(TAG,"onAdImpression");
                super.onAdImpression();
            }
        });
    }

    /**
     * Returns the raw text without trimming, so a field holding only spaces passes the empty
     * checks and then makes Float.parseFloat throw.
     */
    private String getText(EditText editText) {
        return editText.getText().toString();
    }


    /**
     * Checks run in a fixed order, so only the first missing group is reported: the four subject
     * marks, then PCMB, then the agri score.
     */
    private void Farm(View view) {

        if (getText(phy).isEmpty() || getText(che).isEmpty() || getText(bio).isEmpty() || getText(math).isEmpty()) {
            Snackbar.make(view, "Enter Your Marks for all 4 subjects", Snackbar.LENGTH_SHORT).show();
        } else if (getText(pcmb).isEmpty()) {
            Snackbar.make(view, "Enter PCMB Marks", Snackbar.LENGTH_SHORT).show();
        } else if (getText(agri).isEmpty()) {
            Snackbar.make(view, "Enter Agri Score", Snackbar.LENGTH_SHORT).show();
        } else {

            fPhy = Float.parseFloat(getText(phy));
            fChe = Float.parseFloat(getText(che));
            fBio = Float.parseFloat(getText(bio));
            fMath = Float.parseFloat(getText(math));
            fCet = Float.parseFloat(getText(pcmb));
            fAgri = Float.parseFloat(getText(agri));
            // Example: marks 80, 70, 90, 60 give FarmAvg 75; a PCMB aggregate of 180 out of 240
            // gives FarmPer 75; with agri 20 the score is 75*0.25 + 75*0.25 + 20 = 57.5.
            FarmAvg = (fPhy + fChe + fBio + fMath) / 4;
            FarmPer = ((fCet / 240) * 100);

            FarmScore = FarmAvg * 0.25f + FarmPer * 0.25f + fAgri;
            Log.d("Score", "Farm: " + FarmScore + "%");

            vet.setVisibility(View.GONE);
            if (farm.getVisibility() == View.GONE)
                farm.setVisibility(View.VISIBLE);

            // The inner format uses Locale.ENGLISH so the decimal separator is always a dot, with
            // two places, and the outer format appends a literal percent sign, giving "Farm
            // Science 57.50%".
            farm.setText(String.format("%s%%", String.format(Locale.ENGLISH, "Farm Science %.2f", FarmScore)));
        }
    }

    private void Vet(View view) {

        // The VET score leaves maths out, so its marks are not asked for.
        if (getText(phy).isEmpty() || getText(che).isEmpty() || getText(bio).isEmpty()) {
            Snackbar.make(view, "Enter Your Marks for all 3 subjects", Snackbar.LENGTH_SHORT).show();
        } else if (getText(pcb).isEmpty()) {
            Snackbar.make(view, "Enter PCB Marks", Snackbar.LENGTH_SHORT).show();
        } else if (getText(agri).isEmpty()) {
            Snackbar.make(view, "Enter Agri Score", Snackbar.LENGTH_SHORT).show();
        } else {

            fPhy = Float.parseFloat(getText(phy));
            fChe = Float.parseFloat(getText(che));
            fBio = Float.parseFloat(getText(bio));
            // Maths is optional here and unused in the VET formula, but if it holds non-numeric
            // text the parse still throws and the whole calculation is abandoned.
            if (!getText(math).isEmpty())
                fMath = Float.parseFloat(getText(math));
            fAgri = Float.parseFloat(getText(agri));
            fCet = Float.parseFloat(getText(pcb));
            // Example: marks 60, 75, 90 give VetAvg 75; a PCB aggregate of 135 out of 180 gives
            // VetPer 75; with agri 10 the score is 18.75 + 18.75 + 10 = 47.5.
            VetAvg = (fPhy + fChe + fBio) / 3;
            VetPer = ((fCet / 180) * 100);

            VetScore = VetAvg * 0.25f + VetPer * 0.25f + fAgri;

            Log.d("Score", "Vet: " + VetScore + "%");

            farm.setVisibility(View.GONE);
            if (vet.getVisibility() == View.GONE)
                vet.setVisibility(View.VISIBLE);
            vet.setText(String.format("%s%%", String.format(Locale.ENGLISH, "VET Science %.2f", VetScore)));
        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden only when Farm or Vet returns normally, which includes the
        // empty-input Snackbar cases; on a parse failure the result labels are untouched, though
        // marks parsed before the bad one stay stored in the fields.
        try {
            if (view.getId() == R.id.btn_farm) {
                Farm(view);
                Utils.hideKeyboard(this);
            } else if (view.getId() == R.id.btn_vet) {
                Vet(view);
                Utils.hideKeyboard(this);

            }
        } catch (NumberFormatException e) {
            // A mark such as "." passes the empty checks but is not a number.
            Snackbar.make(view, "Enter Valid Marks", Snackbar.LENGTH_SHORT).show();
        }

    }

}
