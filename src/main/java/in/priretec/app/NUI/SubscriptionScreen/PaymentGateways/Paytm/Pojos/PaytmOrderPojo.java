/*
 * Gson model of the Paytm prepare-order response read by PaytmActivity. Its paytmParams map goes
 * unchanged into the SDK's PaytmOrder, beside a checksum string and the consumer order, with field
 * names matched to the JSON keys through @SerializedName.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;

import java.util.HashMap;

public class PaytmOrderPojo {

    @SerializedName("paytmParams")
    @Expose
    private HashMap<String, String> paytmParams;
    @SerializedName("checksumHash")
    @Expose
    private String checksumHash;
    @SerializedName("consumerOrder")
    @Expose
    private ConsumerOrder consumerOrder;

    public String getChecksumHash() {
        return checksumHash;
    }

    public ConsumerOrder getConsumerOrder() {
        return consumerOrder;
    }

    /**
     * Returns the stored map itself, not a copy, so a caller's changes reach this object; the
     * value is null when the JSON had no paytmParams key.
     */
    public HashMap<String, String> getPaytmParams() {
        return paytmParams;
    }

    public void setChecksumHash(String checksumHash) {
        this.checksumHash = checksumHash;
    }

    public void setConsumerOrder(ConsumerOrder consumerOrder) {
        this.consumerOrder = consumerOrder;
    }

    public void setPaytmParams(HashMap<String, String> paytmParams) {
        this.paytmParams = paytmParams;
    }


}
