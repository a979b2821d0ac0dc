/*
 * Lists the downloaded episodes of one parent media, read from ObjectBox by the PARENT_ID intent
 * extra, and keeps those rows in step with download events. The episodes list backs the adapter,
 * and episodesById maps each episode id to the same objects so that event handlers can find a row.
 * Cancelling or deleting an episode removes its ObjectBox record, its list entry and its local
 * files, then updateParentRecord recounts the children and removes the parent once none are left.
 * EventBus subscription runs only between onStart and onStop, and sticky events are delivered as
 * soon as the activity registers.
 */
package in.priretec.app.nui2.downloadScreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;

import in.priretec.app.R;
import in.priretec.app.application.Application;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadChildPojo_;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo_;
import in.priretec.app.nui2.downloadScreen.pojos.LocalMediaPlayerRequestPojo;
import in.priretec.app.nui2.downloadService.pojos.DownloadCancelRequestEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadContinueWatchingRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadEpisodePageRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadPageRefreshEvent;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.nui2.downloadService.pojos.EpisodeProgressPojo;
import in.priretec.app.plugins.MyAppBar;

import adapter.DownloadEpisodesAdapter;
import app.analytics.AnalyticsEvents;
import app.databinding.ActivityDownloadedEpisodesBinding;
import toast.ToastUtils;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownloadedEpisodesActivity extends AppCompatActivity {

    ActivityDownloadedEpisodesBinding binding;
    /**
     * The values here are the very instances held in episodes, so
     * episodes.indexOf(episodesById.get(id)) finds the row for an event; an unknown id yields null
     * and a position of -1.
     */
    private final HashMap<String, DownloadChildPojo> episodesById = new HashMap<>();
    private final ArrayList<DownloadChildPojo> episodes = new ArrayList<>();
    private Box<DownloadChildPojo> episodeBox;
    /**
     * Stays empty until loadEpisodes reads the extra; both child and parent lookups in
     * updateParentRecord filter on it.
     */
    private String parentId = "";
    private DownloadEpisodesAdapter adapter;
    private BoxStore boxStore;

    private void setupAdapter() {
        // The adapter keeps a reference to the episodes list, so the list is changed in place and
        // the adapter is notified afterwards.
        adapter = new DownloadEpisodesAdapter(episodes, new DownloadEpisodesAdapter.OnEpisodeActionListener() {
            @Override
            public void onEpisodeClick(DownloadChildPojo ep) {
                // Only fully downloaded episodes play, and playback resumes at the saved seek time
                // because fromStart is false.
                if (ep.isAllDownloadCompleted()){
                    playEpisode(ep, false);
                }else {
                    ToastUtils.showWarning(DownloadedEpisodesActivity.this,getString(R.string.please_wait_until_download_completed));
                }

            }

            @Override
            public void onCancelDownload(DownloadChildPojo ep, int position) {


                // The cancel request is posted first, with the group id and the original download
                // request, and the local record and files are removed after it.
                EventBus.getDefault().post(new DownloadCancelRequestEvent(
                        ep.getGroupId(),
                        ep.getDownloadRequestEventPojo(),
                        false
                ));

                BoxStore boxStore = ((Application) getApplication()).getBoxStore();
                Box<DownloadChildPojo> boxDownloadChild = boxStore.boxFor(DownloadChildPojo.class);
                boxStore.boxFor(DownloadParentPojo.class);
                // The ObjectBox record is removed by its box id, while the list row is looked up
                // by episode id through the map.
                boxDownloadChild.remove(ep.getId());
                DownloadChildPojo  m = episodesById.get(ep.getEpisodeId());
                episodes.remove(m);
                // Each of the three files is deleted only when its path is set and the file
                // exists; the result of delete is not checked.
                if (m.getEpisodeMediaUrl() != null) {
                    File f = new File(m.getEpisodeMediaUrl());
                    if (f.exists()) f.delete();
                }
                if (m.getPortraitPosterUrl() != null) {
                    File f = new File(m.getPortraitPosterUrl());
                    if (f.exists()) f.delete();
                }
                if (m.getLandScapeImageUrl() != null) {
                    File f = new File(m.getLandScapeImageUrl());
                    if (f.exists()) f.delete();
                }
                adapter.notifyDataSetChanged();
                // When this was the last episode, updateParentRecord removes the parent record and
                // closes this screen.
                updateParentRecord();



            }

            @Override
            public void onDeleteEpisode(DownloadChildPojo ep, int position) {


                // The title is read before removal so the success toast can still name the
                // episode.
                String mediaTitle=ep.getEpisodeTitle();
                // Any exception in this block is printed, and the toast and the parent update are
                // then skipped.
                try {
                    BoxStore boxStore = ((Application) getApplication()).getBoxStore();
                    Box<DownloadChildPojo> boxDownloadChild = boxStore.boxFor(DownloadChildPojo.class);
                    boxStore.boxFor(DownloadParentPojo.class);

                    boxDownloadChild.remove(ep.getId());
                    DownloadChildPojo  m = episodesById.get(ep.getEpisodeId());
                    episodes.remove(m);
                    if (m.getEpisodeMediaUrl() != null) {
                        File f = new File(m.getEpisodeMediaUrl());
                        if (f.exists()) f.delete();
                    }
                    if (m.getPortraitPosterUrl() != null) {
                        File f = new File(m.getPortraitPosterUrl());
                        if (f.exists()) f.delete();
                    }
                    if (m.getLandScapeImageUrl() != null) {
                        File f = new File(m.getLandScapeImageUrl());
                        if (f.exists()) f.delete();
                    }
                    adapter.notifyDataSetChanged();


                    ToastUtils.showSuccess(DownloadedEpisodesActivity.this, mediaTitle + " deleted.");
                    updateParentRecord();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadEpisodes() {
        episodes.clear();
        parentId = getIntent().getStringExtra("PARENT_ID");

         // A missing or empty MEDIA_TITLE falls back to "Episodes"; a failure while setting the
         // title is printed and loading carries on.
         try {
            String mediaTitle = getIntent().getStringExtra("MEDIA_TITLE");
            if (mediaTitle != null && !mediaTitle.equalsIgnoreCase("")) {
                binding.appBar.setTitle(mediaTitle);
            } else {
                binding.appBar.setTitle("Episodes");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        QueryBuilder<DownloadChildPojo> builderDownloadChild = episodeBox.query();
        // Matches parentMediaId exactly and case-sensitively against the extra.
        ArrayList<DownloadChildPojo> childList = new ArrayList<>(builderDownloadChild.equal(DownloadChildPojo_.parentMediaId, parentId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().find());
        for (int i=0;i< childList.size();i++){
            episodesById.put(childList.get(i).getEpisodeId(),childList.get(i));
            // If two records share an episode id, the list keeps both records while the map keeps
            // only the later one.
            episodes.add(episodesById.get(childList.get(i).getEpisodeId()));
            // The first child's parent title replaces the title from the extra; for example, an
            // extra of "Show A" and a first child titled "Show A S1" leave "Show A S1" on the app
            // bar.
            if (i==0){
                try {
                    binding.appBar.setTitle(episodes.get(i).getParentMediaTitle());
                }catch (Exception ee){

                }
            }
        }


        // The order comes from DownloadChildPojo's own comparison.
        Collections.sort(episodes);
        adapter.notifyDataSetChanged();
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                DownloadedEpisodesActivity.this.finish();
            }
        });
    }

    private void playEpisode(DownloadChildPojo ep, boolean fromStart) {
        // fromStart true starts at 0; otherwise playback starts at the stored seek time. The
        // request travels to the player as JSON under DOWNLOAD_POJO.
        LocalMediaPlayerRequestPojo req = new LocalMediaPlayerRequestPojo(ep.getEpisodeMediaUrl(), ep.getId(), false);
        req.setMediaTitle(ep.getParentMediaTitle());
        req.setEpisodeTitle(ep.getEpisodeTitle());
        req.setSeekTime(fromStart ? 0 : ep.getSeekTime());

        Intent i = new Intent(this, DownloadedPlayerActivity.class);
        i.putExtra("DOWNLOAD_POJO", new Gson().toJson(req));
        startActivity(i);
    }

    /**
     * Counts the children from the database rather than from the in-memory list, so it reflects
     * the removal just made.
     */
    private void updateParentRecord() {

        QueryBuilder<DownloadChildPojo> builderDownloadChild = episodeBox.query();
        builderDownloadChild.equal(DownloadChildPojo_.parentMediaId, parentId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        List<DownloadChildPojo> downloadChildList = builderDownloadChild.build().find();

        Box<DownloadParentPojo> boxDownloadParent = boxStore.boxFor(DownloadParentPojo.class);
        QueryBuilder<DownloadParentPojo> builderDownloadParent = boxDownloadParent.query();
        builderDownloadParent.equal(DownloadParentPojo_.parentMediaId, parentId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        DownloadParentPojo parentPojo = builderDownloadParent.build().findFirst();

        // With no children left, the parent's poster files are deleted, its record is removed and
        // the screen closes; if no parent record exists, nothing is removed and the screen stays
        // open.
        if (downloadChildList.size() == 0) {
            if (parentPojo != null) {
                try {
                    if (parentPojo.getParentLandscapePosterUrl()!=null) {
                        File file = new File(parentPojo.getParentLandscapePosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    if (parentPojo.getParentPortraitPosterUrl()!=null) {
                        File file = new File(parentPojo.getParentPortraitPosterUrl());
                        if (file.exists()) {
                            file.delete();
                        }
                    }

                } catch (Exception e) {

                }

                boxDownloadParent.remove(parentPojo);
                finish();
            }
        } else {
            try {
                QueryBuilder<DownloadChildPojo> builder = episodeBox.query();
                if (parentPojo != null) {
                    // The count is stored as text, so three remaining children give "3".
                    builder.equal(DownloadChildPojo_.parentMediaId, parentPojo.getParentMediaId(), QueryBuilder.StringOrder.CASE_SENSITIVE);
                    List<DownloadChildPojo> mediasList = builder.build().find();
                    parentPojo.setEpisodeCount(mediasList.size() + "");
                    boxDownloadParent.put(parentPojo);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The event is sticky, so a download page that registers later still receives it.
        EventBus.getDefault().postSticky(new DownloadPageRefreshEvent(parentId, "",false));
    }

    /**
     * The box store must be set before setupAdapter and loadEpisodes use it, and the adapter must
     * exist before loadEpisodes notifies it.
     */
    private void init() {
        BoxStore boxStore = ((Application) getApplication()).getBoxStore();
        episodeBox = boxStore.boxFor(DownloadChildPojo.class);
        this.boxStore = boxStore;
        setupAdapter();
        loadEpisodes();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_downloaded_episodes);
        try {
            // A failure to send the analytics event is ignored and does not stop screen setup.
            AnalyticsEvents.newBuilder(this)
                    .screenView("Download Episodes Screen")
                    .build()
                    .sendEvent();
        } catch (Exception e) {

        }

        // init runs after the binding is created because setupAdapter uses the binding's recycler
        // view.
        init();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadEpisodePageRefreshEvent event) {
        // Sets the completion flag on the matching row, which then allows it to play on click; an
        // unknown id gives -1 and is skipped.
        int position = episodes.indexOf(episodesById.get(event.getEpisodeMediaId()));
        if (position >= 0) episodes.get(position).setAllDownloadCompleted(true);
        // Removing the sticky event stops it from being delivered again at the next registration.
        EventBus.getDefault().removeStickyEvent(event);



    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here also delivers any pending sticky events at once.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void sendProgress(EpisodeProgressPojo pojo) {
        // Only video-file progress updates a row; this event stays sticky, so the latest one is
        // delivered again when the activity registers next.
        if (pojo.isVideoFile()) {
            DownloadRequestEvent event = pojo.getDownloadRequestEvent();
            int position = episodes.indexOf(episodesById.get(event.getEpisodeId()));
            if (position >= 0) episodes.get(position).setProgress(pojo.getProgress());
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessage(DownloadContinueWatchingRefreshEvent event) {
        if (event == null) return;
        try {
            // The sticky event is removed first; a media id not in the list gives -1, so get
            // throws and the exception is printed.
            EventBus.getDefault().removeStickyEvent(event);
            int position = episodes.indexOf(episodesById.get(event.getMediaId()));
            episodes.get(position).setSeekTime(event.getSeekTime());
            episodes.get(position).setPlayTimeDuration(event.getDuration());
            // Only the changed row is redrawn, showing its new seek time and duration.
            adapter.notifyItemChanged(position);
        } catch (Exception ignored) {ignored.printStackTrace();}
    }
}
