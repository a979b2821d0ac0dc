package in.priretec.app.nui2.watchHistory.pojo;

/**
 * Event to refresh the watch history list
 */
public class RefreshWatchHistoryEventBus {
}
