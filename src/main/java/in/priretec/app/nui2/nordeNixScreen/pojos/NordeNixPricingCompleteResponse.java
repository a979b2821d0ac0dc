/*
 * Wraps a list of pricing tiers together with a rental expiry in hours, exposing both through
 * plain accessors.
 */
package in.priretec.app.nui2.nordeNixScreen.pojos;

import java.util.List;

public class NordeNixPricingCompleteResponse {
    Integer rentMediaExpireHours;

    List<NordeNixPricingResponse> tiers;

    /**
     * Returns -1 when no hour count was set, so callers test for a negative value instead of null.
     */
    public int getRentMediaExpireHours() {
        if (rentMediaExpireHours == null) {
            return -1;
        }
        return rentMediaExpireHours;
    }

    public List<NordeNixPricingResponse> getTiers() {
        return tiers;
    }

    public void setRentMediaExpireHours(Integer rentMediaExpireHours) {
        this.rentMediaExpireHours = rentMediaExpireHours;
    }

    public void setTiers(List<NordeNixPricingResponse> tiers) {
        this.tiers = tiers;
    }
}
