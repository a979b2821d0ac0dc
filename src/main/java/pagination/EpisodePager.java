package pagination;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Page chips of a long season on the title details screen. It fills the given layout with one chip
 * per page of episodes (the keys of AppUtils.splitVideosIntoPageWise, such as "1  to  20"), shows
 * the first page at once and hands the chosen page's episodes to the listener on every tap. The
 * chosen chip is drawn in the selected colour, the others in the normal one.
 */
public class EpisodePager {

    /** Receives the episodes of the page the user chose. */
    public interface PageSelectListener {
        void onPageSelected(List<Episodes> displayList);
    }

    private final Context context;
    private final LinearLayout layout;
    private final PageSelectListener listener;
    private final List<TextView> chips = new ArrayList<>();

    public EpisodePager(Context context, LinearLayout layout, LinkedHashMap<String, List<Episodes>> pages,
                        PageSelectListener listener) {
        this.context = context;
        this.layout = layout;
        this.listener = listener;
        layout.removeAllViews();
        if (pages == null || pages.isEmpty()) {
            return;
        }
        for (Map.Entry<String, List<Episodes>> page : pages.entrySet()) {
            addChip(page.getKey(), page.getValue());
        }
        select(0, pages.values().iterator().next());
    }

    private void addChip(String label, List<Episodes> episodes) {
        TextView chip = new TextView(context);
        chip.setText(label);
        chip.setGravity(Gravity.CENTER);
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        chip.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        int padding = AppUtils.dpToPx(12);
        chip.setPadding(padding, AppUtils.dpToPx(6), padding, AppUtils.dpToPx(6));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, AppUtils.dpToPx(6), AppUtils.dpToPx(6), AppUtils.dpToPx(6));
        chip.setLayoutParams(params);
        final int index = chips.size();
        chip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index, episodes);
            }
        });
        chips.add(chip);
        layout.addView(chip);
    }

    private void select(int index, List<Episodes> episodes) {
        for (int i = 0; i < chips.size(); i++) {
            chips.get(i).setBackgroundColor(ContextCompat.getColor(context,
                    i == index ? R.color.player2_page_selected : R.color.player2_page_normal));
        }
        // A copy, so the listener may clear and refill its own list without touching the page.
        listener.onPageSelected(new ArrayList<>(episodes));
    }
}
