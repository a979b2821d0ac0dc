package in.priretec.app.nui2.mediaLandingScreen.pojos;

/**
 * Main type of a title. Callers compare name() with the server's mediaMainType string.
 */
public enum MediaMainType {
    AUDIO,
    VIDEO
}
