/*
 * Shows the downloads held in the ObjectBox store as a list, plus a mini panel for the active or
 * queued download with a pause/resume control and a banner ad. onCreateView loads the store,
 * starts the background download service if needed and builds the adapter. Between onStart and
 * onStop the fragment is registered on EventBus, where progress, completion, refresh and seek
 * events from elsewhere update rows and the mini panel. Row updates find a row through
 * downloadsByMediaId, and queue state for the mini panel is read from the shared BoxStore through
 * DownloadHelper.
 */
package app.downloadscreen;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;

import ads.AdSlot;

import adapters.DownloadsAdapter;

import app.analytics.AnalyticsEvents;

import app.databinding.FragmentDownloadBinding;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.DownloadHelper;
import in.priretec.app.CommonUtils.EventBusEvents.DownloadPauseResumeEvent;
import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.DownloadedEpisodesActivity;
import in.priretec.app.nui2.downloadScreen.DownloadedPlayerActivity;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadStatus;
import in.priretec.app.nui2.downloadScreen.pojos.LocalMediaPlayerRequestPojo;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadContinueWatchingRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.nui2.downloadService.pojos.EpisodeProgressPojo;
import in.priretec.app.nui2.downloadService.pojos.ProgressPojo;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import toast.ToastUtils;

public class DownloadsFragment extends Fragment {

    /**
     * Inflated in onCreateView; the helpers and subscribers below use it without a null check, so
     * they rely on the view having been created first.
     */
    FragmentDownloadBinding binding;
    /**
     * Rows behind the adapter. loadDownloads replaces this list before the adapter is built; after
     * that, the refresh handler clears and refills it in place.
     */
    private ArrayList<DownloadParentPojo> downloads = new ArrayList<>();
    /**
     * Maps a parent media id to its row object and is filled only by the full-reload branch of the
     * refresh handler. Lookups run indexOf(map.get(id)): an unknown id gives null, indexOf gives
     * -1, and get(-1) throws, so the enclosing catch drops that event.
     */
    private HashMap<String, DownloadParentPojo> downloadsByMediaId = new HashMap<>();
    private DownloadsAdapter adapter;
    private BoxStore boxStore;
    private Box<DownloadParentPojo> downloadBox;


    /**
     * With progress 0 the bar goes indeterminate and the pause button keeps its current
     * visibility. With, say, 45 the bar shows 45 and the button is made visible.
     */
    private void updateMiniDownloadView(DownloadRequestEvent downloadRequestEvent, int progress) {

        binding.miniDownloadView.setVisibility(View.VISIBLE);

        if (progress == 0)
            setProgressIndeterminate(true);
        else {
            setProgressIndeterminate(false);
            binding.downloadProgress.setProgressCompat(progress, true);
            binding.pauseResumeButton.setVisibility(View.VISIBLE);
        }
        // A queue count of 3 reads "3 In Download Queue".
        binding.queueCountText.setText(DownloadHelper.getQueueCount(boxStore)+" In Download Queue");
        binding.downloadTitle.setText(downloadRequestEvent.getParentMediaTitle());

        // For a multi-episode download the episode title overwrites the parent title set just
        // above.
        if (!downloadRequestEvent.isSingleMedia()) binding.downloadTitle.setText(downloadRequestEvent.getEpisodeTitle());

    }

