/*
 * Dialog that shows a subscription plan's title, duration, description, prices and benefits, and
 * asks for an age from 18 to 99, passing the chosen age to the listener on OK. onCreate inflates
 * the layout and binds each field in its own try block, so one failing field leaves the others
 * filled, then fills the benefit list and the age spinner. The spinner listener keeps selectedAge
 * current, and OK dismisses before reporting it. Close sends an analytics event and dismisses
 * without calling the listener.
 */
package app.subscription.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PlanDetailsBindingBase;
import app.databinding.TitleTextBinding2;

public class SubscriptionInfoDialog extends Dialog {

    public Context context;
    private OnAgeSelectedListener listener;
    private SubscriptionPackage subscription;

    private PlanDetailsBindingBase binding;
    /**
     * Starts at 18, the first spinner entry, so OK reports 18 if the user never changes the
     * selection.
     */
    private String selectedAge = "18";

    public interface OnAgeSelectedListener {
        void onAgeSelected(String age);
    }

    public SubscriptionInfoDialog(Context context, SubscriptionPackage subscriptionPackages, OnAgeSelectedListener listener) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.listener = listener;
        subscription = subscriptionPackages;
    }

    private void setupAgeSpinner() {
        ArrayList<String> ages = new ArrayList<>();
        // Builds 82 string entries, 18 through 99 inclusive.
        for (int i = 18; i <= 99; i++) {
            ages.add("" + i);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.spinner_item, ages);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.ageSpinner.setAdapter(adapter);
        binding.ageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps directly into the ages list: position 0 is 18 and position 5 is
                // 23.
                selectedAge = adapter.getItem(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void onOkClicked(View view) {
        dismiss();
        // The dialog is dismissed before the chosen age is handed on.
        listener.onAgeSelected(selectedAge);
    }

    private void onCloseClicked(View view) {
        // Analytics failures are swallowed so the dialog always closes.
        try {
            AnalyticsEvents.newBuilder(context)
                    .setEventName("Payment Age Dismissed")
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {}

        dismiss();
    }

    private void showFeatures(List<String> features) {
        try {
            // A null or empty list hides the container instead of leaving an empty section.
            if (features == null || features.size() == 0) {
                binding.featuresContainer.setVisibility(View.GONE);
            } else {
                binding.featuresContainer.setVisibility(View.VISIBLE);
                try {
                    // Clearing first keeps rows from piling up if benefits are shown again.
                    binding.featuresContainer.removeAllViews();
                } catch (Exception ignored) {}
                for (String str : features) {
                    // Each benefit gets its own inflated row, created with no parent and then
                    // added to the container.
                    TitleTextBinding2 rowBinding = (TitleTextBinding2) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                            R.layout.row_single_subscription_feature_layout, null, false);
                    rowBinding.titleText.setText(str);
                    binding.featuresContainer.addView(rowBinding.getRoot());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, which is why it comes before the inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = (PlanDetailsBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.subscription_info_dialog,
                null, false);
        setContentView(binding.getRoot());

        // A transparent window background lets the layout's own shape show, and full width with
        // wrapped height sizes the dialog to its content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        try { binding.titleText.setText(subscription.getTitle()); } catch (Exception ignored) {}
        try { binding.durationText.setText("Duration: " + subscription.getDurationDays() + " Days"); } catch (Exception ignored) {}
        try { binding.descriptionText.setText(subscription.getDescription()); } catch (Exception ignored) {}
        try {
            // With local pricing the local currency code labels both prices, otherwise the
            // category code does, formatted like ( USD ).
            if (subscription.isShowLocalPrice()) {
                binding.listedCurrencyText.setText("(" + " " + subscription.getLocalCurrencyCode() + " )");
                binding.baseCurrencyText.setText("(" + " " + subscription.getLocalCurrencyCode() + " )");
            } else {
                binding.listedCurrencyText.setText("(" + " " + subscription.getCategory().getCode() + " )");
                binding.baseCurrencyText.setText("(" + " " + subscription.getCategory().getCode() + " )");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Strikes through the base currency label to match the struck-through base price.
        try { binding.baseCurrencyText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG); } catch (Exception ignored) {}

        try {
            if (subscription.isShowLocalPrice()) {
                binding.listedPriceText.setText(subscription.getLocalFormattedListedPrice());
            } else {
                // Non-local prices are the category symbol joined directly to the raw number, so $
                // and 4.99 give $4.99.
                binding.listedPriceText.setText(subscription.getCategory().getCurrencySymbol() + "" + subscription.getListedPrice());
            }
        } catch (Exception ignored) { }

        try {
            if (subscription.isShowLocalPrice()) {
                binding.basePriceText.setText(subscription.getLocalFormattedBasePrice());
            } else {
                binding.basePriceText.setText(subscription.getCategory().getCurrencySymbol() + "" + subscription.getBasePrice());
            }
            binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception ignored) { }

        // The struck-through base price is only shown when it exceeds the listed price
        try {
            // INVISIBLE rather than GONE keeps the space, so the layout does not shift when the
            // base price is hidden.
            if (subscription.getBasePrice() <= subscription.getListedPrice()) {
                binding.basePriceText.setVisibility(View.INVISIBLE);
            } else {
                binding.basePriceText.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {}

        try {
            showFeatures(subscription.getPackBenefits());
        } catch (Exception ignored) {}
        // A failing spinner setup is swallowed, leaving selectedAge at its default of 18.
        try { setupAgeSpinner(); } catch (Exception ignored) {}

        // Buttons are wired last, after all fields are bound.
        binding.okButton.setOnClickListener(this::onOkClicked);
        binding.closeButton.setOnClickListener(this::onCloseClicked);
    }
}
