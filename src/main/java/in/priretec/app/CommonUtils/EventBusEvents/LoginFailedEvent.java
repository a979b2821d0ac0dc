/*
 * Mutable carrier for the details of a login attempt that failed: email, password, given name,
 * access token and picture URL. It has only the implicit no-argument constructor, so every field
 * starts null and is filled through its setter.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

public class LoginFailedEvent {

    private String emailId;
    private String password;

    public String getAccessToken() {
        return accessToken;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getPassword() {
        return password;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * Declared after the getters that read them; field placement has no effect on behavior.
     */
    private String givenName;
    private String accessToken;
    private String picUrl;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
