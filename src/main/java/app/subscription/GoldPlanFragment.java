/*
 * Builds a subscription plan screen from JSON in the fragment arguments: a package list shown
 * through GoldPackageAdapter, and a feature list with one inflated row per line of the tier
 * description. onCreateView inflates the binding, wires the expand and collapse toggles, then
 * either shows the hidden-plans view or parses the arguments. Tapping a package turns it back into
 * JSON and opens PaymentGatewaysDialogActivity with it. Every helper reads the binding field, so
 * they only work after onCreateView has inflated it.
 */
package app.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.ArrayList;

import app.subscription.adapter.GoldPackageAdapter;

import app.databinding.GoldPlanBinding;
import app.databinding.SubscriptionFeatureRowBinding;

public class GoldPlanFragment extends Fragment {

    GoldPlanBinding binding;
    private SubscriptionTiers tierDetails;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (GoldPlanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_ullu_gold_plan, container, false);
        Bundle bundle = getArguments();

        setupToggle();
        // A HIDE_SUBSCRIPTION_PLANS value of 1 shows only the hidden-plans view and skips all
        // parsing; a missing key reads as 0, so plans load by default.
        if (bundle!=null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS",0) ==1 ){
            binding.plansHiddenView.setVisibility(View.VISIBLE);
        }else{
            if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null) {
                final String jsonSubscriptionList = bundle.getString("SUBSCRIPTION_LIST");
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // SubscriptionPackage objects rather than untyped maps.
                ArrayList<SubscriptionPackage> allPackageList = new Gson().fromJson(jsonSubscriptionList, new TypeToken<ArrayList<SubscriptionPackage>>() {
                }.getType());


                // Both a null result and an empty list leave the package list without an adapter.
                if (allPackageList != null && allPackageList.size() > 0) {
                    setupPackages(allPackageList);
                }

                if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                    final String jsonTierDetails = bundle.getString("PACKAGE_TIER_DETAILS");
                    tierDetails = new Gson().fromJson(jsonTierDetails, SubscriptionTiers.class);
                    addFeatures(tierDetails.getDescription());
                }
            }

        }
        return binding.getRoot();
    }

    /**
     * Splits on the newline character, so a description holding the two lines "HD" and "No ads"
     * yields two rows. Consecutive newlines give an empty row, and trailing ones are dropped by
     * String.split. A null description throws inside the try and is only logged.
     */
    private void addFeatures(String tierDescription) {
        try {
            String[] items = tierDescription.split("\\n");

            for (String listItem : items) {
                SubscriptionFeatureRowBinding singleFeatureLayoutBinding = (SubscriptionFeatureRowBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ullu_row_single_subscription_feature_layout, null, false);
                singleFeatureLayoutBinding.featureText.setText(listItem);
                binding.featuresContainer.addView(singleFeatureLayoutBinding.getRoot());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupPackages(ArrayList<SubscriptionPackage> allPackageList) {
        try {
            // The click serialises the chosen package to JSON and passes it under
            // SELECTED_SUBSCRIPTION_PACKAGE to PaymentGatewaysDialogActivity.
            GoldPackageAdapter goldPackageAdapter = new GoldPackageAdapter(allPackageList, new GoldPackageAdapter.GoldPackageClickListener() {
                @Override
                public void onPackageClick(int position, SubscriptionPackage selectedPackage) {
                    Intent intent = new Intent(requireActivity(), PaymentGatewaysDialogActivity.class);
                    intent.putExtra("SELECTED_SUBSCRIPTION_PACKAGE",new Gson().toJson(selectedPackage));
                    startActivity(intent);
                }
            });

            binding.packagesList.setAdapter(goldPackageAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps one of the two toggles visible: tapping expand hides it and shows collapse, and
     * tapping collapse reverses that.
     */
    private void setupToggle() {
        binding.expandToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandToggle.setVisibility(View.GONE);
                binding.collapseToggle.setVisibility(View.VISIBLE);
            }
        });

        binding.collapseToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.expandToggle.setVisibility(View.VISIBLE);
                binding.collapseToggle.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }


}
