/*
 * Builds, once at class initialization, every backend endpoint address, HTTP header name and
 * remote-config key the app uses, as public static strings. Most endpoints are formed by appending
 * a path to baseUrl, and baseUrl is built from host(). A few fields call host() directly instead,
 * so they skip the "/r" prefix. Static fields initialize top to bottom, so baseUrl must stay above
 * every field that reads it. Templates containing %s are meant to be filled positionally, for
 * example with String.format, in the order their placeholders appear.
 */
package in.priretec.app.CommonUtils;

/**
 * Holds only static state and is never instantiated here. Non-final fields can be reassigned by
 * any class at run time. Because baseUrl is not final and host() is a method call, no field here
 * is a compile-time constant, so callers read the live field values rather than copies inlined at
 * compile time.
 */
public class ApiConstants {

    /**
     * The backend's hosts. The system property "priretec.server" (an address such as
     * http://127.0.0.1:8080), when set, stands in for every one of them; unset, each keeps its own.
     */
    public static String host(String defaultHost) {
        // System.getProperty returns defaultHost only when the property is absent. A property that
        // is set is returned exactly as given, with no trailing-slash trimming, so a value ending
        // in "/" yields a double slash once a path is appended. Each field initializer calls this
        // during class initialization. Setting the property after this class has loaded therefore
        // leaves the stored URLs unchanged.
        return System.getProperty("priretec.server", defaultHost);
    }

    // ====== Base URLs ======
    public static String baseUrl = host("https://gway.streaming.example") + "/r";
    /**
     * Unlike the fields built on baseUrl, this one joins a path straight onto host(), so it
     * carries no "/r" segment. With the property unset it starts with the same host as baseUrl.
     * With the property set, both start with the property's value.
     */
    public static String addEventUrl = host("https://gway.streaming.example") + "/eventsAPI/api/v1/events/addNewEvent";
    /**
     * mediaFilesBaseUrl and mediaFilesHost share one host and differ only by the trailing "/".
     * Callers that append a file path must pick the form that avoids a missing or doubled slash.
     */
    public static String mediaFilesBaseUrl = host("https://media-files.streaming.example") + "/";
    public static String mediaFilesHost = host("https://media-files.streaming.example");

    // ====== IP & Media Token ======
    public static String ipAddressUrl = baseUrl + "/api/v1/consumer/getMyIp/cdiOpn";
    /**
     * ipAddressUrl and the later consumerIpUrl are built from the same path but are separate
     * fields, so reassigning one leaves the other unchanged.
     */
    public static String mediaTokenIsAllowedUrl = baseUrl + "/api/v1/consumer/media/token/isAllowed";

    // ====== Subscription Related ======
    public static String allSubscriptionPackagesUrl = baseUrl + "/api/v1/subscribe/getAllSubscriptionPackages/android";

    // ====== Media & Genres ======
    public static String genresListUrl = baseUrl + "/api/v1/genres/list";
    /**
     * Takes one value, the genre id. For example, formatting with 7 produces baseUrl +
     * "/api/v1/media/getMediaByGenres?genreId=7".
     */
    public static String mediaByGenresUrl = baseUrl + "/api/v1/media/getMediaByGenres?genreId=%s";
    public static String allMediaUrl = baseUrl + "/api/v1/media/getAllMedia";
    /**
     * "genres.*" is fixed query text with no placeholder. Formatting this string is still
     * harmless: it contains no % character, and Formatter ignores any extra arguments.
     */
    public static String upcomingMediaUrl = baseUrl + "/api/v1/media/getUpcomingMedia?fields=genres.*";
    /**
     * The platform parameter is fixed in the string. Callers cannot change it without editing the
     * template.
     */
    public static String mediaSliderUrl = baseUrl + "/api/v2/media/fetchAllMediaSlider?platform=cs";
    public static String popularMediaUrl = baseUrl + "/api/v1/media/getPopularMedia";
    /**
     * Ends in "/" so that an identifier is appended directly, with no formatting step.
     * fileDownloadUrl + "abc" gives ".../files/download/abc".
     */
    public static String fileDownloadUrl = baseUrl + "/api/v1/files/download/";

    // ====== Registration, User, Comments & Profile ======
    public static String registerUrl = baseUrl + "/api/v1/consumer/register?otpText=%s";
    public static String currentUserDetailsUrl = baseUrl + "/api/v1/user/currentUser/detailsFull/secure";
    /**
     * Takes three values, in order: media content id, page and sort field. The template itself
     * appends ",DESC" to the sort field. Formatting with 42, 0, "createdAt" gives
     * "...?mediaContentId=42&page=0&sort=createdAt,DESC". Passing fewer than three arguments makes
     * String.format throw MissingFormatArgumentException.
     */
    public static String commentListUrl = baseUrl + "/api/v1/comment/getCommentConsumer?mediaContentId=%s&page=%s&sort=%s,DESC";
    public static String postCommentUrl = baseUrl + "/api/v1/comment/postComment/secure";
    /**
     * Like the download URL, this ends in "/" so that a user or file identifier is concatenated
     * directly after it.
     */
    public static String profileImageUrl = baseUrl + "/api/v1/user/getProfileImage/";
    public static String fileUploadUrl = baseUrl + "/api/v1/files/upload";
    public static String uploadUserMetaDataUrl = baseUrl + "/api/ullu2/bucket/uploadUserMetaDataFile/cdisecure";
    public static String changeProfileUrl = baseUrl + "/api/v1/user/changeProfileConsumer/secure";
    public static String profileRequestUrl = baseUrl + "/api/v1/consumer/update/profileRequest/secure";

