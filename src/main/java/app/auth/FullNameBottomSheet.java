/*
 * Collects a user's full name in a bottom sheet that can't be cancelled by back press or outside
 * taps, and posts it to the profile endpoint. Submit checks the text with AppUtils.isValidName,
 * swaps the button for a progress bar and queues a Volley POST. Three paths end the sheet: the
 * close button, a successful response and an error response. Each sets the completed flag,
 * dismisses the sheet and calls the listener's onComplete. The binding is created in setupDialog,
 * and every handler reads it.
 */
package app.auth;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.BottomSheetFullNameBinding;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FullNameBottomSheet extends BottomSheetDialogFragment {
    private BottomSheetFullNameBinding binding;
    private final FullNameListener listener;
    /**
     * Guards the three exit paths so onComplete runs once. For example, close tapped while the
     * request is in flight sets it to true, and the later response returns early.
     */
    private boolean completed;

    public interface FullNameListener {
        void onComplete();
    }

    public FullNameBottomSheet(FullNameListener listener) {
        this.listener = listener;
    }

    /**
     * An invalid name only sets an inline error and sends nothing; the TextWatcher added in
     * setupDialog clears that error on the next edit.
     */
    private void onSubmitClicked(View v) {
        try {
            if (AppUtils.isValidName(binding.etFullName.getText().toString())) {
                updateProfile(binding.etFullName.getText().toString());
            } else {
                binding.tilFullName.setError("Entre valid full name !!");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCancelClicked(View v) {
        if (completed) return;
        completed = true;
        dismiss();
        this.listener.onComplete();
    }

    private void onUpdateSuccess(JSONObject jsonObject) {
        if (completed) return;
        completed = true;
        dismiss();
        this.listener.onComplete();
    }

    /**
     * A failed update ends the sheet the same way as success, so the listener continues the flow
     * without seeing the error.
     */
    private void onUpdateError(VolleyError error) {
        if (completed) return;
        completed = true;
        dismiss();
        this.listener.onComplete();
    }

    private void updateProfile(String fullName) {
        try {
            // The button and progress bar are not switched back afterwards, because every response
            // path dismisses the sheet.
            binding.btnSubmit.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, String> body = new HashMap<>();
        body.put("fullName", fullName);

        // The map becomes a JSON body with a single "fullName" key; the lambdas route both
        // outcomes into the guarded exit methods.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                ApiConstants.profileRequestUrl,
                new JSONObject(body),
                jsonObject -> onUpdateSuccess(jsonObject),
                error -> onUpdateError(error)) {
            @Override
            public Map<String, String> getHeaders() {
                // Headers are built when Volley prepares the request, so requireContext needs the
                // fragment to still be attached at that point.
                Map<String, String> headers = new HashMap<>();
                // A logged-out user's request is sent with no authorization header at all.
                if (SessionChecker.isLoggedIn(requireContext())) {
                    headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                }
                return headers;
            }
        };

        AppUtils.setRequestTimeout(jsonObjectRequest);

        // The tag groups this request in the shared queue, which lets it be cancelled by tag.
        VolleySingleton.getInstance(requireContext()).addToRequestQueue(jsonObjectRequest, "PROFILE_UPDATE");
    }

    @Override
    public int getTheme() {
        return R.style.TransparentDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.bottom_sheet_for_accept_full_name,
                null,
                false
        );
        dialog.setContentView(binding.getRoot());

        // Transparent sheet background
        View parent = (View) binding.getRoot().getParent();
        // The sheet's container is made transparent so only the layout's own background shows.
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Back presses and outside taps are ignored, so only the close button or a server response
        // ends the sheet.
        setCancelable(false);

        AppUtils.getScreenWidth(requireContext());
        binding.progressBar.setVisibility(View.GONE);

        // Click handlers
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked);
        binding.btnClose.setOnClickListener(this::onCancelClicked);

        binding.etFullName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.tilFullName.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }
}
