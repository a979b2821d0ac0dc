/*
 * Collects a support request and sends it as one multipart upload. onCreateView reads the category
 * argument, wires the views and binds the attachments list to the adapter. Picked files are
 * appended to that same list, which getAttachedFiles later reads to build the file parts.
 * onSendClicked validates the input, then sendMail builds the form fields and file parts and
 * queues the request. One of the two callbacks then re-enables the form; on success it also closes
 * the host activity.
 */
package in.priretec.app.nui2.supportScreen.fragments;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.io.StreamUtils;
import app.support.adapters.MultiAttachmentAdapter;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.MultipartRequest;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.models.MultiAttachmentModel;
import in.priretec.app.nui2.supportScreen.models.SupportIssuesCategoryModel;
import in.priretec.app.plugins.MyAppBar;

/**
 * The support form of the category chosen on SupportIssueCategoryFragment (its "issueType"
 * argument): a message, optional attached files, and for a signed-out user an email address. Send
 * posts it as a multipart request to mailToConsumerSupport_2/multi, the secure path with the
 * bearer token when signed in, the unlogged one otherwise. An empty message is refused.
 *
 * <p>The attachment list follows MultiAttachmentAdapter: row 0 is a control row whose only button
 * removes every attachment; the files are rows 1 and on, each with a preview button.
 */
public class SupportFormFragment extends Fragment {

    /**
     * The caller must put the category into the arguments under this exact key, or getIssueTitle
     * falls back to the generic title.
     */
    static final String ARG_ISSUE_TYPE = "issueType";

    private SupportIssuesCategoryModel issueType;
    /**
     * Shared with the adapter and changed in place, each change followed by notifyDataSetChanged.
     * Index 0 is the control row whenever the list is non-empty.
     */
    private final ArrayList<MultiAttachmentModel> attachments = new ArrayList<>();
    private MultiAttachmentAdapter adapter;

    private MyAppBar appBar;
    private EditText etEmail;
    private EditText etMessage;
    private ProgressBar progressBar;
    private View sendButton;

