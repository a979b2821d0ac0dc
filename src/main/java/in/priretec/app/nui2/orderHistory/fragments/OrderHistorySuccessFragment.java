/*
 * Shows orders fetched with status PAID for a chosen year, loading them page by page into a
 * RecyclerView over Volley. Tapping an order that has a recurring order id opens
 * OrderHistoryRecurringActivity for it. onCreateView fills the year spinner, then loads page 0 and
 * wires up the list and adapter, then attaches the year listener. Year changes and scroll paging
 * both reach loadOrders through reloadPage. Results accumulate in the orders list the adapter
 * displays, and requestGeneration keeps responses for an abandoned list from being applied.
 */
package in.priretec.app.nui2.orderHistory.fragments;

import app.orderhistory.ui.OrderHistoryAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.orderHistory.OrderHistoryRecurringActivity;
import in.priretec.app.nui2.orderHistory.pojos.OrderHistoryModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.scroll.EndlessScrollListener;

import org.json.JSONObject;

import app.databinding.FragmentOrderHistorySuccessBinding;

import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;

public class OrderHistorySuccessFragment extends Fragment {

    FragmentOrderHistorySuccessBinding binding;
    OrderHistoryAdapter adapter;
    /**
     * Shared with the adapter built in setupRecyclerView. It is cleared when a page-0 response
     * arrives, and each page's content is appended to it.
     */
    ArrayList orders = new ArrayList<>();
    // Bumped on every first-page load so responses for an earlier list are dropped.
    private int requestGeneration = 0;


    /**
     * Lists every year from 2015 through the current year on the device clock and selects the last
     * index, the current year. For example, with four entries, index 3 is selected.
     */
    private void setupYearSpinner() {
        try {
            ArrayList arraySpinner = new ArrayList<>();
            int year = Calendar.getInstance().get(Calendar.YEAR);

            // Years from 2015 up to the current one
            for (int i = 2015; i <= year; i++) {
                arraySpinner.add(i);
            }

            ArrayAdapter s = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_item, arraySpinner);
            s.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            binding.spinnerYear.setAdapter(s);
            binding.spinnerYear.setSelection(arraySpinner.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of orders for the selected year. A page-0 call increments
     * requestGeneration, so a response to any request sent before it, whether page 0 or later, no
     * longer matches. Example: pages 0 and 1 go out with generation 1, then the user picks another
     * year and page 0 goes out with 2. When page 1's response arrives it carries 1 and is ignored.
     */
    private void loadOrders(int page) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            if (page == 0) {
                requestGeneration++;
            }
            final int generation = requestGeneration;
            // Arguments fill the endpoint format as page, status filter, then year. If the spinner
            // has nothing selected, getSelectedItem returns null and toString throws. The outer
            // catch prints the exception and nothing is queued.
            String url = String.format(ApiEndpoints.ORDER_HISTORY_URL, page, "PAID", binding.spinnerYear.getSelectedItem().toString());
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The check runs before any view or list change, so a stale response
                        // alters nothing.
                        if (generation != requestGeneration) {
                            return;
                        }
                        binding.progressBar.setVisibility(View.GONE);
                        // Clearing waits for the first page's response, so the previous rows
                        // remain visible until new data arrives.
                        if (page == 0) {
                            orders.clear();
                        }

                        // The full response is parsed into a PageableResponse of
                        // OrderHistoryModel, and its content is appended below.
                        PageableResponse<OrderHistoryModel> pageableCommentsResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<OrderHistoryModel>>() {
                        }.getType());
                        orders.addAll(pageableCommentsResponse.getContent());
                        // Visibility depends on the total held, so a later page that comes back
                        // empty still leaves earlier rows visible.
                        if (orders == null || orders.size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.noDataView.setVisibility(View.VISIBLE);
                        } else {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }

                        adapter.notifyDataSetChanged();

                    } catch (Exception ex) {
                        // A parse failure after a page-0 clear leaves orders empty, so the no-data
                        // view is shown. After a later page, existing rows stay visible.
                        ex.printStackTrace();
                        try {
                            if (orders.size() == 0 || orders == null) {
                                binding.noDataView.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            } else {
                                binding.noDataView.setVisibility(View.GONE);
                                binding.recyclerView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception exx) {
                            exx.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request keeps whatever is loaded. The no-data view shows only when
                    // orders is empty, and the progress bar is always hidden.
                    try {
                        if (orders.size() == 0 || orders == null) {
                            binding.noDataView.setVisibility(View.VISIBLE);
                            binding.recyclerView.setVisibility(View.GONE);
                        } else {
                            binding.noDataView.setVisibility(View.GONE);
                            binding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        binding.progressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }
                }
            }) {

                @Override
                public Map getHeaders() {
                    // The authorization header is added only when the token store returns a token
                    // with a non-null access token. Otherwise the map stays empty and the request
                    // goes out without it.
                    Map params = new HashMap();
                    if (OauthTokenStore.getToken(getActivity()) != null && OauthTokenStore.getToken(getActivity()).getAccessToken() != null)
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                    return params;
                }
            };
            // The shared retry policy is applied, then the request is added to the app-wide queue
            // under its tag.
            Utils.applyRetryPolicy(jsonObjectRequest);
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest, "Fetch Watch History By user");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setupRecyclerView() {
        // The first page is requested before the adapter exists. The listener touches the adapter
        // only after the response arrives, by which time it has been assigned.
        loadOrders(0);

        adapter = new OrderHistoryAdapter(orders, new OrderHistoryAdapter.OnOrderClickListener() {
            @Override
            public void onOrderClick(int cartItemId, OrderHistoryModel model) {
                // Only orders with a non-null, non-empty recurring order id react to a tap. The
                // "orderID" extra carries model.getId(), the order's own id, not the recurring id.
                if (!(model.getRecurringOrderId() == null) && !model.getRecurringOrderId().equalsIgnoreCase("")) {
                    Intent i = new Intent(requireActivity(), OrderHistoryRecurringActivity.class);
                    i.putExtra("orderID", model.getId());
                    startActivity(i);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pages from the scroll listener go straight to loadOrders without bumping the
                // generation, so they extend the list already shown.
                reloadPage(page);
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void setupYearListener() {
        binding.spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {

                // Colors the spinner's first child, the collapsed selected-item view, white and
                // sets the muli_semibold font on it.
                Typeface Lato_Black = ResourcesCompat.getFont(getContext(), R.font.muli_semibold);
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                ((TextView) parent.getChildAt(0)).setTypeface(Lato_Black);

                // A newly selected year reloads from the first page
                reloadPage(0);
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
            }
        });
    }

    /**
     * Common route for year changes and scroll paging into loadOrders.
     */
    private void reloadPage(int nextPage) {
        loadOrders(nextPage);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = (FragmentOrderHistorySuccessBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_order_history_success, container, false);
        // The spinner is filled before setupRecyclerView because its first loadOrders call reads
        // the selected year.
        setupYearSpinner();
        setupRecyclerView();
        setupYearListener();

        return binding.getRoot();
    }
}
