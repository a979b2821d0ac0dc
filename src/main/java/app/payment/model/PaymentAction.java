/*
 * Gson model for one action on a payment page: an action type, a JS template and action metadata.
 * Each is read as a string from the key named in its annotation.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Actions listed in each {@link PaymentPage}.
 */
public class PaymentAction {
  @SerializedName("actionType")
  private String actionType;
  @SerializedName("jsTemplate")
  private String jsTemplate;
  @SerializedName("actionMetadata")
  private String actionMetadata;

  public String getActionMetadata() {
    return actionMetadata;
  }

  public String getActionType() {
    return actionType;
  }

  public String getJsTemplate() {
    return jsTemplate;
  }
}
