/*
 * Gson model of the server's reply when a Paytm rental order is prepared, with each field bound to
 * a JSON key by @SerializedName. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation; the activity uses plain new Gson(), so every field is
 * filled from the reply.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class PPVPaytmOrderPojo {
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;
    /**
     * Key-value pairs handed as they are to PaytmOrder. If the reply has no paytmParams key, this
     * stays null.
     */
    @SerializedName("paytmParams")
    @Expose
    private HashMap<String, String> paytmParams;
    @SerializedName("paytmUPImerchantCode")
    @Expose
    private String paytmUPImerchantCode;
    @SerializedName("paytmUPIpayeeName")
    @Expose
    private String paytmUPIpayeeName;
    @SerializedName("paytmUPIpayeeVpa")
    @Expose
    private String paytmUPIpayeeVpa;
    /**
     * This is the RentOrder from this same package, the one without nordeNixPricing, because no
     * import names the GoogleInAppPurchase one.
     */
    @SerializedName("rentOrder")
    @Expose
    private RentOrder rentOrder;

    /**
     * @return The checksumHash
     */
    public String getChecksumHash() {
        return checksumHash;
    }

    /**
     * @return The paytmParams
     */
    public HashMap<String, String> getPaytmParams() {
        // Returns the stored map itself and not a copy, so any change made through it is seen by
        // this object.
        return paytmParams;
    }


    /**
     * @return The paytmUPImerchantCode
     */
    public String getPaytmUPImerchantCode() {
        return paytmUPImerchantCode;
    }

    /**
     * @return The paytmUPIpayeeName
     */
    public String getPaytmUPIpayeeName() {
        return paytmUPIpayeeName;
    }

    /**
     * @return The paytmUPIpayeeVpa
     */
    public String getPaytmUPIpayeeVpa() {
        return paytmUPIpayeeVpa;
    }

    /**
     * @return The rentOrder
     */
    public RentOrder getRentOrder() {
        return rentOrder;
    }

    /**
     * @param checksumHash The checksumHash
     */
    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    /**
     * @param paytmParams The paytmParams
     */
    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }

    /**
     * @param paytmUPImerchantCode The paytmUPImerchantCode
     */
    public void setPaytmUPImerchantCode(String paytmUPImerchantCode) {
        this.paytmUPImerchantCode = paytmUPImerchantCode;
    }

    /**
     * @param paytmUPIpayeeName The paytmUPIpayeeName
     */
    public void setPaytmUPIpayeeName(String paytmUPIpayeeName) {
        this.paytmUPIpayeeName = paytmUPIpayeeName;
    }

    /**
     * @param rentOrder The rentOrder
     */
    public void setRentOrder(RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }

    /**
     * @param paytmUPIpayeeVpa The paytmUPIpayeeVpa
     */
    public void setPaytmUPIpayeeVpa(String paytmUPIpayeeVpa) {
        this.paytmUPIpayeeVpa = paytmUPIpayeeVpa;
    }

}
