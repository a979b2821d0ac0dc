package in.priretec.app.nui2.mySyriRo.pojos;

/**
 * One of the signed-in user's rentals, as the rented-media list returns it: the rented title's
 * summary and the time (UTC) until which it may be watched. A field the server leaves out stays
 * null.
 */
public class RentedMediaResponse {

    private RentMediaSummary mediaSummary;
    private String validTill;

    public RentMediaSummary getMediaSummary() {
        return mediaSummary;
    }

    public void setMediaSummary(RentMediaSummary mediaSummary) {
        this.mediaSummary = mediaSummary;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