    // ====== Search, Watch History, Account & Notifications ======
    public static String mediaSearchUrl = baseUrl + "/api/v1/media/list/search?titleText=%s";
    public static String watchedHistoryUrl = baseUrl + "/api/v1/consumer/getConsumerWatchedHistory/secure";
    public static String mediaByIdUrl = baseUrl + "/api/v1/media/getMediaById/";
    public static String addWatchedHistoryUrl = baseUrl + "/api/v1/consumer/addConsumerWatchedHistory/secure";
    public static String logoutUrl = baseUrl + "/api/v1/token/logout";
    /**
     * Takes the old password first and the new one second. Both go into the query string.
     * Formatting inserts values verbatim, so characters such as "&", "#" or spaces must be
     * percent-encoded first, or they will break the query.
     */
    public static String changePasswordUrl = baseUrl + "/api/v1/user/changePasswordConsumer/secure?oldPassword=%s&newPassword=%s";
    /**
     * Takes page, page size and sort field. For example, 0, 20, "createdAt" produces
     * "...?page=0&size=20&sort=createdAt,DESC". allUnreadNotificationsUrl below has the same
     * three-argument shape.
     */
    public static String notificationsUrl = baseUrl + "/api/v1/consumer/getAllNotifications/secure?page=%s&size=%s&sort=%s,DESC";
    public static String unreadNotificationCountUrl = baseUrl + "/api/v1/consumer/getUnreadNotificationCount/secure";
    public static String markAllReadNotificationsUrl = baseUrl + "/api/v1/consumer/markAllReadNotifications/secure";
    public static String forgotPasswordUrl = baseUrl + "/api/v1/user/forgotPassword2/cdiOpn?phoneNumber=%s";
    /**
     * Argument order is new password, OTP text, then username. Swapping them sends each value
     * under the wrong parameter name. Each value must be URL-encoded before it is inserted.
     */
    public static String validateAndResetPasswordUrl = baseUrl + "/api/v1/user/validateAndResetPassword/cdiOpn?newPassword=%s&otpText=%s&username=%s";
    public static String allUnreadNotificationsUrl = baseUrl + "/api/v1/consumer/getAllUnreadNotifications/secure?page=%s&size=%s&sort=%s,DESC";

    // ====== Downloads / Ads ======
    public static String isAllowedDownloadUrl = baseUrl + "/api/ullu2/downloads/isAllowedD/cdiOpn";
    public static String vastPropertiesUrl = baseUrl + "/api/v1/ads/fetchVastProperties";

    // ====== FCM ======
    public static String updateFcmUrl = baseUrl + "/api/v1/consumer/updateFCM/secure";

    // ====== Razorpay ======
    public static String razorpayPrepareOrderUrl = baseUrl + "/api/v1/payments/razorpay/prepareOrder/secure/";

    // ====== Support ======
    public static String mailSupportUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport/secure";

    // ====== Coupons ======
    public static String validateCouponUrl = baseUrl + "/api/v1/coupons/validateCouponCode/secure?couponCode=%s";
    /**
     * Takes only the coupon code. A second template with the same parameter appears under "Coupon
     * V2" with a "/api/v2" path.
     */
    public static String consumeCouponUrl = baseUrl + "/api/v1/payments/ullu/consumeCoupon/secure?couponCode=%s";

    // ====== Home Screen & Media ======
    public static String homeScreenPopularUrl = baseUrl + "/api/v2/media/getHomeScreenMediaContentPopularAndUICategory?platform=cs";
    public static String continueWatchingUrl = baseUrl + "/api/v2/media/fetchMediaContentContinueWatching?platform=cs";
    /**
     * Takes the search text first and the page number second. Formatting with "drama", 2 gives
     * "...&titleText=drama&page=2". Text containing spaces or "&" must be encoded before it is
     * inserted.
     */
    public static String clientSearchUrl = baseUrl + "/api/v1/media/v2/client/search?platform=cs&titleText=%s&page=%s";
    public static String mediaByCategoryTitleUrl = baseUrl + "/api/v1/media/v2/fetchMediaContentByCategoryTitle?platform=cs&title=%s";
    /**
     * Title comes before page. mediaByCategoryTitleUrl above takes only the title.
     */
    public static String mediaByUiCategoryTitleUrl = baseUrl + "/api/v2/media/fetchMediaContentByUiCategoryTitle?platform=cs&title=%s&page=%s";
    public static String allPopularMediaUrl = baseUrl + "/api/v1/media/v2/getAllPopularMediaContent?platform=cs&page=%s";
    /**
     * The placeholder takes the content kind as text. An enum constant passed to format is
     * rendered through its toString().
     */
    public static String clientContentUrl = baseUrl + "/api/v2/contents/fetchClientContent?clientContentEnum=%s";

