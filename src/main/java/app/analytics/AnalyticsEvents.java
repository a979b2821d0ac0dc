package app.analytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.analytics.PlaybackStats;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.reelsScreen.pojos.ReelsResponse;
import in.priretec.app.nui2.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.HashMap;

import logging.ErrorLogger;

import org.apache.commons.lang3.StringUtils;

import tracking.AnalyticsParams;
import tracking.AnalyticsTracker;

public class AnalyticsEvents {

    /**
     * Placeholder value that sendEvent stores under "dummyData" when an event has no properties.
     */
    public static final String DUMMY_DATA = "NA";

    /**
     * Primary Entry point to construct analytics events.
     *
     * @param context current activity context (or application context)
     * @return a new EventBuilder instance
     */
    public static EventBuilder newBuilder(Context context) {
        // Every call makes a fresh builder with an empty map and no event name.
        return new EventBuilder(context);
    }

    /**
     * Builds an event payload with helper methods tailored to app-specific events.
     * Each helper populates {@code properties} and sets the corresponding {@code eventName}.
     */
    public static class EventBuilder {
        /**
         * Used for the subscription, login and preference lookups and for the shared analytics
         * map; the sender passes the same object to the tracker.
         */
        private final Context context;

        /**
         * The name of the event to be tracked.
         */
        private String eventName;
        /**
         * A dictionary to hold key-value pairs that provide additional details about the event.
         */
        private final HashMap<String, Object> properties;

        /**
         * Constructs the EventBuilder with the given context.
         *
         * @param context The application context used to access resources and preferences.
         */
        public EventBuilder(Context context) {
            // Each builder owns its map; build() hands it to the EventSender by reference.
            this.properties = new HashMap<>();
            this.context = context;
        }

        /**
         * Builds the {@link EventSender} containing this event's name and properties.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .screenView("Watch")
         *         .putProperty("layout", "compact")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return a new {@link EventSender} instance for sending the event
         */
        public EventSender build() {
            // The sender shares this builder's map. Reusing the builder after build() therefore
            // changes what a later sendEvent on that sender sends.
            return new EventSender(this);
        }

        /**
         * Returns the properties collected so far for this event.
         *
         * @return the {@link HashMap} holding the properties
         */
        public HashMap<String, Object> getProperties() {
            // Returns the live map, not a copy. Changes made through it become part of the event,
            // and helpers that clear the map also drop what was put through it.
            return properties;
        }

