/*
 * Holds one selectable track as a pair of group and track indices into a TrackGroupArray, plus a
 * display label.
 */
package app.track;

public class TrackOption {

    private int trackIndex;
    private int groupIndex;

    private String label;

    /**
     * Takes the track index before the group index.
     */
    public TrackOption(int trackIndex, int groupIndex, String label) {
        this.trackIndex = trackIndex;
        this.groupIndex = groupIndex;
        this.label = label;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public String getLabel() {
        return label;
    }

    public int getTrackIndex() {
        return trackIndex;
    }
}
