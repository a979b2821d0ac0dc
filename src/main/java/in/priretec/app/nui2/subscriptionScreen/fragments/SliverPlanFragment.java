/*
 * Builds a subscription-plan screen from the fragment's arguments: it either shows a plans-hidden
 * view, or parses a JSON package list into a SliverPackageAdapter and a JSON tier object into
 * description rows. Choices are reported only through SubscriptionPackageSelectEvent posts on the
 * default EventBus. A package tap sends the package, true and the parsed tiers, and the skip
 * button sends new empty objects with false. The tiers field written in onCreateView is read later
 * by the item-click listener.
 */
package in.priretec.app.nui2.subscriptionScreen.fragments;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.EventBusEvents.SubscriptionPackageSelectEvent;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.nui2.subscriptionScreen.SliverPackageAdapter;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.DescriptionRowBinding;
import app.databinding.SliverPlanFragmentBinding;

public class SliverPlanFragment extends Fragment {
    /**
     * Assigned in onCreateView before setupClickListeners and the other helpers run, since they
     * all dereference it.
     */
    SliverPlanFragmentBinding binding;
    /**
     * Remains null unless PACKAGE_TIER_DETAILS holds a non-empty string; a package tap then posts
     * null tiers.
     */
    private SubscriptionTiers tiers;
    public SliverPlanFragment() {

    }


    // Adds one description row per line of the tier description
    private void addDescriptionRows(String description){
        // One row per line: "A\nB" yields two rows, and a trailing newline adds no empty row.
        String[] descriptionList = description.split("\\n");
        for (String descriptionline : descriptionList){
            // Rows are inflated detached and then added to descriptionContainer one by one, in
            // line order.
            DescriptionRowBinding mDownloadPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131559016, null, false);
            mDownloadPopupBinding.descriptionText.setText(descriptionline);
            binding.descriptionContainer.addView(mDownloadPopupBinding.getRoot());
        }
    }

    private void setupPackageList(ArrayList<SubscriptionPackage> packageList){
        SliverPackageAdapter adapter = new SliverPackageAdapter(packageList, new SliverPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, SubscriptionPackage packageItem) {
                // Only the tapped package and the tiers held at tap time are sent; the position is
                // unused.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(packageItem, true, tiers));
            }
        });
        binding.packageList.setAdapter(adapter);
    }

    private void setupClickListeners(){
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip reports false with new empty objects, so receivers get non-null values.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, 2131558777, container, false);

        Bundle bundle = getArguments();

        setupClickListeners();

        // The hide flag wins over everything else; a missing key defaults to 0, so plans are
        // shown.
        if (bundle != null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1){
            binding.plansHiddenView.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.GONE);
        }else if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null){
            String packageString = bundle.getString("SUBSCRIPTION_LIST");
            Gson gson = new Gson();
            // TypeToken keeps the generic list type so Gson produces SubscriptionPackage elements.
            Type listType = new TypeToken<ArrayList<SubscriptionPackage>>(){}.getType();
            ArrayList<SubscriptionPackage> packageList = gson.fromJson(packageString, listType);
            if (packageList != null && packageList.size() > 0)
                setupPackageList(packageList);

            if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")){
                String packageTierDetailString = bundle.getString("PACKAGE_TIER_DETAILS");
                Gson gsonVal = new Gson();
                tiers = gsonVal.fromJson(packageTierDetailString, SubscriptionTiers.class);
                // A tier object without a description adds no rows.
                if (tiers.getDescription() != null) {
                    addDescriptionRows(tiers.getDescription());
                }

            }
        }
        return binding.getRoot();
    }

    @Override
    public void onPause() {

        super.onPause();

    }



}