    // ====== OTP & Version ======
    public static String validateOtpUrl = baseUrl + "/api/v1/otp/validate?mobileNumber=%s&otpText=%s";
    public static String sendRegisterOtpUrl = baseUrl + "/api/v1/otp/sendRegisterOTP";
    /**
     * Uses its own host() default and skips baseUrl, so it has no "/r" prefix. When the override
     * property is set, this JSON file is fetched from the same server as every other endpoint.
     */
    public static String appVersionJsonUrl = host("https://env-status.streaming.example") + "/app-version.json";

    // ====== Support Unlogged ======
    public static String mailSupportUnloggedUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport/unlogged";

    // ====== Upcoming Media ======
    public static String upcomingMediaPageUrl = baseUrl + "/api/v2/media/upcomingMedia/fetchAllActive/page?platform=cs&page=%s";
    public static String upcomingMediaStreamingUrl = baseUrl + "/api/v1/consumer/upcomingMediaStreamingUrl?upcomingMediaId=%s";

    // ====== Reel ======
    public static String reelPageUrl = baseUrl + "/api/ullu2/reel/page/cdiOpn?size=20&page=%s";
    /**
     * reelPageUrl above fixes size=20, so only its page number is supplied. The toggle, event and
     * cookie endpoints here take no placeholders.
     */
    public static String reelToggleLikeUrl = baseUrl + "/api/ullu2/reel/meta/toggle/like/v2/cdiOpn";
    public static String reelEventUrl = baseUrl + "/api/ullu2/reel/event/cdiOpn";
    public static String reelCookiesUrl = baseUrl + "/api/ullu2/reel/cookies/cdiOpn";

    // ====== Watch History by Media ======
    public static final String watchHistoryByMediaIdUrl = baseUrl + "/api/ullu2/watchHistory/fetchAllWatchHistoryByMediaId/cdisecure?page=%s&familySafe=%s&platform=ANDROID_PLAY";

    // ====== Watch History & Watch List ======
    public static final String removeMediaFromHistoryUrl = baseUrl + "/api/ullu2/watchHistory/removeMediaFromMyHistory/cdisecure/";
    /**
     * Takes the media id first and the content id second. The path ends in "/" before the "?".
     * removeMediaFromHistoryUrl above ends in "/" too, but its id is appended by concatenation,
     * not formatting.
     */
    public static final String removeContentFromHistoryUrl = baseUrl + "/api/ullu2/watchHistory/remove/contentFromWatchHistory/cdisecure/?mediaId=%s&contentId=%s";
    public static final String removeAllWatchedHistoryUrl = baseUrl + "/api/ullu2/watchHistory/remove/AllWatchedHistory/cdisecure";
    /**
     * These watch-list templates each take one value. Here it is a page index; the next ones take
     * a media id or a title slug.
     */
    public static final String watchListUrl = baseUrl + "/api/ullu2/watchList/getMyWatchList/cdisecure?page=%s";
    public static final String insertWatchListUrl = baseUrl + "/api/ullu2/watchList/insert/cdisecure";
    public static final String removeFromWatchListUrl = baseUrl + "/api/ullu2/watchList/removeMediaFromMyWatchList/cdisecure?mediaId=%s";
    public static final String searchWatchListUrl = baseUrl + "/api/ullu2/watchList/SearchMediaFromWatchList/cdisecure?mediaTitleSlug=%s";

    // ====== Delete Account ======
    public static String deleteAccountRequestUrl = baseUrl + "/api/v1/deleteaccount/deleteMyAcc/request/secure";
    public static String validateDeleteRequestUrl = baseUrl + "/api/v1/deleteaccount/validateDeleteRequest/secure";
    public static String viewDeleteRequestUrl = baseUrl + "/api/v1/deleteaccount/viewMyDeleteRequest/secure";
    public static String requestCancellationOtpUrl = baseUrl + "/api/v1/deleteaccount/requestCancellation/otp/secure";
    /**
     * The OTP text is the only placeholder. The other delete-account endpoints above take none, so
     * any data they need goes elsewhere in the request.
     */
    public static String validateCancellationUrl = baseUrl + "/api/v1/deleteaccount/requestCancellation/validate/secure?otpText=%s";

    // ====== Watch History (Paginated) ======
    public static String fetchWatchHistoryUrl = baseUrl + "/api/v1/consumer/fetchAllWatchHistory/secure?size=10&page=%s";
    /**
     * fetchWatchHistoryUrl above fixes size=10, so only the page index varies. These removal
     * endpoints take no placeholders.
     */
    public static String removeWatchHistoryUrl = baseUrl + "/api/v1/consumer/removeWatchHistory/secure";
    public static String removeAllWatchHistoryUrl = baseUrl + "/api/v1/consumer/removeAllWatchHistory/secure";

    // ====== Fire TV ======
    public static String firetvAssociateUrl = baseUrl + "/api/v1/tv/firetv/associateDevice?otpText=%s";

    // ====== Coupon V2 ======
    public static String consumeCouponV2Url = baseUrl + "/api/v2/payments/ullu/consumeCoupon/secure?couponCode=%s";

