/*
 * Turns a millisecond duration into a clock string for display, with minutes and seconds padded to
 * two digits and hours shown only when they are nonzero.
 */
package star.hdvideoplayer.Utilities;

import java.util.Locale;

public class AppUtils {
    public static String FormatTimeForDisplay(long millis) {
        long second = (millis / 1000) % 60;
        long minute = (millis / (1000 * 60)) % 60;
        long hour = (millis / (1000 * 60 * 60));
        String s;
        String m;
        String h;

        if (second < 10) {
            s = "0" + second;
        } else {
            s = "" + second;
        }

        if (minute < 10) {
            m = "0" + minute;
        } else {
            m = "" + minute;
        }

        h = "" + hour;

        // For example, 125,000 ms gives 02:05, and 3,725,000 ms gives hour 1, minute 2 and second
        // 5, so the result is 1:02:05; hours are never padded or wrapped.
        String formattedTime = String.format(Locale.US, "%s:%s", m, s);

        if (hour != 0) {
            formattedTime = String.format(Locale.US, "%s:%s:%s", h, m, s);
        }

        return formattedTime;
    }

}
