/*
 * Holds one account-deletion record as Gson reads it from JSON or writes it back, with each field
 * bound to the JSON key of the same name and reached through a plain getter and setter pair.
 */
package in.priretec.app.nui2.deleteAccountScreen.Pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeletionAccountPojo {

    /**
     * All nine fields are Strings, the dates and the status included, so the text in the JSON is
     * kept as it is and never parsed; a key that is absent from the JSON leaves its field null.
     */
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("deleteStatus")
    @Expose
    private String deleteStatus;
    @SerializedName("deletionDate")
    @Expose
    private String deletionDate;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * The id is kept as text as well, so a numeric id in the JSON arrives here as its string form.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("validationCompletionDate")
    @Expose
    private String validationCompletionDate;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getDeletionDate() {
        return deletionDate;
    }

    public void setDeletionDate(String deletionDate) {
        this.deletionDate = deletionDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getValidationCompletionDate() {
        return validationCompletionDate;
    }

    /**
     * Setters store the value as given, with no check, so null or any free text is accepted for
     * every field.
     */
    public void setValidationCompletionDate(String validationCompletionDate) {
        this.validationCompletionDate = validationCompletionDate;
    }
}
