/*
 * Builds readable labels for media tracks from ExoPlayer Format objects and looks up tracks in a
 * list of TrackOption entries. describe picks label parts by sample MIME type, joins the non-empty
 * ones with ", " and falls back to "unknown". findTrackByLabel recomputes that text for each
 * option, so each option's indices must point into the given TrackGroupArray. qualityLabel maps a
 * "WxH" string to a quality name, while labels and indexOfTrack work on the options list alone.
 */
package app.track;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.ArrayList;
import java.util.Locale;

public class TrackFormatter {

    /* ---------------- Core labels ---------------- */

    private static String channelLabel(Format f) {
        // Needs both values; e.g. 2 channels at 48000 Hz gives "2ch, 48000Hz", and a missing
        // sample rate gives an empty string.
        return f.channelCount == Format.NO_VALUE || f.sampleRate == Format.NO_VALUE
                ? "" : f.channelCount + "ch, " + f.sampleRate + "Hz";
    }

    private static String bitrateLabel(Format f) {
        // Shows bits per second in megabits with two decimals, using the US locale so the decimal
        // point is always a dot; e.g. 2500000 gives "2.50 Mbps".
        return f.bitrate == Format.NO_VALUE ? "" :
                String.format(Locale.US, "%.2f Mbps", f.bitrate / 1_000_000f);
    }

    private static String languageLabel(Format f) {
        // The undetermined code "und" is treated the same as having no language.
        return TextUtils.isEmpty(f.language) || "und".equals(f.language)
                ? "" : f.language;
    }

    private static String resolutionLabel(Format f) {
        return f.width == Format.NO_VALUE || f.height == Format.NO_VALUE
                ? "" : f.width + "x" + f.height;
    }

    private static String mimeLabel(Format f) {
        return f.sampleMimeType != null ? f.sampleMimeType : "";
    }

    private static String idLabel(Format f) {
        return f.id != null ? "id:" + f.id : "";
    }

    /* ---------------- Join helper ---------------- */

    private static String joinNonEmpty(String a, String b) {
        // Adds the separator only between two non-empty parts, so a missing field never leaves a
        // stray comma; e.g. ("", "2ch, 48000Hz") gives "2ch, 48000Hz".
        if (a.length() == 0) return b;
        if (b.length() == 0) return a;
        return a + ", " + b;
    }

    /* ---------------- Public API ---------------- */

    public static String describe(Format format) {

        String result;

        if (MimeTypes.isVideo(format.sampleMimeType)) {

            // Video shows resolution and bitrate, e.g. "1280x720, 2.50 Mbps".
            result = joinNonEmpty(resolutionLabel(format), bitrateLabel(format));

        } else if (MimeTypes.isAudio(format.sampleMimeType)) {

            // Audio parts run language, channels, bitrate, id, then MIME type; e.g. "en", 2
            // channels at 44100 Hz, no bitrate, id "1" and "audio/mp4a-latm" give "en, 2ch,
            // 44100Hz, id:1, audio/mp4a-latm".
            String s = languageLabel(format);
            s = joinNonEmpty(s, channelLabel(format));
            s = joinNonEmpty(s, bitrateLabel(format));
            s = joinNonEmpty(s, idLabel(format));
            s = joinNonEmpty(s, mimeLabel(format));
            result = s;

        } else if (MimeTypes.isText(format.sampleMimeType)) {

            // Text tracks show only the language, so one with no language, or with "und", ends up
            // as "unknown".
            result = languageLabel(format);

        } else {

            // Other track types use the audio order without the channel part.
            String s = languageLabel(format);
            s = joinNonEmpty(s, bitrateLabel(format));
            s = joinNonEmpty(s, idLabel(format));
            s = joinNonEmpty(s, mimeLabel(format));
            result = s;
        }

        // Callers always get a non-empty string.
        if (result.length() == 0) result = "unknown";

        return result;
    }

    /**
     * Matching is by substring on "x" followed by the height, and the first hit wins. Example:
     * "1280x720" gives "High", and "2560x1440" is not taken as "x144" and is not labelled. Input that
     * matches nothing, and null or empty input, is returned unchanged.
     */
    public static String qualityLabel(String trackRes)
    {
        if(trackRes!=null&&trackRes.length()>0) {
            if (trackRes.contains("x144") && !trackRes.contains("x1440")) {
                trackRes = "2G";
            } else if (trackRes.contains("x240")) {
                trackRes = "Ultra low";
            } else if (trackRes.contains("x320")) {
                trackRes = "Low";
            } else if (trackRes.contains("x480")) {
                trackRes = "Medium";
            } else if (trackRes.contains("x720")) {
                trackRes = "High";
            } else if (trackRes.contains("x1080")) {
                trackRes = "HD+";
            } else if (trackRes.contains("x2160")) {
                trackRes = "4K";
            }
        }
        return trackRes;
    }

    public static TrackOption findTrackByLabel(
            TrackGroupArray groups,
            ArrayList<TrackOption> options,
            String value) {

        // Compares the recomputed describe text, ignoring case, rather than the stored label; the
        // first match in list order wins, and null means no option matched.
        for (TrackOption option : options) {

            // Throws if an option's group or track index is out of range for groups.
            Format format = groups.get(option.getGroupIndex())
                    .getFormat(option.getTrackIndex());

            if (describe(format).equalsIgnoreCase(value)) {
                return option;
            }
        }
        return null;
    }
    public static int indexOfTrack(
            ArrayList<TrackOption> options,
            int groupIndex,
            int trackIndex) {

        // Returns the list position of the first option whose group and track indices both match,
        // or -1.
        int i = 0;
        for (TrackOption option : options) {
            if (option.getGroupIndex() == groupIndex &&
                    option.getTrackIndex() == trackIndex) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Keeps list order, so labels[i] belongs to options.get(i), matching the positions
     * indexOfTrack returns.
     */
    public static String[] labels(ArrayList<TrackOption> options) {
        String[] labels = new String[options.size()];
        int i = 0;
        for (TrackOption option : options) {
            labels[i++] = option.getLabel();
        }
        return labels;
    }
}
