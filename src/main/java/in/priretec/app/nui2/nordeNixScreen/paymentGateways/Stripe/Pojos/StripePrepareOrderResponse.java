/*
 * Gson target for the rent prepare-order response; the payment activity reads only its client
 * secret. With no annotations, Gson matches JSON keys to these field names exactly, and any key
 * that is absent leaves its field null.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.Stripe.Pojos;

import in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm.Pojos.RentOrder;

public class StripePrepareOrderResponse {
    private RentOrder rentOrder;
    private String stripeClientSecret;
    /**
     * Unlike in StripePaymentPojo, the session is typed as a String here, so the JSON value for it
     * must be a string or null.
     */
    private String stripeClientSession;

    public RentOrder getRentOrder() {
        return rentOrder;
    }

    public String getStripeClientSecret() {
        return stripeClientSecret;
    }

    public String getStripeClientSession() {
        return stripeClientSession;
    }

    public void setRentOrder(RentOrder rentOrder) {
        this.rentOrder = rentOrder;
    }

    public void setStripeClientSecret(String stripeClientSecret) {
        this.stripeClientSecret = stripeClientSecret;
    }

    public void setStripeClientSession(String stripeClientSession) {
        this.stripeClientSession = stripeClientSession;
    }
}
