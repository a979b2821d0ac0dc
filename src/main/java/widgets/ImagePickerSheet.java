package widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import in.priretec.app.R;

/**
 * Bottom sheet offering where a new picture comes from: the gallery or the camera, or cancel.
 * Gallery and camera close the sheet before telling the listener; cancel only tells the listener,
 * which closes the sheet itself.
 */
public class ImagePickerSheet extends BottomSheetDialogFragment {

    public interface PickerListener {
        void onGalleryPick();

        void onCameraPick();

        void onCancel();
    }

    private PickerListener listener;

    public ImagePickerSheet() {
    }

    public void setListener(PickerListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_image_picker_sheet, container, false);
        view.findViewById(R.id.more_pick_gallery).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGalleryPick();
            }
        });
        view.findViewById(R.id.more_pick_camera).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onCameraPick();
            }
        });
        view.findViewById(R.id.more_pick_cancel).setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            } else {
                dismiss();
            }
        });
        return view;
    }
}
