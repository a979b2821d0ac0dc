/*
 * Holds one public flag, playMovieUrl, which stays false unless the one-argument constructor sets
 * it.
 */
package in.priretec.app.NUI.PosterActivityNew.Pojos;

public class RestartPlayerEvent {
    public boolean playMovieUrl;

    public RestartPlayerEvent() {
    }

    public RestartPlayerEvent(boolean playMovieUrl) {
        this.playMovieUrl = playMovieUrl;
    }
}
