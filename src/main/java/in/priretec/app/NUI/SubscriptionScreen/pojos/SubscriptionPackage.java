package in.priretec.app.NUI.SubscriptionScreen.pojos;

import java.util.List;
import java.util.Locale;

/**
 * One subscription plan as the server lists it. Prices are boxed Doubles in the category's
 * currency; the local* fields hold the Play Store price of the matching product once billing has
 * filled them, and isShowLocalPrice() turns true from then on. age and promoCode are set on the
 * client while the user picks a plan.
 */
public class SubscriptionPackage {

    private String id;
    private String title;
    private String titlePlatformSlug;
    private String description;
    private String packType;
    private String subscriptionPlatform;
    private String itunesProductId;
    private String featuresListString;
    private Double basePrice;
    private Double listedPrice;
    private Integer durationDays;
    private boolean applicableForUser;
    private SubscriptionCategory category;
    private List<String> paymentGatewaysAllowed;
    private List<String> packBenefits;

    private String age;
    private String promoCode;

    private Double localBasePrice;
    private Double localListedPrice;
    private String localCurrencySymbol;
    private String localCurrencyCode;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTitlePlatformSlug() {
        return titlePlatformSlug;
    }

    public String getDescription() {
        return description;
    }

    /**
     * "RECURRING" for auto-renewing plans.
     */
    public String getPackType() {
        return packType;
    }

    public String getSubscriptionPlatform() {
        return subscriptionPlatform;
    }

    public String getItunesProductId() {
        return itunesProductId;
    }

    public String getFeaturesListString() {
        return featuresListString;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public Double getListedPrice() {
        return listedPrice;
    }

    public Integer getDurationDays() {
        return durationDays;
    }

    public boolean isApplicableForUser() {
        return applicableForUser;
    }

    /**
     * May be null; callers check before reading the currency.
     */
    public SubscriptionCategory getCategory() {
        return category;
    }

    public List<String> getPaymentGatewaysAllowed() {
        return paymentGatewaysAllowed;
    }

    public List<String> getPackBenefits() {
        return packBenefits;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * "" when no promo code is applied (setPromoCode(null) clears it).
     */
    public String getPromoCode() {
        return promoCode == null ? "" : promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isShowLocalPrice() {
        return localListedPrice != null && localCurrencyCode != null;
    }

    public void setLocalBasePrice(double localBasePrice) {
        this.localBasePrice = localBasePrice;
    }

    public void setLocalListedPrice(double localListedPrice) {
        this.localListedPrice = localListedPrice;
    }

    public void setLocalCurrencySymbol(String localCurrencySymbol) {
        this.localCurrencySymbol = localCurrencySymbol;
    }

    public void setLocalCurrencyCode(String localCurrencyCode) {
        this.localCurrencyCode = localCurrencyCode;
    }

    public String getLocalCurrencyCode() {
        return localCurrencyCode;
    }

    public String getLocalFormattedListedPrice() {
        return formatLocal(localListedPrice);
    }

    public String getLocalFormattedBasePrice() {
        return formatLocal(localBasePrice);
    }

    /**
     * The local symbol (none when unknown) followed by the amount with two decimals, e.g. "₹199.00".
     */
    private String formatLocal(Double price) {
        if (price == null) return "";
        return (localCurrencySymbol == null ? "" : localCurrencySymbol) + String.format(Locale.US, "%.2f", price);
    }
}
