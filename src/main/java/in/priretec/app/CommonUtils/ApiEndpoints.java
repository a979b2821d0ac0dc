package in.priretec.app.CommonUtils;

/**
 * Short names the screens use for server URLs and preference / remote-config keys. Each URL that
 * ApiConstants already has is taken from there, so the single server setting applies; the few
 * without a counterpart are paths under ApiConstants.baseUrl. Format arguments follow the
 * ApiConstants entry (e.g. page, then familySafe).
 */
public class ApiEndpoints {

    // ====== Preference keys (same keys AppUtils reads and clears) ======
    public static final String SESSION_DATA_KEY = ApiConstants.authTokenName;
    public static final String USER_INFO_KEY = ApiConstants.userDetailsHeaderName;
    public static final String USER_INFO_PREF_KEY = ApiConstants.userDetailsHeaderName;
    public static final String USER_INFO = ApiConstants.userDetailsHeaderName;

    // ====== Remote config keys ======
    public static final String VELVIREL_ENABLED_KEY = ApiConstants.velvirelEnableKey;
    public static final String DISABLE_VELVIREL = "prod_android_velvirel_disable";
    /** Remote-config flag appended to the plan requests as "?flag=". */
    public static final String REMOTE_FLAG_KEY = ApiConstants.subscriptionsMethodsKey;
    public static final String SUPPORT_ENABLED_KEY = ApiConstants.showTollFreeNumberKey;
    public static final String SUPPORT_PHONE_KEY = ApiConstants.tollFreeNumberKey;

    // ====== Media files ======
    public static final String MEDIA_BASE_URL = ApiConstants.mediaFilesBaseUrl;
    public static final String MEDIA_IMAGE_BASE_URL = ApiConstants.mediaFilesBaseUrl;
    public static final String IMAGE_BASE_URL = ApiConstants.mediaFilesBaseUrl;

    // ====== User ======
    public static final String USER_INFO_URL = ApiConstants.currentUserDetailsUrl;
    /** %s: platform, e.g. "ANDROID_PLAY". */
    public static final String USER_INFO_BY_PLATFORM = ApiConstants.myDetailsV2Url;
    public static final String USER_PROFILE_URL = ApiConstants.myDetailsV2Url;
    public static final String USER_PROFILE_URL_FORMAT = ApiConstants.myDetailsV2Url;
    public static final String PROFILE_URL = ApiConstants.myDetailsUrl;

    // ====== Login ======
    public static final String SEND_OTP_URL = ApiConstants.sendOtpCountryCodeUrl;
    public static final String CREATE_SMS_REQUEST_URL = ApiConstants.smsRequestUrl;

    // ====== Home ======
    public static final String HOME_TABS = ApiConstants.homeTabAllUrl;
    public static final String HOME_MEDIA = ApiConstants.homeScreenUrl;
    public static final String HOME_MEDIA_URL = ApiConstants.homeScreenUrl;
    public static final String HOME_MEDIAS_URL = ApiConstants.homeScreenUrl;
    public static final String canvasMediaUrl = ApiConstants.homeScreenUrl;
    public static final String HOME_SCREEN_URL = ApiConstants.integrationHomescreenUrl;
    /** %s: canvasCode, familySafe. */
    public static final String SLIDERS = ApiConstants.mediaSliderCanvasUrl;
    public static final String SLIDERS_URL = ApiConstants.mediaSliderCanvasUrl;
    public static final String MEDIA_SLIDER_URL = ApiConstants.mediaSliderCanvasUrl;
    /** %s: canvasCode. */
    public static final String CONTINUE_WATCHING = ApiConstants.continueWatchingCanvasUrl;
    public static final String CONTINUE_WATCHING_URL = ApiConstants.continueWatchingCanvasUrl;
    /** %s: page, familySafe. */
    public static final String WATCH_HISTORY_URL = ApiConstants.continueWatchingNewUrl;
    /** %s: page, size. */
    public static final String RENTED_MOVIES = ApiConstants.allRentedMediaUrl;
    public static final String RENTED_MOVIES_URL = ApiConstants.allRentedMediaUrl;
    public static final String syriRoUrlFormat = ApiConstants.allRentedMediaUrl;
    public static final String PAY_PER_VIEW_TIERS = ApiConstants.nordeNixTiersUrl;
    public static final String PAY_PER_VIEW_TIERS_URL = ApiConstants.nordeNixTiersUrl;
    public static final String nordeNixTiersUrl = ApiConstants.nordeNixTiersUrl;
    /** %s: page, imageOrientation. */
    public static final String LIVE_MEDIA_PAGE_URL = ApiConstants.liveChannelsUrl;
    public static final String IS_ALLOWED_TO_WATCH_URL = ApiConstants.isAllowedWatchUrl;

