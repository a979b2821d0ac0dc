/*
 * Shared analytics constants: a date format at minute precision, and a one-element key array
 * holding mediaDetailsResponse.
 */
package app.analytics;

import java.text.SimpleDateFormat;

public interface AnalyticsConstants {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    String[] mediaDetailsKeys = new String[]{"mediaDetailsResponse"};
}
