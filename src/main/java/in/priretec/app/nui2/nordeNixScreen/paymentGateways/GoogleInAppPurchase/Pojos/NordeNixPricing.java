package in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.Pojos;

import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;

/**
 * Plain data holder with no logic of its own. Every field starts null and stays null until a
 * setter or a JSON mapper fills it.
 */
public class NordeNixPricing {
    private String createdAt;
    /**
     * A boxed Boolean, so an unset value reads as null, not false. Unboxing it straight into a
     * boolean would throw.
     */
    private Boolean deleted;
    private String id;
    private String modifiedAt;
    private String nordeNixPriceTier;
    /**
     * The field name and its type differ. The accessors follow the field name zonePricing, not the
     * type name CategoryPricing.
     */
    private CategoryPricing zonePricing;

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @return
     *     The deleted
     */
    public Boolean getDeleted() {
        return deleted;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The modifiedAt
     */
    public String getModifiedAt() {
        return modifiedAt;
    }

    /**
     * 
     * @return
     *     The nordeNixPriceTier
     */
    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    /**
     * 
     * @return
     *     The zonePricing
     */
    public CategoryPricing getZonePricing() {
        return zonePricing;
    }

    /**
     * 
     * @param createdAt
     *     The createdAt
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param deleted
     *     The deleted
     */
    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param modifiedAt
     *     The modifiedAt
     */
    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    /**
     * 
     * @param nordeNixPriceTier
     *     The nordeNixPriceTier
     */
    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }

    /**
     * 
     * @param zonePricing
     *     The zonePricing
     */
    public void setZonePricing(CategoryPricing zonePricing) {
        this.zonePricing = zonePricing;
    }

}
