/*
 * Compact bar that shows and controls whatever the audio playback service is playing. It binds to
 * that service only when the service is already running, then registers itself as a
 * PlaybackListener so play/pause, loading and content changes update its buttons, title and square
 * poster. It stays hidden until the service connects or reports a play state. An AppStateMonitor
 * subscription drives binding: true rebinds, false unbinds, stops the service and hides the bar.
 * Close saves the watch position through a WorkManager job before stopping playback, and detaching
 * disposes the subscription and unbinds, with reattaching subscribing again.
 */
package in.priretec.app.nui2.homeScreen.newHome.imli.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import imaging.ImageLoader;

import in.priretec.app.BackgroundServices.imli.ImliAudioService;
import in.priretec.app.BackgroundServices.imli.PlaybackControl;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.watchHistory.AddToContinueWatchingWorker;

import java.util.ArrayList;

import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

import app.databinding.ShapeImageItemBinding;

import appstate.AppStateMonitor;

public class ImliCompactPlayer extends RelativeLayout implements PlaybackControl.PlaybackListener {
    private Context context;
    private ShapeImageItemBinding binding;
    /**
     * Kept so onDetachedFromWindow can dispose it and onAttachedToWindow can tell whether a new
     * subscription is needed.
     */
    private Disposable subscription;
    /**
     * The single live binding; each bind replaces it, and detaching nulls it after unbinding.
     */
    private ServiceConnection serviceConnection;
    /**
     * Set on connect and cleared on disconnect; the play, pause and close handlers call it without
     * a null check.
     */
    private PlaybackControl player;
    private ArrayList<String> mediaIds = new ArrayList<>();

    public ImliCompactPlayer(Context context) {
        super(context);
        this.context = context;
        setUp();
    }

