/*
 * Holds one price entry for a category: a base and a listed price, the currency as both code and
 * symbol, a store product id and the payment gateways it may be paid through. It is a plain
 * serializable bean whose getters and setters only read and write fields, with no checks or
 * conversions.
 */
package in.priretec.app.nui2.nordeNixScreen.pojos;

import java.io.Serializable;
import java.util.List;

public class CategoryPricing implements Serializable
{

    private String categoryId;
    /**
     * Boxed Double, so an unset price reads as null rather than 0.0, and unboxing it into a double
     * throws NullPointerException.
     */
    private Double basePrice;
    private Double listedPrice;
    private String currencyCode;
    private String itunesProductId;
    private String currencySymbol;
    /**
     * Starts as null, not an empty list; the setter keeps the caller's list itself, so later
     * changes to that list show through here.
     */
    private List<String> paymentGateways = null;

    public CategoryPricing() {
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getItunesProductId() {
        return itunesProductId;
    }

    public Double getListedPrice() {
        return listedPrice;
    }

    public List<String> getPaymentGateways() {
        return paymentGateways;
    }

    public void setBasePrice(Double basePrice) {
        this.basePrice = basePrice;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setItunesProductId(String itunesProductId) {
        this.itunesProductId = itunesProductId;
    }

    public void setListedPrice(Double listedPrice) {
        this.listedPrice = listedPrice;
    }

    public void setPaymentGateways(List<String> paymentGateways) {
        this.paymentGateways = paymentGateways;
    }
}
