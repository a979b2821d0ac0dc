package in.priretec.app.nui2.homeScreen.newHome.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one tab of the home screen, as the server lists them (homeTabAllUrl, a pageable
 * list). type is the name of a HomeType constant and picks the page shown for the tab; canvasCode
 * names the tab's catalog (its sliders and UI categories); colorTheme.appCode is the tab's accent
 * colour as "#RRGGBB"; iconPath, a media-files path, replaces the app logo while the tab is open.
 * The home screen also makes one tab itself (canvasCode "DEFAULT", type H_PRIRETEC) with the
 * no-argument constructor and the setters.
 */
public class HomeTabPojo {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("canvasCode")
    @Expose
    private String canvasCode;

    @SerializedName("iconPath")
    @Expose
    private String iconPath;

    @SerializedName("sortKey")
    @Expose
    private Integer sortKey;

    @SerializedName("colorTheme")
    @Expose
    private ColorTheme colorTheme;

    public HomeTabPojo() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCanvasCode() {
        return canvasCode;
    }

    public void setCanvasCode(String canvasCode) {
        this.canvasCode = canvasCode;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public ColorTheme getColorTheme() {
        return colorTheme;
    }

    public void setColorTheme(ColorTheme colorTheme) {
        this.colorTheme = colorTheme;
    }
}
