/*
 * Gson model of the SMS verification reply, holding the token from the "tokenResponse" key and the
 * "ufn" flag.
 */
package in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos.TokenNew;

public class VerifySmsResponse {

    @SerializedName("tokenResponse")
    @Expose
    private TokenNew tokenNew;

    @SerializedName("ufn")
    @Expose
    private Boolean ufn;

    public TokenNew getTokenNew() {
        return tokenNew;
    }

    /**
     * A missing "ufn" key leaves the field null, and this getter reports that as false, so callers
     * never unbox null.
     */
    public Boolean getUfn() {
        return ufn == null ? false : ufn;
    }

    public void setTokenNew(TokenNew tokenNew) {
        this.tokenNew = tokenNew;
    }

    public void setUfn(Boolean ufn) {
        this.ufn = ufn;
    }
}
