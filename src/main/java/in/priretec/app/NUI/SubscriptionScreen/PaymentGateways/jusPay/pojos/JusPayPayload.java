/*
 * Holds a JSON object that Gson maps onto this class using the key in each @SerializedName, so
 * renaming a Java field leaves the wire format unchanged but editing a key string does not. An
 * instance sits under the "payload" key of SdkPayload, which is nested in JusPayResponse and then
 * JusPayPrepareOrderPojo, so Gson can fill the whole tree when it parses the outer type. Values
 * are stored exactly as received: nothing here parses, checks or converts them, and each accessor
 * reads or writes one field.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.jusPay.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JusPayPayload {

    @SerializedName("action")
    @Expose
    private String action;
    /**
     * The amount is stored as a string, so a caller must parse it before doing any arithmetic.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("clientAuthToken")
    @Expose
    private String clientAuthToken;
    /**
     * Kept as a raw string, with no parsing or expiry check in this class.
     */
    @SerializedName("clientAuthTokenExpiry")
    @Expose
    private String clientAuthTokenExpiry;
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("customerEmail")
    @Expose
    private String customerEmail;
    @SerializedName("customerId")
    @Expose
    private String customerId;
    @SerializedName("customerPhone")
    @Expose
    private String customerPhone;
    /**
     * Because the type is Object, Gson chooses the runtime type from the JSON: a string becomes
     * String, a number Double, a boolean Boolean, an object a Map, an array a List and a JSON null
     * null. Callers must check the type before casting.
     */
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("environment")
    @Expose
    private String environment;
    /**
     * firstName and lastName are also Object and follow the same runtime-type rules as
     * description.
     */
    @SerializedName("firstName")
    @Expose
    private Object firstName;
    @SerializedName("lastName")
    @Expose
    private Object lastName;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    /**
     * The key contains a dot and is matched as one literal name, "options.getUpiDeepLinks", not as
     * a field inside a nested options object, because Gson does no path lookup on keys.
     */
    @SerializedName("options.getUpiDeepLinks")
    @Expose
    private Object optionsGetUpiDeepLinks;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("returnUrl")
    @Expose
    private String returnUrl;

    public String getAction() {
        return action;
    }

    public String getAmount() {
        return amount;
    }

    public String getClientAuthToken() {
        return clientAuthToken;
    }

    public String getClientAuthTokenExpiry() {
        return clientAuthTokenExpiry;
    }

    public String getClientId() {
        return clientId;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public Object getDescription() {
        return description;
    }

    public String getEnvironment() {
        return environment;
    }

    public Object getFirstName() {
        return firstName;
    }

    public Object getLastName() {
        return lastName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public Object getOptionsGetUpiDeepLinks() {
        return optionsGetUpiDeepLinks;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClientAuthToken(String clientAuthToken) {
        this.clientAuthToken = clientAuthToken;
    }

    public void setClientAuthTokenExpiry(String clientAuthTokenExpiry) {
        this.clientAuthTokenExpiry = clientAuthTokenExpiry;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setFirstName(Object firstName) {
        this.firstName = firstName;
    }

    public void setLastName(Object lastName) {
        this.lastName = lastName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setOptionsGetUpiDeepLinks(Object optionsGetUpiDeepLinks) {
        this.optionsGetUpiDeepLinks = optionsGetUpiDeepLinks;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

}
