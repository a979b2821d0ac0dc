package appstate;

import android.os.Handler;
import android.os.Looper;

import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide state signals between screens and services, one stream each, delivered on the main
 * thread:
 * - refresh: watch history changed, sign-in, home resumed (home rows reload continue-watching);
 * - reel playback: the side menu pauses and resumes the reels;
 * - audio play state: screens that take over playback pause the audio service;
 * - audio service: started, stopped or the full player closed (the compact player follows it);
 * - subscription and purchase changes, sign-in and logout (the More screen rebuilds its menu);
 * - the current home tab (MainActivity shows its logo); it replays the last tab to new observers.
 */
public class AppStateMonitor {

    private static AppStateMonitor instance;

    private final Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
    private final Subject<Boolean> refresh = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Boolean> reelPlayback = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Boolean> audioPlayback = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Boolean> audioService = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Boolean> subscription = PublishSubject.<Boolean>create().toSerialized();
    private final Subject<Boolean> purchase = PublishSubject.<Boolean>create().toSerialized();
    private final BehaviorSubject<HomeTabPojo> homeTab = BehaviorSubject.create();

    public static synchronized AppStateMonitor getInstance() {
        if (instance == null) instance = new AppStateMonitor();
        return instance;
    }

    // ---- refresh ----

    public Observable<Boolean> observe() {
        return refresh.observeOn(main);
    }

    public Observable<Boolean> toObservable() {
        return observe();
    }

    public Observable<Boolean> observeAppState() {
        return observe();
    }

    /** A continue-watching entry was saved. */
    public void notifyUpdated() {
        refresh.onNext(true);
    }

    /** The home screen came back to the front. */
    public void resume() {
        refresh.onNext(true);
    }

    public void setLoggedIn(boolean loggedIn) {
        refresh.onNext(loggedIn);
    }

    // ---- reel playback ----

    public Observable<Boolean> playbackStates() {
        return reelPlayback.observeOn(main);
    }

    public void setPlaybackAllowed(boolean allowed) {
        reelPlayback.onNext(allowed);
    }

    // ---- audio play state (true plays, false pauses the audio service) ----

    public Observable<Boolean> getPlayStateStream() {
        return audioPlayback.observeOn(main);
    }

    public void setEnabled(boolean enabled) {
        audioPlayback.onNext(enabled);
    }

    public void setInForeground(boolean inForeground) {
        audioPlayback.onNext(inForeground);
    }

    public void setTrackingEnabled(boolean enabled) {
        audioPlayback.onNext(enabled);
    }

    // ---- audio service ----

    public Observable<Boolean> observeState() {
        return audioService.observeOn(main);
    }

    public void setAudioServiceActive(boolean active) {
        audioService.onNext(active);
    }

    public void setActive(boolean active) {
        audioService.onNext(active);
    }

    /** The full player closed: observers re-attach to the audio service if it still runs. */
    public void release() {
        audioService.onNext(true);
    }

    // ---- subscription / purchase ----

    public Observable<Boolean> subscriptionChanges() {
        return subscription.observeOn(main);
    }

    public void setSubscriptionState(boolean subscribed) {
        subscription.onNext(subscribed);
    }

    public Observable<Boolean> purchaseChanges() {
        return purchase.observeOn(main);
    }

    public void setPurchaseState(boolean purchased) {
        purchase.onNext(purchased);
    }

    // ---- home tab ----

    public Observable<HomeTabPojo> observeHomeTab() {
        return homeTab.observeOn(main);
    }

    public void setCurrentTab(HomeTabPojo tab) {
        if (tab != null) homeTab.onNext(tab);
    }

    public void publish(HomeTabPojo tab) {
        setCurrentTab(tab);
    }

    /** Sends the current tab again, e.g. once the side menu has closed. */
    public void reset() {
        HomeTabPojo tab = homeTab.getValue();
        if (tab != null) homeTab.onNext(tab);
    }
}
