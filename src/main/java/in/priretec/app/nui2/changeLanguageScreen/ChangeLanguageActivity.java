/*
 * Lets the user pick the app language from two radio options and apply it. onCreate binds the
 * layout before setupViews runs, because setupViews reads the binding to wire the back and save
 * buttons and to build the radio group with the current language checked. Each tap only records
 * the chosen id. Saving stores that language, shows a toast, then opens MainActivity and finishes
 * the activities of this task.
 */
package in.priretec.app.nui2.changeLanguageScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.DetailsBinding;

import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.plugins.customRadioGroup.models.RadioGroupItem;

import java.util.ArrayList;

import radiogroup.RadioGroupBuilder;

import toast.ToastUtils;

public class ChangeLanguageActivity extends AppCompatActivity {
    private DetailsBinding binding;
    /**
     * Stays null until the user taps an option, and save then falls back to the current language.
     */
    private String selectedLanguage;

    private void setupViews() {
        setClickListeners();
        // Empties the container first so calling setupViews again does not add a second set of
        // options.
        binding.linksLayout.removeAllViews();
        String currentLanguage = LocaleUtils.getLanguage(this);
        ArrayList<RadioGroupItem> listItems = new ArrayList<>();
        // The case-insensitive match checks English for a stored "EN" too; if the current language
        // is neither code, no option starts checked.
        listItems.add(new RadioGroupItem("en", R.drawable.english_alphabate, "English", currentLanguage.equalsIgnoreCase("en")));
        listItems.add(new RadioGroupItem("hi", R.drawable.hindi_alphabate, "हिन्दी", currentLanguage.equalsIgnoreCase("hi")));
        new RadioGroupBuilder(this, listItems, binding.linksLayout, this::onLanguageSelected);
    }

    private void onLanguageSelected(RadioGroupItem item) {
        selectedLanguage = item.getId();
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void onSaveClicked(View view) {
        applyLanguage(selectedLanguage != null ? selectedLanguage : LocaleUtils.getLanguage(this));
    }

    private void applyLanguage(String language) {
        // Any id other than en or hi becomes English, so a current language of "fr" reaching here
        // through the save fallback is saved as "en".
        if (language.equalsIgnoreCase("en"))
            LocaleUtils.setLanguage(this, "en");
        else if (language.equalsIgnoreCase("hi"))
            LocaleUtils.setLanguage(this, "hi");
        else LocaleUtils.setLanguage(this, "en");

        ToastUtils.show(this, "Success");

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Runs after startActivity so the new MainActivity opens while the activities of this task
        // close, leaving none of them on the back stack.
        finishAffinity();
    }

    private void setClickListeners() {
        binding.iconFirst.setOnClickListener(this::onBackClicked);
        binding.actionButton.setOnClickListener(this::onSaveClicked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_language);
        setupViews();
    }
}