    /**
     * Hides the bar, switches its mode, then shows it again. Any exception from the switch is
     * ignored.
     */
    private void setProgressIndeterminate(boolean isIndeterminate) {
        try {
            binding.downloadProgress.setVisibility(View.INVISIBLE);
            binding.downloadProgress.setIndeterminate(isIndeterminate);
            binding.downloadProgress.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    private void deleteDownload(Long downloadId, int position) {
        try {
            // The row leaves the list before the entity is read from the box, so a failure further
            // down still leaves the row removed until the next full reload.
            downloads.remove(position);
            adapter.notifyItemChanged(position);

            // The entity is read before removal because its title and file paths are needed after
            // it is gone from the box.
            DownloadParentPojo downloadToDelete = downloadBox.get(downloadId);
            String mediaTitle = downloadToDelete.getParentMediaTitle();

            downloadBox.remove(downloadToDelete);

            //File Deletion
            if (downloadToDelete.getMediaFileUrl() != null) {
                // Each of the three stored paths is deleted only if it is non-null and the file
                // exists. The result of delete is not checked.
                File mediaFile = new File(downloadToDelete.getMediaFileUrl());
                if (mediaFile.exists()) mediaFile.delete();
            }

            //Image Deletion
            if (downloadToDelete.getParentPortraitPosterUrl() != null) {
                File mediaFile = new File(downloadToDelete.getParentPortraitPosterUrl());
                if (mediaFile.exists()) mediaFile.delete();
            }

            //Image Deletion
            if (downloadToDelete.getParentLandscapePosterUrl() != null) {
                File mediaFile = new File(downloadToDelete.getParentLandscapePosterUrl());
                if (mediaFile.exists()) mediaFile.delete();
            }

            ToastUtils.showSuccess(requireContext(), mediaTitle + " deleted.");

            // The handler in this fragment treats this event as a non-service refresh and reloads
            // the whole list from the box.
            EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("", "", false));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadDownloads() {
        // Must run before setupRecyclerView, because the adapter is built on whatever list this
        // field holds at that point. Each entity is then logged as JSON.
        downloads = new ArrayList<>(downloadBox.getAll());

        for (DownloadParentPojo downloadParentPojo : downloads) {
            Log.e("DownloadedData", new Gson().toJson(downloadParentPojo));
        }
    }

    private boolean isListFiltered() {
        return false;
    }

    /**
     * Called from onResume so the panel matches the stored queue after the screen was away. It
     * shows or hides the panel first, then fills it from either the queued request or the current
     * download.
     */
    private void refreshMiniPlayer() {

        binding.miniDownloadView.setVisibility(DownloadHelper.hasPendingDownloads(boxStore)?View.VISIBLE:View.GONE);


        int currentIndex = DownloadHelper.getCurrentDownloadIndex(boxStore);

        // An index of 0 or less means no current download. The panel then shows the next queued
        // request with the pause button hidden, and progress is left untouched.
        if(currentIndex <= 0) {
            DownloadRequestEvent downloadRequestEvent = DownloadHelper.getQueuedDownloadRequestEvent(boxStore);
            if(downloadRequestEvent != null) {
                binding.downloadTitle.setText(downloadRequestEvent.isSingleMedia()?downloadRequestEvent.getParentMediaTitle():downloadRequestEvent.getEpisodeTitle());
                binding.queueCountText.setText(DownloadHelper.getQueueCount(boxStore)+" In Download Queue");
                binding.pauseResumeButton.setVisibility(View.GONE);
            }
            return;
        }

        DownloadRequestEvent downloadRequestEvent = DownloadHelper.getDownloadRequestEvent(boxStore, currentIndex);
        DownloadStatus downloadStatus = DownloadHelper.getDownloadStatus(boxStore, currentIndex);

        if(downloadRequestEvent != null && downloadStatus != null) {
            binding.pauseResumeButton.setVisibility(View.VISIBLE);
            // A paused download shows the play icon and any other status shows the pause icon.
            // Each tap therefore offers the opposite of the stored state.
            binding.pauseResumeButton.setImageDrawable(ResourcesCompat.getDrawable(
                    getResources(), downloadStatus==DownloadStatus.PAUSE?R.drawable.ic_play_normal:R.drawable.ic_pause_normal,
                    null));


            updateMiniDownloadView(downloadRequestEvent, DownloadHelper.getDownloadProgress(boxStore, currentIndex));
        }
    }

    private void setupRecyclerView() {
        // Delete removes the item locally. Cancel first posts a cancel request for its group
        // download and then deletes the same way. A tap either opens the episode list or plays the
        // item.
        adapter = new DownloadsAdapter(this.downloads, new DownloadsAdapter.OnDownloadActionListener() {
            @Override
            public void onDeleteClicked(DownloadParentPojo selectedDownload, int position) {
                deleteDownload(selectedDownload.getId(), position);
            }

            @Override
            public void onCancelClicked(DownloadParentPojo selectedDownload, int position) {
                EventBus.getDefault().post(new DownloadCancelRequestEvent(selectedDownload.getGroupDownloadId(),selectedDownload.getDownloadRequestEventPojo(),false));
                deleteDownload(selectedDownload.getId(), position);
            }

            @Override
            public void onItemClicked(boolean isToPlay, DownloadParentPojo selectedDownload) {
                if(!isToPlay)
                    openEpisodes(selectedDownload.getParentMediaId(), selectedDownload.getParentMediaTitle());
                else if(selectedDownload.isDownloadCompleted()) {
                    playDownload(selectedDownload, false);
                } else {
                    ToastUtils.showInfo(getContext(), getString(R.string.please_wait_until_download_completed));
                }

            }
        });

        // here we modify the animator
        try {
            // Change animations are turned off so the frequent notifyItemChanged calls from
            // progress events redraw a row in place instead of cross-fading it. The cast and null
            // check allow for a missing or different animator.
            SimpleItemAnimator itemAnimator = (SimpleItemAnimator) binding.downloadsRecyclerView.getItemAnimator();
            if (itemAnimator != null) {
                itemAnimator.setSupportsChangeAnimations(false);
            }
        } catch (NullPointerException ex) {

        }

        binding.downloadsRecyclerView.setAdapter(adapter);
    }


    private void openEpisodes(String parentMediaId, String parentMediaTitle) {
        // The episodes screen receives the parent id and title under the extras "PARENT_ID" and
        // "MEDIA_TITLE".
        Intent openEpisodesIntent = new Intent(getActivity(), DownloadedEpisodesActivity.class);
        openEpisodesIntent.putExtra("PARENT_ID", parentMediaId);
        openEpisodesIntent.putExtra("MEDIA_TITLE", parentMediaTitle);
        startActivity(openEpisodesIntent);
    }


    private void playDownload(DownloadParentPojo downloadedMediaPojo, boolean isFromBeginning) {
        // The request goes to the player as JSON under "DOWNLOAD_POJO", so both sides must agree
        // on the Gson form of LocalMediaPlayerRequestPojo.
        LocalMediaPlayerRequestPojo localMediaPlayerRequestPojo = new LocalMediaPlayerRequestPojo(downloadedMediaPojo.getMediaFileUrl(), downloadedMediaPojo.getId(), true);
        localMediaPlayerRequestPojo.setMediaTitle(downloadedMediaPojo.getParentMediaTitle());
        // isFromBeginning true starts at 0. Otherwise playback resumes at the seek time that the
        // continue-watching event last stored on the row.
        localMediaPlayerRequestPojo.setSeekTime(isFromBeginning ? 0 : downloadedMediaPojo.getSeekTime());

        Intent playIntent = new Intent(getActivity(), DownloadedPlayerActivity.class);
        playIntent.putExtra("DOWNLOAD_POJO", new Gson().toJson(localMediaPlayerRequestPojo));
        startActivity(playIntent);
    }

    private void setupMiniPlayer() {
        try {
            // The service is started only when AppUtils reports it not running. A failure here is
            // logged, and the click listener is still attached.
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class,
                    getActivity().getApplicationContext())) {
                requireActivity().startService(new Intent(getActivity().getApplicationContext(), DownloadBackgroundService.class));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        binding.miniDownloadLayout.setOnClickListener(v -> {
            togglePauseResume(v);
        });


    }

    /**
     * Does nothing unless a current download exists. It flips the stored status, updates the
     * matching row and posts a DownloadPauseResumeEvent carrying the index and the request as
     * JSON.
     */
    private void togglePauseResume(View view) {

        int currentIndex = DownloadHelper.getCurrentDownloadIndex(boxStore);

        if(currentIndex <= 0) {
            return;
        }
        DownloadRequestEvent downloadRequestEvent = DownloadHelper.getDownloadRequestEvent(boxStore, currentIndex);
        DownloadStatus downloadStatus = DownloadHelper.getDownloadStatus(boxStore, currentIndex);

        if(downloadRequestEvent != null && downloadStatus != null) {
            if(downloadStatus == DownloadStatus.PAUSE) {
                try {

                    // On resume the service is started first if it has stopped, so a running
                    // service is there to act on the posted event.
                    if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getActivity().getApplicationContext()))
                        requireActivity().startService(new Intent(getActivity().getApplicationContext(), DownloadBackgroundService.class));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                updatePauseState(downloadRequestEvent, false);
                // This is a plain post, not sticky. The fragment's own pause/resume subscriber
                // also receives it and swaps the button icon.
                EventBus.getDefault().post(new DownloadPauseResumeEvent(currentIndex, new Gson().toJson(downloadRequestEvent), false));
            } else {
                updatePauseState(downloadRequestEvent, true);
                EventBus.getDefault().post(new DownloadPauseResumeEvent(currentIndex, new Gson().toJson(downloadRequestEvent), true));
            }

        }

    }

    private void updatePauseState(DownloadRequestEvent downloadRequestEvent, boolean isPauseRequest) {
        try {
            // Any failure, such as an id missing from the map, is logged and the row stays
            // unchanged.
            int position = downloads.indexOf(downloadsByMediaId.get(downloadRequestEvent.getParentMediaId()));
            downloads.get(position).setPause(isPauseRequest);
            adapter.notifyItemChanged(position);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void loadBannerAd(ViewGroup firstAdLayout,String adUnitId) {
        try {
            // The container starts hidden and becomes visible only in onAdLoaded. A disabled
            // feature, a failed load or any exception here leaves it hidden.
            firstAdLayout.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(requireContext())) return;


            AdView mAdView = new AdView(requireActivity());
            mAdView.setAdUnitId(adUnitId);
            firstAdLayout.addView(mAdView);


            // API 30 and above read the current window bounds, and older versions read the default
            // display metrics. Both give a width in pixels.
            int adWidth;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                adWidth =
                        getActivity().getWindowManager().getCurrentWindowMetrics().getBounds().width();
            } else {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

                adWidth = outMetrics.widthPixels;


            }
            float density = getResources().getDisplayMetrics().density;
            // The adaptive banner size is asked for in dp. For example, 1080 px at density 2.75
            // gives 392.7, which the cast truncates to 392.
            int widthDp = (int) (adWidth / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), widthDp);
            mAdView.setAdSize(adSize);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.setAdListener(new AdListener() {


                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    firstAdLayout.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }
            });


            mAdView.loadAd(adRequest);


        } catch (Exception ex) {

        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Setup order matters: the service check and click listener come first, then the list is
        // loaded before the adapter is built on it.
        binding = (FragmentDownloadBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_download, container, false);

        boxStore = ((Application) requireActivity().getApplication()).getBoxStore();
        downloadBox = boxStore.boxFor(DownloadParentPojo.class);

        setupMiniPlayer();
        loadDownloads();
        setupRecyclerView();
        try{
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Downloads Screen")
                    .build()
                    .sendEvent();
        }
        catch (Exception e){}
        // This sticky event is posted before the fragment registers in onStart. Registration then
        // delivers it, and the handler rebuilds the list and the id map from the box.
        EventBus.getDefault().postSticky(new DownloadPageRefreshEvent("","",false,false));
        try
        {
            // Wrapped in its own try so a failure with the ad slot still lets the view be
            // returned.
            loadBannerAd(binding.adContainer, AdSlot.DOWNLOAD.getAdUnitPath());

        }
        catch (Exception e)
        {

        }
        return binding.getRoot();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadPauseResumeEvent downloadPauseResumeEvent) {
        DownloadRequestEvent downloadRequestEvent = new Gson().fromJson(downloadPauseResumeEvent.getDownloadRequestEventPojo(), DownloadRequestEvent.class);

        if(downloadPauseResumeEvent.isPauseRequest())
        { binding.pauseResumeButton
                .setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.ic_play_normal,
                        null));

        }

