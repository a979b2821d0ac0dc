/*
 * Gson root for an order-preparation reply. It holds the "juspayResponse" object, which nests the
 * order id and SDK payload, along with the merchant id and the "rentOrder" record. The field is
 * named ppvJuspayResponse, but the accessors and the JSON key use juspayResponse, so only the
 * annotation fixes the wire name.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.JusPay.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PpvJusPayPrepareOrderPojo {
    @SerializedName("juspayResponse")
    @Expose
    private PpvJusPayResponse ppvJuspayResponse;
    @SerializedName("merchantId")
    @Expose
    private String merchantId;
    @SerializedName("rentOrder")
    @Expose
    private PpvJusPayRentOrder rentOrder;

    public PpvJusPayResponse getJuspayResponse() {
        return ppvJuspayResponse;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public PpvJusPayRentOrder getRentOrder() {
        return rentOrder;
    }

    public void setJuspayResponse(PpvJusPayResponse ppvJuspayResponse) {
        this.ppvJuspayResponse = ppvJuspayResponse;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setRentOrder(PpvJusPayRentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }
}
