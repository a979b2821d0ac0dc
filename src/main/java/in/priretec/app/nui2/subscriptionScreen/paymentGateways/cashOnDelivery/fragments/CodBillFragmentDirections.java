/*
 * Builds the step that leaves the bill: actionContinue wraps a zip code in a ContinueAction. The
 * navigation controller then reads the action id and the argument bundle from that object when it
 * navigates.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import in.priretec.app.R;

/**
 * Navigation directions out of the cash on delivery bill (what Safe Args writes for the
 * "continue" action of res/navigation/payments_cod_nav_graph.xml).
 */
public class CodBillFragmentDirections {

    /**
     * The constructor is private, so the class is only a holder for the static factory.
     */
    private CodBillFragmentDirections() {
    }

    @NonNull
    public static ContinueAction actionContinue(@NonNull String zipCode) {
        return new ContinueAction(zipCode);
    }

    public static class ContinueAction implements NavDirections {

        private final String zipCode;

        private ContinueAction(@NonNull String zipCode) {
            this.zipCode = zipCode;
        }

        @NonNull
        public String getZipCode() {
            return zipCode;
        }

        @Override
        public int getActionId() {
            // The navigation graph must declare an action with this id, or navigating with it
            // fails.
            return R.id.action_continue;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The receiving side looks the value up by the key "zipCode", so the key must match
            // the argument's declared name.
            bundle.putString("zipCode", zipCode);
            return bundle;
        }
    }
}
