package in.priretec.app.nui2.ullu.subscriptionScreen.fragments;

import adapters.GoldPackageAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.ArrayList;

import app.databinding.GoldPlanBinding;
import app.databinding.PackageTierItemBinding;

/**
 * Fragment responsible for displaying the details of the Gold package plan.
 * It manages the UI interactions related to viewing the features of the gold subscription tier.
 */
public class GoldPlanFragment extends Fragment {
    // Data binding for the fragment layout
    GoldPlanBinding binding;
    // Subscription tiers data parsed from the fragment arguments
    private SubscriptionTiers tiers;

    /**
     * Default constructor for GoldPlanFragment.
     */
    public GoldPlanFragment() {
    }

    /**
     * Helper method to split the subscription tiers description into lines and add one item view per line
     *
     * @param s description string of the subscription tier
     */
    private void showDescription(String s) {
        try {
            // The regex matches a newline character, so each line becomes one row. Blank lines in
            // the middle give empty rows, but trailing newlines add none: "A\nB\n" gives two rows.
            String[] a = s.split("\\n");
            for (String str : a) {
                // The row is inflated without a parent, so it is attached only by the addView call
                // below.
                PackageTierItemBinding itemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                R.layout.package_tier_item, null, false);
                itemBinding.descriptionText.setText(str);
                binding.descriptionContainer.addView(itemBinding.getRoot());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Helper method to setup the list of subscription packages
     * Clicking a package opens the payment gateway screen for it
     *
     * @param packages List of packages to be displayed for subscription
     */
    private void setupPackageList(ArrayList<SubscriptionPackage> packages) {
        try {
            GoldPackageAdapter adapter = new GoldPackageAdapter(packages, new GoldPackageAdapter.OnPackageClickListener() {
                @Override
                public void onPackageClick(int position, SubscriptionPackage subscriptionPackage) {
                    // This runs at click time, outside the try above; requireActivity throws if
                    // the fragment is no longer attached.
                    Intent intent = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
                    // The package travels as JSON under this key, so the receiving activity must
                    // read the same key and type.
                    intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE", new Gson().toJson(subscriptionPackage));
                    startActivity(intent);
                }
            });
            binding.packageList.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setup listeners for the expand and collapse button in the fragment
     */
    private void setupToggleListeners() {
        // Each button hides itself and shows the other on click; nothing else changes.
        binding.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandButton.setVisibility(View.GONE);
                binding.collapseButton.setVisibility(View.VISIBLE);
            }
        });

        binding.collapseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandButton.setVisibility(View.VISIBLE);
                binding.collapseButton.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Inflates initial views for the Fragment from the layout
     * Sets the subscription plan description and packages from the fragment arguments
     *
     * @param inflater           LayoutInflater to inflate views
     * @param container          ViewGroup to hold the inflated view
     * @param savedInstanceState Bundle containing saved state, if available
     * @return The root view of the fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.gold_plan, container, false);
        Bundle bundle = getArguments();
        // Listeners are attached before the branches, so toggling works even when plans are hidden
        // or there are no arguments.
        setupToggleListeners();
        // The hide flag wins: when it is 1, the list and description are skipped even if supplied.
        if (bundle != null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1) {
            binding.hiddenPlansMessage.setVisibility(View.VISIBLE);
        } else if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null) {
            String subscriptionDataString = bundle.getString("SUBSCRIPTION_LIST");
            // Gson returns null for an empty string, hence the null check; an empty list leaves
            // the list without an adapter.
            ArrayList<SubscriptionPackage> packages = new Gson().fromJson
                    (subscriptionDataString, new TypeToken<ArrayList<SubscriptionPackage>>() {
                    }.getType());
            if (packages != null && packages.size() > 0) {
                setupPackageList(packages);
            }
            // Tier details are optional; a missing or empty value shows no description rows.
            if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                String tiersJson = bundle.getString("PACKAGE_TIER_DETAILS");
                tiers = new Gson().fromJson(tiersJson, SubscriptionTiers.class);
                showDescription(tiers.getDescription());
            }
        }
        return binding.getRoot();
    }

    /**
     * Called when the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
