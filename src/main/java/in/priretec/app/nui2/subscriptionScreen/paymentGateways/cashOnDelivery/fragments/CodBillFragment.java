/*
 * Shows the cash-on-delivery bill: a card for the chosen subscription package and an itemised
 * price breakdown fetched from the backend. onCreateView inflates the binding and loading dialog
 * first. initView then copies the package from CashOnDeliveryActivity's static field and draws the
 * card, and only after that does fetchShippingEstimate use the package's id to POST for the
 * estimate. A successful reply is rendered by showBill, while a failed one closes the whole
 * activity. The continue button moves on to the next navigation destination.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.fragments;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import app.core.util.LoadingDialog;

import api.RequestBuilder;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.CashOnDeliveryActivity;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.pojos.CodShippingEstimateDetailsPojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.BillPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.android.volley.VolleyError;

import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.databinding.BillEntryItemBinding;
import app.databinding.CodBillBinding;
import app.databinding.SubscriptionItemBinding;

import toast.ToastUtils;

public class CodBillFragment extends Fragment {

    SubscriptionPackage subscriptionPackage;
    private LoadingDialog progressDialog;

    // CodBillBinding is data binding class, generated from xml
    private CodBillBinding binding;

    private void fetchShippingEstimate() {

        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body carries an empty zip code and the package id; the reply supplies the three
        // amounts shown by showBill.
        Map<String, Object> body = new HashMap<>();
        body.put("zipCode", "");
        // Relies on subscriptionPackage having been set by initView, which onCreateView calls
        // first.
        body.put("subscriptionPackageId", subscriptionPackage.getId());


        new RequestBuilder<CodShippingEstimateDetailsPojo>(requireContext())
                .setMethod(1)
                .setUrl(ApiConstants.codShippingEstimateUrl)
                .setBody(new Gson().toJson(body))
                .setType(CodShippingEstimateDetailsPojo.class)
                .setListener(this::onEstimateLoaded)
                .setErrorListener(this::onEstimateError)
                .execute();
    }

    private void initView() {
        subscriptionPackage = CashOnDeliveryActivity.subscriptionPackage;
        addPackageCard();
        // Without arguments the screen shows an error and pops itself off the navigation stack;
        // the package card has already been added by then.
        if (getArguments() == null) {
            ToastUtils.showError(requireContext(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            NavHostFragment.findNavController(this).popBackStack();
            return;
        }

        try {
            // Packages listed below 200.0 show the COD notice: a listed price of 199.0 shows it,
            // and 200.0 hides it.
            if (subscriptionPackage.getListedPrice() < 200.0) {
                binding.codNotice.setVisibility(View.VISIBLE);
            } else {
                binding.codNotice.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupClickListeners();
    }

    private void onEstimateLoaded(CodShippingEstimateDetailsPojo details) {

        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rendering errors, such as an amount missing from the reply, are printed rather than
        // crashing; the dialog is dismissed first so it does not stay up when rendering fails.
        try {
            showBill(details);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onEstimateError(VolleyError error) {

        try {
            progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An estimate failure ends the whole COD activity, not just this fragment. A reply that
        // comes after the user has left finds no activity and is dropped.
        if (getActivity() == null) {
            return;
        }
        ToastUtils.showError(requireContext(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        requireActivity().finish();
    }

    private void onBackClicked(View view) {
        try {
            // The continue action gets an empty string argument, and navigation errors are only
            // printed, which leaves the user on this screen.
            CodBillFragmentDirections.ContinueAction directions = CodBillFragmentDirections.actionContinue("");
            Navigation.findNavController(binding.getRoot()).navigate(directions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // This function updates the bill on screen
    private void showBill(CodShippingEstimateDetailsPojo details) {
        // Clearing first lets a repeated call redraw the bill instead of appending a second set of
        // rows.
        binding.billContainer.removeAllViews();
        binding.billHeader.setVisibility(View.VISIBLE);
        List<BillPojo> items = new ArrayList<>();
        // Rows are built in a fixed order, so Total Amount is always last and gets the emphasised
        // styling below; all three rows use the POSITIVE sign.
        items.add(new BillPojo("Base Price", details.getActualAmount().floatValue(), BillPojo.Sign.POSITIVE));
        items.add(new BillPojo("Delivery Charges", details.getShippingAmount().floatValue(), BillPojo.Sign.POSITIVE));
        items.add(new BillPojo("Total Amount", details.getTotalAmount().floatValue(), BillPojo.Sign.POSITIVE));

        for (int i = 0; i < items.size(); i++) {
            BillPojo item = items.get(i);

            // Each row is inflated without a parent, styled, then added to billContainer;
            // non-final rows get a 7dp top gap, and the last row gets the divider instead.
            BillEntryItemBinding entryBinding = BillEntryItemBinding.inflate(LayoutInflater.from(requireContext()));

            // Set the title text
            entryBinding.secondText.setText(item.getTitle());

            // Set the price text with currency symbol
            entryBinding.firstText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + " " + item.getPrice());

            // Check if this is the last item
            if (i == items.size() - 1) {
                // Make the divider visible
                entryBinding.divider.setVisibility(View.VISIBLE);

                // Set font and text size for the last item
                entryBinding.firstText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.exo_medium));
                entryBinding.secondText.setTypeface(ResourcesCompat.getFont(requireContext(), R.font.exo_medium));
                entryBinding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // Set text size to 16sp
                entryBinding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); // Set text size to 16sp
                // Set text color to colorAccent
                entryBinding.firstText.setTextColor(requireContext().getResources().getColor(R.color.colorAccent));
                entryBinding.secondText.setTextColor(requireContext().getResources().getColor(R.color.colorAccent));
            } else {
                // For all other items, apply top padding
                entryBinding.getRoot().setPadding(0, AppUtils.dpToPx(7), 0, 0);
            }


            View view = entryBinding.getRoot();
            binding.billContainer.addView(view);

        }
    }

    private void addPackageCard() {
        // Inflated with a null parent and attachToRoot false, then added to packageContainer at
        // the end of this method.
        SubscriptionItemBinding packageBinding = DataBindingUtil.inflate(LayoutInflater.from(requireContext()), R.layout.selected_subscription_package, null, false);
        packageBinding.title.setText(subscriptionPackage.getTitle());
        packageBinding.description.setText(subscriptionPackage.getDescription());
        // The listed price is the current one and the base price appears struck through beside it.
        // Both are prefixed with the category's currency symbol and no space, unlike the bill
        // rows.
        packageBinding.listedPrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getListedPrice());
        packageBinding.basePrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getBasePrice());
        packageBinding.basePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        packageBinding.badge.setVisibility(View.INVISIBLE);

        try {
            packageBinding.codeLabel.setVisibility(View.VISIBLE);
            packageBinding.codeLabelAlt.setVisibility(View.VISIBLE);
            // Both labels show the category code in brackets, but only codeLabel is struck
            // through; if this step fails, the card is still added without the labels' text.
            packageBinding.codeLabel.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
            packageBinding.codeLabelAlt.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
            packageBinding.codeLabel.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) {
            e.printStackTrace();
        }

        binding.packageContainer.addView(packageBinding.getRoot());
    }

    private void setupClickListeners() {
        binding.continueButton.setOnClickListener(this::onBackClicked);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: initView needs the binding, and fetchShippingEstimate needs both the
        // dialog and the package that initView loads.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cod_bill, container, false);
        progressDialog = new LoadingDialog(requireContext());
        initView();
        fetchShippingEstimate();
        return binding.getRoot();
    }
}
