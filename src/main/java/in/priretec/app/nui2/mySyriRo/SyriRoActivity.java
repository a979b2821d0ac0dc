/*
 * Shows the user's rented media in a one-column list that fetches more pages from the server as
 * the user scrolls. onCreate binds the layout, wires the back button, then setupRecyclerView
 * requests page 0 and attaches the adapter and an endless-scroll listener. Each page arrives
 * through Volley and is parsed with Gson, and its content is appended to the shared movies list
 * that the adapter displays. Tapping an item opens the media landing screen with that item's slug.
 * The progress bar is visible while a request is pending, and the empty view appears when nothing
 * has loaded.
 */
package in.priretec.app.nui2.mySyriRo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.databinding.ActivitySyriRoBinding;
import syriro.SyriRoAdapter;
import app.scroll.EndlessScrollListener;

public class SyriRoActivity extends AppCompatActivity {

      ActivitySyriRoBinding binding;

    ArrayList<RentedMediaResponse> movies = new ArrayList<>();
    SyriRoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_syriro_list);


        setupBackButton();
        setupRecyclerView();


    }

    private void loadPage(int page){

        // The page number and a fixed page size of 20 fill the URL template, so page 2 asks for
        // the third block of 20 items if pages count from 0.
        String url = String.format(ApiConstants.allRentedMediaUrl, page, 20);

        binding.progressBar.setVisibility(View.VISIBLE);

        SyriRoActivity activity =this;

        // Volley delivers both callbacks on the main thread, so the handlers can change views
        // directly.
        StringRequest postRequest = new StringRequest(Request.Method.GET, url,
                (String response) -> {

                    activity.handleMoviesResponse(response);

                },
                (VolleyError error) -> {

                    activity.handleLoadError(error);

                }
        )
        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> mHeaders = new HashMap<>();

                // The bearer header is added only when a stored token with a non-null access token
                // exists; otherwise the request goes out without authorization.
                if(OauthTokenStore.getToken(SyriRoActivity.this)!=null && OauthTokenStore.getToken(SyriRoActivity.this).getAccessToken()!=null)
                    mHeaders.put("authorization", "bearer "+ OauthTokenStore.getToken(SyriRoActivity.this).getAccessToken());

                return mHeaders;
            }

            // Volley reads these params only when it builds a request body, which a GET request
            // does not send, so this empty map has no effect.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> postParams = new HashMap<>();

                return postParams;
            }
        };


        AppUtils.setRequestTimeout(postRequest);
        // The timeout is set before the request is queued; the tag marks these requests within the
        // shared app-wide queue.
        VolleySingleton.getInstance(this).addToRequestQueue(postRequest, "GET_RENTED_MOVIES");

    }


    private void setupRecyclerView() {

        try {

        // Clearing first means the list holds only items from this fresh load.
        movies.clear();
        // The request finishes asynchronously, after this method has assigned the adapter that
        // handleMoviesResponse notifies.
        loadPage(0);


        // A span count of 1 makes the grid lay items out as a single column.
        GridLayoutManager layoutManager
                = new GridLayoutManager(this, 1);



        adapter = new SyriRoAdapter(movies, new SyriRoAdapter.OnMovieClickListener() {


            @Override
            public void onMovieClick(String movietitleYearSlug) {

                Intent intent = new Intent(SyriRoActivity.this, MediaLandingActivity.class);
                intent.putExtra("TITLE_YEAR_SLUG", movietitleYearSlug);
                startActivity(intent);
            }
        });


        // The minified build wrapped the adapter here in an item-animation adapter (1000 ms) that
        // was never attached to the list; it is left out.


        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager){


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view){

                try {
                    loadPage(page);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        };


            binding.recyclerView.setLayoutManager(layoutManager);
            binding.recyclerView.setAdapter(adapter);
            binding.recyclerView.addOnScrollListener(scrollListener);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void handleMoviesResponse(String response){

        try{
            binding.progressBar.setVisibility(View.GONE);

            PageableResponse<RentedMediaResponse> pageableResponse;
            Gson g = new Gson();

            // The TypeToken subclass keeps the generic element type, so Gson builds
            // RentedMediaResponse objects instead of plain maps.
            pageableResponse = g.fromJson(response.toString(), new RentedMediaPageToken().getType());


            // Appending rather than replacing keeps the earlier pages, and the full refresh then
            // redraws every row.
            movies.addAll(pageableResponse.getContent());
            adapter. notifyDataSetChanged();

            if(movies.size() == 0){
                binding. emptyView.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * A failed page keeps whatever items are already shown; the empty view appears only when no
     * page has loaded at all.
     */
    private void handleLoadError(VolleyError error){

        try{
            binding.progressBar.setVisibility(View.GONE);

            if(movies.size() == 0){
                binding. emptyView.setVisibility(View.VISIBLE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setupBackButton() {

        binding. appBar. setOnBackPressedListener(() -> {
            finish();
        });
    }
}
