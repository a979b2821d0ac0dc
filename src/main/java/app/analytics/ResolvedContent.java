/*
 * Immutable result of a content lookup by id: the matched content, its season and episode numbers
 * when found in a series, and a trailer flag.
 */
package app.analytics;

import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;

public class ResolvedContent {

    private Content content;
    private Integer seasonNumber;
    private Integer episodeNumber;
    /**
     * True only for matches among trailers and extras, where season and episode stay null.
     */
    private boolean trailer;

    public ResolvedContent(Content content, Integer seasonNumber, Integer episodeNumber, boolean trailer) {
        this.content = content;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.trailer = trailer;
    }

    public Content getContent() {
        return content;
    }

    public Integer getEpisodeNumber() {
        return episodeNumber;
    }

    public Integer getSeasonNumber() {
        return seasonNumber;
    }

    public boolean isTrailer() {
        return trailer;
    }
}
