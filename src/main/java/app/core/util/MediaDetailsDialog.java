/*
 * Builds a bottom sheet that describes one media item from a MediaDetailsResponse. onCreate
 * inflates the sheet and appends sections to infoContainer in a fixed order: storyline, cast,
 * director, rating. Each section is a ListHeaderBinding holding a title and centred TextViews made
 * at runtime. The content is set and only then is super.onCreate called. Cast and director are
 * skipped when their data is null or empty, while storyline and rating are always added. Every
 * section reads through getMainContent().getContentMetaData(), so both must be non-null before the
 * sheet is shown.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;

import app.databinding.ListHeaderBinding;
import app.databinding.MediaInfoSheetBinding;

public class MediaDetailsDialog extends BottomSheetDialog {

    private MediaInfoSheetBinding binding;
    private MediaDetailsListener listener;
    private Context context;
    /**
     * The source of all shown text; it is read only while onCreate builds the views, so later
     * changes to it do not update the sheet.
     */
    private MediaDetailsResponse mediaDetails;

    public MediaDetailsDialog(Context context, MediaDetailsResponse mediaDetails, MediaDetailsListener listener) {
        super(context, R.style.TransparentDialog);
        this.listener = listener;
        this.context = context;
        this.mediaDetails = mediaDetails;
    }

    /**
     * Closing only dismisses the sheet, and no listener method is called.
     */
    private void onCloseClicked(View v) {
        this.dismiss();
    }

    /**
     * Adds one header titled "Cast" with one TextView per name, in list order; for example, a list
     * of three names gives three centred rows, each 10dp below the previous one.
     */
    private void addCastSection() {
        if (mediaDetails.getMainContent().getContentMetaData().getCast() != null &&
                mediaDetails.getMainContent().getContentMetaData().getCast().size() != 0) {
            ListHeaderBinding headerBinding = ListHeaderBinding.inflate(getLayoutInflater());
            // The 15dp top padding separates this section from the one above, and the other
            // section headers here use the same value.
            headerBinding.getRoot().setPadding(0, AppUtils.dpToPx(15), 0, 0);
            headerBinding.titleText.setText("Cast");
            for (String cast : mediaDetails.getMainContent().getContentMetaData().getCast()) {
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, AppUtils.dpToPx(10), 0, 0);
                textView.setLayoutParams(params);
                textView.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
                textView.setTypeface(ResourcesCompat.getFont(context, R.font.exo_regular));
                textView.setGravity(Gravity.CENTER);
                textView.setText(cast);
                headerBinding.contentContainer.addView(textView);
            }
            binding.infoContainer.addView(headerBinding.getRoot());
        }
    }

    /**
     * Adds two blocks: a grey, padded badge holding the rating, and then a line of tags joined
     * with ", ", so ["Violence","Language"] becomes "Violence, Language". Both header titles are
     * hidden, so only the values appear.
     */
    private void addRatingSection() {
        // The font is loaded once and shared by both TextViews in this section.
        Typeface locatedFont = ResourcesCompat.getFont(context, R.font.exo_regular);

        ListHeaderBinding headerBinding = ListHeaderBinding.inflate(getLayoutInflater());
        headerBinding.getRoot().setPadding(0, AppUtils.dpToPx(15), 0, 0);
        headerBinding.titleText.setText("Maturity Rating");
        headerBinding.titleText.setVisibility(View.GONE);

        TextView ratingText = new TextView(context);
        LinearLayout.LayoutParams ratingTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ratingTextParams.setMargins(0, AppUtils.dpToPx(10), 0, 0);
        ratingText.setLayoutParams(ratingTextParams);
        ratingText.setGravity(Gravity.CENTER);
        ratingText.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
        ratingText.setBackgroundColor(ContextCompat.getColor(context, R.color.gray));
        ratingText.setText(mediaDetails.getMainContent().getContentMetaData().getRating());
        ratingText.setTypeface(locatedFont);
        ratingText.setPadding(AppUtils.dpToPx(8), AppUtils.dpToPx(2),
                AppUtils.dpToPx(8), AppUtils.dpToPx(2));

        headerBinding.contentContainer.addView(ratingText);

        ListHeaderBinding ratingTagsHeaderBinding = ListHeaderBinding.inflate(getLayoutInflater());
        // This header gets no top padding, so the tags sit directly under the rating badge.
        ratingTagsHeaderBinding.titleText.setVisibility(View.GONE);

        String ratingTagsStr =
                String.join(", ", mediaDetails.getMainContent().getContentMetaData().getRatingTags());
        TextView ratingTagsText = new TextView(context);
        LinearLayout.LayoutParams ratingTagsTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ratingTagsTextParams.setMargins(0, AppUtils.dpToPx(10), 0, 0);
        ratingTagsText.setLayoutParams(ratingTagsTextParams);
        ratingTagsText.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
        ratingTagsText.setText(ratingTagsStr);
        ratingTagsText.setGravity(Gravity.CENTER);
        ratingTagsText.setTypeface(locatedFont);
        ratingTagsHeaderBinding.contentContainer.addView(ratingTagsText);

        // The order of these two calls puts the badge above the tags.
        binding.infoContainer.addView(headerBinding.getRoot());
        binding.infoContainer.addView(ratingTagsHeaderBinding.getRoot());
    }

    private void addDirectorSection() {
        // The section is added only for a non-null, non-empty director.
        if (mediaDetails.getMainContent().getContentMetaData().getDirector() != null &&
                !mediaDetails.getMainContent().getContentMetaData().getDirector().equalsIgnoreCase("")) {
            ListHeaderBinding headerBinding = ListHeaderBinding.inflate(getLayoutInflater());
            headerBinding.getRoot().setPadding(0, AppUtils.dpToPx(15), 0, 0);
            headerBinding.titleText.setText("Director");
            TextView textView = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(0, AppUtils.dpToPx(10), 0, 0);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
            textView.setText(mediaDetails.getMainContent().getContentMetaData().getDirector());
            textView.setTypeface(ResourcesCompat.getFont(context, R.font.exo_regular));
            headerBinding.contentContainer.addView(textView);
            binding.infoContainer.addView(headerBinding.getRoot());
        }
    }

    /**
     * Always added, so a null or empty description still produces a header with a blank line under
     * it.
     */
    private void addStorylineSection() {
        ListHeaderBinding headerBinding = ListHeaderBinding.inflate(getLayoutInflater());
        headerBinding.getRoot().setPadding(0, AppUtils.dpToPx(15), 0, 0);
        headerBinding.titleText.setText(context.getString(R.string.StoryLine));
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Unlike the other sections, the description gets 12dp side margins as well as the 10dp
        // top margin.
        params.setMargins(AppUtils.dpToPx(12), AppUtils.dpToPx(10), AppUtils.dpToPx(12), 0);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
        textView.setTypeface(ResourcesCompat.getFont(context, R.font.exo_regular));
        textView.setText(mediaDetails.getMainContent().getContentMetaData().getDescription());
        headerBinding.contentContainer.addView(textView);
        binding.infoContainer.addView(headerBinding.getRoot());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding uses the dialog's own inflater, and all sections are added before
        // setContentView, so the sheet is complete when attached.
        binding = MediaInfoSheetBinding.inflate(getLayoutInflater());
        // The order of these calls is the on-screen order of the sections.
        addStorylineSection();
        addCastSection();
        addDirectorSection();
        addRatingSection();
        binding.closeImage.setOnClickListener(this::onCloseClicked);
        setContentView(binding.getRoot());
        // super.onCreate runs only after the content view is in place.
        super.onCreate(savedInstanceState);
    }

    public interface MediaDetailsListener {

    }
}
