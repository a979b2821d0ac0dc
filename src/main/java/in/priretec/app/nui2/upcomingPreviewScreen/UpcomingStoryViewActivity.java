/*
 * Shows a list of content items as a timed story, one video per story item, and fetches each
 * item's video only when the story reaches it. onCreate puts the chosen id first and hands Momentz
 * one MomentzView per id, all sharing a single PlayerView. For each item Momentz calls
 * onNextCalled, which pauses the story and posts an allowed-to-watch request. A parsed response
 * goes to startPlayback, which builds one ExoPlayer on first use, applies signed cookies and loads
 * the file URL. When the player reports ready, onPlaybackStateChanged sets that item's story
 * length from the video duration and resumes the story.
 */
package in.priretec.app.nui2.upcomingPreviewScreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bolaware.viewstimerstory.Momentz;
import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import app.databinding.ActivityUpcomingStoryActivtyBinding;

import com.bolaware.viewstimerstory.MomentzCallback;
import com.bolaware.viewstimerstory.MomentzView;

public class UpcomingStoryViewActivity extends AppCompatActivity implements MomentzCallback, Player.EventListener {

    ActivityUpcomingStoryActivtyBinding binding;
    private ArrayList<String> contentIds;
    private PlayerView playerView;
    /**
     * Taken from the first onNextCalled and used by onPlaybackStateChanged to edit the running
     * item's length, so it stays null until Momentz first calls back.
     */
    private Momentz storyView;
    SimpleExoPlayer player;
    /**
     * Built together with the player and kept so applyCookies can set the Cookie header that later
     * media requests from this factory send.
     */
    private DefaultHttpDataSourceFactory httpDataSourceFactory;
    /**
     * Reset by each startPlayback and set after the first READY state, so later READY states of
     * the same item, such as after rebuffering, don't edit the length again.
     */
    private boolean durationSent=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.activity_upcoming_story_activty);
        // The player view is inflated from its own layout with no parent and reaches the screen
        // only through the MomentzView items below.
        playerView= (PlayerView) LayoutInflater.from(UpcomingStoryViewActivity.this).inflate(R.layout.custom_view_upcoming_story,null).findViewById(R.id.mPlayerView);
        // Runs before the intent check, so the controls are wired even when the screen then
        // finishes.
        setupControls();
        if (getIntent()== null || getIntent().getStringExtra("CONTENT_ID")==null ){
            finish();
            return;
        }
        String contentId=getIntent().getStringExtra("CONTENT_ID");
        // The selected content goes first, the others keep their order after it
        TreeMap<Integer,String> sortingMap = new TreeMap<>();

        // Counting starts at 1 so key 0 is kept for the selected id; for ids [A, B, C] with B
        // selected the map becomes {0:B, 1:A, 2:C}, giving [B, A, C]. Matching ignores case; a
        // selected id listed twice keeps only one copy at key 0, and if it is not listed the
        // others keep their order.
        int i=1;
        for (String s : getIntent().getStringArrayListExtra("CONTENT_IDS")) {


            if (contentId.equalsIgnoreCase(s)){
                sortingMap.put(0,s);
            }else{
                sortingMap.put(i,s);
                i++;
            }
        }

        contentIds=new ArrayList<>();
        contentIds.addAll(sortingMap.values());

        ArrayList<MomentzView> mixedModelList = new ArrayList<>();
        for (String contentId1 : contentIds) {
            // Each item reuses the same playerView with an initial length of 60, which
            // editDurationAndResume later changes for that item.
            mixedModelList.add(new MomentzView(playerView,60));
        }

        Momentz story = new Momentz(
                this,
                mixedModelList,
                binding.storyContainer,
                this,
                R.drawable.green_lightgrey_drawable);
        story.start();
        AppUtils.applyStatusBarStyle(getWindow(),this);


    }

    /**
     * Posts the allowed-to-watch check for one content id and, on a parsed response, starts
     * playback for the story item at index. Any failure while building the request is printed and
     * nothing is queued, so that item gets no video.
     */
    private void checkAllowedToWatch(final String contentId,final Momentz view,final int index){

        try {
            IsAllowedToWatchRequest allowedToWatchRequest = new IsAllowedToWatchRequest();
            allowedToWatchRequest.setContentId(contentId);
            allowedToWatchRequest.setMediaId("");
            allowedToWatchRequest.setPlatform("ANDROID_PLAY");
            allowedToWatchRequest.setnType(AppUtils.getNetworkType2(this));
            allowedToWatchRequest.setLanguageCode("");

            // The body is built by parsing the request object's toString output as JSON; if that
            // throws, the outer catch handles it.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.isAllowedWatchUrl, new JSONObject(allowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);

                        if (responseForAllowedToWatch!=null && !isDestroyed()){
                            // Playback starts only from a parsed response that comes while the
                            // screen is still open. On a network error the user sees a toast and
                            // the story stays without video.
                            startPlayback(responseForAllowedToWatch,view,index);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(UpcomingStoryViewActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception e){}
                }
            }){
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    // The bearer header is added only when a token and its access token are
                    // stored; otherwise the request goes out with no extra headers.
                    if(OauthTokenStore.getToken(UpcomingStoryViewActivity.this)!=null)
                    {
                        if (OauthTokenStore.getToken(UpcomingStoryViewActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(UpcomingStoryViewActivity.this).getAccessToken());
                        }
                    }

                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void setupControls() {
        View controlView= playerView.findViewById(R.id.exo_controller);

        View nextBtn=controlView.findViewById(R.id.viewLeftBackward);
        View prevBtn=controlView.findViewById(R.id.viewRightForward);

        View rewind11=controlView.findViewById(R.id.exo_rew11);
        View forward11=controlView.findViewById(R.id.exo_ffwd11);
        View device_orientation_btn=controlView.findViewById(R.id.exo_settings_button);
        VerticalSeekBar brightnessSeekbar= controlView.findViewById(R.id.brightnessSeekBar);
        ImageView brightnessIcon=controlView.findViewById(R.id.ivBrightnessIcon);
        View backButton=controlView.findViewById(R.id.exoBackBtn);
        backButton.setVisibility(View.GONE);
        View series_or_episode=controlView.findViewById(R.id.exo_season_or_episode_btn);
        View progress=controlView.findViewById(R.id.exo_progress);
        progress.setVisibility(View.GONE);
        String brightness= AppUtils.getPref("Player_brightness","100",this);

        // A missing preference gives 100, which shows the medium icon; values under 50 show low,
        // 50 to 179 medium, and 180 or more high.
        int progresss=Integer.parseInt(brightness);
        brightnessSeekbar.setProgress(progresss);

        if (progresss<50){
            Glide.with(this).load(R.drawable.ic_brightness_low).into(brightnessIcon);
        }else if (progresss<180){
            Glide.with(this).load(R.drawable.ic_brightness_medium).into(brightnessIcon);
        }else{
            Glide.with(this).load(R.drawable.ic_brightness_high).into(brightnessIcon);
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        forward11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeks ten seconds ahead of the current position, in milliseconds; the rewind
                // below seeks ten seconds back the same way.
                player.seekTo(player.getCurrentPosition() + 10000);
            }
        });
        rewind11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.seekTo(player.getCurrentPosition() - 10000);
            }
        });

    }

    /**
     * Does nothing unless the response asks for signed cookies and carries a non-empty policy. It
     * then joins policy, signature and key pair id into one Cookie header value, and exceptions
     * are printed rather than thrown.
     */
    private void applyCookies(ResponseForAllowedToWatch responseForAllowedToWatch)
    {
        try {
            if (!responseForAllowedToWatch.isSignedCookies()) {
                return;
            }
            String cloudFrontPolicy = responseForAllowedToWatch.getCookiePolicy();
            String cloudFrontSignature = responseForAllowedToWatch.getCookieSignature();
            String cloudFrontKpId = responseForAllowedToWatch.getCookieKeyPairId();

            if (cloudFrontPolicy != null && cloudFrontPolicy.length() > 0) {
                String cloudFrontCookie =
//                        Form the cookie name and value pairs
                        "CloudFront-Policy=" + cloudFrontPolicy + ";"
                                + "CloudFront-Signature=" + cloudFrontSignature
                                + ";CloudFront-Key-Pair-Id=" + cloudFrontKpId;

                // The factory's default request properties apply to every request it makes, so a
                // newer cookie replaces the one for the previous item.
                httpDataSourceFactory.getDefaultRequestProperties().set("Cookie", cloudFrontCookie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the file URL of one allowed item into the shared player, creating the player the first
     * time it is needed.
     */
    private void startPlayback(final ResponseForAllowedToWatch responseForAllowedToWatch, final Momentz view, int position){

        durationSent=false;
        Uri uri = Uri.parse(responseForAllowedToWatch.getFileURL());
        setBuffering(true);

        DefaultBandwidthMeter bandwidthMeter =  new DefaultBandwidthMeter.Builder(/* context= */ this)
                    .build();
        // The story position is stored as the media id so onPlaybackStateChanged can read back
        // which story item is playing.
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).setMediaId(""+position).build();

        // One player and one data source factory serve every item; later calls only swap the media
        // item.
        if (player==null){
            DataSource.Factory dataSourceFactory;
                String userAgent = Util.getUserAgent(this, this.getApplicationContext().getApplicationInfo().packageName);
                // Uses 8000 ms connect and read timeouts, reports transfers to the bandwidth meter
                // and allows redirects across http and https.
                httpDataSourceFactory=new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter,8000,
                        8000, true);

                dataSourceFactory=httpDataSourceFactory;


            DefaultMediaSourceFactory defaultMediaSourceFactory= new DefaultMediaSourceFactory(dataSourceFactory);

            player = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(defaultMediaSourceFactory).build();
            player.addListener(this);
            player.setPlayWhenReady(true);
            playerView.setPlayer(player);
        }
        // Cookies are set before the item is prepared so the first media request already carries
        // them; this also needs the factory created just above on first use.
        applyCookies(responseForAllowedToWatch);
        player.setMediaItem(mediaItem);
        player.prepare();

    }

    /**
     * Momentz calls this for each item it moves to; the story is paused until the video is ready,
     * and position indexes contentIds in the same order as the MomentzView list.
     */
    @Override
    public void onNextCalled(View parentView, final Momentz view, int position ) {
        if (storyView==null){
            storyView=view;
        }

        view.pause(true);
        checkAllowedToWatch(contentIds.get(position),view,position);
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources before the activity goes away; the player is null if no
        // item was ever allowed.
        if (player!=null){
            player.stop();
            player.release();
        }
        super.onDestroy();
    }

    private void setBuffering(boolean status){
    }
    @Override
    public void onPlaybackStateChanged(int state) {
        if (state==Player.STATE_READY){
            setBuffering(false);
            // Reads back the story position stored as the media id in startPlayback.
            int mediaId=Integer.parseInt(player.getCurrentMediaItem().mediaId);
            // The story length is set once per item, from the real video duration
            if (!durationSent){
                long d=player.getDuration();
                // The duration is cut to whole seconds, so a 45,300 ms video gives the item a
                // length of 45.
                storyView.editDurationAndResume(mediaId,(int)(d/1000));
                durationSent=true;
            }
        }else if (state==Player.STATE_BUFFERING){
            setBuffering(true);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Resumes playback that onStop paused when the screen comes back.
        if (player!=null && !player.getPlayWhenReady()){
            player.setPlayWhenReady(true);
        }
    }
    @Override
    protected void onStop() {

        // Pauses playback while the screen is hidden without releasing the player.
        if (player!=null && player.getPlayWhenReady()){
            player.setPlayWhenReady(false);
        }
        super.onStop();
    }

    @Override
    public void done() {}
}
