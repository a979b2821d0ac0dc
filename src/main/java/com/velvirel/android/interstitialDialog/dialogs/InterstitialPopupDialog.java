/*
 * Builds and runs a modal popup for one campaign: the constructor captures the data, the style
 * config and the screen width, and onCreate inflates the layout, binds the views and calls the
 * bind methods that fill or hide each section. The close icon, CTA clicks and dismiss() share the
 * trackCloseOnDismiss flag, so each exit reports at most one "InApp Dialog Closed" event. The
 * poster image is downloaded on a worker thread and posted back to the main thread.
 */
package com.velvirel.android.interstitialDialog.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvirel.android.EventPayloadBuilder;
import com.velvirel.android.R;
import com.velvirel.android.Velvirel;
import com.velvirel.android.interstitialDialog.pojos.InterstitialButtonPojo;
import com.velvirel.android.interstitialDialog.pojos.InterstitialPopupPojo;
import com.velvirel.android.interstitialDialog.pojos.config.InterstitialPopupDialogConfig;

import callbacks.InterstitialPopupListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Objects;

/**
 * Dialog that shows one campaign popup and reports CTA clicks and closes through Velvirel.trackEvent.
 * All view binding happens in onCreate, so the listener must be set before show() to receive
 * onShown.
 */
public class InterstitialPopupDialog extends Dialog {
    /**
     * Never null: a null constructor argument is replaced with the default config, so later
     * getters need no null check.
     */
    private final InterstitialPopupDialogConfig config;
    private final InterstitialPopupPojo popupData;

    // Cleared when the close event was already reported or a CTA dismissed the dialog.
    private boolean trackCloseOnDismiss = true;
    /**
     * View references stay null until onCreate runs, so the bind and style methods below may only
     * run after it.
     */
    private TextView titleView;
    private TextView subTitleView;
    private TextView descriptionView;
    private ImageView posterView;
    private ImageView closeButton;
    private LinearLayout actionButtonsContainer;
    private CardView posterContainer;
    private CardView rootContainer;
    private CardView headerContainer;

    /**
     * Optional; every use checks for null, so a dialog without a listener still shows, tracks and
     * dismisses.
     */
    private InterstitialPopupListener listener;

    private final Context context;
    /**
     * Read once at construction in pixels and reused for both the window width and the poster
     * size.
     */
    private final int screenWidth;