    /**
     * This is registered in a field initializer because registerForActivityResult must be called
     * before the fragment reaches STARTED.
     */
    private final ActivityResultLauncher<String> pickFiles =
            registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), this::onFilesPicked);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_support_form, container, false);
        // With no arguments, issueType stays null and every title falls back to support_title.
        if (getArguments() != null) {
            issueType = getArguments().getParcelable(ARG_ISSUE_TYPE);
        }

        appBar = root.findViewById(R.id.appBar);
        etEmail = root.findViewById(R.id.supportFormEmail);
        etMessage = root.findViewById(R.id.supportFormMessage);
        progressBar = root.findViewById(R.id.supportFormProgress);
        sendButton = root.findViewById(R.id.supportFormSendButton);

        appBar.setTitle(getIssueTitle());
        appBar.setOnBackPressedListener(() -> Navigation.findNavController(root).popBackStack());

        // Signed-in users are answered at their account's address; others give one.
        etEmail.setVisibility(AppUtils.isLoggedIn(requireContext()) ? View.GONE : View.VISIBLE);

        RecyclerView recyclerView = root.findViewById(R.id.supportFormAttachments);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new MultiAttachmentAdapter(attachments, new MultiAttachmentAdapter.AttachmentActionListener() {
            @Override
            public void onRemoveClicked() {
                // This also removes the control row, so the next pick starts a fresh list and adds
                // a new control row.
                attachments.clear();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onPreviewClicked(MultiAttachmentModel model) {
                previewAttachment(model);
            }
        });
        recyclerView.setAdapter(adapter);

        root.findViewById(R.id.supportFormAttachButton).setOnClickListener(v -> pickFiles.launch("*/*"));
        sendButton.setOnClickListener(v -> onSendClicked());
        return root;
    }

    private String getIssueTitle() {
        return issueType != null && issueType.getTitle() != null ? issueType.getTitle() : getString(R.string.support_title);
    }

    /** Adds the picked files after the control row, which the first file brings in. */
    private void onFilesPicked(List<Uri> uris) {
        // A cancelled picker leaves the list unchanged.
        if (uris == null || uris.isEmpty()) {
            return;
        }
        // Example: the list is empty and two files are picked, giving [control, f1, f2]. A later
        // pick of one file gives size 4 and no second control row.
        if (attachments.isEmpty()) {
            attachments.add(new MultiAttachmentModel(null, ""));
        }
        for (Uri uri : uris) {
            // The display name is looked up once, when the file is picked, and later becomes the
            // part's file name.
            attachments.add(new MultiAttachmentModel(uri, queryFileName(requireContext(), uri)));
        }
        adapter.notifyDataSetChanged();
    }

    private void previewAttachment(MultiAttachmentModel model) {
        // Any failure, such as no app able to view the type, is only logged.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(model.getUri(), requireContext().getContentResolver().getType(model.getUri()));
            // The viewing app needs this grant to read a content URI it does not own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The files to send: every row but the control row. */
    List<MultiAttachmentModel> getAttachedFiles() {
        // Example: a size of 3 gives rows 1 and 2. A size of 0 or 1 gives an empty list. The copy
        // keeps later changes to the attachments list out of the result.
        return attachments.size() > 1 ? new ArrayList<>(attachments.subList(1, attachments.size())) : new ArrayList<>();
    }

    /** Refuses an empty message, and for a signed-out user an invalid email; sends otherwise. */
    void onSendClicked() {
        // The message is trimmed, so one made only of whitespace counts as empty.
        String message = etMessage.getText().toString().trim();
        if (message.isEmpty()) {
            etMessage.setError(getString(R.string.support_message_required));
            Toast.makeText(requireContext(), R.string.support_message_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Sign-in is checked again at send time, so the email rule follows the current state, not
        // the state when the view was built.
        boolean loggedIn = AppUtils.isLoggedIn(requireContext());
        String email = etEmail.getText().toString().trim();
        if (!loggedIn && !AppUtils.isValidEmail(email)) {
            etEmail.setError(getString(R.string.support_invalid_email));
            Toast.makeText(requireContext(), R.string.support_invalid_email, Toast.LENGTH_SHORT).show();
            return;
        }
        sendMail(loggedIn, email, message);
    }

    private void sendMail(boolean loggedIn, String email, String message) {
        // The application context outlives the fragment, and the request and its header lookup
        // still run after the screen may be gone.
        final Context context = requireContext().getApplicationContext();
        final Map<String, String> params = buildParams(loggedIn, email, message);
        // File contents are read before the request is queued, so every attachment is held in
        // memory as a byte array.
        final Map<String, MultipartRequest.MultipartFile> files = readFiles(context, getAttachedFiles());
        String url = loggedIn ? ApiConstants.mailSupport2MultiSecureUrl : ApiConstants.mailSupport2MultiUnloggedUrl;

        // Disables Send until a callback runs, which stops a second submission.
        setSending(true);
        MultipartRequest request = new MultipartRequest(1, url, this::onMailSent, this::onMailFailed, null) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            protected Map<String, MultipartFile> getMultipartFiles() {
                return files;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token is looked up when Volley asks for headers. A signed-in user with no
                // stored token gets the default headers.
                if (loggedIn && OauthTokenStore.getToken(context) != null) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                    return headers;
                }
                return super.getHeaders();
            }
        };
        AppUtils.setRequestTimeout(request);
        // The tag "support_mail" groups this request in the queue, so it can be cancelled by tag.
        VolleySingleton.getInstance(context).addToRequestQueue(request, "support_mail");
    }

    /**
     * The same fields as the rating feedback mail: signed in, the account's email and contact with
     * mailContent and subject; signed out, the given email with problemDescription and
     * problemTitle. Both carry the device details as extraInfo (a JSON string).
     */
    private Map<String, String> buildParams(boolean loggedIn, String email, String message) {
        Map<String, String> params = new HashMap<>();
        HashMap<String, String> extra = new HashMap<>();
        extra.put("Make", Build.MANUFACTURER);
        extra.put("Platform", "ANDROID");
        extra.put("Device", Build.DEVICE);
        extra.put("Model", Build.MODEL);
        // The API level is sent as a string, for example "33".
        extra.put("OS Version", "" + Build.VERSION.SDK_INT);
        extra.put("Issue Type", getIssueTitle());
        String extraInfo = new JSONObject(extra).toString();

        UserInfo userInfo = null;
        if (loggedIn) {
            // With an empty preference Gson returns null, and the else branch then sends the email
            // typed into the field.
            userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", requireContext()), UserInfo.class);
        }
        if (userInfo != null) {
            params.put("emailId", userInfo.getEmail() != null ? userInfo.getEmail() : "");
            params.put("contactNumber", userInfo.getContact() != null ? userInfo.getContact() : "");
            params.put("mailContent", message);
            // Example: username "user1" and the title "Billing" give the subject "user1_Billing".
            params.put("subject", userInfo.getUsername() + "_" + getIssueTitle());
        } else {
            params.put("emailId", email);
            params.put("contactNumber", "");
            params.put("detailsOfConsumer", "NO DATA FOUND");
            params.put("problemDescription", message);
            params.put("problemTitle", getIssueTitle());
        }
        params.put("extraInfo", extraInfo);
        return params;
    }

    /** Reads each attached file into a part named file1, file2 ...; unreadable files are skipped. */
    private static Map<String, MultipartRequest.MultipartFile> readFiles(Context context, List<MultiAttachmentModel> models) {
        Map<String, MultipartRequest.MultipartFile> files = new HashMap<>();
        // The index advances only when a file is stored, so parts stay numbered without gaps.
        // Three files with the second unreadable give file1 and file2.
        int index = 1;
        for (MultiAttachmentModel model : models) {
            byte[] bytes = StreamUtils.readUri(context, model.getUri());
            if (bytes == null) {
                continue;
            }
            // The MIME type comes from the content resolver and can be null for an unknown type.
            files.put("file" + index++, new MultipartRequest.MultipartFile(model.getFileName(), bytes,
                    context.getContentResolver().getType(model.getUri())));
        }
        return files;
    }

    private static String queryFileName(Context context, Uri uri) {
        // Only DISPLAY_NAME is requested, so it is column 0. Try-with-resources closes the cursor
        // even when a read fails.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Used when the query fails or has no name, for example for a file URI. With no path
        // segment the name is "attachment".
        String last = uri.getLastPathSegment();
        return last != null ? last : "attachment";
    }

    private void onMailSent(NetworkResponse response) {
        // The response can arrive after the fragment is detached. requireContext would throw then,
        // so the callback just returns.
        if (!isAdded()) {
            return;
        }
        setSending(false);
        Toast.makeText(requireContext(), R.string.support_mail_sent, Toast.LENGTH_LONG).show();
        // Closes the whole host activity, not just this fragment.
        requireActivity().finish();
    }

    private void onMailFailed(VolleyError error) {
        if (!isAdded()) {
            return;
        }
        setSending(false);
        // The activity stays open and the text is kept, so the user can retry.
        Toast.makeText(requireContext(), R.string.support_mail_failed, Toast.LENGTH_LONG).show();
    }

    private void setSending(boolean sending) {
        // Both callbacks call this with false, so Send is re-enabled whichever way the request
        // ends.
        progressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        sendButton.setEnabled(!sending);
    }
}
