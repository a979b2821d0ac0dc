package in.priretec.app.nui2.commonUtils.commonPojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The user's country as the server's IP lookup reports it (and as it is cached in the
 * preferences): the country's name and its lower-case slug, e.g. "India" / "india". A key missing
 * from the response leaves its field null.
 */
public class CountryPojo {

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("countrySlug")
    @Expose
    private String countrySlug;

    public String getCountry() {
        return country;
    }

    public String getCountrySlug() {
        return countrySlug;
    }
}
