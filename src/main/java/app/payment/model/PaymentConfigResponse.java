/*
 * Gson model for a payment configuration reply: a response code, a message and one PaymentOption.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response carrying a {@link PaymentOption} configuration.
 */
public class PaymentConfigResponse {

  /**
   * The field is an Integer, not an int, so a missing responseCode stays null instead of reading
   * as 0.
   */
  @SerializedName("responseCode")
  private Integer responseCode;

  @SerializedName("responseMessage")
  private String responseMessage;

  /**
   * The JSON key assistBaseSRO fills this field, so the Java name and the wire name differ.
   */
  @SerializedName("assistBaseSRO")
  private PaymentOption assistBase;

  public PaymentOption getAssistBase() {
    return assistBase;
  }

  public Integer getResponseCode() {
    return responseCode;
  }

  public String getResponseMessage() {
    return responseMessage;
  }
}
