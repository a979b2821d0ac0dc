package in.priretec.app.ObjectBoxPackage.EntityPackage;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A video downloaded by the older download services (BackgroundServices), keyed by movieId.
 */
@Entity
public class DownloadedVideosPojo {

    /** Assigned by ObjectBox on the first put; 0 means not stored yet. */
    @Id
    long id;
    /** Content id, or the episode id for an episode. */
    String movieId;
    /** The media details as JSON. */
    String movieDetails;
    /** Local path of the portrait poster. */
    String potraitImageUrl;
    /** Local path of the landscape poster. */
    String landScapeImageUrl;
    /** Local path of the video. */
    String downloadedVideoUrl;

    /**
     * ObjectBox and Gson create instances through this constructor. Fields are package-private
     * so the hand-written cursor in this package can read them.
     */
    public DownloadedVideosPojo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMovieId() {
        return movieId;
    }

    public void setMovieId(String value) {
        this.movieId = value;
    }

    public String getMovieDetails() {
        return movieDetails;
    }

    public void setMovieDetails(String value) {
        this.movieDetails = value;
    }

    public String getPotraitImageUrl() {
        return potraitImageUrl;
    }

    public void setPotraitImageUrl(String value) {
        this.potraitImageUrl = value;
    }

    public String getLandScapeImageUrl() {
        return landScapeImageUrl;
    }

    public void setLandScapeImageUrl(String value) {
        this.landScapeImageUrl = value;
    }

    public String getDownloadedVideoUrl() {
        return downloadedVideoUrl;
    }

    public void setDownloadedVideoUrl(String value) {
        this.downloadedVideoUrl = value;
    }
}
