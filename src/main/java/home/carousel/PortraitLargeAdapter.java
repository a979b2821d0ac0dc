package home.carousel;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestBuilder;

import app.layout.LayoutParamsFactory;

import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The partner home's large portrait carousel: the circle row's items and taps, with each portrait
 * poster a third of the screen wide and cropped to its frame.
 */
public class PortraitLargeAdapter extends CircleAdapter {

    public PortraitLargeAdapter(ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {
        super(itemList, listener);
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CircleViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.posterImage.setLayoutParams(LayoutParamsFactory.linearThirdPortraitParams(parent.getContext()));
        return holder;
    }

    @Override
    protected RequestBuilder<Drawable> shape(RequestBuilder<Drawable> poster) {
        return poster.centerCrop();
    }
}