    // ====== Client Log & Support ======
    public static String clientLogUrl = baseUrl + "/api/v1/clientlog/insertIntoClientLog";
    public static String mailSupport2UnloggedUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/unlogged";
    /**
     * The "_2" support endpoints come in unlogged and secure variants. The multi variants further
     * down add a "/multi" segment to the same base.
     */
    public static String mailSupport2SecureUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/secure";

    // ====== Razorpay V2 ======
    public static String razorpayPrepareOrderV2Url = baseUrl + "/api/v2/payments/razorpay/prepareOrder/secure/";

    // ====== Braintree ======
    public static String braintreePrepareOrderUrl = baseUrl + "/api/v1/payments/braintree/prepareOrderWithClientToken/secure/";
    public static String braintreeCheckoutUrl = baseUrl + "/api/v1/payments/braintree/checkout/secure";
    /**
     * Like other prepareOrder paths, this v2 path ends in "/" so an identifier can be concatenated
     * onto it.
     */
    public static String braintreePrepareOrderV2Url = baseUrl + "/api/v2/payments/braintree/prepareOrderWithClientToken/secure/";

    // ====== Consumer base ======
    public static String consumerBaseUrl = baseUrl + "/api/v1/consumer/";

    // ====== PayU ======
    public static String payUPrepareOrderUrl = baseUrl + "/api/v2/payments/payU/prepareOrder/secure/";
    public static String payUTransactionResponseUrl = baseUrl + "/api/v2/payments/payU/getTransactionResponse/secure";

    // ====== Paytabs ======
    public static String paytabsPrepareOrderUrl = baseUrl + "/api/v2/payments/paytabs/prepareOrder/secure/";
    /**
     * Takes order id first and transaction id second, as two query parameters.
     */
    public static String paytabsVerifyTransactionUrl = baseUrl + "/api/v2/payments/paytabs/verifyTransaction/secure?orderId=%s&transactionId=%s";

    // ====== PayTM ======
    public static String payTmPrepareOrderAppUrl = baseUrl + "/api/v1/payments/payTM/prepareOrderAPP/secure/";
    public static String payTmCheckoutAppUrl = baseUrl + "/api/v1/payments/payTM/paytmCheckoutForAPP/secure";
    public static String payTmPrepareOrderV2Url = baseUrl + "/api/v2/payments/payTM/prepareOrderAPP/secure/";

    // ====== PayTM QR Code ======
    public static String paytmQrPrepareOrderUrl = baseUrl + "/api/v2/payments/paytmQRCode/prepareOrder/secure/";
    public static String paytmQrConfirmOrderUrl = baseUrl + "/api/v2/payments/paytmQRCode/confirmOrder/secure/";

    // ====== PayTM All-In ======
    public static String paytmAllInPrepareOrderUrl = baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/secure/";
    public static String paytmAllInUpiUrl = baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/upi/secure/";
    public static String paytmAllInNetbankingUrl = baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/netbanking/secure/";
    public static String paytmAllInCardsUrl = baseUrl + "/api/v2/payments/paytmAllIn/prepareOrder/cards/secure/";
    public static String paytmAllInVerifyUrl = baseUrl + "/api/v2/payments/paytmAllIn/verifyTransaction/secure?orderId=%s";
    /**
     * Takes a consumer order id, where paytmAllInVerifyUrl above takes an orderId.
     */
    public static String payTmVerifyTransactionUrl = baseUrl + "/api/v1/payments/payTM/paytmCheckoutVerifyTransaction/secure?consumerOrderId=%s";

    // ====== Google IAP ======
    public static String googleIapPrepareOrderUrl = baseUrl + "/api/v2/payments/google/iap/prepareOrder/secure/";
    public static String googleInappSuccessUrl = baseUrl + "/api/v1/payments/google/inapp/success/secure";

    // ====== Stripe ======
    public static String stripePrepareOrderUrl = baseUrl + "/api/v2/payments/stripe/prepareOrder/secure/%s?stripeClient=ANDROID";

    // ====== PhonePe ======
    public static String phonePePrepareOrderAndroidUrl = baseUrl + "/api/v2/payments/phonepe/v2/prepareOrder/android/secure";
    public static String phonePeRecurringVerifyUpiUrl = baseUrl + "/api/v2/payments/phonepe/recurring/verify/upi/cdiSecure?upiId=%s";
    /**
     * The placeholder sits inside the path, before a fixed query. Formatting with "P1" gives
     * ".../web/secure/P1?isAndroid=true". The stripe and QR prepare templates also put their
     * single value in the path.
     */
    public static String phonePePrepareOrderWebUrl = baseUrl + "/api/v2/payments/phonepe/v2/prepareOrder/web/secure/%s?isAndroid=true";
    public static String phonePeQrPrepareOrderUrl = baseUrl + "/api/v2/payments/phonePeQRCode/prepareOrder/android/cdiSecure/%s";
    public static String phonePeQrConfirmOrderUrl = baseUrl + "/api/v2/payments/phonePeQRCode/v2/confirmOrder/secure";
    /**
     * The merchant transaction id is the only placeholder. The recurring templates below likewise
     * take one id each: UPI id, consumer order id or subscription id.
     */
    public static String phonePeCheckStatusUrl = baseUrl + "/api/v2/payments/phonepe/v2/checkStatus/secure?merchantTransactionId=%s";
    public static String phonePeRecurringPrepareUrl = baseUrl + "/api/v2/payments/phonepe/recurring/prepareOrder/cdiSecure";
    public static String phonePeRecurringCheckAuthUrl = baseUrl + "/api/v2/payments/phonepe/recurring/check/auth/cdiSecure?consumerOrderId=%s";
    public static String recurringCancelUrl = baseUrl + "/api/v2/payments/recurring/cancel/cdiSecure?userSubscriptionsId=%s";

