/*
 * Builds a subscription-plan screen from the fragment's arguments: it either shows a plans-hidden
 * view, or parses a JSON package list into a GoldPackageAdapter and a JSON tier object into
 * description rows. User choices leave the fragment only as SubscriptionPackageSelectEvent posts
 * on the default EventBus. A package tap sends the package, true and the parsed tiers, while the
 * skip button sends new empty objects with false. The tiers field is set in onCreateView and read
 * later by the item-click listener, so a tap carries whatever tiers were parsed, or null if none
 * were.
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
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.databinding.DescriptionRowBinding;
import app.databinding.GoldPlanFragmentBinding;

import adapters.GoldPackageAdapter;

public class GoldPlanFragment extends Fragment {
    /**
     * Assigned in onCreateView before any helper runs; every helper and listener reads it.
     */
    GoldPlanFragmentBinding binding;
    /**
     * Stays null when PACKAGE_TIER_DETAILS is absent or empty.
     */
    private SubscriptionTiers tiers;
    public GoldPlanFragment() {

    }


    // Adds one description row per line of the tier description
    private void addDescriptionRows(String description){
        try {
            // Each line becomes one row: "A\nB" gives two rows, "A\n" gives one because split
            // drops trailing empty strings, and "" still gives one row with empty text.
            String[] descriptionList = description.split("\\n");
            for (String descriptionline : descriptionList){
                // Inflated with no parent and not attached, so the addView call below is what
                // places the row in the container.
                DescriptionRowBinding mDownloadPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), 2131559016, null, false);
                mDownloadPopupBinding.descriptionText.setText(descriptionline);
                binding.descriptionContainer.addView(mDownloadPopupBinding.getRoot());
            }
        }catch (Exception e){
            // A failure stops adding further rows; rows already added stay in the container.
            e.printStackTrace();
        }

    }

    private void setupPackageList(ArrayList<SubscriptionPackage> packageList){
        try {
            GoldPackageAdapter adapter = new GoldPackageAdapter(packageList, new GoldPackageAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position, SubscriptionPackage packageItem) {
                    // The tap position is ignored; only the package object and the tiers current
                    // at tap time go into the event.
                    EventBus.getDefault().post(new SubscriptionPackageSelectEvent(packageItem, true, tiers));
                }
            });
            binding.packageList.setAdapter(adapter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupClickListeners(){
        binding.skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skip posts freshly built empty package and tiers with false rather than nulls.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(new SubscriptionPackage(), false, new SubscriptionTiers()));
            }
        });

        binding.collapsedLayout.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either layout swaps which one is shown, so after each tap exactly one of
                // the two is visible.
                binding.collapsedLayout.setVisibility(View.GONE);
                binding.expandedLayout.setVisibility(View.VISIBLE);
            }
        });


        binding.expandedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View holder) {

                binding.collapsedLayout.setVisibility(View.VISIBLE);
                binding.expandedLayout.setVisibility(View.GONE);

            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, 2131558748, container, false);

        Bundle bundle = getArguments();

        // Listeners are wired for every argument case, before the branches below decide what is
        // shown.
        setupClickListeners();

        // The hide flag takes priority: when it is 1, the package list and tier details are never
        // read. A missing key counts as 0.
        if (bundle != null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS", 0) == 1){
            binding.plansHiddenView.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.GONE);
        }else if (bundle != null && bundle.getString("SUBSCRIPTION_LIST") != null){
            String packageString = bundle.getString("SUBSCRIPTION_LIST");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // SubscriptionPackage objects instead of generic maps.
            Type listType = new TypeToken<ArrayList<SubscriptionPackage>>(){}.getType();
            ArrayList<SubscriptionPackage> packageList = gson.fromJson(packageString, listType);
            // An empty JSON array leaves the list without an adapter.
            if (packageList != null && packageList.size() > 0)
                setupPackageList(packageList);

            // Tier details are parsed only when the string is present and non-empty.
            if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")){
                String packageTierDetailString = bundle.getString("PACKAGE_TIER_DETAILS");
                Gson gsonVal = new Gson();
                tiers = gsonVal.fromJson(packageTierDetailString, SubscriptionTiers.class);
                addDescriptionRows(tiers.getDescription());

            }
        }
        return binding.getRoot();
    }
    @Override
    public void onPause() {

        super.onPause();

    }



}
