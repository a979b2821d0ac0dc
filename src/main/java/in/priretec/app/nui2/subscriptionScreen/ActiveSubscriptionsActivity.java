package in.priretec.app.nui2.subscriptionScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import api.RequestBuilder;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring.PhonePeOptionSheet;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import in.priretec.app.R;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.VolleyError;

import app.subscription2.CurrentPlanAdapter;

import app.databinding.ActiveSubscriptionsBinding;

import toast.ToastUtils;

public class ActiveSubscriptionsActivity extends AppCompatActivity {
    private ActiveSubscriptionsBinding binding;

    // Adapter backing the subscriptions list shown on this screen.
    private CurrentPlanAdapter adapter;
    /**
     * The adapter holds this same list, so it is only ever cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private final List<ActiveSubscriptionsItem> items = new ArrayList<>();

    // Asks the backend to cancel a recurring (auto-renewal) subscription identified by id;
    // position is where this subscription sits in our list so we can update it once cancelled
    final void cancelSubscription(String id, int position) {
        // The subscription id is put into the URL through String.format. The result is applied to
        // the row at the position captured when the dialog was opened.
        new RequestBuilder<Object>(this)
                .setUrl(String.format(ApiConstants.recurringCancelUrl, id))
                .setMethod(1)
                .setType(Object.class)
                .setListener(response -> markCancelled(position, response))
                .setErrorListener(this::showCancelError)
                .execute();
    }

    // Fetches the user's latest details from the backend and fills up the subscriptions list;
    // if something goes wrong we fall back to the locally stored user info
    private void fetchSubscriptions() {
        new RequestBuilder<UserInfo>(this)
                .setUrl(ApiConstants.myDetailsUrl)
                .setType(UserInfo.class)
                .setListener(this::onSubscriptionsLoaded)
                .setErrorListener(this::loadSubscriptionsFromCache)
                .execute();
    }

    private void setupList() {
        // Selecting a subscription opens a dialog asking the user to
        // confirm cancelling its auto-renewal
        adapter = new CurrentPlanAdapter(items, (item, position) -> showCancelDialog(item, position));
        binding.recyclerView.setAdapter(adapter);
    }

    // Once the server confirms cancellation, mark the item locally so its UI shows the cancelled state
    private void markCancelled(int position, Object response) {
        try {
            ActiveSubscriptionsItem item = items.get(position);
            item.setPackType("RECURRING_CANCEL");
            // The item is changed in place, so only this one row needs to be redrawn.
            adapter.notifyItemChanged(position);
        } catch (Exception e) {
        }
        ToastUtils.showSuccess(this, "Your Auto Renewal has been cancelled successfully.");
    }

    private void showCancelError(VolleyError error) {
        ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
    }

    /**
     * A null user, a null list or an empty list closes the screen, so it is never shown with
     * nothing in it.
     */
    private void onSubscriptionsLoaded(UserInfo userInfo) {
        // Nothing to show? Just leave the screen
        if (userInfo == null
                || userInfo.getActiveSubscriptions() == null
                || userInfo.getActiveSubscriptions().size() == 0) {
            finish();
            return;
        }

        items.clear();
        items.addAll(userInfo.getActiveSubscriptions());
        adapter.notifyDataSetChanged();
    }

    /**
     * The fetch error path uses the locally stored user info and applies the same close-when-empty
     * rule as the network path.
     */
    private void loadSubscriptionsFromCache(VolleyError error) {
        UserInfo cached = AppUtils.getUserInfo(this);
        if (cached == null
                || cached.getActiveSubscriptions() == null
                || cached.getActiveSubscriptions().size() == 0) {
            finish();
            return;
        }

        items.clear();
        items.addAll(cached.getActiveSubscriptions());
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the first option cancels. The second leaves the subscription untouched. If the sheet
     * cannot be shown, the exception is swallowed and nothing changes.
     */
    private void showCancelDialog(ActiveSubscriptionsItem item, int position) {
        try {
            PhonePeOptionSheet dialog = new PhonePeOptionSheet(this, new PhonePeOptionSheet.OptionCallbacks() {
                @Override
                public void onFirstOptionSelected() {
                    // Confirmed: cancel this subscription's auto-renewal
                    cancelSubscription(item.getId(), position);
                }

                @Override
                public void onSecondOptionSelected() {
                }
            });
            dialog.show();
        } catch (Exception ignored) {
        }
    }

    private void setupBackButton() {
        binding.appBar.setOnBackPressedListener(this::finish);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the back button and the list are wired to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_active_subscriptions);

        setupBackButton();
        setupList();
        // This runs after setupList because both response handlers call notifyDataSetChanged on
        // the adapter.
        fetchSubscriptions();
    }
}