        /**
         * Sets the name of the event.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .setEventName("Ad Loaded")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param eventName The name to assign to the event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder setEventName(@NonNull String eventName) {
            // The last name set wins. Every helper overwrites it, so to rename a helper's event,
            // call setEventName after the helper.
            this.eventName = eventName;
            return this;
        }

        /**
         * Puts a new key-value pair into the event properties dictionary.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *          .putProperty("category", "Movie")
         *          .build()
         *          .sendEvent();
         * }</pre>
         *
         * @param property The key for the property to be added.
         * @param value    The value associated with the key.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder putProperty(@NonNull String property, @NonNull String value) {
            // Check if key and value are not null and not empty before putting them in the dictionary
            if (property != null && !property.isEmpty() && value != null && !value.isEmpty()) {
                // Null or empty keys and values are dropped silently. Only String values can be
                // added here, so numbers and booleans must come from the helpers.
                properties.put(property, value);
            }
            // Return the current instance of EventBuilder for method chaining
            return this;
        }

        /**
         * Tracks the event when the Ad Has been Clicked.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adClicked()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adClicked() {
            // Set the event name for tracking
            this.eventName = "Ad Clicked";

            // Clear previous properties
            properties.clear();

            // fetch analytics
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // These values come from the shared analytics map filled by the playback-request
            // helpers. Before any playback request they are null, and HashMap stores the nulls as
            // they are. The map was cleared above, so anything put earlier in the chain is dropped
            // and putProperty calls must come after this helper.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }

        /**
         * Tracks the event when the Ad Load has encountered an error.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adLoadError()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adLoadError() {
            // Set the event name for tracking
            this.eventName = "Ad Load Error";

            // Clear previous properties
            properties.clear();

            // Fetch analytics
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same five keys as adClicked, read from the shared analytics map; a key is null
            // where no playback request has recorded it.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }

        /**
         * Tracks the event when the Ad Load Fetch has encountered an error.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adLoadFetchError()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adLoadFetchError() {
            // Set the event name for tracking
            this.eventName = "Ad Load Fetch Error";

            // Clear previous properties
            properties.clear();

            // Fetch analytics
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same five shared-map keys as the other ad events; the clear above drops anything
            // chained before this helper.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }

        /**
         * Tracks the event when the Ad Has Loaded.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adLoaded()
         *         .build()
         *         .sendEvent();
         * }</pre>
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adLoaded() {
            // Set the event name for tracking
            this.eventName = "Ad Loaded";

            // Clear previous properties
            properties.clear();

            // Fetch analytics
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same shared-map keys as the other ad events, null until a playback request
            // records them.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }


        /**
         * Tracks the event when an ad has started.
         * It records various details about the event, such as media ID, media slug,
         * content ID, content slug, and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adStarted()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adStarted() {
            // Set the event name for tracking
            this.eventName = "Ad Started";

            // Clear previous properties
            properties.clear();

            // Fetch analytics information from context
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same five keys as the other ad events; sessionId links this ad to the most
            // recent playback request.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }

        /**
         * Tracks the event when the Ad's video has loaded.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adVideoLoaded()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adVideoLoaded() {
            // Set the event name for tracking
            this.eventName = "Ad Video Loaded";

            // Clear previous properties
            properties.clear();

            // Fetch analytics information from context
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Put required details
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same five shared-map keys as the other ad events.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Return context for chaining
            return this;
        }

        /**
         * Tracks the event when a movie is added to the user's favorite list.
         * It records various details about the movie, such as its title, ID, slug,
         * type, censor rating, and core language.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .addToFavorites(mediaDetailsResponse)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param mediaDetailsResponse Media details used to populate analytic parameters.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder addToFavorites(MediaDetailsResponse mediaDetailsResponse) {
            // Setup the event name as per requirement
            this.eventName = "Add To Favorites";

            // Check if media title is not null and not empty, then store it in the properties
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentMetaData() != null
                    && mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null
                    && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                // Unlike the ad helpers, this helper does not clear the map, so properties put
                // earlier in the chain are sent along with these. mediaDetailsResponse is
                // dereferenced with no null check, so it must be non-null.
                properties.put("mediaTitle", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            // Check if media ID is not null and not empty, then store it in the properties
            if (mediaDetailsResponse.getId() != null && !mediaDetailsResponse.getId().equalsIgnoreCase("")) {
                properties.put("mediaId", mediaDetailsResponse.getId());
            }

            // Check if media slug is not null and not empty, then store it in the properties
            if (mediaDetailsResponse.getTitleYearSlug() != null && !mediaDetailsResponse.getTitleYearSlug().equalsIgnoreCase("")) {
                properties.put("mediaSlug", mediaDetailsResponse.getTitleYearSlug());
            }

            // Determine if the media is a single movie or multi-part and store that in the properties
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                // Any media type other than "SINGLE" (case-insensitive), including an empty one,
                // is reported as "Multi". A null media type throws NullPointerException.
                properties.put("mediaType", "Single");
            } else {
                properties.put("mediaType", "Multi");
            }

            // Get the rating value of the movie
            int ratingValue = AppUtils.getContentRating(mediaDetailsResponse);
            // Only ages above zero are stored, so a rating of 0 or a negative value from
            // getRatingValue leaves censorRatingAge out.
            if (ratingValue > 0) {
                properties.put("censorRatingAge", ratingValue);
            }

            // Check if content source information is available, then store the language code in the properties
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentSource() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().size() > 0) {
                // Only the first video source's language is recorded. A null language code from
                // that source is still stored.
                properties.put("coreLanguage", mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().get(0).getLanguageCode());
            }

            // Return the instance of the builder for further chained calls
            return this;
        }

        /**
         * Tracks the event when a signup has succeeded.
         * It records the provider used to log in.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .signupSuccess("Facebook")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param loginVia Provider name used to log in.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder signupSuccess(@NonNull String loginVia) {
            // Setting name of event
            this.eventName = "Signup Success";

            // Convert provider name to a user-friendly name
            String loginViaName = loginVia.toLowerCase();
            // The provider is lower-cased first. Then "firestix" becomes "MobileOTP", and any
            // other name has only its first letter capitalised: "GOOGLE" becomes "Google" and
            // "FireStix" becomes "MobileOTP".
            String loginViaString = loginViaName.equalsIgnoreCase("firestix") ? "MobileOTP" : StringUtils.capitalize(loginViaName);

            // Store login method in the properties map
            properties.put("loginVia", loginViaString);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when an ad video load had encountered an error.
         * It records the media ID, media slug, content ID, content slug and session ID.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .adLoadVideoError()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder adLoadVideoError() {
            // Setting name of the event
            this.eventName = "Ad Load Video Error";

            // Clearing existing properties
            properties.clear();

            // Fetching analytics data from the map
            HashMap<String, Object> analyticsMap = TrackingUtils.getAnalyticsMap(context);

            // Storing required details in properties
            properties.put("mediaId", analyticsMap.get("mediaId"));
            // The same five shared-map keys as the other ad events; earlier chained properties
            // were cleared above.
            properties.put("mediaSlug", analyticsMap.get("mediaSlug"));
            properties.put("contentId", analyticsMap.get("contentId"));
            properties.put("contentSlug", analyticsMap.get("contentSlug"));
            properties.put("sessionId", analyticsMap.get("sessionId"));

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a signup has failed.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .signupFailure("Facebook", "Invalid Credentials")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param logInVia Provider name used to log in.
         * @param reason   Reason why the signup failed.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder signupFailure(@NonNull String logInVia, @NonNull String reason) {
            this.eventName = "Signup Failure";

            String loginVia = logInVia.toLowerCase();
            // Uses the same provider mapping as signupSuccess, e.g. "APPLE" becomes "Apple".
            // logInVia must be non-null, because toLowerCase is called on it.
            loginVia = loginVia.equalsIgnoreCase("firestix") ? "MobileOTP" : StringUtils.capitalize(loginVia);

            // Stored under "Failure Reason" exactly, space included, unlike the camelCase keys
            // elsewhere. A null reason is stored as null.
            properties.put("Failure Reason", reason);
            properties.put("loginVia", loginVia);

            return this;
        }

        /**
         * Tracks the event when a user initiates a Pay Per View payment.
         * It records the details of the Pay Per View package, payment gateway, and the Pay Per View category.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .paymentInitiatedPpv(ppvPricingPackage, paymentGateway)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param ppvPricingPackage Package details used to populate analytic parameters.
         * @param paymentGateway    Payment gateway used for the transaction.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder paymentInitiatedPpv(@Nullable PPVPricingPackage ppvPricingPackage, @Nullable String paymentGateway) {
            // Setting event name
            this.eventName = "Payment Initiated";

            // Putting Pay Per View details if available
            if (ppvPricingPackage != null) {
                // Subscription and pay-per-view payments share the event names "Payment
                // Initiated", "Payment Completed" and "Payment Failed". Only masterCategory tells
                // them apart: "NordeNix" here, "Vistaplay" for subscriptions. Package details
                // are skipped when null, but the category is always set.
                app.analytics.AnalyticsParams.putPpvDetails(properties, ppvPricingPackage);
            }

            // Putting payment gateway if available
            if (paymentGateway != null) {
                // Only null is filtered, so an empty gateway string is still recorded.
                properties.put("paymentGateway", paymentGateway);
            }

            // Setting the Pay Per View category
            properties.put("masterCategory", "NordeNix");

            // Returning the current instance for method chaining
            return this;
        }

        /**
         * Tracks the event when a user initiates a payment for a subscription.
         * It records the details of the subscription package, payment gateway, and the master category.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .paymentInitiatedSubscription(subscriptionPackage, paymentGateway)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param subscriptionPackage Subscription package details.
         * @param paymentGateway      Payment gateway used for the transaction.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder paymentInitiatedSubscription(@Nullable SubscriptionPackage subscriptionPackage, @Nullable String paymentGateway) {
            // Setting event name
            this.eventName = "Payment Initiated";

            // Putting subscription details if available
            if (subscriptionPackage != null) {
                // Skipped when null. The "Vistaplay" category below is what separates this from
                // the pay-per-view event of the same name.
                app.analytics.AnalyticsParams.putSubscriptionDetails(properties, subscriptionPackage);
            }

            // Putting payment gateway if available
            if (paymentGateway != null) {
                // Only null is filtered; an empty gateway string is still recorded.
                properties.put("paymentGateway", paymentGateway);
            }

            // Setting the master category
            properties.put("masterCategory", "Vistaplay");

            // Returning the current instance for method chaining
            return this;
        }

        /**
         * Tracks the event when a Pay Per View payment has completed or failed.
         * It records the details of the Pay Per View package, payment gateway, and the Pay Per View category.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .paymentResultPpv(ppvPackage, paymentGateway, true)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param ppvPackage     Pay Per View package details.
         * @param paymentGateway Payment gateway used for the transaction.
         * @param success        Whether the payment result was a success.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder paymentResultPpv(@Nullable PPVPricingPackage ppvPackage, @Nullable String paymentGateway, boolean success) {
            // Setting event name based on success or failure
            this.eventName = success ? "Payment Completed" : "Payment Failed";

            // Putting ppv details if available
            if (ppvPackage != null) {
                // success picks between "Payment Completed" and "Payment Failed"; the properties
                // otherwise match paymentInitiatedPpv.
                app.analytics.AnalyticsParams.putPpvDetails(properties, ppvPackage);
            }

            // Putting payment gateway if available
            if (paymentGateway != null) {
                // An empty gateway string is still recorded.
                properties.put("paymentGateway", paymentGateway);
            }

            // Setting the Pay Per View category
            properties.put("masterCategory", "NordeNix");

            // Returning the current instance for method chaining
            return this;
        }

        /**
         * Tracks the event when a payment for a subscription has completed or failed.
         * It records the details of the subscription package, payment gateway, and the master category.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .paymentResultSubscription(subscriptionPackage, paymentGateway, true)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param subscriptionPackage Subscription package details.
         * @param paymentGateway      Payment gateway used for the transaction.
         * @param success             Whether the payment result was successful.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder paymentResultSubscription(@Nullable SubscriptionPackage subscriptionPackage, @Nullable String paymentGateway, boolean success) {
            // Setting event name based on success or failure
            this.eventName = success ? "Payment Completed" : "Payment Failed";

            // Putting subscription details if available
            if (subscriptionPackage != null) {
                // success picks the event name; the properties otherwise match
                // paymentInitiatedSubscription.
                app.analytics.AnalyticsParams.putSubscriptionDetails(properties, subscriptionPackage);
            }

            // Putting payment gateway if available
            if (paymentGateway != null) {
                // An empty gateway string is still recorded.
                properties.put("paymentGateway", paymentGateway);
            }

            // Setting the master category
            properties.put("masterCategory", "Vistaplay");

            // Returning the current instance for method chaining
            return this;
        }

        /**
         * Records the details of a playback request without setting an event name.
         *
         * <p>Perform in the following order:</p>
         * {@code AnalyticsEvents.newBuilder(context)}
         * {@code     .recordPlaybackRequest(mediaDetailsResponse, accessibleFrom, masterCategory, languageCode)}
         * {@code     .build()}
         * {@code     .sendEvent();}
         *
         * @param mediaDetailsResponse Media details used for analytics.
         * @param accessibleFrom       The screen from which playback was requested.
         * @param masterCategory       The content master category.
         * @param languageCode         The selected language code.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder recordPlaybackRequest(@Nullable MediaDetailsResponse mediaDetailsResponse, @Nullable String accessibleFrom, @Nullable String masterCategory, @Nullable String languageCode) {
            // No event name is set here; the builder only records playback state. Sending it alone
            // ends in the missing-name branch of sendEvent and is not tracked.
            app.analytics.AnalyticsParams.putMediaDetails(context, properties, mediaDetailsResponse, accessibleFrom);
            if (masterCategory != null && !masterCategory.equalsIgnoreCase("")) {
                properties.put("masterCategory", masterCategory);
            }
            // Adding Language code if provided
            if (languageCode != null) {
                properties.put("languageCode", languageCode);
            }

            // Each recorded playback request gets a fresh random session ID. The ad helpers read
            // "sessionId" from the same shared analytics map, so ad events carry the ID of the
            // most recent playback request until the next request replaces it.
            properties.put("sessionId", TrackingUtils.randomUuid());
            // Copies everything gathered here into the shared analytics map that the ad, quality
            // and language helpers read later. putAll never removes entries, so keys left from an
            // earlier request stay unless this request overwrites them.
            TrackingUtils.getAnalyticsMap(context).putAll(properties);
            // Stored as Gson JSON so that playbackRequestedFromData can rebuild the
            // MediaDetailsResponse later. A null response is stored as the text "null", which
            // reads back as null. This key goes only into the shared map, not into this event's
            // properties.
            TrackingUtils.getAnalyticsMap(context).put("mediaDetailsResponse", (new Gson().toJson(mediaDetailsResponse)));

            return this;
        }

        /**
         * Tracks the event when a playback is requested.
         *
         * <p>Perform in the following order:</p>
         * {@code AnalyticsEvents.newBuilder(context)}
         * {@code     .playbackRequested(mediaDetailsResponse, accessibleFrom, masterCategory, languageCode)}
         * {@code     .build()}
         * {@code     .sendEvent();}
         *
         * @param mediaDetailsResponse Media details used for analytics.
         * @param accessibleFrom       The screen from which playback was requested.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder playbackRequested(@Nullable MediaDetailsResponse mediaDetailsResponse, @Nullable String accessibleFrom, @Nullable String masterCategory, @Nullable String languageCode) {
            // Setting event name
            this.eventName = "Playback Requested";

            // Records the same details as recordPlaybackRequest, and also sets the event name and
            // the subscription state. An empty masterCategory is skipped, but an empty
            // languageCode is still stored, since only null is checked.
            app.analytics.AnalyticsParams.putMediaDetails(context, properties, mediaDetailsResponse, accessibleFrom);
            // Adding mastercategory if provided
            if (masterCategory != null && !masterCategory.equalsIgnoreCase("")) {
                properties.put("masterCategory", masterCategory);
            }

            // Adding Language code if provided
            if (languageCode != null) {
                properties.put("languageCode", languageCode);
            }

            // Generate and add session id
            properties.put("sessionId", TrackingUtils.randomUuid());

            // Adding subscription state details
            app.analytics.AnalyticsParams.putSubscriptionState(context, properties);

            // Getting map
            TrackingUtils.getAnalyticsMap(context).putAll(properties);
            // The subscription-state keys put above are also copied into the shared map here,
            // which recordPlaybackRequest does not do.
            TrackingUtils.getAnalyticsMap(context).put("mediaDetailsResponse", (new Gson().toJson(mediaDetailsResponse)));

            // Return the instance of the builder for further chained calls
            return this;
        }

        /**
         * Tracks the event when a playback from a hash map is requested.
         *
         * @return The current instance of {@link EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder playbackRequestedFromData(@Nullable HashMap<String, Object> map, @Nullable String accessibleFrom, @Nullable String category, @Nullable String selectedLangCode) {
            // Setting event name
            this.eventName = "Playback Requested";

            // Getting model class and setting here
            MediaDetailsResponse mediaDetailsResponse = null;
            // Reads back the JSON stored by recordPlaybackRequest or playbackRequested. A missing
            // key gives null and skips the media details. A value that is not a String, or JSON
            // that cannot be parsed, is caught and leaves the response null.
            try {
                mediaDetailsResponse = new Gson().fromJson((String) map.get("mediaDetailsResponse"), MediaDetailsResponse.class);
            } catch (Exception e) {
                // Media details stay null when the stored data cannot be read
            }

            // Adding media details if provided
            if (mediaDetailsResponse != null) {
                // Media details are written into the caller's map, not into properties. They reach
                // the shared analytics map through the putAll below but are not part of this
                // event's own properties.
                app.analytics.AnalyticsParams.putMediaDetails(context, map, mediaDetailsResponse, accessibleFrom);
            }

            // Adding mastercategory if provided
            if (category != null && !category.equalsIgnoreCase("")) {
                // masterCategory goes only into this event's properties. languageCode and
                // sessionId below go into the caller's map and from there into the shared
                // analytics map.
                properties.put("masterCategory", category);
            }

            // Adding Language code if provided
            if (selectedLangCode != null) {
                // The map must not be null here: this put and the session put below run outside
                // the try. The caller's map is changed in place.
                map.put("languageCode", selectedLangCode);
            }

            // Generate and add session id
            map.put("sessionId", TrackingUtils.randomUuid());

            // Getting map
            TrackingUtils.getAnalyticsMap(context).putAll(map);

            // Return the instance of the builder for further chained calls
            return this;
        }

        /**
         * Tracks the event when a playback request fails.
         *
         * @param hashMap Data map containing analytics details.
         * @param reason  Reason why playback request failed.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder playbackRequestFailed(@Nullable HashMap<String, Object> hashMap, @Nullable String reason) {
            // Setting event name
            this.eventName = "Playback Request Failed";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Putting reason for failure
            properties.put("reason", reason);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when playback begins.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .playbackStarted(data, "H.264", false, false)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap             Map containing playback metadata.
         * @param codec               Codec used for playback.
         * @param showAds             Whether ads are shown during playback.
         * @param useNativeAv1Decoder Whether native AV1 decoder is used.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder playbackStarted(@Nullable HashMap<String, Object> hashMap, @Nullable String codec, boolean showAds, boolean useNativeAv1Decoder) {
            // Setting event name
            this.eventName = "Playback Started";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Putting codec details
            properties.put("codec", codec);

            // Indicating if ads are shown
            properties.put("showAds", showAds);

            // Indicating if native AV1 decoder is used
            properties.put("useNativeAv1Decoder", useNativeAv1Decoder);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the video quality to stream changes.
         * It records the new quality string, and related playback settings
         * like codec, showAds, and useNativeAv1Decoder.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .videoQualityChanged(response, "1080p")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param responseForAllowedToWatch Response object containing playback settings.
         * @param changedQuality            String representing the new video quality.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder videoQualityChanged(@Nullable ResponseForAllowedToWatch responseForAllowedToWatch, @Nullable String changedQuality) {
            // Setting event name
            this.eventName = "VideoQuality Changed";

            // Clearing existing properties
            properties.clear();

            // Putting analytics map
            properties.putAll(TrackingUtils.getAnalyticsMap(context));

            // Putting details if available
            if (responseForAllowedToWatch != null) {
                // The whole shared analytics map was copied above. These three values override any
                // codec or ad flags in it. A null codec is stored as an empty string, so the key
                // is always present when a response is given; without a response, none of the
                // three keys is added.
                properties.put("codec", responseForAllowedToWatch.getCodec() == null ? "" : responseForAllowedToWatch.getCodec());
                properties.put("showAds", responseForAllowedToWatch.isShowAds());
                properties.put("useNativeAv1Decoder", responseForAllowedToWatch.isUseNativeAv1Decoder());
            }

            // Putting quality change property if available
            if (changedQuality != null && changedQuality.length() > 0) {
                // A null or empty quality is left out.
                properties.put("qualityValue", changedQuality);
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the language to stream video changes.
         * It records the new language code, and related playback settings
         * like codec, showAds, and useNativeAv1Decoder.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .languageChanged("en", response)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param selectedLanguage          String representing the new language code.
         * @param responseForAllowedToWatch Response object containing playback settings.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder languageChanged(@Nullable String selectedLanguage, @Nullable ResponseForAllowedToWatch responseForAllowedToWatch) {
            // Setting event name
            this.eventName = "Language Changed";

            // Clearing existing properties
            properties.clear();

            // Putting analytics map
            properties.putAll(TrackingUtils.getAnalyticsMap(context));

            // Putting details if available
            if (responseForAllowedToWatch != null) {
                // Follows the same rules as videoQualityChanged: a null codec becomes an empty
                // string, and no response means no playback-setting keys. The language code below
                // is stored even when null.
                properties.put("codec", responseForAllowedToWatch.getCodec() == null ? "" : responseForAllowedToWatch.getCodec());
                properties.put("showAds", responseForAllowedToWatch.isShowAds());
                properties.put("useNativeAv1Decoder", responseForAllowedToWatch.isUseNativeAv1Decoder());
            }

            // Putting language change property
            properties.put("langCode", selectedLanguage);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the rate-us prompt is shown.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .rateUsShown()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder rateUsShown() {
            // Set the event name for tracking
            this.eventName = "Rate Us Shown";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            // The device type is fixed and the user type comes from the subscription check. The
            // map is not cleared, so earlier chained properties are kept.
            this.properties.put("deviceType", "ANDROID_PLAY");

            // Return the builder instance for chaining
            return this;
        }

        /**
         * Tracks the event when a rating is submitted.
         * It records the user type, device type and the rating.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .rateUsSubmitted("Subscribed", "ANDROID_PLAY", 5)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param userType   User subscription status(Free or Subscribed)
         * @param deviceType Device type used to submit review
         * @param rating     Rating value used for the analytics event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder rateUsSubmitted(@NonNull String userType, @NonNull String deviceType, int rating) {
            // Here the caller supplies the user and device types, while rateUsShown works them out
            // itself. Empty strings are left out.
            this.eventName = "Rate Us Submitted";
            if (userType != null && !userType.equalsIgnoreCase("")) {
                properties.put("userType", userType);
            }
            if (deviceType != null && !deviceType.equalsIgnoreCase("")) {
                properties.put("deviceType", deviceType);
            }
            // A rating of 0 is kept; only negative ratings are dropped.
            if (rating >= 0) {
                this.properties.put("rating", rating);
            }
            return this;
        }

        /**
         * Tracks the event when feedback is successfully submitted.
         * It records the user type, device type and the rating.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .rateUsFeedbackSubmitted("Subscribed", "ANDROID_PLAY", 5)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param userType   User subscription status(Free or Subscribed)
         * @param deviceType Device type used to submit review
         * @param rating     Rating value used for the analytics event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder rateUsFeedbackSubmitted(@NonNull String userType, @NonNull String deviceType, int rating) {
            // Uses the same rules as rateUsSubmitted under a different event name.
            this.eventName = "Rate Us Feedback Submitted";
            if (userType != null && !userType.equalsIgnoreCase("")) {
                properties.put("userType", userType);
            }
            if (deviceType != null && !deviceType.equalsIgnoreCase("")) {
                properties.put("deviceType", deviceType);
            }
            // A rating of 0 is kept; only negative ratings are dropped.
            if (rating >= 0) {
                this.properties.put("rating", rating);
            }
            return this;
        }

        /**
         * Tracks the event when a reel is added to watch later.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .reelAddToWatchLater(data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap Map containing reel metadata from a previous event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder reelAddToWatchLater(@Nullable HashMap<String, Object> hashMap) {
            // Setting event name
            this.eventName = "Reel Add to Watch Later";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a reel is liked.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .likeReel(data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap Map containing reel metadata from a previous event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder likeReel(@Nullable HashMap<String, Object> hashMap) {
            // Setting event name
            this.eventName = "Like Reel";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a reel is shared.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .shareReel(data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap Map containing reel metadata from a previous event.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder shareReel(@Nullable HashMap<String, Object> hashMap) {
            // Setting event name
            this.eventName = "Share Reel";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a movie is removed from the user's favorite list.
         * It records various details about the movie, such as its title, ID, slug,
         * type, censor rating, and core language.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .removeFromFavorites(mediaDetailsResponse)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param mediaDetailsResponse Media details used to populate analytic parameters.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder removeFromFavorites(@Nullable MediaDetailsResponse mediaDetailsResponse) {
            // Setting event name
            this.eventName = "Remove From Favorites";

            // Add media title if available
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentMetaData() != null
                    && mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null
                    && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                // mediaDetailsResponse is dereferenced with no null check, so it must be non-null.
                // The map is not cleared, so earlier chained properties are kept.
                properties.put("mediaTitle", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            // Add media ID if available
            if (mediaDetailsResponse.getId() != null && !mediaDetailsResponse.getId().equalsIgnoreCase("")) {
                properties.put("mediaId", mediaDetailsResponse.getId());
            }

            // Add media slug if available
            if (mediaDetailsResponse.getTitleYearSlug() != null && !mediaDetailsResponse.getTitleYearSlug().equalsIgnoreCase("")) {
                properties.put("mediaSlug", mediaDetailsResponse.getTitleYearSlug());
            }

            // Add media type based on whether it is a single or multi-movie
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                // As in addToFavorites, anything other than "SINGLE" is reported as "Multi".
                properties.put("mediaType", "Single");
            } else {
                properties.put("mediaType", "Multi");
            }

            // Add rating value if available
            int ratingValue = AppUtils.getContentRating(mediaDetailsResponse);
            // A rating of 0 or below is left out.
            if (ratingValue > 0) {
                properties.put("censorRatingAge", ratingValue);
            }

            // Add core language if available
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentSource() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().size() > 0) {
                // Only the first video source's language is used.
                properties.put("coreLanguage", mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().get(0).getLanguageCode());
            }

            // Return the instance of the builder for further chained calls
            return this;
        }

        /**
         * Tracks the event for when a screen is viewed.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     // in onResume():
         *     AnalyticsEvents.newBuilder(context)
         *         .screenView("Watch")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param screenName The name of the screen viewed.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder screenView(@NonNull String screenName) {
            this.eventName = "Screen View";
            // screenName is stored even when null or empty, unlike values given to putProperty.
            this.properties.put("screenName", screenName);
            return this;
        }

        /**
         * Tracks the event when the app is opened (the main screen is created).
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .appOpen()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder appOpen() {
            // Name plus the subscription state, like the other app-level events; properties put
            // earlier in the chain are kept.
            this.eventName = "App Open";
            app.analytics.AnalyticsParams.putSubscriptionState(context, properties);
            return this;
        }

        /**
         * Tracks the event when the user clicks the share-app button.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .shareAppButtonClicked()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder shareAppButtonClicked() {
            // Only the name is set. Properties added earlier in the chain travel with it, and if
            // there are none, sendEvent adds the placeholder.
            this.eventName = "Share App Button Clicked";
            return this;
        }

        /**
         * Tracks the event when a movie is shared.
         * It records various details about the movie, such as its title, ID, slug,
         * type, censor rating, core language, and master category.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .shareMedia(mediaDetailsResponse, "Movies")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param mediaDetailsResponse Media details used to populate analytic parameters.
         * @param masterCategory       The master category of the media being viewed.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder shareMedia(@Nullable MediaDetailsResponse mediaDetailsResponse, @NonNull String masterCategory) {
            // Set the event name for tracking
            this.eventName = "Share Media";

            // Add media title if available
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentMetaData() != null
                    && mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null
                    && !mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().equalsIgnoreCase("")) {
                // mediaDetailsResponse must be non-null; the media keys follow the same rules as
                // addToFavorites.
                properties.put("mediaTitle", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
            }

            // Add media ID if available
            if (mediaDetailsResponse.getId() != null && !mediaDetailsResponse.getId().equalsIgnoreCase("")) {
                properties.put("mediaId", mediaDetailsResponse.getId());
            }

            // Add media slug if available
            if (mediaDetailsResponse.getTitleYearSlug() != null && !mediaDetailsResponse.getTitleYearSlug().equalsIgnoreCase("")) {
                properties.put("mediaSlug", mediaDetailsResponse.getTitleYearSlug());
            }

            // Add media type based on whether it is a single or multi-movie
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
                // Anything other than "SINGLE" is reported as "Multi"; a null media type throws.
                properties.put("mediaType", "Single");
            } else {
                properties.put("mediaType", "Multi");
            }

            // Add rating value if available
            int ratingValue = AppUtils.getContentRating(mediaDetailsResponse);
            // A rating of 0 or below is left out.
            if (ratingValue > 0) {
                properties.put("censorRatingAge", ratingValue);
            }

            // Add core language if available
            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentSource() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo() != null
                    && mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().size() > 0) {
                // Only the first video source's language is recorded.
                properties.put("coreLanguage", mediaDetailsResponse.getMainContent().getContentSource().getVideoSourceInfo().get(0).getLanguageCode());
            }

            // Add master category if available
            if (masterCategory != null && !masterCategory.equalsIgnoreCase("")) {
                // An empty category is left out, unlike the fixed categories of the payment
                // events.
                properties.put("masterCategory", masterCategory);
            }

            // Return the instance of the builder for further chained calls
            return this;
        }

        /**
         * Tracks the event when a support ticket has been submitted.
         * It records the user type, device type, the topic of the ticket, and the screen it was
         * accessed from.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .supportTicketSubmitted("Settings", "Billing Issue")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param accessibleFrom Which screen was used to submit the ticket.
         * @param ticketTopic    Support ticket subject.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder supportTicketSubmitted(@NonNull String accessibleFrom, @NonNull String ticketTopic) {
            // Set the event name for tracking
            this.eventName = "Support Ticket Submitted";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            this.properties.put("deviceType", "ANDROID_PLAY");
            // An empty accessibleFrom or ticketTopic is left out. The topic goes under
            // "ticketType".
            if (accessibleFrom != null && !accessibleFrom.equalsIgnoreCase("")) {
                properties.put("accessibleFrom", accessibleFrom);
            }
            if (ticketTopic != null && !ticketTopic.equalsIgnoreCase("")) {
                properties.put("ticketType", ticketTopic);
            }

            // Return the builder instance for chaining
            return this;
        }

        /**
         * Tracks the event when the user taps the Toll-Free No.
         * It records the user type, device type and the screen it was accessed from.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .tollFreeClicked("Home Screen")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param accessibleFrom Which screen was the Toll-Free Number clicked from.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder tollFreeClicked(@NonNull String accessibleFrom) {
            // Set the event name for tracking
            this.eventName = "TollFreeNo Clicked";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            this.properties.put("deviceType", "ANDROID_PLAY");
            // An empty accessibleFrom is left out; user and device type are always set.
            if (accessibleFrom != null && !accessibleFrom.equalsIgnoreCase("")) {
                properties.put("accessibleFrom", accessibleFrom);
            }

            // Return the builder instance for chaining
            return this;
        }

        /**
         * Tracks when a user views an upcoming media title.
         *
         * <p>Perform in the following order</p>
         * {@code AnalyticsEvents.newBuilder(context)}
         * {@code     .viewUpcomingMedia(contentSlug, codec, thumbPosition, contentId)}
         * {@code     .build()}
         * {@code     .sendEvent();}
         *
         * @param contentSlug   Title of the content.
         * @param codec         Codec of the content.
         * @param thumbPosition Play percentage of the content.
         * @param contentId     Selected contentId
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder viewUpcomingMedia(@NonNull String contentSlug, @NonNull String codec, @Nullable Integer thumbPosition, @NonNull String contentId) {
            // Setting event name
            this.eventName = "View Upcoming";

            // Both upcoming helpers send "View Upcoming". contentType ("Media" here, "External" in
            // viewUpcomingExternal) is what tells them apart.
            this.properties.put("contentType", "Media");

            // If content slug is not null and not empty
            if (contentSlug != null && !contentSlug.equalsIgnoreCase("")) {
                // The slug is stored under "title", the same key viewUpcomingExternal uses for a
                // real title.
                properties.put("title", contentSlug);
            }

            // If codec is not null and not empty
            if (codec != null && !codec.equalsIgnoreCase("")) {
                properties.put("codec", codec);
            }

            // If thumb position is not null and not negative
            if (thumbPosition != null && thumbPosition >= 0) {
                // A position of 0 is kept and a negative one dropped, unlike viewReel, which also
                // drops 0.
                properties.put("playPercentage", thumbPosition);
            }

            // If content ID is not null and not empty
            if (contentId != null && !contentId.equalsIgnoreCase("")) {
                properties.put("contentId", contentId);
            }

            // put subscriptions details
            app.analytics.AnalyticsParams.putSubscriptionState(context, this.properties);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks when a user views an upcoming external title.
         *
         * <p>Perform in the following order</p>
         * {@code AnalyticsEvents.newBuilder(context)}
         * {@code     .viewUpcomingExternal(upcomingMediaResponse)}
         * {@code     .build()}
         * {@code     .sendEvent();}
         *
         * @param upcomingMediaResponse Upcoming media response.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder viewUpcomingExternal(@Nullable UpcomingMediaResponse upcomingMediaResponse) {
            // Setting event name
            this.eventName = "View Upcoming";

            // With a null response only the subscription state is added, and there is no
            // contentType.
            if (upcomingMediaResponse != null) {
                this.properties.put("contentType", "External");

                // If external URL is not null and not empty
                if (upcomingMediaResponse.getExternalUrl() != null && !upcomingMediaResponse.getExternalUrl().equalsIgnoreCase("")) {
                    properties.put("externalUrl", upcomingMediaResponse.getExternalUrl());
                }

                // If title is not null and not empty
                if (upcomingMediaResponse.getTitle() != null && !upcomingMediaResponse.getTitle().equalsIgnoreCase("")) {
                    properties.put("title", upcomingMediaResponse.getTitle());
                }

                // If content ID is not null and not empty
                if (upcomingMediaResponse.getContentId() != null && !upcomingMediaResponse.getContentId().equalsIgnoreCase("")) {
                    properties.put("contentId", upcomingMediaResponse.getContentId());
                }
            }

            // put subscriptions details
            app.analytics.AnalyticsParams.putSubscriptionState(context, this.properties);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks a summary of the playback session.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .playbackSessionSummary(data, "H.264", false, false, stats, 80, 1f)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap             Map containing playback metadata.
         * @param codec               Codec used for playback.
         * @param showAds             Whether ads are shown during playback.
         * @param useNativeAv1Decoder Whether native AV1 decoder is used.
         * @param playbackStats       Playback statistics.
         * @param playPercentage      Percentage of playback completed.
         * @param playback_speed      Playback speed used.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder playbackSessionSummary(@Nullable HashMap<String, Object> hashMap, @Nullable String codec, boolean showAds, boolean useNativeAv1Decoder,
                                                   @Nullable PlaybackStats playbackStats, @Nullable Integer playPercentage, float playback_speed) {
            // Setting event name
            this.eventName = "Playback Session Summary";

            // Clearing existing properties
            properties.clear();

            // Putting additional properties from map
            properties.putAll(hashMap);

            // Putting codec details
            properties.put("codec", codec);

            // Indicating if ads are shown
            properties.put("showAds", showAds);

            // Indicating if native AV1 decoder is used
            properties.put("useNativeAv1Decoder", useNativeAv1Decoder);

            // Checking for playback speed user has used
            properties.put("userSelectedPlaybackSpeed", playback_speed);

            // Adding playback stats
            if (playbackStats != null) {
                // PlaybackStats times are in milliseconds, and totalSessionTime is play time plus
                // wait time. When playbackStats is null, every stat key below is absent. The codec
                // and flags above override same-named keys from the caller's map.
                properties.put("activePlayTime", playbackStats.getTotalPlayTimeMs());
                properties.put("totalWaitTime", playbackStats.getTotalWaitTimeMs());
                properties.put("totalSessionTime", playbackStats.getTotalPlayAndWaitTimeMs());
                // Each call returns the milliseconds spent in the playback state given by the
                // integer argument.
                properties.put("adsPlayTime", playbackStats.getPlaybackStateDurationMs(14));
                properties.put("adPlaybackCount", playbackStats.adPlaybackCount);
                // These are summed totals for the session, not per-second rates.
                properties.put("totalBandwidthBytes", playbackStats.totalBandwidthBytes);
                properties.put("totalMeanBandwidth", playbackStats.getMeanBandwidth());
                properties.put("meanVideoFormatHeight", playbackStats.getMeanVideoFormatHeight());
                properties.put("totalDroppedFrames", playbackStats.totalDroppedFrames);
                properties.put("initialPlaybackStartBuffering", playbackStats.getPlaybackStateDurationMs(2));
                properties.put("bufferingToResumeActivePlayback", playbackStats.getPlaybackStateDurationMs(6));
                properties.put("timeSpentHandingASeek", playbackStats.getPlaybackStateDurationMs(5));
            }

            // Indicating the play percentage user has watched
            if (playPercentage != null) {
                // A null percentage is left out; 0 is kept.
                properties.put("playPercentage", playPercentage);
            }

            // Subscription state is added last, so its keys override same-named entries from the
            // caller's map.
            app.analytics.AnalyticsParams.putSubscriptionState(context, properties);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a media item download success.
         * It records the total size of the download.
         *
         * <p><b>Example</b>:</p>
         * {@code AnalyticsEvents.newBuilder(context)}
         * {@code     .downloadSuccess("123.34", data)}
         * {@code     .build()}
         * {@code     .sendEvent();}
         *
         * @param totalMb Total size of the download.
         * @param data    Map data used for additional metadata.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder downloadSuccess(@Nullable String totalMb, @Nullable HashMap<String, Object> data) {
            // Setting event name
            this.eventName = "Download Success";

            // Clearing existing properties
            this.properties.clear();

            // putting additional map data
            this.properties.putAll(data);

            // totalMb is stored as the String given, e.g. "123.34", not as a number; null is
            // stored as null. The data map must be non-null for the putAll above.
            try {
                // putting filesize of the downloaded item
                this.properties.put("totalMb", totalMb);
            } catch (Exception e) {
                // handling exception
                e.printStackTrace();
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a media download fails.
         * It records the reason for the failure.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .downloadFailed("Storage Full", data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param reason Reason for the failure of the download request.
         * @param data   Map data used for additional metadata.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder downloadFailed(@Nullable String reason, HashMap<String, Object> data) {
            // Setting event name
            this.eventName = "Download Failed";

            // Clearing existing properties
            properties.clear();

            // Putting data into the properties
            properties.putAll(data);

            // Putting reason due to which download request failed
            if (reason != null && reason.length() > 0) {
                // A null or empty reason is left out. data must be non-null, because putAll above
                // dereferences it.
                properties.put("reason", reason);
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a media download is requested.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .downloadRequested(3, "1080p", data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param quality_key Key representing the selected quality.
         * @param quality     Quality that has been selected to download the media in.
         * @param data        Map data used for additional metadata.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder downloadRequested(int quality_key, @Nullable String quality, HashMap<String, Object> data) {
            // Setting event name
            this.eventName = "Download Requested";

            // Clearing existing properties
            properties.clear();

            // Putting data into the properties
            properties.putAll(data);

            // Putting quality key
            properties.put("selectedQuality", quality_key);

            // Putting quality name
            if (quality != null && quality.length() > 0) {
                // selectedQuality is always stored, even when it is 0 or negative; the quality
                // name is added only when it is non-empty.
                properties.put("selectedQualityName", quality);
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a media download request has failed.
         * It records the reason for the failure.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .downloadRequestFailed(3, "1080p", "Network Error", data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param quality_key Key representing the selected quality.
         * @param quality     Quality that has been selected to download the media in.
         * @param reason      Reason for the failure of the download request.
         * @param data        Map data used for additional metadata.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder downloadRequestFailed(int quality_key, @Nullable String quality, @Nullable String reason, @Nullable HashMap<String, Object> data) {
            // Setting event name
            this.eventName = "Download Request Failed";

            // Clearing existing properties
            properties.clear();

            // Putting data into the properties
            properties.putAll(data);

            // Putting quality key
            properties.put("selectedQuality", quality_key);

            // Putting quality name
            if (quality != null && quality.length() > 0) {
                // The quality key is always stored; an empty name is left out.
                properties.put("selectedQualityName", quality);
            }

            // Putting reason due to which download request failed
            if (reason != null && reason.length() > 0) {
                // A null or empty reason is left out.
                properties.put("reason", reason);
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a media download has started.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .downloadStarted(3, "1080p", data)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param quality_key Key representing the selected quality.
         * @param quality     Quality that has been selected to download the media in.
         * @param data        Map data used for additional metadata.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder downloadStarted(int quality_key, @Nullable String quality, @Nullable HashMap<String, Object> data) {
            // Setting event name
            this.eventName = "Download Started";

            // Clearing existing properties
            properties.clear();

            // Putting data into the properties
            properties.putAll(data);

            // Putting quality key
            properties.put("selectedQuality", quality_key);

            // Putting quality name
            if (quality != null && quality.length() > 0) {
                // The quality name is added only when non-empty; the key itself is always present.
                properties.put("selectedQualityName", quality);
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a content is selected for playback.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .contentSelect("Home", "Bengali", "laila-majnu-1987", "Media", null, "Movies", "Laila Majnu")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param from          Screen from which the content was selected
         * @param categoryName  Category name selected by user
         * @param slug          Media slug
         * @param type          Type of content(URL or MEDIA)
         * @param url           If the content type is URL, then the actual URL here
         * @param masterCateg   Master category to which the selected content belongs
         * @param contentDesc   Title of the selected media
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder contentSelect(@NonNull String from, @NonNull String categoryName, @NonNull String slug,
                                          @NonNull String type, @Nullable String url, @NonNull String masterCateg,
                                          @NonNull String contentDesc) {
            // The map is not cleared, so earlier chained properties are kept. Empty strings in any
            // argument leave that key out.
            this.eventName = "Content Select";
            if (from != null && !from.equalsIgnoreCase("")) {
                properties.put("accessibleFrom", from);
            }
            if (type != null && !type.equalsIgnoreCase("")) {
                properties.put("contentType", type);

                // contentSlug is kept only for type "Media" and contentUrl only for type "Url",
                // both compared case-insensitively. Any other type records just contentType; for
                // example, type "Url" with a slug drops the slug.
                if (slug != null && !slug.equalsIgnoreCase("") && type.equalsIgnoreCase("Media")) {
                    properties.put("contentSlug", slug);
                }

                if (url != null && !url.equalsIgnoreCase("") && type.equalsIgnoreCase("Url")) {
                    properties.put("contentUrl", url);
                }
            }
            if (categoryName != null && !categoryName.equalsIgnoreCase("")) {
                properties.put("category", categoryName);
            }
            if (masterCateg != null && !masterCateg.equalsIgnoreCase("")) {
                properties.put("masterCategory", masterCateg);
            }
            if (contentDesc != null && !contentDesc.equalsIgnoreCase("")) {
                properties.put("contentTitle", contentDesc);
            }
            // Subscription state is added last and overrides same-named keys.
            app.analytics.AnalyticsParams.putSubscriptionState(context, properties);
            return this;
        }

        /**
         * Tracks the event when the user selects the checkout package plan
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .checkoutInitSubscription(pricingPackage, tiers)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param subscriptionPackage Pricing package for subscription
         * @param selectedTier        Selected subscription tiers
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder checkoutInitSubscription(@Nullable SubscriptionPackage subscriptionPackage, @Nullable SubscriptionTiers selectedTier) {
            // A null package or tier is passed on to putSubscriptionTierDetails as is. The master
            // category is always "Vistaplay", matching the subscription payment events.
            this.eventName = "Checkout Init";

            // Add subscription details
            app.analytics.AnalyticsParams.putSubscriptionTierDetails(properties, subscriptionPackage, selectedTier);

            // Add master category
            this.properties.put("masterCategory", "Vistaplay");

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user selects the checkout ppv plan
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .checkoutInitPpv(ppvPricingPackage)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param ppvPricingPackage Pricing package for ppv
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder checkoutInitPpv(@Nullable PPVPricingPackage ppvPricingPackage) {
            // The ppv package is passed on even when null; the master category is always
            // "NordeNix".
            this.eventName = "Checkout Init";

            // Add ppv details
            app.analytics.AnalyticsParams.putPpvDetails(properties, ppvPricingPackage);

            // Add master category
            this.properties.put("masterCategory", "NordeNix");

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user starts logging in
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .loginInit("GOOGLE")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param accountProvider Account provider selected while logging in
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder loginInit(@NonNull String accountProvider) {
            this.eventName = "Login Init";

            // Convert provider name to a user-friendly name
            String displayName = accountProvider.toLowerCase();
            // Uses the same provider mapping as signupSuccess: "GOOGLE" becomes "Google" and
            // "firestix" becomes "MobileOTP".
            displayName = displayName.equalsIgnoreCase("firestix") ? "MobileOTP" : StringUtils.capitalize(displayName);

            // Add provider name
            properties.put("loginVia", displayName);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user successfully logs in.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .loginSuccess("APPLE")
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param accountProvider Account provider used for (Google, MobileOTP, Apple etc.)
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder loginSuccess(@NonNull String accountProvider) {
            this.eventName = "Login Success";

            // Convert provider name to a user-friendly name
            String displayName = accountProvider.toLowerCase();
            // Uses the same provider mapping as loginInit, so both events carry matching loginVia
            // values.
            displayName = displayName.equalsIgnoreCase("firestix") ? "MobileOTP" : StringUtils.capitalize(displayName);

            // Add provider name
            properties.put("loginVia", displayName);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user starts logging in to the TV.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .loginToTvStart()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder loginToTvStart() {
            // The three TV-login events carry only the user and device type. The map is not
            // cleared.
            this.eventName = "Login To TV Start";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            // The device type is fixed for all three TV-login events.
            this.properties.put("deviceType", "ANDROID_PLAY");

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user successfully logs in to the TV.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .loginToTvSuccess()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder loginToTvSuccess() {
            // Sets the same properties as loginToTvStart under a different event name.
            this.eventName = "Login To TV Success";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            this.properties.put("deviceType", "ANDROID_PLAY");

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when the user fails to log in to the TV.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .loginToTvFailure()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder loginToTvFailure() {
            // Sets the same properties as loginToTvStart under a different event name.
            this.eventName = "Login To TV Failure";

            // Determine if the user is subscribed
            boolean isSubscribed = AppUtils.isSubscribed(this.context);

            // Set the appropriate subscription status
            String subscriptionStatus = isSubscribed ? "Subscribed" : "Free";

            // Fill in additional details for analytics
            this.properties.put("userType", subscriptionStatus);
            this.properties.put("deviceType", "ANDROID_PLAY");

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Tracks the event when a reel is viewed.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .viewReel(data, 100, false)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param hashMap        Map data used for additional metadata.
         * @param thumbPosition  Play percentage of the reel.
         * @param isMuted        True if the reel was muted, false otherwise.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder viewReel(HashMap<String, Object> hashMap, int thumbPosition, boolean isMuted) {
            // Setting event name
            this.eventName = "View Reel";

            // Clear the existing properties
            this.properties.clear();

            // putting additional map data
            this.properties.putAll(hashMap);

            // isMuted
            properties.put("isMuted", isMuted);

            // playPercentage
            if (thumbPosition > 0) {
                // Only a position above 0 is stored, while isMuted is always present. The hashMap
                // must be non-null for the putAll above.
                properties.put("playPercentage", thumbPosition);
            }

            // subscription details
            app.analytics.AnalyticsParams.putSubscriptionState(context, properties);

            // Returning instance for chaining calls
            return this;
        }

        /**
         * Adds the details of a reel (title, slug, content type, URL or media slug, content ID)
         * to the event properties without setting an event name.
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .setReelContent(reel)
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @param reelContent Reel content being viewed.
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder setReelContent(@Nullable ReelsResponse reelContent) {
            // If the title is not null and not empty
            if (reelContent.getTitle() != null && !reelContent.getTitle().equalsIgnoreCase("")) {
                // reelContent is dereferenced with no null check, so it must be non-null. This
                // helper sets no event name and does not clear the map.
                properties.put("title", reelContent.getTitle());
            }

            // If the title slug is not null and not empty
            if (reelContent.getTitleYearSlug() != null && !reelContent.getTitleYearSlug().equalsIgnoreCase("")) {
                properties.put("titleSlug", reelContent.getTitleYearSlug());
            }

            // If the display type equals "EXTERNAL_URL", it is an URL
            if (reelContent.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                // contentType is "URL" or "MEDIA" in upper case here, while contentSelect stores
                // the caller's own spelling. getDisplayType() must be non-null, because the
                // comparison above calls a method on it.
                properties.put("contentType", "URL");

                // If the display link is not null and not empty
                if (reelContent.getDisplayLink() != null && !reelContent.getDisplayLink().equalsIgnoreCase("")) {
                    properties.put("contentUrl", reelContent.getDisplayLink());
                }
            }
            // else, it's a Media
            else {
                // getMediaSummary() must be non-null for any reel that is not "EXTERNAL_URL".
                properties.put("contentType", "MEDIA");

                // If the media summary title slug is not null and not empty
                if (reelContent.getMediaSummary().getTitleYearSlug() != null && !reelContent.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")) {
                    properties.put("contentSlug", reelContent.getMediaSummary().getTitleYearSlug());
                }
            }

            // If the content id is not null and not empty
            if (reelContent.getContentId() != null && !reelContent.getContentId().equalsIgnoreCase("")) {
                properties.put("contentId", reelContent.getContentId());
            }

            // Returning instance for chaining calls
            return this;
        }

        /**
         * A helper method to set user related properties (app theme, language, notification preferences etc.)
         *
         * <p><b>Example</b>:</p>
         * <pre>{@code
         *     AnalyticsEvents.newBuilder(context)
         *         .setUserPropertiesEvent()
         *         .build()
         *         .sendEvent();
         * }</pre>
         *
         * @return The current instance of {@code EventBuilder} for method chaining.
         */
        @NonNull
        public EventBuilder setUserPropertiesEvent() {
            // Updating event name
            this.eventName = "Set User Properties";

            // Checking if user is logged in
            this.properties.put("isLoggedIn", AppUtils.isLoggedIn(this.context));

            // Checking if the notifications are enabled at app level
            this.properties.put("isAppNotificationEnabled", AppUtils.getPref(ApiConstants.notificationSwitchStateKey, "true", this.context).equals("true"));

            // Checking if notification permission is given
            this.properties.put("isFCMPermissionGiven", AppUtils.canPostNotifications(this.context));

            // Getting the theme of the app
            this.properties.put("appTheme", AppUtils.isLightModeOn(this.context) ? "Light" : "Dark");

            // Adding the language of the app
            try {
                // Any language code other than "en" is reported as "Hindi". Both keys carry the
                // same value under two names. If the lookup throws, both keys are left out.
                this.properties.put("App Language", LocaleUtils.getLanguage(this.context).equalsIgnoreCase("en") ? "English" : "Hindi");
                this.properties.put("appLang", !LocaleUtils.getLanguage(this.context).equalsIgnoreCase("en") ? "Hindi" : "English");
            } catch (Exception ignored) {

            }

            // The call is always followed by a throw, so the builder is returned from the catch block
            try {
                ErrorLogger.getInstance().log();
                throw null;
            } catch (Exception e) {
                return this;
            }
        }
    }

