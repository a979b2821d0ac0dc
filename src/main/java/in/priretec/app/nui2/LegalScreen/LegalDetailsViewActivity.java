/*
 * onCreate binds the views, resolves the page type once from the intent, sets the matching title
 * and sends one Volley GET. The request's success and error callbacks toggle the progress bar,
 * WebView and error text, so after a reply exactly one of the WebView and the error text is
 * visible. The back button only finishes the activity.
 */
package in.priretec.app.nui2.LegalScreen;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.LegalScreen.Domains.LegalTypesEnum;

/**
 * Shows one legal page, named by the "legalType" extra (a LegalTypesEnum constant name; terms and
 * conditions when missing or unknown). The page's HTML comes from the server's client content for
 * that type (clientContentUrl) and is shown in a WebView; a failed request shows an error line.
 */
public class LegalDetailsViewActivity extends AppCompatActivity {

    /**
     * Callers put a LegalTypesEnum constant name under this key, and typeOf reads it.
     */
    public static final String EXTRA_LEGAL_TYPE = "legalType";

    private ProgressBar progressBar;
    private WebView webView;
    private TextView errorText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity_legal_details);
        progressBar = findViewById(R.id.more_legal_progress);
        webView = findViewById(R.id.more_legal_web_view);
        errorText = findViewById(R.id.more_legal_error);
        TextView titleText = findViewById(R.id.more_legal_title);
        findViewById(R.id.more_legal_back).setOnClickListener(v -> finish());

        LegalTypesEnum type = typeOf(getIntent().getStringExtra(EXTRA_LEGAL_TYPE));
        titleText.setText(getString(titleOf(type)));
        fetchContent(type);
    }

    /**
     * Matches ignoring case, so "privacy_policy" and "PRIVACY_POLICY" both give PRIVACY_POLICY.
     * Null, or an unknown name such as "faq", falls through to TERMS_CONDITIONS.
     */
    static LegalTypesEnum typeOf(String name) {
        if (name != null) {
            for (LegalTypesEnum type : LegalTypesEnum.values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return LegalTypesEnum.TERMS_CONDITIONS;
    }

    private static int titleOf(LegalTypesEnum type) {
        switch (type) {
            case PRIVACY_POLICY:
                return R.string.privacy_policy_exact;
            case REFUND_POLICY:
                return R.string.refund_policy;
            default:
                return R.string.terms_and_conditions;
        }
    }

    /**
     * String.format fills clientContentUrl with the constant's name, for example REFUND_POLICY.
     * The progress bar stays visible until showContent or showError hides it, and the request is
     * queued under the tag "legal_content".
     */
    private void fetchContent(LegalTypesEnum type) {
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                String.format(ApiConstants.clientContentUrl, type.name()), null,
                this::showContent, error -> showError());
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(this).addToRequestQueue(request, "legal_content");
    }

    /** The HTML is read from "content", or from "description" when that is missing. */
    private void showContent(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        String html = response.optString("content", response.optString("description", ""));
        // An empty result also counts as a failure. For example, {"content":""} yields "" even
        // when "description" is present, because the fallback is read only when "content" is
        // absent.
        if (html.isEmpty()) {
            showError();
            return;
        }
        errorText.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void showError() {
        progressBar.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
    }
}
