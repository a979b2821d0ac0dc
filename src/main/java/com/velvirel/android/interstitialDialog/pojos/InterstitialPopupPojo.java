package com.velvirel.android.interstitialDialog.pojos;

/**
 * One interstitial campaign as delivered to the app: which campaign and cohort it belongs to, when
 * it runs (start and end time as sent), and what its popup shows. The snake_case names are the
 * delivered field names.
 */
public class InterstitialPopupPojo {
    private String campaign_id;
    private String campaign_name;
    private String cohort_id;
    private String startTime;
    private String endTime;
    private InterstitialCampaignDataPojo campaignData;

    public String getCampaign_id() {
        return campaign_id;
    }

    public void setCampaign_id(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public String getCampaign_name() {
        return campaign_name;
    }

    public void setCampaign_name(String campaign_name) {
        this.campaign_name = campaign_name;
    }

    public String getCohort_id() {
        return cohort_id;
    }

    public void setCohort_id(String cohort_id) {
        this.cohort_id = cohort_id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public InterstitialCampaignDataPojo getCampaignData() {
        return campaignData;
    }

    public void setCampaignData(InterstitialCampaignDataPojo campaignData) {
        this.campaignData = campaignData;
    }
}
