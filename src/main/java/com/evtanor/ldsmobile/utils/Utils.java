/*
 * Static helpers shared across the app: epoch and timestamp formatting, UTC string conversion,
 * chassis label text, decimal rounding, resource lookups, keyboard control, market checks, and
 * one-shot flags kept in SharedPreferences. Most of them reach app-wide state through App.get(),
 * Prefs.get() or ConfigDataManager.get(), so those must be ready before these helpers run.
 */
package com.evtanor.ldsmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.MarketEnum;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import androidx.core.content.ContextCompat;

@SuppressWarnings("WeakerAccess")
public class Utils
{
    private static Long adjustDate(final Long date)
    {
        // Treats a 10-digit value as seconds and scales it to milliseconds, so 1000000000 becomes
        // 1000000000000. A 13-digit millisecond value is returned unchanged.
        if (date.toString().length() == 10)
        {
            // Seconds-epoch
            return date * 1000;
        }
        return date;
    }

    @SuppressWarnings("unused")
	public static String convertDateToUserTimezone(String dateString)
    {
        if(dateString == null)
            return null;

        // The string is read as UTC and written back in the same pattern in the device's default
        // time zone, so in a UTC+2 zone 10:00:00.000 becomes 12:00:00.000. Unparseable input is
        // returned as given.
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";

        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(format);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        try
        {
            String dateFormatted;
            Date date = dateFormatGmt.parse(dateString);
            dateFormatted = new SimpleDateFormat(format).format(date);
            return dateFormatted;
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return dateString;
    }

    @SuppressWarnings("unused")
	public static Date convertToDateFromUTCString(String dateString)
    {
        if(dateString == null)
            return null;
        String format = "yyyy-MM-dd'T'HH:mm:ss.SSS";

        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(format);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date date = null;
        try
        {
            // On a parse failure the stack trace is printed and null is returned.
            date = dateFormatGmt.parse(dateString);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return date;
    }

    @SuppressWarnings("unused")
	public static String convertToUTCString(Date date, String format)
    {
        SimpleDateFormat dateFormatGmt = new SimpleDateFormat(format);
        dateFormatGmt.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = dateFormatGmt.format(date);
        return utcTime;
    }

    public static String dateLongToString(final Long epoch, int style)
    {
        String string = "";
        // Null, zero and negative epochs give an empty string. The style is a DateFormat constant
        // such as DateFormat.SHORT, applied in the default locale.
        if (epoch != null && epoch > 0)
        {
            Long time = adjustDate(epoch);
            string = DateFormat.getDateInstance(style).format(new Date(time));
        }
        return string;
    }

    public static String formatChassis(final String vehicleShortName, final String chassisNumber)
    {
        // Both parts present and non-empty gives the full label, and both null gives an empty
        // string. Every other mix, such as one part empty or one null, uses the partial label.
        if (vehicleShortName != null && chassisNumber != null && !vehicleShortName
            .isEmpty() && !chassisNumber.isEmpty())
        {
            return App.get().getString(R.string.chassisNumberFull, vehicleShortName,
                chassisNumber);
        }
        else if (vehicleShortName == null && chassisNumber == null)
        {
            return "";
        }
        return App.get().getString(R.string.chassisNumberPartial, vehicleShortName,
            chassisNumber);
    }

    public static String formatDate(Date date)
    {
        if (date != null)
        {
            // Writes the date in local time without milliseconds, then reuses
            // timestampStringToString to turn it into the locale's short date.
            String dateString = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
            return timestampStringToString(dateString);
        }
        return "";
    }
    @SuppressWarnings("deprecation")
    public static int getColor(int colorId)
    {
        return ContextCompat.getColor(App.get().getApplicationContext(), colorId);
    }

    public static Double getScaledDecimal(Double d, int digits)
    {
        if ( d == null )
        {
            return null;
        }
        // valueOf goes through the double's shortest decimal text, so 2.675 rounded to 2 digits
        // yields 2.68 under HALF_UP rather than a value skewed by binary error.
        return BigDecimal.valueOf(d).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }

    public static String getScaledDecimalAsString(Double d, int digits)
    {
        if ( d == null )
        {
            return null;
        }
        // toPlainString keeps trailing zeros and avoids exponent notation, so 1.5 with 2 digits
        // gives "1.50".
        return BigDecimal.valueOf(d).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Attempts to find a string table resource for the name in the strings.xml and returns a string
     * for it.
     *
     * @param context     the context
     * @param name        the name of the resource or a string
     * @return      the value of the resource or the name if no resource was found
     */
    public static String getStringResByName(Context context, String name)
    {
        try
        {
            // A purely numeric name such as "42" is returned at once, without a resource lookup.
            Integer.parseInt(name);
            return name;
        }
        catch (Exception e)
        {
        }

        int resourceId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        String result = name;
        // getIdentifier returns 0 when no string resource has this name, and the name itself is
        // then returned.
        if (resourceId > 0)
        {
            result = context.getString(resourceId);
        }
        return result;
    }

    public static void hideKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) App.get()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for the window the view is attached to, through that view's
        // window token.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isJapanMarket()
    {
        // A missing market counts as not Japan.
        return ConfigDataManager.get().getMarketEnum() != null &&
            ConfigDataManager.get().getMarketEnum().equals(MarketEnum.Japan);
    }

    public static void makeToast(String toast)
    {
        Toast.makeText(App.get(), toast, Toast.LENGTH_SHORT).show();
    }

    public static boolean runningFirstTime()
    {
        SharedPreferences prefs = Prefs.get();
        // Returns true only while the flag is unset and sets it at once, so every later call
        // returns false. apply writes the change to disk asynchronously.
        boolean firstTime = !prefs.getBoolean("launchedBefore", false);
        if (firstTime)
        {
            prefs.edit().putBoolean("launchedBefore", true).apply();
        }
        return firstTime;
    }

    public static boolean runningThisFirstTime(String key)
    {
        SharedPreferences prefs = Prefs.get();
        // Follows the same one-shot rule per caller-chosen key, so distinct keys track separate
        // first runs.
        boolean firstTime = !prefs.getBoolean(key, false);
        if (firstTime)
        {
            prefs.edit().putBoolean(key, true).apply();
        }
        return firstTime;
    }

    public static void showKeyboard(View view)
    {
        InputMethodManager inputMethodManager = (InputMethodManager) App.get()
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT marks the request as one the user did not explicitly make.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static String timestampStringToString(final String timestamp)
    {
        String dynamicDate = "";
        if (timestamp != null && !timestamp.isEmpty())
        {
            String format = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat parser = new SimpleDateFormat(format);
            // parse the timestamp string and get the locale-format date
            try
            {
                // Only the leading seconds-precision part must match the pattern. The parsed time
                // is shown as the locale's short date, and a parse failure leaves the result
                // empty.
                Date date = parser.parse(timestamp);
                dynamicDate = DateFormat.getDateInstance(DateFormat.SHORT).format(date);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
        return dynamicDate;
    }

    public static void tintDrawable(Drawable drawable, int color)
    {
         // The color argument is a resource id. SRC_ATOP paints it over the drawable's opaque
         // pixels while keeping their alpha.
         drawable.setColorFilter(App.get().getResources().getColor(color), PorterDuff.Mode.SRC_ATOP);
    }
}
