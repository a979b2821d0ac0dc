/*
 * Gson model for a status reply: a response code and a URL.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public class ResponseStatus {
  /**
   * The field is a primitive int, so a missing responseCode reads as 0.
   */
  @SerializedName("responseCode")
  private int responseCode;
  @SerializedName("url")
  private String url;

  public int getResponseCode() {
    return responseCode;
  }

  public String getUrl() {
    return url;
  }
}
