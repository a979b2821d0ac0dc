/*
 * Pairs one CategoryPricing with a tier name, an id and a deleted flag; the accessors only read
 * and write the fields.
 */
package in.priretec.app.nui2.nordeNixScreen.pojos;

public class NordeNixPricingResponse
{

    private CategoryPricing categoryPricing;
    /**
     * Boxed Boolean, so it is null when never set, and testing it directly in an if unboxes it and
     * throws in that case.
     */
    private Boolean deleted;
    private String id;
    private String nordeNixPriceTier;

    public CategoryPricing getCategoryPricing() {
        return categoryPricing;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getNordeNixPriceTier() {
        return nordeNixPriceTier;
    }

    public void setCategoryPricing(CategoryPricing categoryPricing) {
        this.categoryPricing = categoryPricing;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNordeNixPriceTier(String nordeNixPriceTier) {
        this.nordeNixPriceTier = nordeNixPriceTier;
    }
}
