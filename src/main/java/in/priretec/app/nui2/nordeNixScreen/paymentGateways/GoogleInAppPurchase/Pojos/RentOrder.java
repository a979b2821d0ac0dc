package in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.Pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.OrderDetails;
import in.priretec.app.NUI.SubscriptionScreen.pojos.PaymentReference;

import java.util.TreeMap;

/**
 * Rental order record. Unlike the Paytm RentOrder with the same simple name, this one also carries
 * nordeNixPricing, so imports must name the right package.
 */
public class RentOrder {
    private String consumerId;
    /**
     * TreeMap keeps the extraInfo keys in sorted order, so iterating over them gives a stable
     * sequence.
     */
    private TreeMap<String, String> extraInfo;
    private String id;
    private String mediaId;
    private OrderDetails orderDetails;
    private String orderStatus;
    /**
     * Only this variant holds pricing. It stays null unless the source data or a setter supplies
     * it.
     */
    private NordeNixPricing nordeNixPricing;
    /**
     * Timestamps are kept as plain strings. Nothing here parses them or checks their format.
     */
    private String paymentDateTime;
    private PaymentReference paymentReference;
    private String titleYearSlug;
    private String username;

    /**
     * 
     * @return
     *     The consumerId
     */
    public String getConsumerId() {
        return consumerId;
    }

    /**
     * 
     * @return
     *     The extraInfo
     */
    public TreeMap<String, String> getExtraInfo() {
        // Returns the stored map itself, not a copy, so a caller that changes it changes this
        // order too.
        return extraInfo;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The mediaId
     */
    public String getMediaId() {
        return mediaId;
    }

    /**
     * 
     * @return
     *     The orderDetails
     */
    public OrderDetails getOrderDetails() {
        return orderDetails;
    }

    /**
     * 
     * @return
     *     The orderStatus
     */
    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * 
     * @return
     *     The nordeNixPricing
     */
    public NordeNixPricing getNordeNixPricing() {
        return nordeNixPricing;
    }

    /**
     * 
     * @return
     *     The paymentDateTime
     */
    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    /**
     * 
     * @return
     *     The paymentReference
     */
    public PaymentReference getPaymentReference() {
        return paymentReference;
    }

    /**
     * 
     * @return
     *     The titleYearSlug
     */
    public String getTitleYearSlug() {
        return titleYearSlug;
    }

    /**
     * 
     * @return
     *     The username
     */
    public String getUsername() {
        return username;
    }

    /**
     * 
     * @param consumerId
     *     The consumerId
     */
    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    /**
     * 
     * @param extraInfo
     *     The extraInfo
     */
    public void setExtraInfo(TreeMap<String, String> extraInfo) {
        // Stores the caller's map reference as given. Later edits made through the caller's
        // reference show up here.
        this.extraInfo = extraInfo;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param mediaId
     *     The mediaId
     */
    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    /**
     * 
     * @param orderDetails
     *     The orderDetails
     */
    public void setOrderDetails(OrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * 
     * @param orderStatus
     *     The orderStatus
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * 
     * @param nordeNixPricing
     *     The nordeNixPricing
     */
    public void setNordeNixPricing(NordeNixPricing nordeNixPricing) {
        this.nordeNixPricing = nordeNixPricing;
    }

    /**
     * 
     * @param paymentDateTime
     *     The paymentDateTime
     */
    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    /**
     * 
     * @param paymentReference
     *     The paymentReference
     */
    public void setPaymentReference(PaymentReference paymentReference) {
        this.paymentReference = paymentReference;
    }

    /**
     * 
     * @param titleYearSlug
     *     The titleYearSlug
     */
    public void setTitleYearSlug(String titleYearSlug) {
        this.titleYearSlug = titleYearSlug;
    }

    /**
     * 
     * @param username
     *     The username
     */
    public void setUsername(String username) {
        this.username = username;
    }

}
