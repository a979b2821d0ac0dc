/*
 * Gson model holding one string read from the JSON key jsField.
 */
package app.payment.model;

import com.google.gson.annotations.SerializedName;

public class JsField {

  @SerializedName("jsField")
  private String jsField;

  public String getJsField() {
    return jsField;
  }

}
