package in.priretec.app.nui2.homeScreen.pojos;

/**
 * The kinds of screen the main screen's bottom navigation opens. MainActivity keeps a list of them
 * but does not read it yet.
 */
public enum HomeScreenType {
    HOME,
    UPCOMING,
    REELS,
    DOWNLOADS,
    MORE
}
