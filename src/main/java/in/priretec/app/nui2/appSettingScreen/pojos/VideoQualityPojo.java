/*
 * Holds one selectable video quality as a key, a display label and a resolution string, and builds
 * the fixed set of them. getVideoQualities builds a new list with new items on every call, so a
 * caller may change or reorder its copy without affecting the next call.
 */
package in.priretec.app.nui2.appSettingScreen.pojos;

import java.util.ArrayList;

public class VideoQualityPojo {
    private String key, videoQuality, videoResolution;

    public VideoQualityPojo(String key, String videoQuality, String videoResolution) {
        this.key = key;
        this.videoQuality = videoQuality;
        this.videoResolution = videoResolution;
    }

    public static ArrayList<VideoQualityPojo> getVideoQualities() {
        ArrayList<VideoQualityPojo> list = new ArrayList<>();
        // Entries run from lowest to highest resolution, so index 0 is 240p and index 4 is 1080p.
        list.add(new VideoQualityPojo("x240", "Ultra Low", "240p"));
        list.add(new VideoQualityPojo("x320", "Low", "320p"));
        list.add(new VideoQualityPojo("x480", "Medium", "480p"));
        list.add(new VideoQualityPojo("x720", "High", "720p"));
        list.add(new VideoQualityPojo("x1080", "HD+", "1080p"));
        return list;
    }

    public String getKey() {
        return key;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public String getVideoResolution() {
        return videoResolution;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoResolution(String videoResolution) {
        this.videoResolution = videoResolution;
    }
}
