/*
 * Shows a two-column grid of support categories and handles a tap on one. onCreateView inflates
 * the binding and fetches the Firebase Remote Config instance before initViews, because
 * populateCategories reads that config. setupRecyclerView creates the adapter over the shared
 * categories list before it fills the list, since populateCategories ends by notifying that
 * adapter. A tap on the "Talk to us" tile opens the phone dialer with the toll-free number from
 * remote config. A tap on any other tile navigates to the support form with the tapped model as
 * the "issueType" argument.
 */
package in.priretec.app.nui2.supportScreen.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.databinding.AppBarListBindingBase;
import app.support.adapters.SupportIssueCategoryAdapter;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.util.ArrayList;

public class SupportIssueCategoryFragment extends Fragment {
    private AppBarListBindingBase binding;
    /**
     * The adapter holds this same list instance, so populateCategories clears and refills it in
     * place instead of replacing it; the field is final so that link cannot be broken.
     */
    private final ArrayList<SupportIssuesCategoryModel> categories = new ArrayList<>();
    private SupportIssueCategoryAdapter adapter;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Only the "Talk to us" tile gets this key, and the others get an empty string;
     * onCategoryClicked matches against this key to choose dialing over navigation.
     */
    private final String talkToUsKey = "talk_to_us";

    /**
     * Count example: a logged-in user gets Billing and Streaming plus the five shared tiles, which
     * is 7. A guest gets Login plus the five, which is 6. Each count gains one if the toll-free
     * tile qualifies, so a logged-in user with it shown gets 8 tiles, or 4 rows in the two-column
     * grid.
     */
    private void populateCategories() {
        categories.clear();

        if (AppUtils.isLoggedIn(requireContext())) {
            categories.add(new SupportIssuesCategoryModel(R.drawable.support_bill, "Billing Issue", ""));
            categories.add(new SupportIssuesCategoryModel(R.drawable.support_streaming, "Streaming Issue", ""));
        } else {
            categories.add(new SupportIssuesCategoryModel(R.drawable.support_login, "Login Issue", ""));
        }

        categories.add(new SupportIssuesCategoryModel(R.drawable.support_application, "Application Issue", ""));
        categories.add(new SupportIssuesCategoryModel(R.drawable.support_upcoming, "Upcoming Movies Questions", ""));
        categories.add(new SupportIssuesCategoryModel(R.drawable.support_ads, "Advertising", ""));
        categories.add(new SupportIssuesCategoryModel(R.drawable.support_partnership, "Partnership", ""));
        categories.add(new SupportIssuesCategoryModel(R.drawable.support_other, "Other", ""));

        // The tile needs both the boolean flag set and a non-null, non-empty number string;
        // equalsIgnoreCase("") is true only for the empty string.
        if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)) {
            String tollNumber = remoteConfig.getString(ApiConstants.tollFreeNumberTextKey);
            if (tollNumber != null && !tollNumber.equalsIgnoreCase(""))
                categories.add(new SupportIssuesCategoryModel(R.drawable.talk_to_us, "Talk to us", talkToUsKey));
        }

        // adapter must already exist here, which setupRecyclerView guarantees by assigning it
        // before calling this method.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        setupBackPressed();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        // The click callback is a method reference, so the adapter hands back the tapped model
        // itself rather than a position.
        adapter = new SupportIssueCategoryAdapter(categories, this::onCategoryClicked);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);

        populateCategories();
    }

    /**
     * An empty or null key falls through to navigation, and so would any non-empty key other than
     * talkToUsKey. The talk-to-us branch returns early in every case so it never also navigates.
     */
    private void onCategoryClicked(SupportIssuesCategoryModel model) {

        if (model.getKey() != null && !model.getKey().equalsIgnoreCase("")) {
            if (model.getKey().equalsIgnoreCase(talkToUsKey)) {
                // The number is read from remote config again at tap time, not taken from the
                // value checked when the list was built.
                if (remoteConfig.getString(ApiConstants.tollFreeNumberTextKey) != null) {
                    // ACTION_DIAL opens the dialer with the "tel:" number filled in and leaves
                    // placing the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + remoteConfig.getString(ApiConstants.tollFreeNumberTextKey)));
                    startActivity(intent);
                }
                return;
            }

        }


        // forIssue already stores the model under "issueType", and setIssueType writes the same
        // model to that key again, so the argument is the tapped model either way.
        SupportIssueCategoryFragmentDirections.ActionSupportIssueCategoryFragmentToSupportFormFragment action = SupportIssueCategoryFragmentDirections.forIssue(model).setIssueType(model);
        // The controller is found from the root view, so this fragment must be hosted inside a
        // NavHost.
        Navigation.findNavController(binding.getRoot()).navigate(action);
    }

    private void closeScreen() {
        // Finishes the whole host activity rather than popping a back stack entry, so the app
        // bar's back closes every screen in that activity.
        requireActivity().finish();
    }

    private void setupBackPressed() {
        binding.appBar.setOnBackPressedListener(this::closeScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_support_issue_category, container, false);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        initViews();
        return binding.getRoot();
    }
}
