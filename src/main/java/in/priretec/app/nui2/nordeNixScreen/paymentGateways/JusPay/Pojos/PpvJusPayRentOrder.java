/*
 * Holds one rental order. It covers the consumer (id, username, full name, location, IP address),
 * the media (mediaId, titleYearSlug), pricing and order details, and payment state (orderStatus,
 * paymentDateTime, payment reference, gateway and error replies). Every value arrives through Gson
 * field binding, and there is no validation, logic or shared state, so the accessors can be used
 * in any order.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.OrderDetails;
import in.priretec.app.NUI.SubscriptionScreen.pojos.PaymentReference;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingResponse;

/**
 * Gson mapping of the "rentOrder" object. PaymentReference, OrderDetails and
 * NordeNixPricingResponse live in other packages, so changing those classes also changes what
 * this object reads and writes. A key that is absent leaves its field null.
 */
public class PpvJusPayRentOrder {
    @SerializedName("mediaId")
    @Expose
    private String mediaId;
    @SerializedName("consumerId")
    @Expose
    private String consumerId;
    /**
     * gatewayResponse and errorResponse are both plain Object. Gson builds a map for a JSON
     * object, a String for text, a Double for a number, or leaves null, so a reader must inspect
     * the runtime type before casting.
     */
    @SerializedName("gatewayResponse")
    @Expose
    private Object gatewayResponse;
    @SerializedName("errorResponse")
    @Expose
    private Object errorResponse;
    @SerializedName("paymentReference")
    @Expose
    private PaymentReference paymentReference;
    @SerializedName("titleYearSlug")
    @Expose
    private String titleYearSlug;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("consumerCountry")
    @Expose
    private String consumerCountry;
    /**
     * The status is free text rather than an enum, so any comparison must match the exact spelling
     * and case found in the JSON.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("consumerState")
    @Expose
    private String consumerState;
    @SerializedName("consumerCity")
    @Expose
    private String consumerCity;
    /**
     * The "id" key is separate from mediaId and consumerId. All three are plain strings, so
     * passing one where another is expected compiles without any warning.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("consumerIpAddress")
    @Expose
    private String consumerIpAddress;
    @SerializedName("nordeNixPricing")
    @Expose
    private NordeNixPricingResponse nordeNixPricing;
    @SerializedName("orderDetails")
    @Expose
    private OrderDetails orderDetails;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * The timestamp is kept as the raw JSON string with no format enforced here, so parsing and
     * time zone handling fall to whoever reads it.
     */
    @SerializedName("paymentDateTime")
    @Expose
    private String paymentDateTime;

    /**
     * Getters return the stored references directly with no copy or default. A missing key
     * therefore gives null, and nested objects are shared with the caller.
     */
    public String getMediaId() {
        return mediaId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public Object getGatewayResponse() {
        return gatewayResponse;
    }

    public Object getErrorResponse() {
        return errorResponse;
    }

    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    public String getFullName() {
        return fullName;
    }

    public String getConsumerCountry() {
        return consumerCountry;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getConsumerState() {
        return consumerState;
    }

    public String getConsumerCity() {
        return consumerCity;
    }

    public String getId() {
        return id;
    }

    public String getConsumerIpAddress() {
        return consumerIpAddress;
    }

    public NordeNixPricingResponse getNordeNixPricing() {
        return nordeNixPricing;
    }

    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    public String getUsername() {
        return username;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    /**
     * Setters replace the field without validation, and a null argument clears it. Gson's default
     * serialization then leaves that key out.
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setGatewayResponse(Object gatewayResponse) {
        this.gatewayResponse = gatewayResponse;
    }

    public void setErrorResponse(Object errorResponse) {
        this.errorResponse = errorResponse;
    }

    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setConsumerCountry(String consumerCountry) {
        this.consumerCountry = consumerCountry;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setConsumerState(String consumerState) {
        this.consumerState = consumerState;
    }

    public void setConsumerCity(String consumerCity) {
        this.consumerCity = consumerCity;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setConsumerIpAddress(String consumerIpAddress) {
        this.consumerIpAddress = consumerIpAddress;
    }

    public void setNordeNixPricing(NordeNixPricingResponse nordeNixPricing) {
        this.nordeNixPricing = nordeNixPricing;
    }

    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }
}
