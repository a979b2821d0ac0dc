/*
 * Gson model for wallet transaction details, mapping the keys amount, orderid, ordertype,
 * statuscode, refid, statusmessage and checksum to public String fields with matching getters and
 * setters.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobiKwikWallet {
    /**
     * Kept as text exactly as received, so no number parsing or rounding happens when the JSON is
     * read.
     */
    @SerializedName("amount")
    @Expose
    public String amount;

    @SerializedName("orderid")
    @Expose
    public String orderid;

    @SerializedName("ordertype")
    @Expose
    public String ordertype;

    /**
     * Stored as a String, so a caller must compare it as text rather than as a number.
     */
    @SerializedName("statuscode")
    @Expose
    public String statuscode;

    @SerializedName("refid")
    @Expose
    public String refid;

    @SerializedName("statusmessage")
    @Expose
    public String statusmessage;

    /**
     * Held as received; nothing in this class computes or checks it.
     */
    @SerializedName("checksum")
    @Expose
    public String checksum;

    public String getAmount() {
        return amount;
    }

    public String getChecksum() {
        return checksum;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public String getRefid() {
        return refid;
    }

    public String getStatuscode() {
        return statuscode;
    }

    public String getStatusmessage() {
        return statusmessage;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public void setStatuscode(String statuscode) {
        this.statuscode = statuscode;
    }

    public void setStatusmessage(String statusmessage) {
        this.statusmessage = statusmessage;
    }
}