    // ====== Braintree India ======
    public static String braintreeIndiaPrepareOrderUrl = baseUrl + "/api/v1/payments/braintree/india/prepareOrderWithClientToken/secure/";
    public static String braintreeIndiaCheckoutUrl = baseUrl + "/api/v1/payments/braintree/india/checkout/secure";

    // ====== MobiKwik ======
    public static String mobiKwikPrepareOrderUrl = baseUrl + "/api/v2/payments/mobiKwik/prepareOrder/secure/%s";

    // ====== Server Maintenance ======
    public static String serverMaintenanceUrl = baseUrl + "/api/v2/version/getServerMaintainance";

    // ====== Amazon Pay ======
    public static String amazonPayBalanceUrl = baseUrl + "/api/v2/payments/amazonPay/getMyAmazonPayBalance/secure";
    /**
     * Neither the balance nor the prepare-order endpoint takes a placeholder or a trailing "/",
     * unlike most other prepareOrder paths.
     */
    public static String amazonPayPrepareOrderUrl = baseUrl + "/api/v2/payments/amazonPay/prepareOrder/secure";

    // ====== Home Screen & Media Search ======
    public static final String homeScreenUrl = baseUrl + "/api/ullu2/home/getHomeScreen3New/cdiOpn";
    public static final String mediaByTitleYearSlugUrl = baseUrl + "/api/ullu2/media/getMediaByTitleYearSlugAndFamilySafe/cdiOpn?familySafe=%s&titleYearSlug=%s";
    /**
     * Fixes page=0. Formatting searchMediaPagedUrl below with 0 gives the same address, so the two
     * differ only in whether the page can vary.
     */
    public static final String searchMediaFirstPageUrl = baseUrl + "/api/ullu2/media/searchMedia/cdiOpn?page=0";
    /**
     * Needs four values in this exact order: contentId, familySafe, imageOrientation, mediaId.
     * Putting mediaId first, as its meaning might suggest, would send it under the contentId
     * parameter.
     */
    public static final String contentSummaryUrl = baseUrl + "/api/ullu2/media/getContentSummaryByContentId/cdiOpn?contentId=%s&familySafe=%s&imageOrientation=%s&mediaId=%s";
    public static final String searchMediaPagedUrl = baseUrl + "/api/ullu2/media/searchMedia/cdiOpn?page=%s";

    // ====== Media Slider (with Canvas Code) ======
    public static final String mediaSliderCanvasUrl = baseUrl + "/api/ullu2/media/fetchAllMediaSlider/cdiOpn?canvasCode=%s&familySafe=%s&platform=ANDROID_PLAY";

    // ====== Active Upcoming Media ======
    public static final String activeUpcomingMediaNewUrl = baseUrl + "/api/ullu2/media/getActiveUpcomingMediaNew/cdiOpn?page=%s&familySafe=%s&imageOrientation=%s&platform=ANDROID_PLAY";
    /**
     * Takes page then familySafe. The platform is fixed, whereas activeUpcomingMediaNewUrl above
     * also takes imageOrientation third.
     */
    public static final String activeUpcomingMediaV3UgUrl = baseUrl + "/api/ullu2/media/getActiveUpcomingMedia/v3/ug/cdiOpn?page=%s&familySafe=%s&platform=ANDROID_PLAY";

    // ====== Is Allowed Watch ======
    public static final String isAllowedWatchUrl = baseUrl + "/api/ullu2/media/isAllowedW/cdiOpn";

    // ====== Subscriptions ======
    public static final String applicableSubscriptionsUrl = baseUrl + "/api/ullu2/subscription/getApplicableSubscriptionPacksTwo/cdiOpn";

    // ====== User Details ======
    public static final String myDetailsUrl = baseUrl + "/api/ullu2/user/myDetails";

    // ====== Media By UI Category ======
    public static final String mediaByUiCategoryNewUrl = baseUrl + "/api/ullu2/media/getMediaByUiCategoryNew/cdiOpn?page=%s&uiCategorySlug=%s&imageOrientation=%s&familySafe=%s&isNordeNix=%s&platform=ANDROID_PLAY";

