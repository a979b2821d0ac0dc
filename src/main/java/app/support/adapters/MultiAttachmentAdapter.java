/*
 * Binds a list of attachment models into square RecyclerView tiles and forwards remove and preview
 * taps to a listener. Position 0 is special: it keeps its remove button, hides its preview button
 * and loads no image, while every later position hides remove and loads its model's URI into the
 * image view. Image loading uses the Context captured in onCreateViewHolder, so a holder must be
 * created before it is bound, which RecyclerView ensures.
 */
package app.support.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.models.MultiAttachmentModel;

import java.util.List;

import app.databinding.AdapterMultiAttachmentRecviewLayoutBinding;

import app.layout.LayoutParamsFactory;

public class MultiAttachmentAdapter extends RecyclerView.Adapter<MultiAttachmentAdapter.AttachmentViewHolder> {

    /**
     * Kept by reference, so changes to the caller's list show up here once the adapter is
     * notified.
     */
    private List<MultiAttachmentModel> attachments;
    private Context context;
    private AttachmentActionListener listener;

    public MultiAttachmentAdapter(List<MultiAttachmentModel> attachments, AttachmentActionListener listener) {
        this.attachments = attachments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        try {
            MultiAttachmentModel model = attachments.get(position);
            // A failed image load is only logged, so the click listeners below are still attached
            // to the tile.
            if (position > 0) {
                holder.binding.removeButton.setVisibility(View.GONE);
                try {
                    ImageLoader.with(context)
                            .loadUri(model.getUri())
                            .into(holder.binding.attachmentImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The first tile keeps its remove button but has no preview button and no image loaded
            // here.
            if (position == 0) {
                holder.binding.previewButton.setVisibility(View.GONE);
            }
            // The remove callback carries no model or position, only the fact that a remove button
            // was tapped.
            holder.binding.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onRemoveClicked();
                }
            });
            // The model captured here is the one bound at this position, so preview reports that
            // exact attachment.
            holder.binding.previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onPreviewClicked(model);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for use by onBindViewHolder's image loader; it is the parent's context at holder
        // creation.
        context = parent.getContext();
        AdapterMultiAttachmentRecviewLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_multi_attachment_recview_layout, parent, false);
        return new AttachmentViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Returning the position makes each item its own view type, so a holder is never reused for
     * another position and the GONE visibilities set while binding never need to be undone.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class AttachmentViewHolder extends RecyclerView.ViewHolder {
        AdapterMultiAttachmentRecviewLayoutBinding binding;

        public AttachmentViewHolder(AdapterMultiAttachmentRecviewLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each tile's item layout is sized by the shared square quarter-width params as soon
            // as the holder is built.
            binding.itemLayout.setLayoutParams(LayoutParamsFactory.relativeSquareQuarterParams(
                    binding.getRoot().getContext()
            ));
        }
    }

    /**
     * Implemented by the screen that owns the list to react to tile taps.
     */
    public interface AttachmentActionListener {
        void onRemoveClicked();

        void onPreviewClicked(MultiAttachmentModel model);

    }
}
