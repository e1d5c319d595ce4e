/*
 * Static helpers for an Android screen layer: bitmap rotation, scaling, PNG and Base64 conversion,
 * reading values from input widgets, snackbars, hiding the keyboard, 500 ms slide animations, a
 * permission check and date formatting. The class keeps no state; each method works only on its
 * arguments and the current clock. CurrentDateTime writes timestamps in the "hh:mm aaa dd MMMM
 * yyyy" pattern, and numOfDays and only_date parse that same pattern. A string from one can
 * therefore be fed to the others, as long as the default locale is the same for both calls,
 * because month names and AM/PM markers follow that locale.
 */
package com.jaldanix.www.agricet2018.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Utils {

    /**
     * Rotates around the origin and lets createBitmap compute the bounding box, so a 90-degree
     * turn of a 200x100 bitmap yields a 100x200 result. The true flag asks for filtering, which
     * smooths angles that are not multiples of 90.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {//Rotate a Bitmap
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Full month name and year of the current clock, in the default locale.
     */
    public static String monthsNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Current time in 24-hour hours and minutes, both zero-padded.
     */
    public static String Hours_24() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    public static String dateNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * PNG is lossless, so the quality argument 0 is ignored and the bytes hold the full image.
     */
    public static byte[] getBytesFromPicture(Bitmap bmp) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 0, stream);
        return stream.toByteArray();
    }

    /**
     * Timestamp down to milliseconds plus ".jpg"; two calls within the same millisecond produce
     * the same name.
     */
    public static String imageName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date) + ".jpg";
    }

    /**
     * Returns null when the bytes are not a decodable image.
     */
    public static Bitmap getPictureFromBytes(byte[] image) {
        return BitmapFactory.decodeByteArray(image, 0, image.length);
    }

    /**
     * Keeps one side of the box, chosen by the box shape, and derives the other side from the
     * bitmap's aspect ratio. Box 800x600 (wider than tall) with a 400x800 bitmap: the height stays
     * 600 and the width becomes 600*0.5 = 300. Box 600x800 with a 1000x500 bitmap: the width stays
     * 600 and the height becomes 600/2 = 300. A zero or negative max returns the same bitmap
     * unscaled.
     */
    public static Bitmap resize(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxHeight > 0 && maxWidth > 0) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float ratioBitmap = (float) width / (float) height;
            float ratioMax = (float) maxWidth / (float) maxHeight;

            int finalWidth = maxWidth;
            int finalHeight = maxHeight;
            if (ratioMax > 1) {
                finalWidth = (int) ((float) maxHeight * ratioBitmap);
            } else {
                finalHeight = (int) ((float) maxWidth / ratioBitmap);
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
            return bitmap;
        } else {
            return bitmap;
        }
    }

    public static String getStringFromEditText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * Doubles each backslash, so a\b becomes a\\b; text without a backslash is returned as it is.
     */
    public static String getStringWithSlash(EditText editText) {
        String main = editText.getText().toString();
        if (main.contains("\\")) {
            return main.replace("\\", "\\\\");
        } else {
            return main;
        }
    }

    /**
     * Needs a selection: getSelectedItem returns null when nothing is selected, and toString would
     * then throw.
     */
    public static String getStringFromSpinner(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    /**
     * Returns -1 (AdapterView.INVALID_POSITION) when nothing is selected.
     */
    public static int getPositionFromSpinner(Spinner spinner) {
        return spinner.getSelectedItemPosition();
    }

    public static void snackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static boolean isRadioButtonSelected(RadioGroup radioGroup) {
        // getCheckedRadioButtonId returns NO_ID when no button in the group is checked.
        return radioGroup.getCheckedRadioButtonId() != View.NO_ID;
    }

    /**
     * Produces the exact pattern that numOfDays and only_date parse: 12-hour time with an AM/PM
     * marker, then day, full month name and year.
     */
    public static String CurrentDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aaa dd MMMM yyyy", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Gives 24-hour time, then a two-digit day, month and year, and the result ends in a space.
     */
    public static String TimeNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm dd/MM/yy ", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Returns the whole hours between now and the parsed key, truncated toward zero by toHours.
     * When the key cannot be parsed, the value stays 0.
     */
    private int getDays(String key) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm aaa dd MMMM yyyy", Locale.getDefault());

        int days = 0;
        try {
            Date date1 = new Date();
            Date date2 = dateFormat.parse(key);

            long difference = date1.getTime() - date2.getTime();
            long hours = TimeUnit.MILLISECONDS.toHours(difference);
            days = (int) hours;

            Log.d("Time-IIT", String.valueOf(hours));
            Log.d("Time-IIT", String.valueOf(hours));
            Log.d("Time-IIT", String.valueOf(hours));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Base64.DEFAULT inserts a line break every 76 characters. decodeBase64 passes DEFAULT too, so
     * it accepts those breaks.
     */
    public static String encodeToBase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality value of 100, so the encoded string carries the lossless image.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null when the decoded bytes are not an image.
     */
    public static Bitmap decodeBase64(String input) {
        byte[] decodedByte = Base64.decode(input, Base64.DEFAULT);
        return BitmapFactory
                .decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    /**
     * Moves the view down by its own height over 500 ms. setFillAfter holds it at the end position
     * until onAnimationEnd sets GONE and clears the animation, so the leftover offset does not
     * apply when the view is shown again. If the view has not been laid out, getHeight is 0 and
     * the view disappears without visible motion.
     */
    public static void slideToBottom(final View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, view.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Sets the view visible first so the animation is drawn, then moves it from one height below
     * up into place and clears the animation at the end.
     */
    public static void slideFromBottom(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, view.getHeight(), 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starts the view one view-width to its right and moves it to its own position. With no
     * listener, fillAfter leaves the finished animation attached to the view.
     */
    public static void slideToRight(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                view.getWidth(),
                0,
                0,
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the view from its own position to one width to the right, and sets GONE right after
     * starting the animation rather than waiting for it to end.
     */
    public static void slideFromRight(View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                view.getWidth(),
                0,
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);
        view.setVisibility(View.GONE);
    }

    /**
     * Mirror of slideToBottom: moves the view up by its own height, then hides it with GONE and
     * clears the animation.
     */
    public static void slideToTop(final View view) {
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -view.getHeight());
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Mirror of slideFromBottom: the view enters from one height above its place.
     */
    public static void slideFromTop(final View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, -view.getHeight(), 0.0f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Accepts any Context and returns true only when the permission is granted.
     */
    public static boolean checkPermission(Context activity, String permission) {
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Turns a CurrentDateTime-style string into a relative label. Math.abs makes a future time
     * read like a past one. 0 or 1 minute gives "min ago", 5 minutes gives "5 mins ago", 90
     * minutes gives hour 1 and "1 hour ago", 30 hours gives "yesterday", and 48 hours or more
     * falls through to only_date. On any exception, such as a parse error, the input is returned
     * unchanged.
     */
    public static String numOfDays(String dta_post_get) {
        String s = dta_post_get;
        try {

            // Formats now and parses it back with the same pattern, so both dates lose their
            // seconds and the comparison works at minute precision.
            String CurrentDatetime = new SimpleDateFormat("hh:mm aaa dd MMMM yyyy", Locale.getDefault()).format(new Date());

            long diff;
            long min;
            long hour;

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aaa dd MMMM yyyy", Locale.getDefault());
            Date d1 = simpleDateFormat.parse(CurrentDatetime);
            Date d2 = simpleDateFormat.parse(dta_post_get);

            //in milliseconds
            diff = Math.abs(d1.getTime() - d2.getTime());
            min = TimeUnit.MILLISECONDS.toMinutes(diff);
            hour = TimeUnit.MILLISECONDS.toHours(diff);
            Log.d("Time-IIT", String.valueOf(min));
            Log.d("Time-IIT", String.valueOf(hour));

            // This value is only logged and printed; the label is chosen from hour and min.
            long diffInDays = diff / DateUtils.DAY_IN_MILLIS;

            Log.d("Time-IIT", String.valueOf(diffInDays));

            System.out.println(diffInDays);
            if (hour < 1) {
                if (min > 1)
                    s = String.valueOf(min) + " mins ago";
                else
                    s = String.valueOf(min) + " min ago";
            } else if (hour >= 1 && hour < 24) {
                if (hour > 1)
                    s = String.valueOf(hour) + " hours ago";
                else
                    s = String.valueOf(hour) + " hour ago";
            } else if (hour >= 24 && hour < 48) {
                s = "yesterday";
            } else {
                s = only_date(dta_post_get);
            }

        } catch (Exception e) {
            System.out.println("exception " + e);
        }
        return s;
    }

    /**
     * Reformats a yyyy-MM-dd string as day, abbreviated month and four-digit year in the default
     * locale; an unparsable string returns "".
     */
    public static String date_new(String date) {
        String s = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date dt = null;
        try {
            dt = sdf.parse(date);
            sdf = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            s = sdf.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Trims the input before parsing and keeps only the day, abbreviated month and two-digit year;
     * returns "" when parsing fails.
     */
    public static String only_date(String dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aaa dd MMMM yyyy", Locale.getDefault());
        Date dt = null;
        String s = "";
        try {
            dt = sdf.parse(dateTime.trim());
            sdf = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
            s = sdf.format(dt);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }
}
