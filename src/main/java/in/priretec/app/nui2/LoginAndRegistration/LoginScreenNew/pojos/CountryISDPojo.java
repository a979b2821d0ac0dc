/*
 * Gson fills the four fields from their JSON keys through @SerializedName, so the field names can
 * change but the key strings must match the asset. Every field carries @Expose, so all four are
 * read whether or not the Gson instance requires that annotation.
 */
package in.priretec.app.nui2.LoginAndRegistration.LoginScreenNew.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the countries.json asset: the country's name, its flag emoji and its dialling
 * code (for example "+91").
 */
public class CountryISDPojo {

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * The "code" key is stored separately from "dial_code"; the dialling prefix is dial_code.
     */
    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("emoji")
    @Expose
    private String emoji;

    @SerializedName("dial_code")
    @Expose
    private String dial_code;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getDial_code() {
        return dial_code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setDial_code(String dial_code) {
        this.dial_code = dial_code;
    }
}
