/*
 * Builds layout params for a banner whose width is the full screen and whose height follows a 16:9
 * ratio applied to the screen width minus 24dp of padding.
 */
package banner;

import android.content.Context;
import android.widget.RelativeLayout;

import in.priretec.app.CommonUtils.AppUtils;

public class BannerLayoutParams {
    public static RelativeLayout.LayoutParams createBannerLayoutParams(Context context) {
        int screenWidth = AppUtils.getScreenWidth(context);
        int padding = 24;
        int newPadding = AppUtils.dpToPx(padding);
        int finalWidth = screenWidth - newPadding;
        // Integer math, e.g. a 1080px screen with dpToPx(24) giving 72 yields 1008 * 9 / 16 =
        // 567px high.
        int newScreenWidth = finalWidth * 9/16;
        return new RelativeLayout.LayoutParams(screenWidth, newScreenWidth);
    }
}
