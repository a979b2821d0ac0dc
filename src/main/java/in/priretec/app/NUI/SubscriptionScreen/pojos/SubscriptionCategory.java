package in.priretec.app.NUI.SubscriptionScreen.pojos;

/**
 * The pricing category of a package: its currency (code such as "INR" and the symbol shown
 * before prices) and the category's name.
 */
public class SubscriptionCategory {

    private String code;
    private String currencySymbol;
    private String categoryName;

    public String getCode() {
        return code;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
