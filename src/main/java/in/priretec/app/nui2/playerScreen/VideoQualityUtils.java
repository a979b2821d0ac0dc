/*
 * Maps quality levels 1 to 5 to resolution labels and back, and picks the starting level from an
 * Intent extra, then a saved preference label, then level 4.
 */
package in.priretec.app.nui2.playerScreen;

import android.content.Context;
import android.content.Intent;

import in.priretec.app.CommonUtils.AppUtils;

public class VideoQualityUtils {

    public static int DEFAULT_QUALITY = 4;

    /**
     * Levels outside 1 to 5 share the x720 label with level 4.
     */
    public static String labelForQuality(int quality) {
        switch (quality) {
            case 1:
                return "x240";
            case 2:
                return "x320";
            case 3:
                return "x480";
            case 4:
                return "x720";
            case 5:
                return "x1080";
            default:
                return "x720";
        }
    }

    public static int resolveVideoQuality(Context context, Intent intent) {
        // -1 marks a missing extra; any other value, even one outside 1 to 5, is returned
        // unchanged, and labelForQuality shows such a value as x720.
        if (intent != null && intent.getIntExtra("VIDEO_QUALITY", -1) != -1) {
            try {
                return intent.getIntExtra("VIDEO_QUALITY", DEFAULT_QUALITY);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String savedQuality = AppUtils.getPref(
                "selectedVideoQuality",
                "",
                context
        );

        // A saved label such as x480 gives 3, while an unknown label like x360 falls back to 4
        // inside qualityFromLabel.
        if (savedQuality != null && !savedQuality.equalsIgnoreCase("")) {
            try {
                return qualityFromLabel(savedQuality);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return DEFAULT_QUALITY;
    }

    static int qualityFromLabel(String label) {
        switch (label) {
            case "x240":
                return 1;
            case "x320":
                return 2;
            case "x480":
                return 3;
            case "x720":
                return 4;
            case "x1080":
                return 5;
            default:
                return DEFAULT_QUALITY;
        }
    }
}
