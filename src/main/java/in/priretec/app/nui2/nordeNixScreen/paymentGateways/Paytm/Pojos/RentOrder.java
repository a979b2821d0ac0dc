package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm.Pojos;

import in.priretec.app.NUI.SubscriptionScreen.pojos.OrderDetails;
import in.priretec.app.NUI.SubscriptionScreen.pojos.PaymentReference;

import java.util.TreeMap;

/**
 * Rental order nested in PPVPaytmOrderPojo. It has no nordeNixPricing, unlike the
 * GoogleInAppPurchase RentOrder with the same simple name.
 */
public class RentOrder {
    /**
     * Every field starts null, and Gson leaves keys missing from the JSON as null, so any getter
     * here can return null.
     */
    private String consumerId;
    /**
     * A sorted TreeMap. The getter and setter share one map object, so edits made through either
     * side affect this order.
     */
    private TreeMap<String, String> extraInfo;
    private String id;
    private String mediaId;
    /**
     * OrderDetails and PaymentReference are the subscription screen's types, so changes to them
     * also affect this class.
     */
    private OrderDetails orderDetails;
    private String orderStatus;
    /**
     * Kept as a raw string. Nothing here parses or checks the date format.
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
