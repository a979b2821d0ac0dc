package in.priretec.app.nui2.LoginAndRegistration.smsOtp.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to an SMS sign-in request: the text the user must send, the number to send
 * it to, and the contact and secret that the later verification call presents.
 */
public class CreateSmsRequestResponse {

    @SerializedName("contact")
    @Expose
    private String contact;

    @SerializedName("secret")
    @Expose
    private String secret;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("senderContact")
    @Expose
    private String senderContact;

    public String getContact() {
        return contact;
    }

    public String getSecret() {
        return secret;
    }

    public String getMessage() {
        return message;
    }

    public String getSenderContact() {
        return senderContact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSenderContact(String senderContact) {
        this.senderContact = senderContact;
    }
}
