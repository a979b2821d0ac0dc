/*
 * Shows the same argument-driven plan screen as GoldPlanFragment, but a package tap does not open
 * payment. Instead it posts a sticky SubscriptionUlluPackageSelectEvent on the default EventBus,
 * carrying the package, true and the parsed tier details. A skip button posts the same event type
 * with an empty package, false and empty tiers. onCreateView inflates the binding, wires the skip
 * button, then either shows the hidden-plans view or parses packages and tier features from the
 * JSON arguments. Sticky posting keeps the latest event for subscribers that register after the
 * tap.
 */
package app.subscription;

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

import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionUlluPackageSelectEvent;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.ArrayList;

import app.subscription.adapter.SilverPackageAdapter;

import org.greenrobot.eventbus.EventBus;

import app.databinding.GoldRedeemBindingBase;
import app.databinding.SubscriptionFeatureRowBinding;

public class SliverPlanFragment extends Fragment {

    GoldRedeemBindingBase binding;
    private SubscriptionTiers tierDetails;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (GoldRedeemBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_ullu_sliver_plan, container, false);
        Bundle bundle = getArguments();
        setupListeners();

        // When plans are hidden, the skip button is hidden too, so the empty-selection event
        // cannot be posted from this state.
        if (bundle!=null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS",0) ==1 ){
            binding.plansHiddenView.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.GONE);
        }else{
            if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null) {
                final String jsonSubscriptionList = bundle.getString("SUBSCRIPTION_LIST");
                ArrayList<SubscriptionPackage> allPackageList = new Gson().fromJson(jsonSubscriptionList, new TypeToken<ArrayList<SubscriptionPackage>>() {
                }.getType());


                if (allPackageList != null && allPackageList.size() > 0) {
                    setupPackages(allPackageList);
                }

                // tierDetails is set only here; if the key is missing or empty, it stays null and
                // package taps send null tier details.
                if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                    final String jsonTierDetails = bundle.getString("PACKAGE_TIER_DETAILS");
                    tierDetails = new Gson().fromJson(jsonTierDetails, SubscriptionTiers.class);
                    // addFeatures has no exception handling, so a null description must be
                    // filtered out here before split is called.
                    if (tierDetails.getDescription() != null) {
                        addFeatures(tierDetails.getDescription());
                    }
                }
            }


        }
        return binding.getRoot();
    }

    /**
     * Each newline-separated line of the description becomes one feature row, in order; a two-line
     * description gives two rows.
     */
    private void addFeatures(String tierDescription) {
        String[] items = tierDescription.split("\\n");

        for (String listItem : items) {
            SubscriptionFeatureRowBinding singleFeatureLayoutBinding = (SubscriptionFeatureRowBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.ullu_row_single_subscription_feature_layout, null, false);
            singleFeatureLayoutBinding.featureText.setText(listItem);
            binding.featuresContainer.addView(singleFeatureLayoutBinding.getRoot());
        }

    }

    private void setupPackages(ArrayList<SubscriptionPackage> allPackageList) {
        SilverPackageAdapter adapter = new SilverPackageAdapter(allPackageList, new SilverPackageAdapter.SilverPackageClickListener() {
            @Override
            public void onPackageClick(int position, SubscriptionPackage selectedPackage) {
                // Reads tierDetails at click time, not when the adapter is built, so it reflects
                // whatever onCreateView parsed.
                EventBus.getDefault().postSticky(new SubscriptionUlluPackageSelectEvent(selectedPackage, true, tierDetails));

            }
        });
        binding.packagesList.setAdapter(adapter);

    }

    private void setupListeners() {
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends newly constructed empty objects with false, which distinguishes a skip
                // from a package choice, whose events carry true.
                EventBus.getDefault().postSticky(new SubscriptionUlluPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}
