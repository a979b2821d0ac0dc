package com.velvirel.android.interstitialDialog.pojos.config;

/**
 * How an interstitial campaign popup looks and behaves. Every colour and the close icon are
 * resource ids (the dialog resolves them with getColor/getDrawable); unset, they fall back to the
 * framework's plain black and white and its close icon. The popup can be cancelled and closes
 * itself after a CTA unless told otherwise.
 */
public class InterstitialPopupDialogConfig {
    private int headerBgColor = android.R.color.black;
    private int backgroundColor = android.R.color.black;
    private int closeIconTint = android.R.color.white;
    private int closeIcon = android.R.drawable.ic_menu_close_clear_cancel;
    private int titleColor = android.R.color.white;
    private int subTitleColor = android.R.color.white;
    private int descriptionColor = android.R.color.white;
    private boolean cancelable = true;
    private boolean disableAutoDismiss;

    /** A fresh config with every default: framework colours and close icon, cancelable, auto-dismiss. */
    public static InterstitialPopupDialogConfig getDefaultConfig() {
        return new InterstitialPopupDialogConfig();
    }

    public int getHeaderBgColor() {
        return headerBgColor;
    }

    public void setHeaderBgColor(int headerBgColor) {
        this.headerBgColor = headerBgColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getCloseIconTint() {
        return closeIconTint;
    }

    public void setCloseIconTint(int closeIconTint) {
        this.closeIconTint = closeIconTint;
    }

    public int getCloseIcon() {
        return closeIcon;
    }

    public void setCloseIcon(int closeIcon) {
        this.closeIcon = closeIcon;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public int getDescriptionColor() {
        return descriptionColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isDisableAutoDismiss() {
        return disableAutoDismiss;
    }

    public void setDisableAutoDismiss(boolean disableAutoDismiss) {
        this.disableAutoDismiss = disableAutoDismiss;
    }
}
