/*
 * Builds a plan screen from fragment arguments. If the hidden-plans flag is 1, it shows the footer
 * and hides the container. Otherwise a JSON package list feeds a SubscriptionAdapter, and the tier
 * description is split into rows added to the header. The decoded tiers field is shared with the
 * adapter's click callback, which posts each selection on the default EventBus.
 */
package app.subscription3;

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
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import app.subscription.ui.SubscriptionAdapter;

import app.databinding.TitleTextBinding2;
import app.databinding.RecyclerListBinding;

public class SliverPlanFragment extends Fragment {

    RecyclerListBinding binding;

    private SubscriptionTiers tiers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sliver_plan, container, false);

        Bundle bundle = getArguments();

        bindClickListeners();

        // When the flag is 1, the package list is never read, so the screen shows the footer with
        // no packages.
        if (bundle!=null && bundle.getInt("HIDE_SUBSCRIPTION_PLANS",0)==1){

            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);

        }else if(bundle!=null && bundle.getString("SUBSCRIPTION_LIST")!=null){

            String packList=bundle.getString("SUBSCRIPTION_LIST");
            ArrayList<SubscriptionPackage> packages = new Gson().fromJson(packList,
                    new TypeToken<ArrayList<SubscriptionPackage>>(){}.getType());

            // An empty or null decoded list leaves the RecyclerView without an adapter.
            if (packages!=null && packages.size()>0) {
                showPackages(packages);
            }

            if (bundle.getString("PACKAGE_TIER_DETAILS") != null && !bundle.getString("PACKAGE_TIER_DETAILS").equalsIgnoreCase("")) {
                String tiers = bundle.getString("PACKAGE_TIER_DETAILS");
                this.tiers=new Gson().fromJson(tiers,SubscriptionTiers.class);
                // Rows are built only when the decoded tiers carry a description; otherwise the
                // header is left unchanged.
                if (this.tiers.getDescription() != null) {
                    addFeatureRows(this.tiers.getDescription());
                }
            }

        }

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void addFeatureRows(String featureDesc) {

        // Runs outside any try block, so a null description would throw; the caller checks for
        // null first. For example, "Basic\nSD" produces two header rows.
        String[] lines = featureDesc.split("\\n");

        for (String line:lines) {

            TitleTextBinding2 binding =
                    DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                            R.layout.row_single_subscription_feature_layout,null,false);
            binding.titleText.setText(line);
            this.binding.headerLayout.addView(binding.getRoot());
        }

    }

    private void showPackages(ArrayList<SubscriptionPackage> packages) {

        SubscriptionAdapter packageAdapter =
                new SubscriptionAdapter(packages,
                        new SubscriptionAdapter.OnPackageSelectedListener() {
                            @Override
                            public void onPackageClicked(int packPosition, SubscriptionPackage pack) {
                                // tiers is read when the click happens. It holds the value decoded
                                // in onCreateView, or null if no tier details were given.
                                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(pack, true,tiers));
                            }
                        });

        binding.recyclerView.setAdapter(packageAdapter);

    }

    private void bindClickListeners() {

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A click on the container posts an empty package with a false flag and a new,
                // empty tiers object, not a selection.
                EventBus.getDefault().post(new SubscriptionPackageSelectEvent(new SubscriptionPackage(), false,new SubscriptionTiers()));

            }
        });

    }

}
