/*
 * The item list is shared with the caller. Each check rewrites every item's selected flag, so only
 * the checked item stays selected, and then reports that item to the listener. Button ids are the
 * item index plus one, and the change listener turns an id back into an index.
 */
package radiogroup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

import in.priretec.app.plugins.customRadioGroup.models.RadioGroupItem;

/**
 * Fills a container with a single-choice list: one RadioButton per item, its icon at the start and
 * its title as the label. The item that starts checked is reported to the listener at once, so the
 * caller always knows the current choice; each later check reports the newly checked item.
 */
public class RadioGroupBuilder {

    public interface OnItemSelectedListener {
        void onItemSelected(RadioGroupItem item);
    }

    private final RadioGroup radioGroup;

    public RadioGroupBuilder(Context context, ArrayList<RadioGroupItem> items, LinearLayout container,
            OnItemSelectedListener listener) {
        radioGroup = new RadioGroup(context);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        RadioGroupItem checkedItem = null;
        for (int i = 0; i < items.size(); i++) {
            RadioGroupItem item = items.get(i);
            RadioButton button = new RadioButton(context);
            // The third item, at index 2, gets id 3; the change listener subtracts one to find the
            // item again.
            button.setId(i + 1);
            button.setText(item.getTitle());
            button.setGravity(Gravity.CENTER_VERTICAL);
            button.setPadding(padding, padding, padding, padding);
            button.setCompoundDrawablePadding(padding);
            if (item.getIconRes() != 0) {
                button.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            }
            radioGroup.addView(button, new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            // Only the first item marked selected is checked. Any later ones stay unchecked and
            // keep their selected flag until the first check rewrites all the flags.
            if (item.isSelected() && checkedItem == null) {
                button.setChecked(true);
                checkedItem = item;
            }
        }
        // This listener is registered after the initial check so that the check does not reach it.
        // The single report for the starting item comes at the end of the constructor.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int index = checkedId - 1;
            // Ids outside 1 to size are ignored, for example -1 when the group's check is cleared.
            if (index < 0 || index >= items.size()) {
                return;
            }
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(i == index);
            }
            if (listener != null) {
                listener.onItemSelected(items.get(index));
            }
        });
        container.addView(radioGroup, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // If no item starts selected, nothing is reported until the user checks one.
        if (checkedItem != null && listener != null) {
            listener.onItemSelected(checkedItem);
        }
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }
}
