/*
 * Gson model for a verification response: the JSON object under the "wallet" key is read into a
 * MobiKwikWallet and exposed through a getter and setter.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.Pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MobiKwikVerificationPojo {

    @SerializedName("wallet")
    @Expose
    public MobiKwikWallet mobiKwikWallet;

    public MobiKwikWallet getMobiKwikWallet() {
        return mobiKwikWallet;
    }

    public void setMobiKwikWallet(MobiKwikWallet mobiKwikWallet) {
        this.mobiKwikWallet = mobiKwikWallet;
    }
}
