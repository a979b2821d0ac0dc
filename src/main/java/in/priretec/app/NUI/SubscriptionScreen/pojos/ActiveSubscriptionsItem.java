/*
 * Holds one active-subscription entry as plain mutable state: a nested ConsumerSubscription plus
 * string ids and labels for the order, the history record, the pack type and the user. Every field
 * starts null under the implicit no-argument constructor and changes only through its setter, with
 * no checks or conversion.
 */
package in.priretec.app.NUI.SubscriptionScreen.pojos;

public class ActiveSubscriptionsItem {

    private String id;
    /**
     * Nested object carrying the package, dates, payment and status; nothing here fills it, so
     * callers must check for null before reaching into it.
     */
    private ConsumerSubscription subscription;
    private String orderId;
    private String consumerSubscriptionHistoryId;
    private String packType;
    private String userName;
    private String userInfoId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ConsumerSubscription getSubscription() {
        return subscription;
    }

    public void setSubscription(ConsumerSubscription subscription) {
        this.subscription = subscription;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getConsumerSubscriptionHistoryId() {
        return consumerSubscriptionHistoryId;
    }

    public void setConsumerSubscriptionHistoryId(String consumerSubscriptionHistoryId) {
        this.consumerSubscriptionHistoryId = consumerSubscriptionHistoryId;
    }

    public String getPackType() {
        return packType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

}
