package com.velvirel.android.interstitialDialog.pojos;

import java.util.List;

/**
 * What an interstitial campaign popup shows: title, subtitle, description, an image URL and its
 * call-to-action buttons. Any of them may be missing; the dialog then hides that part.
 */
public class InterstitialCampaignDataPojo {
    private String title;
    private String subTitle;
    private String description;
    private String imageUrl;
    private List<InterstitialButtonPojo> buttons;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public List<InterstitialButtonPojo> getButtons() {
        return buttons;
    }

    public void setButtons(List<InterstitialButtonPojo> buttons) {
        this.buttons = buttons;
    }
}
