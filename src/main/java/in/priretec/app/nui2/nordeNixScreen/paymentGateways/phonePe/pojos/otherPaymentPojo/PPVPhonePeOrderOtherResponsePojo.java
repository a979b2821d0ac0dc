/*
 * Gson target for the whole prepare-order reply in the PhonePe activity. The activity reads only
 * data, to get the transaction id and the redirect URL. code, message, rentOrder and success stay
 * available to callers. Fields are matched to JSON keys by name, and success is a Boolean object,
 * so it stays null when the key is absent.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.pojos.otherPaymentPojo;

import in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.Pojos.RentOrder;

public class PPVPhonePeOrderOtherResponsePojo {
    private String code;
    private PPVPhonePeOrderResponseData data;
    private String message;
    /**
     * Reuses the rent order type from the Google in-app purchase pojos.
     */
    private RentOrder rentOrder;
    private Boolean success;

    public String getCode() {
        return code;
    }

    public PPVPhonePeOrderResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public RentOrder getRentOrder() {
        return rentOrder;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(PPVPhonePeOrderResponseData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRentOrder(RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
