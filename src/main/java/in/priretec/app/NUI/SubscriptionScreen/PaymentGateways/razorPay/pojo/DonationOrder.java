/*
 * Holds the details of a donation order as plain mutable fields: donor identity and location
 * (city, state, country, IP address), whether the donation is anonymous, an identifier, a map of
 * extra information, and two untyped slots for a gateway response and an error response. Every
 * field starts null and is only read or written through its getter and setter pair, with no
 * validation or defaulting.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.pojo;

import java.util.TreeMap;

public class DonationOrder {
    private Boolean isAnonymous;
    private String consumerCity;
    private String consumerCountry;
    private String consumerId;
    private String consumerIpAddress;
    private String consumerState;
    private Object errorResponse;
    /**
     * As a TreeMap with natural ordering, the extra information iterates in ascending key order,
     * and inserting a null key throws.
     */
    private TreeMap<String, String> extraInfo;
    private String fullName;
    private Object gatewayResponse;
    private String id;
    private String username;

    /**
     * Returns the Boolean wrapper, so this is null until setAnonymous is called; unboxing it into
     * a boolean without a null check would throw.
     */
    public Boolean getAnonymous() { return this.isAnonymous; }

    public String getConsumerCity() { return this.consumerCity; }

    public String getConsumerCountry() { return this.consumerCountry; }

    public String getConsumerId() { return this.consumerId; }

    public String getConsumerIpAddress() { return this.consumerIpAddress; }

    public String getConsumerState() { return this.consumerState; }

    public Object getErrorResponse() { return this.errorResponse; }

    public TreeMap<String, String> getExtraInfo() { return this.extraInfo; }

    public String getFullName() { return this.fullName; }

    public Object getGatewayResponse() { return this.gatewayResponse; }

    public String getId() { return this.id; }

    public String getUsername() { return this.username; }

    public void setAnonymous(Boolean anonymous) { this.isAnonymous = anonymous; }

    public void setConsumerCity(String consumerCity) { this.consumerCity = consumerCity; }

    public void setConsumerCountry(String consumerCountry) { this.consumerCountry = consumerCountry; }

    public void setConsumerId(String consumerId) { this.consumerId = consumerId; }

    public void setConsumerIpAddress(String consumerIpAddress) { this.consumerIpAddress = consumerIpAddress; }

    public void setConsumerState(String consumerState) { this.consumerState = consumerState; }

    public void setErrorResponse(Object errorResponse) { this.errorResponse = errorResponse; }

    /**
     * Stores the caller's map itself rather than a copy, so later changes the caller makes to it
     * are visible through getExtraInfo.
     */
    public void setExtraInfo(TreeMap<String, String> linkedHashMap) { this.extraInfo = linkedHashMap; }

    public void setFullName(String fullName) { this.fullName = fullName; }

    public void setGatewayResponse(Object gatewayResponse) { this.gatewayResponse = gatewayResponse; }

    public void setId(String id) { this.id = id; }

    public void setUsername(String username) { this.username = username; }
}
