/*
 * Mutable holder for a failed login's email, user name and numeric status code, built through the
 * default constructor and filled by setters.
 */
package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Defines the events to be used by the Event Bus
 */
public class LoginFailedEventNonSocial {

    private String emailId;
    private String userName;
    /**
     * Stays 0 unless setStatusCode is called.
     */
    private int statusCode;

    public String getEmailId() {
        return emailId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