    public ImliCompactPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setUp();
    }

    public ImliCompactPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setUp();
    }

    /**
     * Unbinds any earlier connection first, so repeated true events from the monitor leave at most
     * one binding; a failing unbind, such as one already unbound, is ignored.
     */
    private void bindPlaybackService() {
        if (serviceConnection != null) {
            try {
                context.unbindService(serviceConnection);

            } catch (Exception e) {
                ;
            }
            serviceConnection = null;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Assumes the service hands back its own AudioServiceBinder; any other binder type
                // would throw here.
                player = ((ImliAudioService.AudioServiceBinder) iBinder).getService();
                // From here the service's callbacks reach this view's onPlaybackStateChanged2,
                // onPlayStateChanged and onContentChanged.
                player.addListener2(ImliCompactPlayer.this);

                // Title and poster are set only if the service already holds content; otherwise
                // onContentChanged fills them when content arrives.
                if (player != null && player.getMediaContent() != null) {
                    binding.titleText.setText(player.getMediaContent().getContentMetaData().getTitle());
                    try {
                        String posterUrl = AppUtils.getPosterPath(player.getMediaContent().getContentMetaData().getPosters(), "SQUARE");
                        ImageLoader.with(context).load(posterUrl).applyDefaults().placeholder(R.drawable.imli_place_holder_square).into(binding.shapeImage);
                    } catch (Exception e) {
                    }
                }
                try {
                    // Shown on every connect, even with no content loaded yet.
                    setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    ;
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                player = null;
            }
        };
        // Both callers check isServiceRunning first, so BIND_AUTO_CREATE attaches to an existing
        // service here rather than starting playback.
        context.bindService(new Intent(context, ImliAudioService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void setUp() {

        // Subscribed in the constructor; onAttachedToWindow subscribes again only after this one
        // has been disposed.
        subscription = AppStateMonitor.getInstance().observeState()
                .subscribe(this::onServiceToggled, ImliCompactPlayer::onSubscriptionError);

        if (AppUtils.isServiceRunning(ImliAudioService.class, context)) {
            bindPlaybackService();
        }
        // Hidden until onServiceConnected or onPlayStateChanged makes it visible.
        setVisibility(View.GONE);

        // Inflated with no parent so addView below attaches the root to this layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.imli_compact_player_view, null, false);
        binding.imageTwo.setOnClickListener(this::onPlayClicked);
        binding.imageTwo.setOnClickListener(this::onResumeClicked);
        binding.imageOne.setOnClickListener(this::onPauseClicked);
        binding.imageThree.setOnClickListener(this::onCloseClicked);
        binding.rlFirst.setOnClickListener(this::onOpenPlayerClicked);


        addView(binding.getRoot());
    }

    /**
     * A true status only rebinds when the service is running and then returns; a false status
     * falls through to tear down the binding and the service.
     */
    private void onServiceToggled(Boolean status) {

        try {
            if (status) {
                if (AppUtils.isServiceRunning(ImliAudioService.class, context)) {
                    bindPlaybackService();
                }
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Unbinding throws if nothing is bound; that is ignored so stopService still runs.
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            ;
        }
        try {
            context.stopService(new Intent(context, ImliAudioService.class));
            setVisibility(View.GONE);
        } catch (Exception e) {
            ;
        }

    }

    private static void onSubscriptionError(Throwable throwable) throws Throwable {

    }

    private void onPlayClicked(View view) {
        player.play();
    }

    private void onResumeClicked(View view) {
        player.play();
    }

    private void onPauseClicked(View view) {
        player.pause();
    }

    /**
     * Progress is saved first, while the player still reports its position; then playback stops,
     * the binding is dropped and the service stopped. Each step has its own try, so one failure
     * does not skip the rest.
     */
    private void onCloseClicked(View view) {
        try {
            saveWatchProgress();
        } catch (Exception e) {
            ;
        }
        try {
            player.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            context.unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            context.stopService(new Intent(context, ImliAudioService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        setVisibility(View.GONE);
    }

    /**
     * Opens the full player for the current item, keyed by its title-year slug, with IS_NEW_MEDIA
     * false; does nothing when no content is loaded.
     */
    private void onOpenPlayerClicked(View view) {
        if (player != null && player.getMediaContent() != null) {
            Intent intent = new Intent(context, ImliPlayerActivity.class);
            intent.putExtra("IS_NEW_MEDIA", false);
            intent.putExtra("TITLE_YEAR_SLUG", player.getMediaContent().getContentMetaData().getTitleYearSlug());
            context.startActivity(intent);
        }

    }

    /**
     * Quietly skips saving when there is no watch permission, no watch history id (null or empty)
     * or no access token.
     */
    private void saveWatchProgress() {
        try {
            ResponseForAllowedToWatch watchPermission = player.getWatchPermission();
            if (watchPermission == null)
                return;
            if (watchPermission.getWatchHistoryId() == null || watchPermission.getWatchHistoryId().length() == 0)
                return;
            if (OauthTokenStore.getToken(context) ==null)
                return;
            if (OauthTokenStore.getToken(context).getAccessToken() == null)
                return;

            long pos = 0;
            long total = 0;
            if (player != null) {
                long currentPoint = player.getPosition();
                long duration = player.getDuration();
                pos = currentPoint;
                total = duration;
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("id", watchPermission.getWatchHistoryId());
                // Milliseconds go out as whole seconds, with negatives clamped to 0: a position of
                // 95500 becomes 95 and -20 becomes 0.
                jsonObject.put("seekTime", (pos < 0 ? 0 : pos) / 1000);
                jsonObject.put("totalTime", (total < 0 ? 0 : total) / 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Data inputData = new Data.Builder()
                    .putString("MovieSeekTimePojo", jsonObject.toString())
                    .putString("auth", "bearer " + OauthTokenStore.getToken(context).getAccessToken())
                    .build();

            // The job waits for a connected network, so closing while offline still queues the
            // save.
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();

            OneTimeWorkRequest movieSeekTimePostWorker = new OneTimeWorkRequest.Builder(AddToContinueWatchingWorker.class)
                    .setInputData(inputData)
                    .setConstraints(constraints)
                    .build();
            WorkManager.getInstance(context).enqueue(movieSeekTimePostWorker);
        } catch (Exception e) {
        }
    }

    @Override
    public void onProgress(long position, long duration) {

    }

    /**
     * Code 4 shows the controls with the play button and seeks to 0 without pausing; 3 swaps the
     * spinner for the controls; 2 does the reverse; other codes change nothing.
     */
    @Override
    public void onPlaybackStateChanged2(int state) {
        // playback state codes reported by the service
        switch (state) {
            case 4: {
                try {
                    binding.rlSecond.setVisibility(VISIBLE);
                    binding.progressBar.setVisibility(GONE);
                    binding.imageTwo.setVisibility(VISIBLE);
                    binding.imageOne.setVisibility(GONE);
                    player.seekTo(0);
                } catch (Exception e) {
                    ;
                }

                break;
            }
            case 3: {
                try {
                    binding.rlSecond.setVisibility(VISIBLE);
                    binding.progressBar.setVisibility(GONE);
                } catch (Exception e) {
                    ;
                }

                break;
            }
            case 2: {
                try {
                    binding.rlSecond.setVisibility(GONE);
                    binding.progressBar.setVisibility(VISIBLE);
                } catch (Exception e) {
                    ;
                }

                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPlayStateChanged(boolean state) {
        // Any play-state report makes the bar visible again, even after it was hidden.
        if (getVisibility() != VISIBLE)
            setVisibility(VISIBLE);

        // imageOne, wired to pause, shows while playing; imageTwo shows while stopped.
        binding.imageOne.setVisibility(state ? VISIBLE : GONE);
        binding.imageTwo.setVisibility(state ? GONE : VISIBLE);
    }

    @Override
    public void onFinished() {
    }

    /**
     * The content argument is not read; title and poster come from the player's current content.
     */
    @Override
    public void onContentChanged(Content content) {
        try {
            if (player != null && player.getMediaContent() != null) {
                binding.titleText.setText(player.getMediaContent().getContentMetaData().getTitle());
                String posterUrl = AppUtils.getPosterPath(player.getMediaContent().getContentMetaData().getPosters(), "SQUARE");
                ImageLoader.with(context).load(posterUrl).applyDefaults().placeholder(R.drawable.imli_place_holder_square).into(binding.shapeImage);
            }
        } catch (Exception e) {
            ;
        }
    }

    /**
     * Resubscribes only when the earlier subscription was disposed on detach, so a constructor
     * subscription is not doubled.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (subscription == null || subscription.isDisposed()) {
            subscription = AppStateMonitor.getInstance().observeState()
                    .subscribe(this::onServiceToggled, ImliCompactPlayer::onSubscriptionError);
        }
    }

    /**
     * Drops the subscription and the binding but leaves the service running; nulling the
     * connection keeps a later bind from unbinding it again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.dispose();
        }
        try {
            if (serviceConnection != null) {
                context.unbindService(serviceConnection);
                serviceConnection = null;
            }
        } catch (Exception e) {
        }
    }
}
