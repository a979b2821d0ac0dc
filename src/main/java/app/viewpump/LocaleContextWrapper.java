package app.viewpump;

import android.content.Context;

import in.priretec.app.CommonUtils.LocaleUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * The base context of a screen: the app's language applied (LocaleUtils), then wrapped by ViewPump
 * so Calligraphy's fonts apply to inflated views, as the other screens do by hand.
 */
public class LocaleContextWrapper {

    public static Context wrap(Context base) {
        return ViewPumpContextWrapper.wrap(LocaleUtils.applyLocale(base));
    }
}
