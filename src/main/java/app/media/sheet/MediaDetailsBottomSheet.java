/*
 * Bottom sheet that shows a media item's price, landscape poster and validity, and tells its
 * listener only about the pay button; close and skip just dismiss. All data comes in through the
 * constructor and is bound in onCreate, which inflates the layout before the base dialog setup
 * runs.
 */
package app.media.sheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import imaging.ImageLoader;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;

import app.databinding.MediaDetailsBinding;

public class MediaDetailsBottomSheet extends BottomSheetDialog {
    private OnPayListener listener;
    private Context context;
    private MediaDetailsBinding binding;

    private MediaDetailsResponse details;
    private CategoryPricing pricing;

    /**
     * Read as hours in onCreate, which overwrites it with the day count when it converts.
     */
    private int validityDays;

    public interface OnPayListener {
        void onConfirm();
    }

    public MediaDetailsBottomSheet(Context context, MediaDetailsResponse details, CategoryPricing pricing, int validityDays, int theme, OnPayListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;

        this.details = details;
        this.pricing = pricing;
        this.validityDays = validityDays;
    }

    private void onPayClicked(View view) {
        // Dismisses first, then notifies the listener.
        dismiss();
        listener.onConfirm();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onSkipClicked(View view) {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = MediaDetailsBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.priceText.setText(pricing.getCurrencySymbol() + " " + pricing.getListedPrice());



        // Poster width is the screen width divided by 1.6, and the height keeps a 16:9 ratio; for
        // a 1080 px screen, 1080/1.6 = 675 and 675*9/16 = 379 after integer division.
        int screenWidth = (int) (AppUtils.getScreenWidth(context) / 1.6);
        int playerHeight = screenWidth * 9 / 16;

        // Any failure here, such as missing poster metadata or a parent whose params are not
        // LinearLayout params, is printed and skips the rest of the block, leaving the validity
        // text unset.
        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.posterContainer.getLayoutParams();
            params.height = playerHeight;
            params.width = screenWidth;
            binding.posterContainer.setLayoutParams(params);

            // Load poster image
            ImageLoader.with(context).load(AppUtils.getPosterPath(details.getMainContent().getContentMetaData().getPosters(), "LANDSCAPE")).into(binding.posterImage);

            // Validity is given in hours; above 48 hours it is shown in days
            if(validityDays>0){
                // Integer division truncates: 72 hours shows 3 Days, 60 hours shows 2 Days, and 48
                // stays 48 Hours.
                if(validityDays>48){
                    validityDays = validityDays/24;
                    binding.validityText.setText(validityDays + " Days");
                }else {
                    binding.validityText.setText(validityDays + " Hours");
                }
            }else{
                binding.validityText.setText("NA");
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        binding.payButton.setOnClickListener(this::onPayClicked);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.skipButton.setOnClickListener(this::onSkipClicked);
        // The base dialog setup runs last, after the content and listeners are in place.
        super.onCreate(savedInstanceState);
    }
}
