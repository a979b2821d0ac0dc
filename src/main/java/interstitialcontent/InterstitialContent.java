package interstitialcontent;

/**
 * One interstitial campaign as shown: its id, title and text. Handed to
 * InterstitialCallback.onEvent with the event the user triggered.
 */
public class InterstitialContent {
    private String id;
    private String title;
    private String description;

    public InterstitialContent() {
    }

    public InterstitialContent(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