    /**
     * Sends an analytics event with its name and associated properties.
     */
    public static class EventSender {
        /**
         * The name is read once in the constructor, so setEventName or a helper called on the
         * builder after build() does not change what this sender tracks.
         */
        private final String eventName;
        private final HashMap<String, Object> properties;
        private final Context context;

        /**
         * Constructs the EventSender by copying relevant data from the EventBuilder.
         *
         * @param builder The EventBuilder containing the event data.
         */
        public EventSender(EventBuilder builder) {
            this.eventName = builder.eventName;
            // The sender keeps the builder's own map, not a copy. Properties added through the
            // builder after build(), and the keys sendEvent strips before tracking, are therefore
            // seen by both objects.
            this.properties = builder.properties;
            this.context = builder.context;
        }

        /**
         * Tracks the event using the configured properties and event name.
         * Empty properties get a placeholder entry; a missing event name is logged as an error.
         */
        public void sendEvent() {
            try {
                // An event with no properties gets one "dummyData" entry set to DUMMY_DATA, so the
                // tracker always receives at least one parameter.
                if (properties != null && properties.isEmpty()) {
                    properties.put("dummyData", DUMMY_DATA);
                }
                if (eventName != null && !eventName.equalsIgnoreCase("")) {
                    // Keys listed in AnalyticsConstants.mediaDetailsKeys are removed just before
                    // tracking, and because the map is shared, the builder loses them too. The
                    // placeholder check runs first, so a map that held only such keys reaches the
                    // tracker empty.
                    for (String key : AnalyticsConstants.mediaDetailsKeys) {
                        properties.remove(key);
                    }
                    AnalyticsTracker.getInstance(context).track(eventName, new AnalyticsParams().putAll(properties));
                } else {
                    // A null or empty name is thrown and caught just below. The event is then only
                    // printed to the log and never tracked. Helpers that set no name, such as
                    // recordPlaybackRequest and setReelContent, need setEventName or another
                    // helper before sendEvent.
                    throw new RuntimeException("Event Name should not be empty !!");
                }
            } catch (Exception e) {
                // handling exception
                e.printStackTrace();
            }
        }

        /**
         * Sends user-specific properties (not event properties).
         */
        public void sendUserProperties() {
            try {
                // Unlike sendEvent, no placeholder is added here. An empty map or a missing name
                // sends nothing and only prints the stack trace.
                if (properties != null && !properties.isEmpty() && eventName != null && !eventName.equalsIgnoreCase("")) {
                    for (String key : AnalyticsConstants.mediaDetailsKeys) {
                        properties.remove(key);
                    }
                    // The whole property map goes under the single "$set" parameter instead of
                    // being passed as flat event parameters.
                    AnalyticsTracker.getInstance(context).track(eventName, new AnalyticsParams().put("$set", properties));
                } else {
                    throw new RuntimeException("Event Data should not be empty !!");
                }
            } catch (Exception e) {
                // Handling exception
                e.printStackTrace();
            }
        }
    }
}
