/*
 * Static helpers for dates, text and screen size. Dates are built as text from the device clock
 * and a pattern, or from a Date, or from epoch seconds. Text is normalized by swapping full-width
 * punctuation for ASCII. Screen size is read by one of two paths, chosen by the API level.
 */
package cdv.nanan.mobilestation.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.text.format.Time;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class CommonUtils
{
    public static String dateFormat = "yyyy-MM-dd";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Time.month counts from zero, so one is added. For example, the third month is stored as 2
     * and printed as "03", giving a string such as "2024-03-05".
     */
    public static String getToday()
    {
        Time time = new Time();
        time.setToNow();

        return String.format("%d-%02d-%02d", time.year, time.month + 1, time.monthDay);
    }

    /**
     * Each full-width bracket, exclamation mark, colon, comma and full stop becomes its ASCII
     * form. The two-character ellipsis becomes six dots, the 『』 quotes are removed, and outer
     * whitespace is trimmed. A null text throws.
     */
    public static String normalizeText(String text)
    {
        text = text.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":").replace("，", ",").replace("。", ".").replace("……", "......");

        Pattern pattern = Pattern.compile("[『』]");

        text = pattern.matcher(text).replaceAll("");

        return text.trim();
    }

    public static String formatTimestamp(String seconds, String pattern)
    {
        // seconds counts from the epoch. A non-numeric value throws NumberFormatException. For
        // example, "86400" is one day after the epoch in UTC, and it is shown in the device time
        // zone.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * The date goes through a seconds-precision string, so its milliseconds are dropped before the
     * days are added.
     */
    public static String addDays(Date date, int days, String pattern)
    {
        Timestamp timestamp = Timestamp.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));

        // The 24L keeps the math in long: 30 days is 2592000000 ms, which is past the int range. A
        // negative days moves back.
        timestamp.setTime(timestamp.getTime() + days * 24L * 3600 * 1000);
        return new SimpleDateFormat(pattern).format(timestamp);
    }
    
    /**
     * Devices at API 13 or higher take the reflective path, and any reflection exception from it
     * reaches the caller. Older devices use the plain width and height. The result is {width,
     * height} in pixels.
     */
    public static int[] getScreenSize(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        if (Build.VERSION.SDK_INT >= 13)
        {
            return getRealScreenSize(context);
        }
        else
        {
            return getLegacyScreenSize(context);
        }
    }
    @SuppressLint("NewApi")
	public static int[] getRealScreenSize(Context context) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
    {
        // getRealSize is looked up by reflection. If it cannot be found, NoSuchMethodException is
        // thrown.
        WindowManager wm = (WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        Class Display = Display.class;
        Method methodRealSize = Display.getMethod("getRealSize", Point.class);
        methodRealSize.invoke(display, point);
        return new int[] { point.x, point.y };
    }
    
    public static int[] getLegacyScreenSize(Context context)
    {
        WindowManager wm = (WindowManager) context
            .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return new int[] { display.getWidth(), display.getHeight() };
    }
}
