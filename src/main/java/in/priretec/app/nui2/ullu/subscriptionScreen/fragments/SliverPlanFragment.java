package in.priretec.app.nui2.ullu.subscriptionScreen.fragments;

import in.priretec.app.nui2.subscriptionScreen.SliverPackageAdapter;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.ArrayList;

import app.databinding.PackageTierItemBinding;
import app.databinding.SliverPlanBinding;

/**
 * Shows a plan's description and packages; selections are posted on the default EventBus rather
 * than handled here.
 */
public class SliverPlanFragment extends Fragment {
    // Data binding for the fragment layout
    SliverPlanBinding binding;
    // Subscription tiers data parsed from the fragment arguments
    private SubscriptionTiers tiers;

    /**
     * Default constructor for SliverPlanFragment.
     */
    public SliverPlanFragment() {
    }

    /**
     * Helper method to split the subscription tiers description into lines and add one item view per line
     *
     * @param s description string of the subscription tier
     */
    private void showDescription(String s) {

        // Each newline-separated line becomes one row, and trailing newlines add none: "A\nB\n"
        // gives two rows.
        String[] a = s.split("\\n");
        for (String str : a) {
            PackageTierItemBinding itemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                            R.layout.package_tier_item, null, false);
            itemBinding.descriptionText.setText(str);
            binding.descriptionContainer.addView(itemBinding.getRoot());
        }

    }

    /**
     * Helper method to setup the list of subscription packages
     * Clicking a package posts a package select event
     *
     * @param packages List of packages to be displayed for subscription
     */
    private void setupPackageList(ArrayList<SubscriptionPackage> packages) {

        SliverPackageAdapter adapter = new SliverPackageAdapter(packages, new SliverPackageAdapter.OnPackageClickListener() {
            @Override
            public void onPackageClick(int position, SubscriptionPackage subscriptionPackage) {
                // tiers is read at click time, not when the adapter is built, so it holds the
                // value parsed later in onCreateView, or null if no tier details were given.
                EventBus.getDefault().post(new SubscriptionUlluPackageSelectEvent(subscriptionPackage, true, tiers));
            }
        });
        binding.packageList.setAdapter(adapter);
    }

    /**
     * Setup listeners for the Select button in the fragment
     */
    private void setupSelectListener() {
        binding.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false flag with a fresh empty package and tiers marks a plain select, unlike
                // a package click, which posts true with the real package.
                EventBus.getDefault().post(new SubscriptionUlluPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));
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
        binding = DataBindingUtil.inflate(inflater, R.layout.sliver_plan, container, false);
        Bundle bundle = getArguments();
        // Attached before the branches, so the button also works when there are no arguments.
        setupSelectListener();
        if (bundle != null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1) {
            binding.hiddenPlansMessage.setVisibility(View.VISIBLE);
            // With plans hidden, no adapter is set and the select button is removed, so this
            // screen posts no events.
            binding.selectButton.setVisibility(View.GONE);
        } else if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null) {
            String subscriptionDataString = bundle.getString("SUBSCRIPTION_LIST");
            // Gson returns null for an empty string; a null or empty list leaves the list without
            // an adapter.
            ArrayList<SubscriptionPackage> packages = new Gson().fromJson
                    (subscriptionDataString, new TypeToken<ArrayList<SubscriptionPackage>>() {
                    }.getType());
            if (packages != null && packages.size() > 0) {
                setupPackageList(packages);
            }
            // Tier details are optional; without them no rows are shown and package clicks post
            // null tiers.
            if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                String tiersJson = bundle.getString("PACKAGE_TIER_DETAILS");
                tiers = new Gson().fromJson(tiersJson, SubscriptionTiers.class);
                if (tiers.getDescription() != null) {
                    showDescription(tiers.getDescription());
                }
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
