/*
 * Shows a bottom sheet that lists the given video qualities, one tappable row per VideoQualityPojo
 * with its quality and resolution text. onCreate inflates the sheet layout, fills its
 * mainContainer with rows from layout_for_video_quality, wires the close icon, and finally sets
 * that view as content before super.onCreate. Tapping a row closes the sheet and passes that row's
 * pojo to the listener, while the close icon reports nothing.
 */
package app.core.util;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import in.priretec.app.R;
import in.priretec.app.nui2.appSettingScreen.pojos.VideoQualityPojo;

import java.util.ArrayList;

import app.databinding.ResolutionItemBindingBase;
import app.databinding.VideoQualitySheetBinding;

public class VideoQualityDialog extends BottomSheetDialog {

    private Context context;
    private VideoQualityListener listener;
    /**
     * Replaced by the constructor's list; rows appear in its order, and an empty list leaves only
     * the close icon.
     */
    private ArrayList<VideoQualityPojo> qualities = new ArrayList<>();
    private VideoQualitySheetBinding binding;
    private LinearLayout mainContainer;
    private ImageView closeImage;
    public VideoQualityDialog(Context context, ArrayList<VideoQualityPojo> qualities, int theme, VideoQualityListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
        this.qualities = qualities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_for_video_quality, null);

        binding = VideoQualitySheetBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        mainContainer = view.findViewById(R.id.mainContainer);
        closeImage = view.findViewById(R.id.ivCloseButton);
        // Any exception while building rows, such as from a null list, is logged; rows added
        // before it stay, and the close icon may be left without a click listener.
        try{
            for(VideoQualityPojo quality : qualities){
                // Inflated with no parent and attachToRoot false, then added to mainContainer
                // below.
                ResolutionItemBindingBase resolutionView = (ResolutionItemBindingBase) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_for_video_quality, null, false);
                resolutionView.qualityText.setText(quality.getVideoQuality());
                resolutionView.resolutionText.setText(quality.getVideoResolution());
                resolutionView.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismiss first, then hand this row's own pojo to the listener.
                        VideoQualityDialog.this.dismiss();
                        listener.onVideoQualitySelected(quality);
                    }
                });

                mainContainer.addView(resolutionView.getRoot());
            }

            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoQualityDialog.this.dismiss();
                }
            });
        }catch (Exception exception){
            exception.printStackTrace();
        }



        // This view, holding mainContainer and the close icon, becomes the sheet's final content.
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    public interface VideoQualityListener {
        void onVideoQualitySelected(VideoQualityPojo quality);
    }
}
