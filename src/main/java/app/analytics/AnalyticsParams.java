/*
 * Fills a caller-supplied HashMap of analytics event parameters in place: login and subscription
 * state from stored user details, media and content fields from a media details response, and
 * price details from either a pay-per-view package or a subscription package with an optional
 * tier. Each public method wraps its work in a catch-all, so a failure partway leaves the keys
 * already written and silently drops the rest. putMediaDetails relies on findContentById to locate
 * the requested content with its season and episode, and putSubscriptionDetails is
 * putSubscriptionTierDetails without a tier. The PPV and subscription methods write several of the
 * same keys, so on one map the later call wins.
 */
package app.analytics;

import android.content.Context;

import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.ContentMetaData;
import in.priretec.app.nui2.mediaLandingScreen.pojos.ContentSource;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Seasons;
import in.priretec.app.nui2.mediaLandingScreen.pojos.VideoSourceInfo;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.priretec.app.nui2.subscriptionScreen.pojos.SubscriptionTiers;

import java.util.HashMap;
import java.util.List;

public class AnalyticsParams {

    /**
     * Looks through the trailers and extras, the main content and the episodes of all seasons
     * to find the content with the given id.
     * Returns ResolvedContent, or null if nothing matches.
     */
    private static ResolvedContent findContentById(MediaDetailsResponse mediaDetailsResponse, String contentId) {

        // Trailers and extras are searched before the main content and episodes, so an id present
        // in both resolves as a trailer; ids compare ignoring case, and a null id on any content
        // visited throws, which the caller's catch absorbs.
        if (mediaDetailsResponse.getTrailersAndExtras() != null && mediaDetailsResponse.getTrailersAndExtras().size() > 0) {
            for (Content content : mediaDetailsResponse.getTrailersAndExtras()) {
                if (content.getId().equalsIgnoreCase(contentId)) {
                    return new ResolvedContent(content, null, null, true);
                }
            }
        }

        // Only a type equal to SINGLE, ignoring case, checks the main content; any other type,
        // including an unexpected one, falls through to the season and episode search.
        if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("SINGLE")) {
            Content content = mediaDetailsResponse.getMainContent();
            if (content.getId().equalsIgnoreCase(contentId)) {
                return new ResolvedContent(content, null, null, false);
            }
        } else {
            if (mediaDetailsResponse.getSeasons() != null && mediaDetailsResponse.getSeasons().size() > 0) {
                List<Seasons> seasons = mediaDetailsResponse.getSeasons();
                if (seasons != null && seasons.size() > 0) {
                    for (Seasons season : seasons) {
                        if (season.getEpisodes() != null && season.getEpisodes().size() > 0) {
                            for (Episodes episode : season.getEpisodes()) {
                                // Episodes without main content are skipped; the first match in
                                // season then episode order wins and carries that season's and
                                // episode's numbers, e.g. season 2 and episode 5.
                                if (episode.getMainContent() != null && episode.getMainContent().getId().equalsIgnoreCase(contentId)) {
                                    return new ResolvedContent(episode.getMainContent(), season.getSeasonNumber(), episode.getEpisodeNumber(), false);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Null here makes putMediaDetails write only the media-level keys.
        return null;
    }

    /**
     * Writes isLoggedIn, and for a logged-in user also isPaidUser and subscriptionActive; if
     * reading or parsing the stored user details fails, only isLoggedIn remains.
     */
    public static void putSubscriptionState(Context context, HashMap<String, Object> params) {
        // if the user is logged in - get the subscription info
        try {
            boolean isLoggedIn = AppUtils.isLoggedIn(context);
            params.put("isLoggedIn", isLoggedIn);
            if (isLoggedIn) {
                // The user details are JSON kept in preferences under
                // ApiConstants.userDetailsHeaderName; when nothing is stored, Gson parses the
                // empty default to null, the next line throws, and the catch leaves isPaidUser and
                // subscriptionActive unset.
                UserInfo userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", context), UserInfo.class);
                ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();
                // Any non-null subscription marks a paid user whatever its status, so a
                // subscription in a status other than ACTIVE gives isPaidUser true and
                // subscriptionActive false.
                if (consumerSubscription != null) {
                    // is a paid user
                    params.put("isPaidUser", true);
                    // & has an active subscription
                    params.put("subscriptionActive", consumerSubscription.getSubscriptionStatus() == SubscriptionStatus.ACTIVE);
                } else {
                    params.put("subscriptionActive", false);
                    params.put("isPaidUser", false);
                }
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Writes media-level keys from the response, then content-level keys for the item matching
     * contentId; a null response writes nothing, and a null media type stops it after mediaTitle.
     */
    public static void putMediaDetails(Context context, HashMap<String, Object> params, MediaDetailsResponse mediaDetailsResponse, String contentId) {
        try {
            // Null or empty strings are skipped throughout, so the key is left absent instead of
            // holding a blank.
            if (mediaDetailsResponse.getCanvasCode() != null && mediaDetailsResponse.getCanvasCode().length() > 0) {
                params.put("canvasCode", mediaDetailsResponse.getCanvasCode());
            }

            // general entry
            if (mediaDetailsResponse.getId() != null && mediaDetailsResponse.getId().length() > 0) {
                params.put("mediaId", mediaDetailsResponse.getId());
            }

            if (mediaDetailsResponse.getTitleYearSlug() != null && mediaDetailsResponse.getTitleYearSlug().length() > 0) {
                params.put("mediaSlug", mediaDetailsResponse.getTitleYearSlug());
            }

            if (mediaDetailsResponse.getTitleYearSlug() != null && mediaDetailsResponse.getTitleYearSlug().length() > 0) {
                params.put("mediaSlug", mediaDetailsResponse.getTitleYearSlug());
            }

            if (mediaDetailsResponse.getMainContent() != null && mediaDetailsResponse.getMainContent().getContentMetaData() != null) {
                if (mediaDetailsResponse.getMainContent().getContentMetaData().getTitle() != null && mediaDetailsResponse.getMainContent().getContentMetaData().getTitle().length() > 0) {
                    params.put("mediaTitle", mediaDetailsResponse.getMainContent().getContentMetaData().getTitle());
                }
            }

            // Any type other than MULTI, ignoring case, is reported as Single, while
            // findContentById tests for SINGLE, so an unrecognised type is labelled Single here
            // yet searched by season and episode there.
            if (mediaDetailsResponse.getMediaType().equalsIgnoreCase("MULTI")) {
                params.put("mediaType", "Multi");
            } else {
                params.put("mediaType", "Single");
            }

            params.put("contentType", "Media");

            // Only a positive rating age is recorded; zero or a negative value leaves
            // censorRatingAge out.
            int age = AppUtils.getContentRating(mediaDetailsResponse);
            if (age > 0) {
                params.put("censorRatingAge", age);
            }

            // provided content
            ResolvedContent resolvedContent = findContentById(mediaDetailsResponse, contentId);
            // Without a match, all the content-level keys below are left out while the media-level
            // ones stay.
            if (resolvedContent != null) {
                Content content = resolvedContent.getContent();
                if (resolvedContent.getEpisodeNumber() != null) {
                    params.put("episodeNumber", resolvedContent.getEpisodeNumber());
                }

                if (resolvedContent.getSeasonNumber() != null) {
                    params.put("seasonNumber", resolvedContent.getSeasonNumber());
                }

                // isTrailer is only ever written as true; for other content the key is absent
                // rather than false.
                if (resolvedContent.isTrailer()) {
                    params.put("isTrailer", resolvedContent.isTrailer());
                }

                if (content != null) {
                    ContentSource contentSource = content.getContentSource();
                    // do we have a core language
                    if (contentSource != null && contentSource.getVideoSourceInfo() != null) {
                        if (contentSource.getVideoSourceInfo().size() > 0) {
                            // The first video source is taken as the core language; its language
                            // is put even when null, as long as the source itself is not null.
                            VideoSourceInfo coreVideoSource = contentSource.getVideoSourceInfo().get(0);
                            if (coreVideoSource != null) {
                                params.put("coreLanguage", coreVideoSource.getLanguage());
                            }
                        }
                    }
                    if (content.getId() != null && content.getId().length() > 0) {
                        params.put("contentId", content.getId());
                    }
                    // contentSlug and title describe the resolved item, which for an episode or
                    // trailer differs from mediaSlug and mediaTitle taken from the response.
                    ContentMetaData contentMetaData = content.getContentMetaData();
                    if (contentMetaData != null) {
                        if (contentMetaData.getTitleYearSlug() != null && contentMetaData.getTitleYearSlug().length() > 0) {
                            params.put("contentSlug", contentMetaData.getTitleYearSlug());
                        }
                        if (contentMetaData.getTitle() != null && contentMetaData.getTitle().length() > 0) {
                            params.put("title", contentMetaData.getTitle());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Writes pay-per-view purchase keys; platform is fixed to ANDROID_PLAY and isNordeNix is the
     * string true, not a boolean.
     */
    public static void putPpvDetails(HashMap<String, Object> params, PPVPricingPackage ppvPackage) {

        // A null package writes nothing.
        if (ppvPackage == null) { return; }

        try {
            params.put("subscriptionTitle", ppvPackage.getMediaTitle());
            params.put("subscriptionTitleSlug", ppvPackage.getMediaID());
            // A null category pricing or listed price throws here, leaving only subscriptionTitle
            // and subscriptionTitleSlug written.
            params.put("amount", ppvPackage.getCategoryPricing().getListedPrice().floatValue());
            params.put("platform", "ANDROID_PLAY");
            params.put("isNordeNix", "true");
            // Own catch, so a failure reading the tier does not skip the currency key after it.
            try {
                if (ppvPackage.getPpvPriceTier() != null) {
                    params.put("tierSlug", ppvPackage.getPpvPriceTier());
                }
            } catch (Exception e) {
                // no-op
            }
            if (ppvPackage.getCategoryPricing().getCurrencyCode() != null) {
                params.put("currency", ppvPackage.getCategoryPricing().getCurrencyCode());
            }
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Writes the same keys as putSubscriptionTierDetails except tierSlug, since the tier passed is
     * null.
     */
    public static void putSubscriptionDetails(HashMap<String, Object> analyticsParams, SubscriptionPackage subscription) {
        try {
            putSubscriptionTierDetails(analyticsParams, subscription, null);
        } catch (Exception e) {
            // no-op
        }
    }

    /**
     * Writes subscription purchase keys in a fixed order; a null category, listed price or
     * duration throws into the outer catch and stops at that key, e.g. a null category leaves only
     * subscriptionTitle and subscriptionTitleSlug.
     */
    public static void putSubscriptionTierDetails(HashMap<String, Object> analyticsParams, SubscriptionPackage subscription, SubscriptionTiers tier) {
        // A null subscription writes nothing, even when a tier is given.
        if (subscription == null) { return; }

        try {
            // put subscription details
            analyticsParams.put("subscriptionTitle", subscription.getTitle());
            analyticsParams.put("subscriptionTitleSlug", subscription.getTitlePlatformSlug());
            analyticsParams.put("subscriptionCategoryName", subscription.getCategory().getCategoryName());
            analyticsParams.put("amount", subscription.getListedPrice().floatValue());
            // Currency comes from the category's code here, whereas putPpvDetails takes it from
            // the category pricing.
            analyticsParams.put("currency", subscription.getCategory().getCode());
            analyticsParams.put("durationDays", subscription.getDurationDays().intValue());
            // A subscription without its own platform is reported as ANDROID_PLAY, matching
            // putPpvDetails.
            analyticsParams.put("platform", subscription.getSubscriptionPlatform() == null ? "ANDROID_PLAY" : subscription.getSubscriptionPlatform());
            try {
                // Only a pack type of RECURRING, ignoring case, counts as recurring; null or any
                // other value gives false.
                if (subscription.getPackType() != null && subscription.getPackType().equalsIgnoreCase("RECURRING")) {
                    analyticsParams.put("isRecurringPack", true);
                } else {
                    analyticsParams.put("isRecurringPack", false);
                }
            } catch (Exception e) {
                // no-op
            }
            // Tier and age sit in their own catch, so a failure here drops only these optional
            // keys; tierSlug is written first, so it remains if the age step throws.
            try {
                // put tier details
                if (tier != null) {
                    analyticsParams.put("tierSlug", tier.getTitleSlug());
                }
                if (subscription.getAge() != null) {
                    // Age is added only when the subscription has one, stored as an Integer.
                    analyticsParams.put("age", Integer.valueOf(subscription.getAge()));
                }
            } catch (Exception e) {
                // no-op
            }
        } catch (Exception e) {
            // no-op
        }
    }
}
