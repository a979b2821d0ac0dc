/*
 * Gson-mapped reply carrying an isExist flag, a full name and a mobile number, with isNewUser
 * folding the nullable flag into a plain boolean.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResponse {
    @Expose
    @SerializedName("isExist")
    public Boolean isExist;
    /**
     * The JSON key is the lowercase "fullname", which differs from the field name.
     */
    @Expose
    @SerializedName("fullname")
    public String fullName;
    @Expose
    @SerializedName("mobileNumber")
    public String mobileNumber;

    public Boolean getExist() {
        return isExist;
    }

    public String getFullName() {
        return fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    /**
     * A missing flag counts as new: null or false gives true, and only Boolean.TRUE gives false.
     */
    public boolean isNewUser() {
        return isExist == null || !isExist;
    }
}