    // ====== Pay-Per-View & Rent Orders ======
    public static final String nordeNixTiersUrl = baseUrl + "/api/ullu2/subscription/getApplicableNordeNixTiers/expireHrs/cdiOpn?platform=ANDROID";
    public static final String rentMediaPrepareOrderAppUrl = baseUrl + "/api/v2/payments/rentMedia/payTM/prepareOrderAPP/secure/";
    public static final String rentMediaPaytmCheckoutUrl = baseUrl + "/api/v2/payments/rentMedia/payTM/paytmCheckoutForAPP/secure";
    /**
     * Takes the rent order id. The rent prepare and checkout templates above take no placeholder,
     * and the prepare path ends in "/".
     */
    public static final String rentOrderPaytmVerifyUrl = baseUrl + "/api/v1/payments/rentOrder/payTM/paytmCheckoutVerifyTransaction/secure?rentOrderId=%s";
    /**
     * Takes page then size. Formatting with 1, 10 gives "...?page=1&size=10".
     */
    public static final String allRentedMediaUrl = baseUrl + "/api/ullu2/media/getAllRentedMediaForConsumer/secure?page=%s&size=%s";
    /**
     * Same shape as stripePrepareOrderUrl: one id in the path, followed by a fixed stripeClient
     * query.
     */
    public static final String rentStripePrepareOrderUrl = baseUrl + "/api/v2/payments/rentOrder/stripe/prepareOrder/secure/%s?stripeClient=ANDROID";
    public static final String rentGoogleIapPrepareOrderUrl = baseUrl + "/api/v2/payments/rentMedia/google/iap/prepareOrder/secure/";
    public static final String rentGoogleInappSuccessUrl = baseUrl + "/api/v1/payments/rentMedia/google/inapp/success/secure";

    // ====== Auth ======
    public static final String consumerIpUrl = baseUrl + "/api/v1/consumer/getMyIp/cdiOpn";
    public static final String sendOtpCountryCodeUrl = baseUrl + "/api/v1/otp/send/new/countryCode/cdiOpn";
    /**
     * Takes no placeholders. sendOtpCountryCodeUrl above takes none either, so any phone or OTP
     * data goes elsewhere in the request.
     */
    public static final String registerOtpUrl = baseUrl + "/api/v1/consumer/register/otp/cdiOpn";

    // ====== Search ======
    public static final String searchMediaNew2Url = baseUrl + "/api/ullu2/media/searchMediaNew2/cdiOpn";

    // ====== Active Upcoming Media (V3 with Canvas Code) ======
    public static final String activeUpcomingMediaV3CanvasUrl = baseUrl + "/api/ullu2/media/getActiveUpcomingMedia/v3/cdiOpn?canvasCode=%s&familySafe=%s&platform=ANDROID_PLAY";

    // ====== Auth & User Details ======
    public static final String otpVendorDeepLinkUrl = baseUrl + "/api/v1/consumer/register/otpVendorDeepLink/cdiOpn";
    /**
     * Unlike most ullu2 templates, which fix platform=ANDROID_PLAY, this one takes the platform as
     * its single placeholder.
     */
    public static final String myDetailsV2Url = baseUrl + "/api/ullu2/user/v2/myDetails?platform=%s";

    // ====== Popular Searches ======
    public static final String popularSearchesUrl = baseUrl + "/api/ullu2/media/getPopularSearches/cdiOpn?page=%s&canvasCode=%s&imageOrientation=%s&familySafe=%s&isNordeNix=%s&platform=ANDROID_PLAY";

    // ====== Continue Watching ======
    public static final String continueWatchingNewUrl = baseUrl + "/api/ullu2/watchHistory/getContinueWatchingNew/cdisecure?page=%s&familySafe=%s&platform=ANDROID_PLAY";

    // ====== Update Time ======
    public static final String updateWatchTimeUrl = baseUrl + "/api/ullu2/watchHistory/updateTime";

    // ====== Live Channels ======
    public static final String liveChannelsUrl = baseUrl + "/api/ullu2/liveChannel/active/page/cdiOpn?size=20&page=%s&imageOrientation=%s";

    // ====== Continue Watching Canvas ======
    public static final String continueWatchingCanvasUrl = baseUrl + "/api/ullu2/watchHistory/continueWatching/canvasCode/cdisecure?canvasCode=%s&platform=ANDROID_PLAY";

    // ====== Promo Code ======
    public static final String promoCodeApplicableUrl = baseUrl + "/api/v1/promoCode/isApplicable/secure?code=%s&spid=%s";

    // ====== Content Summary ======
    public static final String contentSummaryWatchHistoryUrl = baseUrl + "/api/ullu2/media/getAll/contentSummary/watchHistory/secure?contentId=%s&familySafe=%s&imageOrientation=%s&mediaId=%s";

    // ====== My Orders ======
    public static final String myOrdersUrl = baseUrl + "/api/v1/consumer/getMyOrders/secure?page=%s&orderStatus=%s&year=%s&sort=paymentDateTime,desc";
    /**
     * Takes an order id. myOrdersUrl above takes page, order status and year, in that order, and
     * fixes the sort to payment date descending.
     */
    public static final String downloadOrderPdfUrl = baseUrl + "/api/v1/consumer/downloadPdfForMyOrder/secure?orderId=%s";
    /**
     * orderStatus is fixed to PAID. The placeholders are consumer order id then page. Formatting
     * with 55, 0 gives "...&consumerOrderId=55&page=0&sort=createdAt,desc".
     */
    public static final String recurringOrderUrl = baseUrl + "/api/v1/consumer/recurringOrder/page/byConsumerOrderId/cdiSecure?orderStatus=PAID&consumerOrderId=%s&page=%s&sort=createdAt,desc";

