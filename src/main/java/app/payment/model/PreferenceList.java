/*
 * Gson model wrapping the list of PaymentOption preferences read from prefList.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PreferenceList {
  /**
   * The list starts empty, so a reply without prefList yields an empty list.
   */
  @SerializedName("prefList")
  private List<PaymentOption> prefList = new ArrayList<>();

  public List<PaymentOption> getPrefList() {
    return prefList;
  }
}
