package in.priretec.app.CommonUtils.EventBusEvents;

/**
 * Posted by the login screen when the user picks a sign-in route other than the mobile number:
 * "APPLE", "GOOGLE", "FACEBOOK" or "TRUECALLER". The hosting activity starts that route.
 */
public class SocialLoginRequestEvent {

    private final String provider;

    public SocialLoginRequestEvent(String provider) {
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }
}