        else { binding.pauseResumeButton
                .setImageDrawable(ResourcesCompat.getDrawable(
                        getResources(), R.drawable.ic_pause_normal,
                        null));

        }

    }

    @Override
    public void onResume() {
        super.onResume();

        refreshMiniPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering makes EventBus deliver the latest sticky event of each subscribed type
        // straight away. The sticky refresh posted in onCreateView therefore arrives on the first
        // start.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering in onStop means no events touch the views while the fragment is stopped.
        // Sticky events posted meanwhile wait for the next onStart.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(ProgressPojo progressPojo) {
        try {
            if(progressPojo.isVideoFile()){
                DownloadRequestEvent downloadRequestEvent = progressPojo.getDownloadRequestEvent();
                int position = downloads.indexOf(downloadsByMediaId.get(downloadRequestEvent.getParentMediaId()));
                downloads.get(position).setProgress(progressPojo.getProgress());
                downloads.get(position).setCurrentlyDownloading(true);
                adapter.notifyItemChanged(position);
                updateMiniDownloadView(downloadRequestEvent, progressPojo.getProgress());
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadPageRefreshEvent downloadPageRefreshEvent) {

        // Refresh requests arrive here both from this screen and from the download service.
        if (downloadPageRefreshEvent == null) return;

        try {
            // The event is removed so the next onStart registration does not replay it.
            EventBus.getDefault().removeStickyEvent(downloadPageRefreshEvent);
            int position = downloads.indexOf(downloadsByMediaId.get(downloadPageRefreshEvent.getParentMediaId()));
            //position of the download list to be updated

            if(downloadPageRefreshEvent.isFromBackgroundService()) { //mark the download as complete
                // A background-service event marks one row complete and stores its media path,
                // without rebuilding the list.
                downloads.get(position).setDownloadCompleted(true);
                downloads.get(position).setMediaFileUrl(downloadPageRefreshEvent.getMediaUrl());
                adapter.notifyItemChanged(position);

            }  else {
                // A full reload refills the same list object in place and rebuilds the id map from
                // every entity in the box. If two entities share a parent id, the map keeps the
                // later one.
                downloads.clear();
                ArrayList<DownloadParentPojo> downloadParentPojos = new ArrayList<>(downloadBox.getAll());
                for(int i =0; i < downloadParentPojos.size(); i++) {
                    downloadsByMediaId.put(downloadParentPojos.get(i).getParentMediaId(), downloadParentPojos.get(i));
                    downloads.add(downloadsByMediaId.get(downloadParentPojos.get(i).getParentMediaId()));
                }

                // The list ends up in the reverse of the order getAll returns.
                Collections.reverse(downloads);
                if(isListFiltered()) downloads.clear(); //Remove non filtered Items

                // The empty view appears exactly when the reloaded list has no rows.
                if(downloads.size() == 0)
                    binding.emptyView.setVisibility(View.VISIBLE);
                else binding.emptyView.setVisibility(View.GONE);

                //Reset whole list
                adapter.notifyDataSetChanged();
            }
            // Panel visibility follows whether the store still has pending downloads, whichever
            // branch ran above.
            binding.miniDownloadView.setVisibility(DownloadHelper.hasPendingDownloads(boxStore) ? View.VISIBLE : View.GONE);

            if(downloadPageRefreshEvent.isNeedToResetMiniDownloadView()) {
                // On reset the panel shows the next queued request, with progress at 0 and the bar
                // indeterminate until real progress arrives.
                DownloadRequestEvent downloadRequestEvent = DownloadHelper.getQueuedDownloadRequestEvent(boxStore);
                if (downloadRequestEvent != null) {
                    binding.downloadTitle.setText(downloadRequestEvent.isSingleMedia() ? downloadRequestEvent.getParentMediaTitle() :
                            downloadRequestEvent.getEpisodeTitle());
                    binding.queueCountText.setText(DownloadHelper.getQueueCount(boxStore) + " In Download Queue");
                    binding.pauseResumeButton.setVisibility(View.GONE);
                    binding.downloadProgress.setProgressCompat(0, true);

                    setProgressIndeterminate(true);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(EpisodeProgressPojo progressPojo) {

        if(progressPojo.isVideoFile()) {
            DownloadRequestEvent downloadRequestEvent = progressPojo.getDownloadRequestEvent();
            updateMiniDownloadView(downloadRequestEvent, progressPojo.getProgress());

        }


    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadContinueWatchingRefreshEvent downloadContinueWatchingRefreshEvent) {

        if (downloadContinueWatchingRefreshEvent == null) return;

        try {
            EventBus.getDefault().removeStickyEvent(downloadContinueWatchingRefreshEvent);
            int position = downloads.indexOf(downloadsByMediaId.get(downloadContinueWatchingRefreshEvent.getMediaId()));
            downloads.get(position).setSeekTime(downloadContinueWatchingRefreshEvent.getSeekTime());
            downloads.get(position).setPlayTimeDuration(downloadContinueWatchingRefreshEvent.getDuration());
            adapter.notifyItemChanged(position);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
