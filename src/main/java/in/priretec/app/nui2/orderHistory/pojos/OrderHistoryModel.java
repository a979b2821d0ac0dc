/*
 * Holds one order-history record as Gson parses it from JSON, with each field mapped to the JSON
 * key of the same name. It has no logic: each field has a plain getter and setter. The numeric
 * fields are boxed Integers, so a key missing from the JSON stays null instead of becoming 0.
 */
package in.priretec.app.nui2.orderHistory.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistoryModel {

    @Expose
    @SerializedName("amount")
    private Integer amount;
    @Expose
    @SerializedName("consumerId")
    private String consumerId;
    @Expose
    @SerializedName("currencySymbol")
    private String currencySymbol;
    @Expose
    @SerializedName("durationDays")
    private Integer durationDays;
    /**
     * The id and the other identifier fields are strings, so no numeric conversion is applied to
     * them.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("listedPrice")
    private Integer listedPrice;
    @Expose
    @SerializedName("masterRecurringOrderId")
    private String masterRecurringOrderId;
    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;
    /**
     * The payment time is kept as the raw JSON string, and any date parsing is left to callers.
     */
    @Expose
    @SerializedName("paymentDateTime")
    private String paymentDateTime;
    @Expose
    @SerializedName("paymentGatewayName")
    private String paymentGatewayName;
    @Expose
    @SerializedName("recurringOrderId")
    private String recurringOrderId;
    @Expose
    @SerializedName("subscriptionPackageTitle")
    private String subscriptionPackageTitle;
    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Callers that unbox this value must handle null, because a missing amount is not given a
     * default; the same holds for durationDays and listedPrice.
     */
    public Integer getAmount() {
        return amount;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public Integer getDurationDays() {
        return durationDays;
    }

    public String getId() {
        return id;
    }

    public Integer getListedPrice() {
        return listedPrice;
    }

    public String getMasterRecurringOrderId() {
        return masterRecurringOrderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentDateTime() {
        return paymentDateTime;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public String getRecurringOrderId() {
        return recurringOrderId;
    }

    public String getSubscriptionPackageTitle() {
        return subscriptionPackageTitle;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Setters assign without checks, so null or negative values are stored as given.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDurationDays(Integer durationDays) {
        this.durationDays = durationDays;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setListedPrice(Integer listedPrice) {
        this.listedPrice = listedPrice;
    }

    public void setMasterRecurringOrderId(String masterRecurringOrderId) {
        this.masterRecurringOrderId = masterRecurringOrderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentDateTime(String paymentDateTime) {
        this.paymentDateTime = paymentDateTime;
    }

    public void setPaymentGatewayName(String paymentGatewayName) {
        this.paymentGatewayName = paymentGatewayName;
    }

    public void setRecurringOrderId(String recurringOrderId) {
        this.recurringOrderId = recurringOrderId;
    }

    public void setSubscriptionPackageTitle(String subscriptionPackageTitle) {
        this.subscriptionPackageTitle = subscriptionPackageTitle;
    }

    public void setUsername(String username) {
        this.username = username;
    }

}
