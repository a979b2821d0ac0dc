package app.track;

public class TrackOption {

    private int trackIndex;
    private int label;

    private String groupId;

    /**
     * label holds groupIndex, and getTrackIndex returns it. getGroupIndex returns trackIndex.
     */
    public TrackOption(int trackIndex, int groupIndex, String groupId) {
        this.trackIndex = trackIndex;
        this.label = groupIndex;
        this.groupId = groupId;
    }

    public int getTrackIndex() {
        return label;
    }

    /**
     * Returns groupId.
     */
    public String getLabel() {
        return groupId;
    }

    public int getGroupIndex() {
        return trackIndex;
    }
}
