package in.priretec.app.CommonUtils.OauthUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's OAuth token. expiresIn is OAuth's expires_in: seconds from issue; the
 * constructor turns it into an absolute expiry time (epoch milliseconds) so the token can be
 * stored and later checked with isExpired().
 */
public class Token {

    @SerializedName("expiresAt")
    @Expose
    private long expiresAt;

    @SerializedName("tokenType")
    @Expose
    private String tokenType;

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public Token(long expiresIn, String tokenType, String refreshToken, String accessToken) {
        this.expiresAt = System.currentTimeMillis() + expiresIn * 1000L;
        this.tokenType = tokenType;
        this.refreshToken = refreshToken;
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * True once the current time has reached the expiry worked out when the token was issued.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }
}
