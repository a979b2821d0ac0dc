/*
 * Holds the single data string carried by a MellaLix payment response.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.mellaLix.pojo;

public class MellaLixPaymentResponse {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