    // ====== Home Screen By Type ======
    public static final String homescreenByTypeUrl = baseUrl + "/api/ullu2/home/getHomescreenByType/cdiOpn?type=TAB&platform=ANDROID_PLAY";

    // ====== Home Tabs ======
    public static final String homeTabAllUrl = baseUrl + "/api/ullu2/homeTab/all/page/cdiOpn?platform=ANDROID_PLAY";

    // ====== Support (Multi) ======
    public static final String mailSupport2MultiSecureUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/multi/secure";
    /**
     * The unlogged multi variant has an extra "/cdiOpn" segment that the secure multi variant
     * lacks. The two paths are therefore not symmetric.
     */
    public static final String mailSupport2MultiUnloggedUrl = baseUrl + "/api/v1/consumer/mailToConsumerSupport_2/multi/unlogged/cdiOpn";

    // ====== COD ======
    public static final String codShippingEstimateUrl = baseUrl + "/api/v1/cod/shippingEstimate/cdiSecure";
    /**
     * The COD shipping-estimate and create-order endpoints take no placeholders.
     */
    public static final String codCreateOrderUrl = baseUrl + "/api/v1/cod/createOrder/cdiSecure";

    // ====== Registration & SMS Login ======
    public static final String truecallerRegisterUrl = baseUrl + "/api/v1/consumer/register/truecaller/app/cdiOpn";
    public static final String smsLoginUrl = baseUrl + "/api/v1/sms/login/cdiOpn";
    /**
     * The two SMS endpoints and the registration one above take no placeholders.
     */
    public static final String smsRequestUrl = baseUrl + "/api/v1/sms/request/cdiOpn";

    // ====== Header Names ======
    public static String authTokenName = "TOKEN";
    /**
     * Header names are plain mutable strings. Reassigning one at run time changes it for every
     * later reader.
     */
    public static String authHeaderName = "X-Auth-Token";
    /**
     * userDetailsHeaderName2 further down holds the same text in a separate field, so changing one
     * does not change the other.
     */
    public static String userDetailsHeaderName = "X-User-Details";

    // ====== Preference Keys ======
    public static String notificationSwitchStateKey = "notification_switch_state";

    // ====== Feature Flags / Config Keys ======
    public static String showCouponCodeKey = "prod_show_couponcode";
    /**
     * Each of these fields holds only a config key name, with no default value. A different
     * spelling or case would name a different key.
     */
    public static String showFireTvKey = "prod_show_firetv";
    public static String showSubscriptionNoteTextKey = "prod_show_subscription_note_text";
    public static String deleteAccountFlowKey = "prod_active_delete_account_flow";
    public static String watchHistoryFlowKey = "prod_active_watch_history_flow";
    public static String tollFreeNumberKey = "prod_toll_free_no";
    public static String showTollFreeNumberKey = "prod_show_toll_free_no";
    public static String tollFreeNumberTextKey = "prod_toll_free_no_text";
    public static String showWhatsAppButtonKey = "prod_show_whatsapp_button";
    public static String showExitAdsKey = "prod_show_exit_ads";
    public static String showBannerAdsAndroidKey = "prod_show_banner_ads_android";
    public static String whatsAppNumberTextKey = "prod_whatsapp_no_text";
    /**
     * This key is uppercase with no "prod_" prefix, unlike its neighbours. It must be kept exactly
     * as written to match the stored key.
     */
    public static String showPartnerInSideMenuKey = "SHOW_ULLU_IN_SMENU_ANDROID";
    /**
     * Starts with "and_prod_", unlike the "prod_" keys around it, so it cannot be found by a
     * "prod_" prefix.
     */
    public static String enableDeleteAccountButtonKey = "and_prod_enable_delete_account_button";
    public static String ratingTagsEnableKey = "prod_android_rating_tags_enable";

    // ====== Constants ======
    public static int largeLimit = 400;
    /**
     * largeLimit above and smallLimit are mutable ints whose meaning and unit are not stated in
     * this class. Any class can reassign them.
     */
    public static int smallLimit = 200;
    public static String velvirelEnableKey = "prod_android_velvirel_enable";
    /**
     * Despite sitting under "Constants", these two are config key names like the feature-flag keys
     * above.
     */
    public static String subscriptionsMethodsKey = "get_subscriptions_methods";

    // ====== Special Offers ======
    public static final String specialOffersUrl = baseUrl + "/api/v2/subscriptionPricing/getMySpecialOffers/cdiSecure";

    // ====== Canvas-based Subscriptions ======
    public static final String applicableSubscriptionsCanvasUrl = baseUrl + "/api/ullu2/subscription/applicableSubscriptions/canvas/f/cdiOpn";
    /**
     * Holds exactly the same address as applicableSubscriptionsCanvasUrl above, but as a separate
     * field.
     */
    public static final String applicableSubscriptionsCanvasAltUrl = baseUrl + "/api/ullu2/subscription/applicableSubscriptions/canvas/f/cdiOpn";

    // ====== Integration: Slider ======
    public static final String sliderFamilySafeUrl = baseUrl + "/api/v1/ulluIntegration/slider/cdiOpn?familySafe=%s&platform=%s";

