package in.priretec.app.CommonUtils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language ("en" or "hi"), kept in the default preferences. Screens wrap their base
 * context with applyLocale in attachBaseContext so their resources use it; setLanguage stores a
 * new choice and applies it to the given context at once.
 */
public class LocaleUtils {

    private static final String LANGUAGE_KEY = "app_language";
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The stored language code, "en" when none was chosen yet.
     */
    public static String getLanguage(Context context) {
        if (context == null) return DEFAULT_LANGUAGE;
        String language = PreferenceManager.getDefaultSharedPreferences(context).getString(LANGUAGE_KEY, DEFAULT_LANGUAGE);
        return language == null || language.isEmpty() ? DEFAULT_LANGUAGE : language;
    }

    public static void setLanguage(Context context, String language) {
        if (context == null) return;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(LANGUAGE_KEY, language).apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void setLocale(Context context, String language) {
        setLanguage(context, language);
    }

    /**
     * A context whose configuration carries the stored language.
     */
    public static Context applyLocale(Context context) {
        if (context == null) return null;
        Locale locale = new Locale(getLanguage(context));
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    public static Context getLocalizedContext(Context context) {
        return applyLocale(context);
    }

    public static Context wrapContext(Context context) {
        return applyLocale(context);
    }
}
