package in.priretec.app.nui2.searchScreen.pojos;

/**
 * SearchActivity uses PRIRETEC.name() as the default screen name, so renaming a constant changes
 * that string.
 */
public enum ScreenName {
    ULLU, PRIRETEC
}
