package in.priretec.app.nui2.mediaLandingScreen.pojos;

/**
 * Canvas (brand section) a title or home tab belongs to. Callers pass name() as the CANVAS_CODE
 * extra and compare it with the server's canvasCode string.
 */
public enum CanvasCode {
    ALL,
    ULLU,
    IMLI,
    PRIRETEC,
    DEFAULT
}
