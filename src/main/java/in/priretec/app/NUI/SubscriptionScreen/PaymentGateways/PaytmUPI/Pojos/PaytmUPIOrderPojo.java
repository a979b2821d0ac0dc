/*
 * Holds a Paytm UPI order as Gson maps it to and from JSON: the app's consumer order, a string map
 * of gateway parameters with its checksum hash, and the UPI merchant code, payee name and payee
 * VPA. Each field has a plain getter and setter that store or return it with no checks.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmUPIOrderPojo {
    @Expose
    @SerializedName("consumerOrder")
    private ConsumerOrder consumerOrder;

    /**
     * The getter returns this same map, not a copy, so edits made through it change this object.
     */
    @Expose
    @SerializedName("paytmParams")
    private HashMap<String, String> paytmParams;

    @Expose
    @SerializedName("checksumHash")
    private String checksumHash;

    @Expose
    @SerializedName("paytmUPImerchantCode")
    private String paytmUPImerchantCode;

    @Expose
    @SerializedName("paytmUPIpayeeName")
    private String paytmUPIpayeeName;

    @Expose
    @SerializedName("paytmUPIpayeeVpa")
    private String paytmUPIpayeeVpa;

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public String getChecksumHash() {
        return checksumHash;
    }

    public String getPaytmUPImerchantCode() {
        return paytmUPImerchantCode;
    }

    public String getPaytmUPIpayeeName() {
        return paytmUPIpayeeName;
    }

    public String getPaytmUPIpayeeVpa() {
        return paytmUPIpayeeVpa;
    }


    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public void setPaytmUPImerchantCode(String paytmUPImerchantCode) {
        this.paytmUPImerchantCode = paytmUPImerchantCode;
    }

    public void setPaytmUPIpayeeName(String paytmUPIpayeeName) {
        this.paytmUPIpayeeName = paytmUPIpayeeName;
    }

    public void setPaytmUPIpayeeVpa(String paytmUPIpayeeVpa) {
        this.paytmUPIpayeeVpa = paytmUPIpayeeVpa;
    }
}
