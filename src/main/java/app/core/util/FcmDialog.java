/*
 * Shows a notification message as a dialog with an optional title, body and poster image, all
 * given to the constructor. onCreate sends a "Fcmdialog Seen" event, sizes the poster box to a
 * 16:9 frame narrower than the screen, and then fills each part only when its text or URL is
 * non-empty. The close and action buttons both send the same dismiss event, close the dialog and
 * call onFcmDismissed, so the listener cannot tell them apart.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;

import app.analytics.AnalyticsEvents;
import app.databinding.FcmDialogBinding;

public class FcmDialog extends Dialog {

    private Context context;
    private FcmDialogBinding binding;
    private FcmDialogListener listener;
    /**
     * Title, body and image URL may each be null or empty, in which case that part is not filled.
     */
    private String title;
    private String body;
    private String imageUrl;


    public FcmDialog(
            Context context,
            String title,
            String body,
            String imageUrl,
            FcmDialogListener listener) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.body = body;
        this.imageUrl = imageUrl;
    }

    /**
     * Analytics errors are discarded, so the dismiss and the callback always follow.
     */
    private void onCloseClicked(View v) {

        try {
            AnalyticsEvents
                    .newBuilder(context)
                    .setEventName("Fcmdialog Dismiss")
                    .build()
                    .sendEvent();
        } catch (Exception exception) {

        }


        this.dismiss();
        listener.onFcmDismissed();
    }

    /**
     * Runs the same steps as onCloseClicked, including the same event name.
     */
    private void onActionClicked(View v) {
        try {
            AnalyticsEvents
                    .newBuilder(context)
                    .setEventName("Fcmdialog Dismiss")
                    .build()
                    .sendEvent();
        } catch (Exception exception) {

        }

        this.dismiss();
        listener.onFcmDismissed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = FcmDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Sent while the dialog builds its views, before any content is filled.
        try {
            AnalyticsEvents
                    .newBuilder(context)
                    .setEventName("Fcmdialog Seen")
                    .build()
                    .sendEvent();
        } catch (Exception exception) {

        }

        try {
            // The width is the screen width minus 60dp, and the height is 9/16 of that; for
            // example, a 1080px screen with dpToPx(60) = 180 gives 900px wide and 8100/16 = 506px
            // high, with integer division dropping the .25.
            int width = AppUtils.getScreenWidth(context) - AppUtils.dpToPx(60);
            // The cast requires posterContainer's parent to be a LinearLayout; if it fails, the
            // exception is logged and the inflated size stays.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.posterContainer.getLayoutParams();
            params.width = width;
            params.height = (width * 9) / 16;
            binding.posterContainer.setLayoutParams(params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // Only a non-null, non-empty title is set and made visible; otherwise the view keeps
            // the visibility it was inflated with.
            if (title != null && !title.equalsIgnoreCase("")) {
                binding.titleText.setText(title);
                binding.titleText.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            if (body != null && !body.equalsIgnoreCase("")) {
                binding.bodyText.setText(body);
                binding.bodyText.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        try {
            // With a URL, the poster container shows and the placeholder view hides while the
            // loader fills the image, showing the placeholder drawable until it arrives; without a
            // URL, the reverse.
            if (imageUrl != null && !imageUrl.equalsIgnoreCase("")) {
                ImageLoader.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.landscape_poster_placeholder)
                        .into(binding.posterImage);
                binding.posterContainer.setVisibility(View.VISIBLE);
                binding.posterPlaceholder.setVisibility(View.GONE);
            } else {
                binding.posterContainer.setVisibility(View.GONE);
                binding.posterPlaceholder.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // No setCancelable call is made here, so back press can also close the dialog, and that
        // path calls neither handler.
        binding.closeButton.setOnClickListener(this::onCloseClicked);


        binding.actionButton.setOnClickListener(this::onActionClicked);




    }

    public interface FcmDialogListener {
        void onFcmDismissed();
    }
}
