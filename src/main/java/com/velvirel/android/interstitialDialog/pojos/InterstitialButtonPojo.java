package com.velvirel.android.interstitialDialog.pojos;

/**
 * One call-to-action button of an interstitial campaign: its label, what it does (type, with the
 * payload that action needs, for example a link), and its colours ("#RRGGBB" strings) and corner
 * radius in dp.
 */
public class InterstitialButtonPojo {
    private String title;
    private String type;
    private String payload;
    private String bgColor;
    private String textColor;
    private Double cornerRadius;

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

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Double getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(Double cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
