package in.priretec.app.CommonUtils.EventBusEvents;

import in.priretec.app.CommonUtils.OauthUtils.Token;

/**
 * Posted when a sign-in route (Apple, social) has obtained and stored a token: a short message
 * ("Success") and that token. Subscribers go on to load the user's details.
 */
public class LoginSuccessEvent {

    private final String message;
    private final Token token;

    public LoginSuccessEvent(String message, Token token) {
        this.message = message;
        this.token = token;
    }

    public String getMessage() {
        return message;
    }

    public Token getToken() {
        return token;
    }
}
