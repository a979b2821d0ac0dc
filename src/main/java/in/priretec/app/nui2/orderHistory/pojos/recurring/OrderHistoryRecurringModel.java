package in.priretec.app.nui2.orderHistory.pojos.recurring;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of a recurring order, as the recurring order history pages list it: the payment's
 * id, status and creation time, and the package it paid for.
 */
public class OrderHistoryRecurringModel {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("orderStatus")
    private String orderStatus;
    /**
     * Kept as the raw UTC string from the response; the adapter formats it for display.
     */
    @Expose
    @SerializedName("createdAt")
    private String createdAt;
    @Expose
    @SerializedName("subscriptionPackDetails")
    private SubscriptionPackDetails subscriptionPackDetails;

    public String getId() {
        return id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public SubscriptionPackDetails getSubscriptionPackDetails() {
        return subscriptionPackDetails;
    }

    /**
     * The package a recurring payment was for: its title, the price paid (listed) and the price
     * before the offer (base), in the currency of its category.
     */
    public static class SubscriptionPackDetails {

        @Expose
        @SerializedName("title")
        private String title;
        @Expose
        @SerializedName("listedPrice")
        private Integer listedPrice;
        @Expose
        @SerializedName("basePrice")
        private Integer basePrice;
        @Expose
        @SerializedName("category")
        private Category category;

        public String getTitle() {
            return title;
        }

        public Integer getListedPrice() {
            return listedPrice;
        }

        public Integer getBasePrice() {
            return basePrice;
        }

        public Category getCategory() {
            return category;
        }
    }

    /**
     * The package's category; only its currency symbol is shown.
     */
    public static class Category {

        @Expose
        @SerializedName("currencySymbol")
        private String currencySymbol;

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }
}
