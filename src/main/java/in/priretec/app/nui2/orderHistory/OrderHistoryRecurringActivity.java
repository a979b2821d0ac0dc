/*
 * Lists the recurring payments of one order, loading them page by page from the server as the user
 * scrolls. onCreate reads the order id from the intent extra "orderID" and finishes at once if it
 * is missing or empty; otherwise it sets the title and builds the list. The orders list is shared
 * between the request callbacks and the adapter. The first page replaces its contents, later pages
 * append, and each change is followed by notifyDataSetChanged.
 */
package in.priretec.app.nui2.orderHistory;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.orderHistory.pojos.recurring.OrderHistoryRecurringModel;
import in.priretec.app.plugins.MyAppBar;

import java.util.ArrayList;

import com.android.volley.VolleyError;

import app.orderhistory.ui.RecurringOrderAdapter;

import app.databinding.OrderHistoryRecurringBinding;

import api.RequestBuilder;

import app.scroll.EndlessScrollListener;

public class OrderHistoryRecurringActivity extends AppCompatActivity {
    OrderHistoryRecurringBinding binding;

    private String orderId;
    /**
     * Final and only changed in place, so the instance handed to the adapter stays the one that
     * onOrdersLoaded fills.
     */
    private final ArrayList<OrderHistoryRecurringModel> orders = new ArrayList<>();
    private RecurringOrderAdapter adapter;

    private void loadOrders(int page) {
        new RequestBuilder<PageableResponse<OrderHistoryRecurringModel>>(this)
                .setUrl(String.format(ApiConstants.recurringOrderUrl, orderId, page))
                .setType(new TypeToken<PageableResponse<OrderHistoryRecurringModel>>() {
                }.getType())
                .setListener(response -> onOrdersLoaded(page, response))
                .setErrorListener(error -> {
                    onRequestError(error);
                    Toast.makeText(getApplicationContext(), "Could not load orders. Please try again.", Toast.LENGTH_SHORT).show();
                })
                .execute();
    }

    private void setupRecyclerView() {
        // The listener is an empty anonymous implementation, so this screen reacts to none of its
        // callbacks.
        adapter = new RecurringOrderAdapter(orders, new RecurringOrderAdapter.OnRecurringOrderListener() {
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page the scroll listener asks for is fetched with the same order id.
                loadOrders(page);
            }
        };

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.recyclerView.setAdapter(adapter);

        // Loads page 0 once the list is wired up, so the first results appear without any
        // scrolling.
        loadOrders(0);
    }

    private void onOrdersLoaded(int page, PageableResponse<OrderHistoryRecurringModel> response) {
        // Page 0 clears the list first so a reload does not duplicate rows; for example, two pages
        // of 10 give 20 rows, and loading page 0 again resets the list to 10.
        if (page == 0)
            orders.clear();
        orders.addAll(response.getContent());
        adapter.notifyDataSetChanged();
    }

    private static void onRequestError(VolleyError error) {
    }

    private void setupAppBar() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });
    }

    private void init() {
        setupAppBar();
        setupRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_history_recurring);

        // A null intent, a null extra or an empty string all lead to finish() without building the
        // screen.
        if (getIntent() != null && getIntent().getStringExtra("orderID") != null && !getIntent().getStringExtra("orderID").equalsIgnoreCase("")) {
            orderId = getIntent().getStringExtra("orderID");
            try {
                // A failure to set the title is ignored so the list still loads.
                binding.appBar.setTitle(orderId);
            } catch (Exception ignored) {
            }

            init();
        } else {
            finish();
        }
    }
}
