/*
 * Gson model for one payment option: bank, pay mode, card scheme, etag, an enabled flag and its
 * pages. equals, hashCode and toString all build the same key from bank name, pay mode and card
 * scheme.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentOption {
  @SerializedName("bankName")
  private String bankName;
  @SerializedName("payMode")
  private String payMode;
  @SerializedName("cardScheme")
  private String cardScheme;

  @SerializedName("etag")
  private String etag;

  @SerializedName("enabled")
  private Boolean enabled;

  @SerializedName("pages")
  private ArrayList<PaymentPage> pages = null;

  public String getBankName() {
    return bankName;
  }

  public String getCardScheme() {
    return cardScheme;
  }

  public Boolean getEnabled() {
    return enabled;
  }

  public String getEtag() {
    return etag;
  }

  public String getPayMode() {
    return payMode;
  }

  @Override
  public boolean equals(Object obj) {
    if(obj==null)
      return false;
    if(!(obj instanceof PaymentOption))
      return  false;
    if(obj == this)
      return true;

    PaymentOption option = (PaymentOption) obj;
    // Compares the concatenation of the three fields. A null field concatenates as "null", so bank
    // "X", mode "Y" and no scheme give "XYnull". Etag, enabled and pages play no part in the
    // comparison.
    if ((getBankName() + getPayMode() + getCardScheme()).equals(option.getBankName() + option.getPayMode() + option.getCardScheme()))
      return true;
    else
      return  false;
  }

  @Override
  public int hashCode() {
    // Hashes the same string that equals compares, so equal options always hash alike whatever
    // their etag or pages.
    return (getBankName() + getPayMode() + getCardScheme()).hashCode();
  }

  public ArrayList<PaymentPage> getPages() {
    return pages;
  }

  /**
   * This is the only setter, and because etag is not part of the key, changing it never changes
   * equality or the hash.
   */
  public void setEtag(String etag) {
    this.etag = etag;
  }

  @Override
  public String toString() {
    return getBankName() + getPayMode() + getCardScheme();
  }
}
