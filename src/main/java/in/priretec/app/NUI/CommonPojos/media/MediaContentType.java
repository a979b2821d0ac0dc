package in.priretec.app.NUI.CommonPojos.media;

/**
 * Kind of a title held by a Video: a single film or video (SINGLE) or a series of episodes (MULTI),
 * the same two values the server sends as a title's mediaType.
 */
public enum MediaContentType {
    SINGLE,
    MULTI
}