    // ====== Integration: Homescreen ======
    public static final String integrationHomescreenUrl = baseUrl + "/api/v1/ulluIntegration/homescreen/cdiOpn";

    // ====== Integration: UI Category ======
    public static final String integrationUiCategoryUrl = baseUrl + "/api/v1/ulluIntegration/getMediaByUiCategoryNew/cdiOpn?page=%s&uiCategorySlug=%s&imageOrientation=%s&familySafe=%s&isNordeNix=%s&platform=ANDROID_PLAY";

    // ====== Integration: Search ======
    public static final String integrationSearchMediaNewUrl = baseUrl + "/api/v1/ulluIntegration/searchMediaNew/cdiOpn";
    /**
     * integrationSearchMediaAltUrl below holds the same address as this field.
     * integrationSearchMediaNewUrl above differs by its "New" path segment.
     */
    public static final String integrationSearchMediaUrl = baseUrl + "/api/v1/ulluIntegration/searchMedia/cdiOpn";

    // ====== Integration: Media By Title ======
    public static final String integrationMediaByTitleUrl = baseUrl + "/api/v1/ulluIntegration/getMediaByTitleYearSlugAndFamilySafe/cdiOpn?familySafe=%s&titleYearSlug=%s";
    public static final String integrationSearchMediaAltUrl = baseUrl + "/api/v1/ulluIntegration/searchMedia/cdiOpn";

    // ====== Integration: Download/Watch Check ======
    public static final String integrationIsAllowedDownloadUrl = baseUrl + "/api/v1/ulluIntegration/isAllowedD/cdiOpn";
    /**
     * The integration watch and download checks take no placeholders, like isAllowedWatchUrl and
     * isAllowedDownloadUrl earlier.
     */
    public static final String integrationIsAllowedWatchUrl = baseUrl + "/api/v1/ulluIntegration/isAllowedW/cdiOpn";

    // ====== Integration: Register ======
    public static final String integrationRegisterUrl = baseUrl + "/api/v1/ulluIntegration/register/cdiOpn";

    // ====== Integration: My Details ======
    public static final String integrationMyDetailsUrl = baseUrl + "/api/v1/ulluIntegration/myDetails/cdisecure?platform=ANDROID_PLAY";

    // ====== Integration: Continue Watching ======
    public static final String integrationContinueWatchingUrl = baseUrl + "/api/v1/ulluIntegration/continueWatchingNew/cdisecure?familySafe=%s&platform=%s";

    // ====== Integration: Update Time ======
    public static final String integrationUpdateTimeUrl = baseUrl + "/api/v1/ulluIntegration/updateTime/cdisecure";

    // ====== Integration: Continue Watching by Content ======
    public static final String integrationContinueWatchingCanvasUrl = baseUrl + "/api/v1/ulluIntegration/continueWatching/com/cdisecure?contentId=%s&familySafe=%s&imageOrientation=%s&mediaId=%s";

    // ====== Watch History by Media ID ======
    public static final String watchHistoryMediaIdUrl = baseUrl + "/api/ullu2/watchHistory/getWatchHistory/mediaId/cdisecure";

    // V2 PPV Tiers with ?platform=ANDROID param
    public static String nordeNixTiersAltUrl = baseUrl + "/api/ullu2/subscription/getApplicableNordeNixTiers/expireHrs/cdiOpn?platform=ANDROID";

    // Rent PhonePe
    public static String rentPhonePeWebPrepareUrl = baseUrl + "/api/v2/payments/rentMedia/phonepe/prepareOrder/web/cdiSecure/%s?isAndroid=true&platform=ANDROID";
    /**
     * Takes the merchant transaction id. The web prepare template above puts its single value in
     * the path before a fixed query.
     */
    public static String rentPhonePeCheckStatusUrl = baseUrl + "/api/v2/payments/rentOrder/phonePe/checkStatus/cdiSecure?merchantTransactionId=%s";
    public static String rentPhonePeQrPrepareUrl = baseUrl + "/api/v2/payments/rentMedia/phonePeQRCode/prepareOrder/android/cdiSecure";
    /**
     * The rent QR prepare and confirm templates take no placeholders. The QR prepare path uses
     * rentMedia while the confirm path uses rentOrder, so the two differ in more than the final
     * action.
     */
    public static String rentPhonePeQrConfirmUrl = baseUrl + "/api/v2/payments/rentOrder/phonePeQRCode/v2/confirmOrder/secure";

    /**
     * Holds the same header name as userDetailsHeaderName. Both fields are mutable and
     * independent.
     */
    public static String userDetailsHeaderName2 = "X-User-Details";

    // Integration: Applicable Packs
    public static final String integrationApplicablePacksUrl = baseUrl + "/api/v1/ulluIntegration/getApplicableSubscriptionPacksTwo/cdiOpn";

    // ====== Alternative Media Files Host ======
    public static String mediaFilesPartnerHost = host("https://media-files-partner.streaming.example");

    // Integration: Login URL
    public static final String integrationLoginUrl = baseUrl + "/api/v1/ulluIntegration/ullu99/loginUrl/cdiOpn";
}
