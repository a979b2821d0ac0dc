/*
 * Gson model for a payment page: a URL and the PaymentAction operations it lists.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Pages listed in each {@link PaymentOption}
 */
public class PaymentPage {

  @SerializedName("url")
  private String url;

  /**
   * The field starts as null, so a page with no operations key returns null from getOperations.
   */
  @SerializedName("operations")
  private ArrayList<PaymentAction> operations = null;

  public ArrayList<PaymentAction> getOperations() {
    return operations;
  }

  public String getUrl() {
    return url;
  }

}