    // ====== Search ======
    /** %s: page, canvasCode, imageOrientation, familySafe, isNordeNix. */
    public static final String BY_TITLE_PAGE_URL = ApiConstants.popularSearchesUrl;
    public static final String SEARCH_URL = ApiConstants.searchMediaNew2Url;
    public static final String ULLU_SEARCH_URL = ApiConstants.integrationSearchMediaNewUrl;
    /** %s: page. */
    public static final String RESULTS_PAGE_URL = ApiConstants.searchMediaPagedUrl;
    public static final String ULLU_RESULTS_PAGE_URL = ApiConstants.integrationSearchMediaUrl + "?page=%s";

    // ====== Upcoming ======
    /** %s: canvasCode, familySafe. */
    public static final String UPCOMING_CATEGORIES_URL = ApiConstants.activeUpcomingMediaV3CanvasUrl;
    /** %s: page, familySafe. */
    public static final String UPCOMING_PAGED_URL = ApiConstants.activeUpcomingMediaV3UgUrl;

    // ====== Subscriptions & orders ======
    public static final String APPLICABLE_PACKS_URL = ApiConstants.applicableSubscriptionsUrl;
    public static final String RECURRING_PLANS_URL = ApiConstants.applicableSubscriptionsCanvasUrl;
    public static final String COMBO_PLANS_URL = ApiConstants.applicableSubscriptionsCanvasAltUrl;
    /** %s: page, orderStatus, year. */
    public static final String ORDER_HISTORY_URL = ApiConstants.myOrdersUrl;
    /** %s: deviceId. */
    public static final String DEVICE_INFO_URL = ApiConstants.baseUrl + "/api/v1/consumer/deviceInfo/cdiSecure?deviceId=%s";

    // ====== Payment gateways ======
    /** + subscription package id. */
    public static final String CREATE_ORDER_URL = ApiConstants.razorpayPrepareOrderV2Url;
    /** %s: consumer order id. */
    public static final String VERIFY_PAYMENT_URL = ApiConstants.baseUrl + "/api/v2/payments/razorpay/verifyPayment/secure?consumerOrderId=%s";
    public static final String ORDER_PREPARE_URL = ApiConstants.baseUrl + "/api/v2/payments/jusPay/prepareOrder/cdiSecure";
    /** %s: order id. */
    public static final String ORDER_STATUS_URL = ApiConstants.baseUrl + "/api/v2/payments/jusPay/orderStatus/cdiSecure?orderId=%s";
    /** + subscription package id. */
    public static final String MELLALIX_PREPARE_ORDER = ApiConstants.baseUrl + "/api/v2/payments/mellaLix/prepareOrder/cdiSecure/";
    /** %s: order id. */
    public static final String MELLALIX_ORDER_STATUS = ApiConstants.baseUrl + "/api/v2/payments/mellaLix/orderStatus/cdiSecure?orderId=%s";
    public static final String PPV_JUSPAY_PREPARE_ORDER_URL = ApiConstants.baseUrl + "/api/v2/payments/rentMedia/jusPay/prepareOrder/cdiSecure";
    /** + order id. */
    public static final String PPV_JUSPAY_ORDER_STATUS_URL = ApiConstants.baseUrl + "/api/v2/payments/rentOrder/jusPay/orderStatus/cdiSecure?orderId=";

    // ====== Rating feedback (sent as a support mail) ======
    public static final String ANONYMOUS_FEEDBACK_URL = ApiConstants.mailSupport2UnloggedUrl;
    public static final String USER_FEEDBACK_URL = ApiConstants.mailSupport2SecureUrl;
}