    public InterstitialPopupDialog(Context context, InterstitialPopupPojo popupData, InterstitialPopupDialogConfig config) {
        super(context);
        this.context = context;
        if (config == null) {
            this.config = InterstitialPopupDialogConfig.getDefaultConfig();
        } else
            this.config = config;
        this.popupData = popupData;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Config getters supply resource ids that are resolved here, and one try covers all four
     * steps, so a failing lookup skips every step after it and leaves the layout's defaults in
     * place.
     */
    private void applyStyle() {
        try {
            rootContainer.setCardBackgroundColor(context.getResources().getColor(config.getBackgroundColor()));
            headerContainer.setCardBackgroundColor(context.getResources().getColor(config.getHeaderBgColor()));
            closeButton.setColorFilter(context.getResources().getColor(config.getCloseIconTint()));
            closeButton.setImageDrawable(context.getResources().getDrawable(config.getCloseIcon()));
        } catch (Exception ignored) {

        }
    }

    /**
     * Scales by the system display density and truncates, e.g. 15 dp at density 2.75 gives 41.25,
     * which becomes 41 px.
     */
    private int dpToPx(int dps) {
        return (int) (dps * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Clears the container first, so calling it again replaces the buttons instead of duplicating
     * them; a null or empty button list leaves the container empty.
     */
    private void addActionButtons() {
        try {
            actionButtonsContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            if (popupData.getCampaignData() != null && popupData.getCampaignData().getButtons() != null && !popupData.getCampaignData().getButtons().isEmpty()) {
                for (InterstitialButtonPojo button : popupData.getCampaignData().getButtons()) {
                    // With a null parent the root's layout_* attributes are dropped, and addView
                    // below applies the container's default layout params.
                    View view = inflater.inflate(R.layout.interstitial_popup_action_button_view, null, false);
                    TextView btn = view.findViewById(R.id.btn);
                    // Background and text colour are parsed before anything is applied, so an
                    // unparsable colour or a null corner radius leaves the button's layout look
                    // unchanged, while the title and click handler below are still set.
                    try {
                        int bgColor = Color.parseColor(button.getBgColor());
                        int textColor = Color.parseColor(button.getTextColor());
                        Double cornerRadius = button.getCornerRadius();
                        GradientDrawable gd = new GradientDrawable();
                        gd.setShape(GradientDrawable.RECTANGLE);
                        // The radius is truncated before conversion, e.g. 8.7 becomes 8 dp, which
                        // at density 2.0 is 16 px.
                        gd.setCornerRadius(dpToPx(cornerRadius.intValue()));
                        gd.setColor(bgColor);
                        btn.setBackground(gd);
                        btn.setTextColor(textColor);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    btn.setText(button.getTitle());
                    try {
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // Same campaign fields as the close event plus the CTA's title
                                    // and type; a tracking failure is swallowed so the listener
                                    // and dismiss still run.
                                    HashMap temp = new HashMap<>();
                                    temp.put("campaignId", popupData.getCampaign_id());
                                    temp.put("campaignName", popupData.getCampaign_name());
                                    temp.put("cohortId", popupData.getCohort_id());
                                    temp.put("startTime", popupData.getStartTime());
                                    temp.put("endTime", popupData.getEndTime());
                                    temp.put("ctaTitle", button.getTitle());
                                    temp.put("ctaType", button.getType());
                                    Velvirel.getInstance(context).trackEvent("InApp Dialog CTA Clicked", new EventPayloadBuilder().build(temp));
                                } catch (Exception ignored) {

                                }
                                if (listener != null) {
                                    // Round-trips the button through Gson to hand the listener a
                                    // plain map of its fields; with Gson's default settings
                                    // numeric fields arrive as Double.
                                    listener.onActionClicked(InterstitialPopupDialog.this,button.getType(), button.getPayload(), new Gson().fromJson(new Gson().toJson(button), new TypeToken<HashMap<String, Object>>() {
                                    }.getType()));
                                }
                                // The flag is cleared before dismiss() so a CTA exit is reported
                                // only as a click, not also as a close; with auto-dismiss disabled
                                // the dialog stays open and a later exit still reports a close.
                                if (!config.isDisableAutoDismiss()) {
                                    trackCloseOnDismiss = false;
                                    InterstitialPopupDialog.this.dismiss();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    actionButtonsContainer.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hidden by default and shown only for non-null, non-empty text; a colour lookup failure keeps
     * the text visible in the layout's default colour.
     */
    private void bindDescription() {
        try {
            descriptionView.setVisibility(View.GONE);
            if (popupData.getCampaignData() != null && popupData.getCampaignData().getDescription() != null && !popupData.getCampaignData().getDescription().isEmpty()) {
                descriptionView.setVisibility(View.VISIBLE);
                descriptionView.setText(popupData.getCampaignData().getDescription());
                try {
                    descriptionView.setTextColor(context.getResources().getColor(config.getDescriptionColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the close itself and clears the flag, so the dismiss() override does not send a
     * second close event.
     */
    private void bindCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    HashMap temp = new HashMap<>();
                    temp.put("campaignId", popupData.getCampaign_id());
                    temp.put("campaignName", popupData.getCampaign_name());
                    temp.put("cohortId", popupData.getCohort_id());
                    temp.put("startTime", popupData.getStartTime());
                    temp.put("endTime", popupData.getEndTime());
                    Velvirel.getInstance(context).trackEvent("InApp Dialog Closed", new EventPayloadBuilder().build(temp));
                } catch (Exception ignored) {

                }
                trackCloseOnDismiss = false;
                InterstitialPopupDialog.this.dismiss();
            }
        });
    }

    /**
     * The container is made visible as soon as the download starts, not when it succeeds, so a
     * failed load leaves an empty poster area.
     */
    private void bindImage() {
        posterContainer.setVisibility(View.GONE);
        try {
            if (popupData.getCampaignData() != null && popupData.getCampaignData().getImageUrl() != null && !popupData.getCampaignData().getImageUrl().isEmpty()) {
                loadImage(popupData.getCampaignData().getImageUrl());
                posterContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same hide-then-show rule as bindDescription, using the subtitle text and colour.
     */
    private void bindSubTitle() {
        try {
            subTitleView.setVisibility(View.GONE);
            if (popupData.getCampaignData() != null && popupData.getCampaignData().getSubTitle() != null && !popupData.getCampaignData().getSubTitle().isEmpty()) {
                subTitleView.setVisibility(View.VISIBLE);
                subTitleView.setText(popupData.getCampaignData().getSubTitle());
                try {
                    subTitleView.setTextColor(context.getResources().getColor(config.getSubTitleColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same hide-then-show rule as bindDescription, using the title text and colour.
     */
    private void bindTitle() {
        try {
            titleView.setVisibility(View.GONE);
            if (popupData.getCampaignData() != null && popupData.getCampaignData().getTitle() != null && !popupData.getCampaignData().getTitle().isEmpty()) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(popupData.getCampaignData().getTitle());
                try {
                    titleView.setTextColor(context.getResources().getColor(config.getTitleColor()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exit not already handled by a click reaches this override, including a back-press cancel
     * when the config allows cancelling, since Dialog.cancel calls dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // The flag is never reset, so once a CTA or close click clears it, later dismissals of
        // this instance send no close event.
        try {
            if (trackCloseOnDismiss) {
                HashMap temp = new HashMap<>();
                temp.put("campaignId", popupData.getCampaign_id());
                temp.put("campaignName", popupData.getCampaign_name());
                temp.put("cohortId", popupData.getCohort_id());
                temp.put("startTime", popupData.getStartTime());
                temp.put("endTime", popupData.getEndTime());
                Velvirel.getInstance(context).trackEvent("InApp Dialog Closed", new EventPayloadBuilder().build(temp));
            }
        } catch (Exception ignored) {

        }
        // Kept in its own try so a tracking failure cannot stop the listener from hearing about
        // the dismissal, which it does on every exit.
        try {
            if (listener != null) {
                listener.onDismissed();
            }
        } catch (Exception ignored) {

        }
    }

    public void setListener(InterstitialPopupListener listener) {
        this.listener = listener;
    }

    /**
     * Starts a new thread for each call and opens the URL with HttpURLConnection; any failure is
     * only printed.
     */
    public void loadImage(String imageUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL ur = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) ur.openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        try (InputStream input = connection.getInputStream()) {
                            // decodeStream returns null for data it cannot decode, and that null
                            // is passed on, which leaves the poster blank.
                            final android.graphics.Bitmap myBitmap = BitmapFactory.decodeStream(input);
                            // Views may only be touched on the main thread, so the bitmap is
                            // handed to the main looper instead of being set from the worker.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    posterView.setImageBitmap(myBitmap);
                                }
                            });
                        }
                    } finally {
                        // Runs after try-with-resources has closed the stream, releasing the
                        // connection on success and on error alike.
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * setContentView must come first, because the window sizing and every findViewById below
     * depend on the inflated layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interstitial_popup_dialog_view);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The width is the screen width less 80 px and the height wraps the content; the
        // transparent background above lets the rounded root card show its corners.
        getWindow().setLayout(screenWidth - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(config.isCancelable());
        if (listener != null) {
            listener.onShown(popupData.getCohort_id());
        }
        // These lookups must precede the bind calls, which dereference these fields without null
        // checks outside their try blocks.
        titleView = findViewById(R.id.tvTitle);
        subTitleView = findViewById(R.id.tvSubTitle);
        descriptionView = findViewById(R.id.tvDescription);
        posterView = findViewById(R.id.ivPoster);
        closeButton = findViewById(R.id.ivCloseBtn);
        actionButtonsContainer = findViewById(R.id.llActionButtonsContainer);
        posterContainer = findViewById(R.id.cardPosterContainer);
        rootContainer = findViewById(R.id.cardRootContainer);
        headerContainer = findViewById(R.id.cardHeaderContainer);
        bindCloseButton();
        applyStyle();
        bindTitle();
        bindImage();
        bindSubTitle();
        bindDescription();
        addActionButtons();
        // Poster spans the dialog width minus horizontal padding, at a 16:9 ratio.
        posterContainer.getLayoutParams().width = (screenWidth - 80 - dpToPx(15) - dpToPx(15));
        // For a 1080 px screen at density 2.75, the width is 1080 − 80 − 41 − 41 = 918 px and the
        // height is 918 × 9 / 16 = 516 px after integer division; the size is set even when the
        // poster is hidden.
        posterContainer.getLayoutParams().height = ((screenWidth - 80 - dpToPx(15) - dpToPx(15)) * 9 / 16);
    }
}
