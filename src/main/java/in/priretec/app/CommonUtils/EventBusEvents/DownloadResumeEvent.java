package in.priretec.app.CommonUtils.EventBusEvents;

public class DownloadResumeEvent {
    public DownloadResumeEvent() {
    }
}
