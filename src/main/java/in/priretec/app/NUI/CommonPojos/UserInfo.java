package in.priretec.app.NUI.CommonPojos;

import com.google.gson.Gson;

import java.util.List;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import in.priretec.app.nui2.subscriptionScreen.pojos.SubscriptionTiers;

/**
 * The signed-in user's details as the server sends them (and as they are kept, as JSON, in the
 * preferences). Every field is null until Gson or a setter fills it.
 */
public class UserInfo {

    private String id;
    private String username;
    private String fullName;
    private String email;
    private String contact;
    private String ISDCode;
    private String profileImageId;
    private String authServiceProvider;
    private String idToken;
    private String currentPackType;
    private ConsumerSubscription consumerSubscription;
    private List<ActiveSubscriptionsItem> activeSubscriptions;
    private SubscriptionTiers activeSubscriptionTier;

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public String getISDCode() {
        return ISDCode;
    }

    public String getProfileImageId() {
        return profileImageId;
    }

    public void setProfileImageId(String profileImageId) {
        this.profileImageId = profileImageId;
    }

    public String getAuthServiceProvider() {
        return authServiceProvider;
    }

    public void setAuthServiceProvider(String authServiceProvider) {
        this.authServiceProvider = authServiceProvider;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public String getCurrentPackType() {
        return currentPackType;
    }

    /**
     * Null when the user has no subscription.
     */
    public ConsumerSubscription getConsumerSubscription() {
        return consumerSubscription;
    }

    public List<ActiveSubscriptionsItem> getActiveSubscriptions() {
        return activeSubscriptions;
    }

    public SubscriptionTiers getActiveSubscriptionTier() {
        return activeSubscriptionTier;
    }

    /**
     * The JSON form, which is what the preferences keep and Gson reads back.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
