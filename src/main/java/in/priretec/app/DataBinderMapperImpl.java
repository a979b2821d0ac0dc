/*
 * Turns a layout resource id and its inflated root view into the generated binding object for that
 * layout. A static table maps each R.layout id to a small code from 1 to 246. getDataBinder looks
 * up the code, requires a tag on the root view, and picks one of five creator methods by the
 * code's block of fifty. That creator compares the tag with the expected "layout/<name>_0" string
 * and then constructs the binding. getLayoutId works the other way, turning a tag string into an
 * R.layout id by reflection on R.layout and a check against the same table. collectDependencies
 * returns two mappers from other packages. The table is filled once when the class is initialized
 * and is only read after that.
 */
package in.priretec.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.databinding.PlanDetailsBinding;
import app.databinding.UpiPaymentBindingImpl;
import app.databinding.BottomSheetForSubscriptionCancelWarningBinding;
import app.databinding.ActivityPhonePeQrBindingImpl;
import app.databinding.MovieItemBindingImpl;
import app.databinding.DetailsScreenBinding;
import app.databinding.HorizontalSectionBinding;
import app.databinding.GoldRedeemBinding;
import app.databinding.ResolutionItemBinding;
import app.databinding.VideoQualitySheetBindingImpl;
import app.databinding.EpisodeBindingImpl;
import app.databinding.PosterFreeTagBindingImpl;
import app.databinding.TrailerItemBindingImpl;
import app.databinding.EpisodeItemBindingImpl;
import app.databinding.MediaLandingBindingImpl;
import app.databinding.SupportScreenNewBindingImpl;
import app.databinding.AdapterMultiAttachmentRecviewLayoutBindingImpl;
import app.databinding.AdapterSupportIssueCategoryBindingImpl;
import app.databinding.AppBarBindingImpl;
import app.databinding.AccountDeletionRequestBinding;
import app.databinding.ActivityActiveSubscriptionsBinding;
import app.databinding.ActivityAppLockBinding;
import app.databinding.ActivityAppSettingsBinding;
import app.databinding.ActivityAppleSigninBinding;
import app.databinding.ActivityCashOnDeliveryBinding;
import app.databinding.ActivityChangeLanguageBinding;
import app.databinding.ActivityDownloadedEpisodesBinding2;
import app.databinding.ActivityDownloadedPlayerBinding;
import app.databinding.ActivityEpisodeHistoryBinding;
import app.databinding.ActivityEpisodeHistoryBindingImpl;
import app.databinding.ActivityForgotPasswordNewBinding;
import app.databinding.ActivityImliOfflinePlayerBinding;
import app.databinding.ActivityLegalDetailsViewBinding;
import app.databinding.ActivityLiveMediaBinding;
import app.databinding.ActivityLiveMediaBindingImpl;
import app.databinding.LivePlayerBindingImpl;
import app.databinding.ActivityNotificationBinding2;
import app.databinding.ActivityOrderHistoryBinding;
import app.databinding.ActivityOrderHistoryRecurringBinding;
import app.databinding.ActivityPartnerBinding;
import app.databinding.ActivityPartnerMediaLandingBinding2;
import app.databinding.ActivityPartnerSusbscriptionBinding;
import app.databinding.ActivityPartnerViewMoreByCategoryBinding;
import app.databinding.ActivityNordeNixBinding;
import app.databinding.ActivityPhonePeBinding;
import app.databinding.ActivityPhonePeQrBinding;
import app.databinding.ActivityPhonePeQrPpvBinding;
import app.databinding.ActivityPpvHostBinding;
import app.databinding.ActivityPpvPhonePeBinding;
import app.databinding.ActivityProfileSettingsBinding;
import app.databinding.ActivityReelsBinding;
import app.databinding.ActivityReelsBindingImpl;
import app.databinding.ActivitySyriRoListBinding;
import app.databinding.ActivitySearchBinding;
import app.databinding.ActivitySearchBindingImpl;
import app.databinding.ActivitySubscriptionNewBinding;
import app.databinding.ActivitySupportScreenBinding;
import app.databinding.ActivityTruecallerSignInBinding;
import app.databinding.ActivityUpcomingPreviewActivtyBinding;
import app.databinding.ActivityUpcomingStoryActivtyBinding;
import app.databinding.ActivityUpcomingStoryActivtyBindingImpl;
import app.databinding.ActivityViewMoreByCategoryBinding;
import app.databinding.ActivityWatchLaterListBinding;
import app.databinding.AdapterBrandScreenTypesBinding;
import app.databinding.AdapterCenteredZoomRecviewLayoutBinding;
import app.databinding.AdapterCirclePosterUiRecviewLayoutBinding;
import app.databinding.AdapterContinueWatchingPosterBinding;
import app.databinding.AdapterContinueWatchingRecViewLayoutBinding;
import app.databinding.AdapterDownloadedEpisodesViewBinding;
import app.databinding.AdapterEpisodeWithWatchingProgressBinding;
import app.databinding.AdapterForSingleOrParentMediaDownloadBinding;
import app.databinding.AdapterGoldSubscriptionPackageBinding;
import app.databinding.AdapterHomeUpcomingUiRecviewLayoutBinding;
import app.databinding.AdapterImliMoreLikeThisRecViewLayoutBinding;
import app.databinding.AdapterLanscapeSmallRecViewLayoutBinding;
import app.databinding.AdapterLargePosterBinding;
import app.databinding.PosterDetailBindingImpl;
import app.databinding.AdapterMoreByCategoryResultBinding;
import app.databinding.AdapterMultiAttachmentRecviewLayoutBinding;
import app.databinding.AdapterMyRentedMovieeBinding;
import app.databinding.AdapterNotificationRecviewLayoutBinding;
import app.databinding.AdapterNumberedPosterBinding2;
import app.databinding.AdapterOrderHistoryBinding;
import app.databinding.AdapterOrderHistoryBindingImpl;
import app.databinding.AdapterPartnerGoldSubscriptionPackageBinding;
import app.databinding.AdapterPartnerMoreByCategoryResultBinding;
import app.databinding.AdapterPartnerSilverSubscriptionPackageBinding;
import app.databinding.AdapterPortraitSmallRecViewLayoutBinding;
import app.databinding.ReelItemBindingImpl;
import app.databinding.AdapterSearchLandscapeRecViewLayoutBinding;
import app.databinding.AdapterSearchNestedRecviewLayoutBinding;
import app.databinding.AdapterSearchPopularRecViewLayoutBinding;
import app.databinding.AdapterSearchPortraitRecViewLayoutBinding;
import app.databinding.AdapterSearchResultBinding2;
import app.databinding.AdapterSearchResultDefaultBinding;
import app.databinding.AdapterSelectedGoldSubscriptionPackageBinding;
import app.databinding.AdapterSelectedSilverSubscriptionPackageBinding;
import app.databinding.AdapterSilverSubscriptionPackageBinding;
import app.databinding.AdapterSquareLiveRecViewLayoutBinding;
import app.databinding.AdapterSubscriptionBasePlanBinding;
import app.databinding.AdapterSubscriptionComboPlanBinding;
import app.databinding.AdapterSubscriptionCurrentPlanBinding;
import app.databinding.AdapterSubscriptionUserSpecialPlanBinding;
import app.databinding.AdapterSupportIssueCategoryBinding;
import app.databinding.AdapterTabbarFlauntRecViewLayoutBinding;
import app.databinding.AdapterTrendingRecviewLayoutBinding;
import app.databinding.AdapterUpcomingRecviewLayoutBinding;
import app.databinding.AdapterWatchHistoryBinding;
import app.databinding.AdapterWatchHistoryEpisodeBinding;
import app.databinding.AdapterWatchLaterListBinding;
import app.databinding.AlertDialogForEpisodesPlayerBinding;
import app.databinding.AlertDialogForHomeScreenTypesBinding;
import app.databinding.AlertDialogForNotificationPermissionRequestBinding;
import app.databinding.AlertDialogForRichNotificationBinding;
import app.databinding.AlertDialogForSmsPermissionRequestBinding;
import app.databinding.AlertDialogPlayBackSpeedBinding;
import app.databinding.AlertDialogSocialLoginRedirectionViewBinding;
import app.databinding.AppBarBinding;
import app.databinding.BalanceCardBindingImpl;
import app.databinding.BillEntryItemViewBinding;
import app.databinding.BottomSheetForAcceptFullNameBinding;
import app.databinding.BottomSheetForAcceptPromoCodeBinding;
import app.databinding.BottomSheetForAttachmentOptionsBinding;
import app.databinding.BottomSheetForIntentSmsConformationBinding;
import app.databinding.BottomSheetForIsdCodeBinding;
import app.databinding.BottomSheetForLoginOtpBinding;
import app.databinding.BottomSheetForMediaExtraInfoBinding;
import app.databinding.BottomSheetForPhonePePaymentStatusBinding;
import app.databinding.BottomSheetForVerifySmsBinding;
import app.databinding.BottomSheetLoginWarningPartnerBinding;
import app.databinding.BottomSheetPpvPayBrandBinding;
import app.databinding.BrandAdContainerBinding;
import app.databinding.BrandLayoutLandscapeSliderViewBinding;
import app.databinding.BrandLayoutTitleWithDiscreteScrollViewBinding;
import app.databinding.BrandSliderViewBinding;
import app.databinding.CancelWarningSheetBinding;
import app.databinding.CardItemBinding2;
import app.databinding.CarouselBindingImpl;
import app.databinding.CheckoutBinding;
import app.databinding.SuccessDialogBinding;
import app.databinding.ConstraintAppBarListBinding;
import app.databinding.CountryItemBinding;
import app.databinding.CurrentSubscriptionPlanLayoutBinding;
import app.databinding.CustomViewUpcomingStoryBinding;
import app.databinding.DialogCodChargeInfoBinding;
import app.databinding.DiscreteScrollViewWithTitleBinding2;
import app.databinding.DiscreteScrollViewWithTitleFlauntFragmentBinding;
import app.databinding.DiscreteScrollViewWithTitleImliFragmentBinding;
import app.databinding.EpisodeChipsBindingImpl;
import app.databinding.FragmentCodBillBinding;
import app.databinding.FragmentCodFormBinding;
import app.databinding.FragmentCodZipcodeCheckBinding;
import app.databinding.FragmentDownloadBinding;
import app.databinding.FragmentFlauntBinding2;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentHomeNew2Binding;
import app.databinding.FragmentImliBinding;
import app.databinding.FragmentQuavaVoBinding;
import app.databinding.FragmentLoginScreenFragmentNewBinding;
import app.databinding.FragmentOnboardingChooseLanguageBinding;
import app.databinding.FragmentOnboardingChooseThemeBinding;
import app.databinding.FragmentOnboardingIntroductionBinding;
import app.databinding.FragmentOrderHistoryFailBinding2;
import app.databinding.FragmentOrderHistorySuccessBinding;
import app.databinding.FragmentOrderHistorySuccessBindingImpl;
import app.databinding.FragmentPartner99Binding;
import app.databinding.FragmentPartnerGoldPlanBinding;
import app.databinding.FragmentPartnerHomeBinding;
import app.databinding.ReelsBindingImpl;
import app.databinding.FragmentRegistrationFragmentNewBinding;
import app.databinding.FragmentRentMoviesBinding;
import app.databinding.FragmentSearchScreenBinding;
import app.databinding.FragmentSliverPlanBinding;
import app.databinding.FragmentUpcomingBinding;
import app.databinding.FragmentUpcomingNewBinding;
import app.databinding.FullNameOtpBindingImpl;
import app.databinding.GoldRedeemBindingImpl;
import app.databinding.HeaderItemRecyclerBinding;
import app.databinding.HeaderSearchItemRecyclerBinding;
import app.databinding.HistoryBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.HomeTabHighlightedViewBinding;
import app.databinding.IconTitleBinding;
import app.databinding.ItemViewSeasonsBinding;
import app.databinding.LandscapeItemViewImliFragmentBinding;
import app.databinding.SeasonListBindingImpl;
import app.databinding.LayoutSearchTitleWithRecviewDefaultBinding;
import app.databinding.LayoutSinglePaymentViewBinding;
import app.databinding.LayoutTitleWithDiscreteScrollViewBinding;
import app.databinding.MainActivityBindingImpl;
import app.databinding.MainContainerBindingImpl;
import app.databinding.MiniPlayerBinding;
import app.databinding.OnboardingBinding;
import app.databinding.OrderDetailBinding;
import app.databinding.SuccessDialogBindingImpl;
import app.databinding.OtpNameSheetBindingImpl;
import app.databinding.PartnerAdapterCenteredZoomRecviewLayoutBinding;
import app.databinding.PartnerAdapterCirclePosterUiRecviewLayoutBinding;
import app.databinding.PartnerAdapterHomeUpcomingUiRecviewLayoutBinding;
import app.databinding.PartnerAdapterPortraitSmallRecViewLayoutBinding;
import app.databinding.PartnerAdapterTrendingRecviewLayoutBinding;
import app.databinding.PartnerLandscapeSliderBinding;
import app.databinding.PartnerRowSingleSubscriptionFeatureLayoutBinding;
import app.databinding.PasswordResetBindingImpl;
import app.databinding.PhonePeGatewayUpiAppsBinding;
import app.databinding.PlayerScreenBinding;
import app.databinding.PlayerScreenBindingImpl;
import app.databinding.PlayerSpeedSingleItemBinding;
import app.databinding.PosterCardBinding2;
import app.databinding.PosterCardBinding3;
import app.databinding.PosterCardBinding4;
import app.databinding.PosterCardBindingBase;
import app.databinding.CategorySectionBindingImpl;
import app.databinding.PosterItemBinding3;
import app.databinding.PosterPriceItemBindingImpl;
import app.databinding.PosterTagBinding;
import app.databinding.CategoryCarouselBinding;
import app.databinding.ProfileMenuBinding2;
import app.databinding.ProfileMenuBindingImpl;
import app.databinding.PromptDialogBinding;
import app.databinding.RadioCardBinding;
import app.databinding.RadioCardBindingImpl;
import app.databinding.RecyclerContainerBinding;
import app.databinding.RecyclerViewWithTitleLayoutBrandFragmentBinding;
import app.databinding.RecyclerViewWithTitleLayoutImliFragmentBinding;
import app.databinding.RecyclerViewWithTitleLayoutQuavaVoFragmentBinding;
import app.databinding.RentedContainerBindingImpl;
import app.databinding.CategoryRecyclerBindingImpl;
import app.databinding.PosterCardBinding;
import app.databinding.RowSingleSubscriptionFeatureLayoutBinding;
import app.databinding.RowSubscriptionListBinding;
import app.databinding.SectionListBinding;
import app.databinding.SliderBinding;
import app.databinding.SliderBindingBase;
import app.databinding.SpeedTestBinding2;
import app.databinding.SubscriptionCurrentLayoutGoldBinding;
import app.databinding.SubscriptionCurrentLayoutSilverBinding;
import app.databinding.SubscriptionItemBinding;
import app.databinding.SubscriptionItemBindingImpl;
import app.databinding.SubscriptionListBinding;
import app.databinding.SubscriptionPartnerCurrentLayoutGoldBinding;
import app.databinding.SubscriptionPartnerCurrentLayoutSilverBinding;
import app.databinding.SubscriptionPlanFeaturesLayoutBinding;
import app.databinding.SubscriptionPlansBindingImpl;
import app.databinding.SubscriptionPlansBindingImpl2;
import app.databinding.TagBinding;
import app.databinding.TagBindingImpl;
import app.databinding.TitleItemBinding;
import app.databinding.TitledRecyclerBinding;
import app.databinding.AppBarBinding2;
import app.databinding.ToolbarContainerBinding;
import app.databinding.TypeBinding;
import app.databinding.DownloadPosterItemBindingImpl;
import app.databinding.InputDialogBindingImpl;
import app.databinding.RazorPayBindingImpl;
import app.databinding.ActivityJusPayBindingImpl;
import app.databinding.MellalixActivityBinding;
import app.databinding.LSingleItemNotificationBindingImpl;
import app.databinding.ListHeaderBindingImpl;
import app.databinding.MediaDetailsBindingImpl;
import app.databinding.ViewPhonepeRecurringUpiApsBinding;

/**
 * Keeps no instance state: every lookup reads the static layoutIdToCode table, so all instances
 * behave alike. A layout gets a binding only if it has both a put in the static block and a case
 * in the creator whose block holds its code. A put without a case makes getDataBinder return null
 * for that layout. A case without a put is never reached, because getDataBinder stops at code 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Codes start at 1, not 0, because SparseIntArray.get returns 0 for an id that was never put.
   * getDataBinder treats 0 as "not in the table", and getLayoutId tests for a value above 0. A
   * layout given code 0 would therefore be unreachable through both methods.
   */
  private static final int LAYOUT_ACTIVITYACTIVESUBSCRIPTIONS = 1;

  private static final int LAYOUT_ACTIVITYAMAZONPAYPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYAPPLOCK = 3;

  private static final int LAYOUT_ACTIVITYAPPSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYAPPLESIGNIN = 5;

  private static final int LAYOUT_ACTIVITYCASHONDELIVERY = 6;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 7;

  /**
   * The trailing 2 belongs to the layout name activity_change_password2, so the tag is
   * "layout/activity_change_password2_0". getLayoutId still recovers the right name, because it
   * cuts at the last underscore, the one just before the final 0.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD2 = 8;

  private static final int LAYOUT_ACTIVITYDELETEACCOUNT = 9;

  private static final int LAYOUT_ACTIVITYDOWNLOADEDEPISODES = 10;

  private static final int LAYOUT_ACTIVITYDOWNLOADEDPLAYER = 11;

  private static final int LAYOUT_ACTIVITYEPISODEHISTORY = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORDNEW = 13;

  private static final int LAYOUT_ACTIVITYIMLIOFFLINEPLAYER = 14;

  private static final int LAYOUT_ACTIVITYIMLIPLAYER = 15;

  private static final int LAYOUT_ACTIVITYLEGALDETAILSVIEW = 16;

  private static final int LAYOUT_ACTIVITYLIVEMEDIA = 17;

  private static final int LAYOUT_ACTIVITYLIVEPLAYER = 18;

  private static final int LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW = 19;

  /**
   * The constant drops the underscores of activity_main_v2, and only the put in the static block
   * ties the two together. Renaming the layout means changing the R.layout reference there and the
   * tag literal in the first creator. The number itself can stay.
   */
  private static final int LAYOUT_ACTIVITYMAINV2 = 20;

  private static final int LAYOUT_ACTIVITYMEDIALANDING = 21;

  private static final int LAYOUT_ACTIVITYNEWSUBSCRIPTION = 22;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 23;

  private static final int LAYOUT_ACTIVITYONBOARDINGSCREENS = 24;

  private static final int LAYOUT_ACTIVITYORDERHISTORY = 25;

  private static final int LAYOUT_ACTIVITYORDERHISTORYRECURRING = 26;

  private static final int LAYOUT_ACTIVITYPAYPERVIEW = 27;

  private static final int LAYOUT_ACTIVITYPAYMENTGATEWAYSDIALOG = 28;

  private static final int LAYOUT_ACTIVITYPHONEPE = 29;

  private static final int LAYOUT_ACTIVITYPHONEPEQR = 30;

  private static final int LAYOUT_ACTIVITYPHONEPEQRPPV = 31;

  private static final int LAYOUT_ACTIVITYPHONEPERECURRING = 32;

  private static final int LAYOUT_ACTIVITYPLAYER = 33;

  private static final int LAYOUT_ACTIVITYPPVHOST = 34;

  private static final int LAYOUT_ACTIVITYPPVPAYMENTGATEWAYSDIALOG = 35;

  private static final int LAYOUT_ACTIVITYPPVPHONEPE = 36;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 37;

  private static final int LAYOUT_ACTIVITYREELS = 38;

  /**
   * The constant's name does not match its layout. The static block puts
   * R.layout.activity_syriro_list under this code, and the first creator expects the tag
   * "layout/activity_syriro_list_0". To trace a layout to its binding, search for the layout name
   * rather than the constant.
   */
  private static final int LAYOUT_ACTIVITYRENTEDMOVIESLIST = 39;

  private static final int LAYOUT_ACTIVITYSEARCH = 40;

  private static final int LAYOUT_ACTIVITYSPEEDTEST = 41;

  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONNEW = 42;

  private static final int LAYOUT_ACTIVITYSUPPORTSCREEN = 43;

  private static final int LAYOUT_ACTIVITYSUPPORTSCREENNEW = 44;

  private static final int LAYOUT_ACTIVITYTRUECALLERSIGNIN = 45;

  private static final int LAYOUT_ACTIVITYULLU = 46;

  private static final int LAYOUT_ACTIVITYULLUMEDIALANDING = 47;

  private static final int LAYOUT_ACTIVITYULLUMERCHANDISE = 48;

  private static final int LAYOUT_ACTIVITYULLUSUSBSCRIPTION = 49;

  /**
   * Last code of the first block: (50 - 1) / 50 = 0, so getDataBinder sends it to
   * createBindingsForLayouts1To50. Each case must sit in the creator whose block contains its
   * code. Raising this value above 50 would route it to another creator, and its own case would no
   * longer be reached.
   */
  private static final int LAYOUT_ACTIVITYULLUVIEWMOREBYCATEGORY = 50;

  /**
   * First code of the second block: (51 - 1) / 50 = 1, so getDataBinder hands it to
   * createBindingsForLayouts51To100 rather than the first creator.
   */
  private static final int LAYOUT_ACTIVITYUPCOMINGPREVIEWACTIVTY = 51;

  private static final int LAYOUT_ACTIVITYUPCOMINGSTORYACTIVTY = 52;

  private static final int LAYOUT_ACTIVITYVIEWMOREBYCATEGORY = 53;

  private static final int LAYOUT_ACTIVITYWATCH = 54;

  private static final int LAYOUT_ACTIVITYWATCHLATERLIST = 55;

  /**
   * The constant says ATRANGII, but the layout behind it is adapter_priretec_screen_types, both in
   * the static block and in the second creator's tag. The same split between constant name and
   * layout name holds for codes 123 to 127, 143, 152 and 209.
   */
  private static final int LAYOUT_ADAPTERATRANGIISCREENTYPES = 56;

  private static final int LAYOUT_ADAPTERCENTEREDZOOMRECVIEWLAYOUT = 57;

  private static final int LAYOUT_ADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT = 58;

  private static final int LAYOUT_ADAPTERCONTINUEWATCHINGPOSTER = 59;

  private static final int LAYOUT_ADAPTERCONTINUEWATCHINGRECVIEWLAYOUT = 60;

  private static final int LAYOUT_ADAPTERCOUNTRYISDVIEW = 61;

  private static final int LAYOUT_ADAPTERDOWNLOADEDEPISODESVIEW = 62;

  private static final int LAYOUT_ADAPTEREPISODEWITHWATCHINGPROGRESS = 63;

  /**
   * Code 64 and code 103 (adapter_ullu_episodes_rec_view_layout) both end in new
   * EpisodeItemBindingImpl. A change to that class's constructor therefore reaches two layouts
   * handled by two different creators.
   */
  private static final int LAYOUT_ADAPTEREPISODESRECVIEWLAYOUT = 64;

  private static final int LAYOUT_ADAPTERFORSINGLEORPARENTMEDIADOWNLOAD = 65;

  private static final int LAYOUT_ADAPTERGOLDSUBSCRIPTIONPACKAGE = 66;

  private static final int LAYOUT_ADAPTERHOMESCREENTYPES = 67;

  private static final int LAYOUT_ADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT = 68;

  private static final int LAYOUT_ADAPTERIMLIMORELIKETHISRECVIEWLAYOUT = 69;

  private static final int LAYOUT_ADAPTERLANSCAPESMALLRECVIEWLAYOUT = 70;

  private static final int LAYOUT_ADAPTERLARGEPOSTER = 71;

  private static final int LAYOUT_ADAPTERLIVEMEDIARECVIEWLAYOUT = 72;

  private static final int LAYOUT_ADAPTERMOREBYCATEGORYRESULT = 73;

  private static final int LAYOUT_ADAPTERMORELIKETHISRECVIEWLAYOUT = 74;

  private static final int LAYOUT_ADAPTERMULTIATTACHMENTRECVIEWLAYOUT = 75;

  private static final int LAYOUT_ADAPTERMYRENTEDMOVIEE = 76;

  private static final int LAYOUT_ADAPTERNOTIFICATIONRECVIEWLAYOUT = 77;

  private static final int LAYOUT_ADAPTERNUMBEREDPOSTER = 78;

  private static final int LAYOUT_ADAPTERORDERHISTORY = 79;

  private static final int LAYOUT_ADAPTERORDERHISTORYRECURRING = 80;

  private static final int LAYOUT_ADAPTERPLAYSCREENEPISODEORSEASONVIEWLAYOUT = 81;

  private static final int LAYOUT_ADAPTERPORTRAITSMALLRECVIEWLAYOUT = 82;

  private static final int LAYOUT_ADAPTERREELSITEMVIEW = 83;

  private static final int LAYOUT_ADAPTERSEARCHLANDSCAPERECVIEWLAYOUT = 84;

  private static final int LAYOUT_ADAPTERSEARCHNESTEDRECVIEWLAYOUT = 85;

  private static final int LAYOUT_ADAPTERSEARCHPOPULARRECVIEWLAYOUT = 86;

  private static final int LAYOUT_ADAPTERSEARCHPORTRAITRECVIEWLAYOUT = 87;

  private static final int LAYOUT_ADAPTERSEARCHRESULT = 88;

  private static final int LAYOUT_ADAPTERSEARCHRESULTDEFAULT = 89;

  private static final int LAYOUT_ADAPTERSELECTEDGOLDSUBSCRIPTIONPACKAGE = 90;

  private static final int LAYOUT_ADAPTERSELECTEDSILVERSUBSCRIPTIONPACKAGE = 91;

  private static final int LAYOUT_ADAPTERSILVERSUBSCRIPTIONPACKAGE = 92;

  private static final int LAYOUT_ADAPTERSMALLPOSTER = 93;

  private static final int LAYOUT_ADAPTERSQUARELIVERECVIEWLAYOUT = 94;

  private static final int LAYOUT_ADAPTERSUBSCRIPTIONBASEPLAN = 95;

  private static final int LAYOUT_ADAPTERSUBSCRIPTIONCOMBOPLAN = 96;

  private static final int LAYOUT_ADAPTERSUBSCRIPTIONCURRENTPLAN = 97;

  private static final int LAYOUT_ADAPTERSUBSCRIPTIONUSERSPECIALPLAN = 98;

  private static final int LAYOUT_ADAPTERSUPPORTISSUECATEGORY = 99;

  /**
   * Last code of the second block: (100 - 1) / 50 = 1. Code 101, next, is the first one sent to
   * the third creator.
   */
  private static final int LAYOUT_ADAPTERTABBARFLAUNTRECVIEWLAYOUT = 100;

  /**
   * First code of the third block: (101 - 1) / 50 = 2. This layout and code 108 both construct
   * TrailerItemBindingImpl.
   */
  private static final int LAYOUT_ADAPTERTRAILERANDEXTRASRECVIEWLAYOUT = 101;

  private static final int LAYOUT_ADAPTERTRENDINGRECVIEWLAYOUT = 102;

  private static final int LAYOUT_ADAPTERULLUEPISODESRECVIEWLAYOUT = 103;

  private static final int LAYOUT_ADAPTERULLUGOLDSUBSCRIPTIONPACKAGE = 104;

  private static final int LAYOUT_ADAPTERULLUMOREBYCATEGORYRESULT = 105;

  private static final int LAYOUT_ADAPTERULLUMORELIKETHISRECVIEWLAYOUT = 106;

  private static final int LAYOUT_ADAPTERULLUSILVERSUBSCRIPTIONPACKAGE = 107;

  private static final int LAYOUT_ADAPTERULLUTRAILERANDEXTRASRECVIEWLAYOUT = 108;

  private static final int LAYOUT_ADAPTERUPCOMINGRECVIEWLAYOUT = 109;

  private static final int LAYOUT_ADAPTERWATCHHISTORY = 110;

  private static final int LAYOUT_ADAPTERWATCHHISTORYEPISODE = 111;

  private static final int LAYOUT_ADAPTERWATCHLATERLIST = 112;

  private static final int LAYOUT_ALERTDIALOGCODEAPPLIED = 113;

  private static final int LAYOUT_ALERTDIALOGFOREPISODESPLAYER = 114;

  private static final int LAYOUT_ALERTDIALOGFORHOMESCREENTYPES = 115;

  private static final int LAYOUT_ALERTDIALOGFORNOTIFICATIONPERMISSIONREQUEST = 116;

  private static final int LAYOUT_ALERTDIALOGFORRICHNOTIFICATION = 117;

  private static final int LAYOUT_ALERTDIALOGFORSMSPERMISSIONREQUEST = 118;

  private static final int LAYOUT_ALERTDIALOGORDERPLACEDSUCCESSFULLY = 119;

  private static final int LAYOUT_ALERTDIALOGPLAYBACKSPEED = 120;

  private static final int LAYOUT_ALERTDIALOGSOCIALLOGINREDIRECTIONVIEW = 121;

  private static final int LAYOUT_APPBAR = 122;

  private static final int LAYOUT_ATRANGIIADCONTAINER = 123;

  private static final int LAYOUT_ATRANGIILAYOUTLANDSCAPESLIDERVIEW = 124;

  private static final int LAYOUT_ATRANGIILAYOUTTITLEWITHDISCRETESCROLLVIEW = 125;

  private static final int LAYOUT_ATRANGIILAYOUTTITLEWITHHORIZONTALSCROLLVIEW = 126;

  private static final int LAYOUT_ATRANGIISLIDERVIEW = 127;

  private static final int LAYOUT_BILLENTRYITEMVIEW = 128;

  private static final int LAYOUT_BOTTOMSHEETFORACCEPTFULLNAME = 129;

  private static final int LAYOUT_BOTTOMSHEETFORACCEPTPROMOCODE = 130;

  private static final int LAYOUT_BOTTOMSHEETFORATTACHMENTOPTIONS = 131;

  private static final int LAYOUT_BOTTOMSHEETFORDELETEACCOUNTOTP = 132;

  private static final int LAYOUT_BOTTOMSHEETFORINTENTSMSCONFORMATION = 133;

  private static final int LAYOUT_BOTTOMSHEETFORISDCODE = 134;

  private static final int LAYOUT_BOTTOMSHEETFORLOGINOTP = 135;

  private static final int LAYOUT_BOTTOMSHEETFORMEDIAEXTRAINFO = 136;

  private static final int LAYOUT_BOTTOMSHEETFORPHONEPEPAYMENTSTATUS = 137;

  private static final int LAYOUT_BOTTOMSHEETFORRECOVERACCOUNTOTP = 138;

  private static final int LAYOUT_BOTTOMSHEETFORSUBSCRIPTIONCANCELWARNING = 139;

  private static final int LAYOUT_BOTTOMSHEETFORVERIFYSMS = 140;

  private static final int LAYOUT_BOTTOMSHEETFORVIDEOQUALITY = 141;

  private static final int LAYOUT_BOTTOMSHEETLOGINWARNINGULLU = 142;

  private static final int LAYOUT_BOTTOMSHEETPPVPAYATRANGII = 143;

  private static final int LAYOUT_CURRENTSUBSCRIPTIONPLANLAYOUT = 144;

  private static final int LAYOUT_CUSTOMRADIOGROUPITEM = 145;

  private static final int LAYOUT_CUSTOMVIEWUPCOMINGSTORY = 146;

  private static final int LAYOUT_DIALOGCODCHARGEINFO = 147;

  private static final int LAYOUT_DISCRETESCROLLVIEWWITHTITLE = 148;

  private static final int LAYOUT_DISCRETESCROLLVIEWWITHTITLEFLAUNTFRAGMENT = 149;

  /**
   * Last code of the third block: (150 - 1) / 50 = 2, so it still goes to
   * createBindingsForLayouts101To150.
   */
  private static final int LAYOUT_DISCRETESCROLLVIEWWITHTITLEIMLIFRAGMENT = 150;

  /**
   * First code of the fourth block: (151 - 1) / 50 = 3, which getDataBinder sends to
   * createBindingsForLayouts151To200.
   */
  private static final int LAYOUT_FLAUNTSLIDERVIEW = 151;

  private static final int LAYOUT_FRAGMENTATRANGII = 152;

  private static final int LAYOUT_FRAGMENTCODBILL = 153;

  private static final int LAYOUT_FRAGMENTCODFORM = 154;

  private static final int LAYOUT_FRAGMENTCODZIPCODECHECK = 155;

  private static final int LAYOUT_FRAGMENTDOWNLOAD = 156;

  private static final int LAYOUT_FRAGMENTFLAUNT = 157;

  private static final int LAYOUT_FRAGMENTGOLDPLAN = 158;

  private static final int LAYOUT_FRAGMENTHOME = 159;

  private static final int LAYOUT_FRAGMENTHOMENEW2 = 160;

  private static final int LAYOUT_FRAGMENTIMLI = 161;

  private static final int LAYOUT_FRAGMENTLIVESHOWS = 162;

  private static final int LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW = 163;

  private static final int LAYOUT_FRAGMENTMORE = 164;

  private static final int LAYOUT_FRAGMENTNEWMORE = 165;

  private static final int LAYOUT_FRAGMENTONBOARDINGCHOOSELANGUAGE = 166;

  private static final int LAYOUT_FRAGMENTONBOARDINGCHOOSETHEME = 167;

  private static final int LAYOUT_FRAGMENTONBOARDINGINTRODUCTION = 168;

  private static final int LAYOUT_FRAGMENTORDERHISTORYFAIL = 169;

  private static final int LAYOUT_FRAGMENTORDERHISTORYSUCCESS = 170;

  private static final int LAYOUT_FRAGMENTPAYPERVIEWHOME = 171;

  private static final int LAYOUT_FRAGMENTREELS = 172;

  private static final int LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW = 173;

  private static final int LAYOUT_FRAGMENTRENTMOVIES = 174;

  private static final int LAYOUT_FRAGMENTSEARCHSCREEN = 175;

  private static final int LAYOUT_FRAGMENTSLIVERPLAN = 176;

  private static final int LAYOUT_FRAGMENTSUBSCRITION = 177;

  private static final int LAYOUT_FRAGMENTSUPPORTFORM = 178;

  private static final int LAYOUT_FRAGMENTSUPPORTISSUECATEGORY = 179;

  private static final int LAYOUT_FRAGMENTULLU99 = 180;

  private static final int LAYOUT_FRAGMENTULLUGOLDPLAN = 181;

  private static final int LAYOUT_FRAGMENTULLUHOME = 182;

  private static final int LAYOUT_FRAGMENTULLUSLIVERPLAN = 183;

  private static final int LAYOUT_FRAGMENTULLUSUBSCRIPTION = 184;

  private static final int LAYOUT_FRAGMENTUPCOMING = 185;

  private static final int LAYOUT_FRAGMENTUPCOMINGNEW = 186;

  private static final int LAYOUT_HEADERITEMRECYCLER = 187;

  private static final int LAYOUT_HEADERSEARCHITEMRECYCLER = 188;

  private static final int LAYOUT_HOMETABHIGHLIGHTEDVIEW = 189;

  private static final int LAYOUT_IMLICENSORTAGCHIPVIEW = 190;

  private static final int LAYOUT_IMLICOMPACTPLAYERVIEW = 191;

  private static final int LAYOUT_IMLISLIDERVIEW = 192;

  private static final int LAYOUT_ITEMVIEWSEASONS = 193;

  private static final int LAYOUT_LANDSCAPEITEMVIEWIMLIFRAGMENT = 194;

  private static final int LAYOUT_LANDSCAPEITEMVIEWLIVEFRAGMENT = 195;

  private static final int LAYOUT_LAYOUTFORVIDEOQUALITY = 196;

  private static final int LAYOUT_LAYOUTLANDSCAPESLIDERVIEW = 197;

  private static final int LAYOUT_LAYOUTPLAYERSCREENSEASONWITHHORIZONTALSCROLLVIEW = 198;

  private static final int LAYOUT_LAYOUTSEARCHTITLEWITHRECVIEWDEFAULT = 199;

  /**
   * Last code of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTSEASONWITHHORIZONTALSCROLLVIEW = 200;

  /**
   * First code handled by the last creator: (201 - 1) / 50 = 4. Every larger code also lands
   * there, through getDataBinder's default branch.
   */
  private static final int LAYOUT_LAYOUTSINGLEPAYMENTVIEW = 201;

  private static final int LAYOUT_LAYOUTTITLEWITHDISCRETESCROLLVIEW = 202;

  private static final int LAYOUT_LAYOUTTITLEWITHHORIZONTALSCROLLVIEW = 203;

  private static final int LAYOUT_LAYOUTULLUSEASONWITHHORIZONTALSCROLLVIEW = 204;

  private static final int LAYOUT_MOREMENUOPTION = 205;

  private static final int LAYOUT_PHONEPEGATEWAYUPIAPPS = 206;

  private static final int LAYOUT_PLAYERSPEEDSINGLEITEM = 207;

  private static final int LAYOUT_RECYCLERVIEWLAYOUTFLAUNTFRAGMENT = 208;

  private static final int LAYOUT_RECYCLERVIEWWITHTITLELAYOUTATRANGIIFRAGMENT = 209;

  private static final int LAYOUT_RECYCLERVIEWWITHTITLELAYOUTFLAUNTFRAGMENT = 210;

  private static final int LAYOUT_RECYCLERVIEWWITHTITLELAYOUTIMLIFRAGMENT = 211;

  private static final int LAYOUT_RECYCLERVIEWWITHTITLELAYOUTLIVESHOWSFRAGMENT = 212;

  private static final int LAYOUT_ROWMYRENTEDMOVIEADAPTERLAYOUT = 213;

  private static final int LAYOUT_ROWSINGLESUBSCRIPTIONFEATURELAYOUT = 214;

  private static final int LAYOUT_ROWSUBSCRIPTIONLIST = 215;

  private static final int LAYOUT_SELECTEDSUBSCRIPTIONPACKAGE = 216;

  private static final int LAYOUT_SLIDERITEMVIEWFLAUNTFRAGMENT = 217;

  private static final int LAYOUT_SLIDERITEMVIEWIMLIFRAGMENT = 218;

  private static final int LAYOUT_SUBSCRIPTIONCURRENTLAYOUTGOLD = 219;

  private static final int LAYOUT_SUBSCRIPTIONCURRENTLAYOUTSILVER = 220;

  private static final int LAYOUT_SUBSCRIPTIONIMAGETITLEWITHRECYCLERVIEWLAYOUT = 221;

  private static final int LAYOUT_SUBSCRIPTIONINFODIALOG = 222;

  private static final int LAYOUT_SUBSCRIPTIONPLANFEATURESLAYOUT = 223;

  private static final int LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTGOLD = 224;

  private static final int LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTSILVER = 225;

  private static final int LAYOUT_TITLEWITHCONTAINERFORSHOWCASTGENRESRATING = 226;

  private static final int LAYOUT_ULLUADAPTERCENTEREDZOOMRECVIEWLAYOUT = 227;

  private static final int LAYOUT_ULLUADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT = 228;

  private static final int LAYOUT_ULLUADAPTERCONTINUEWATCHINGRECVIEWLAYOUT = 229;

  private static final int LAYOUT_ULLUADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT = 230;

  private static final int LAYOUT_ULLUADAPTERLANSCAPESMALLRECVIEWLAYOUT = 231;

  private static final int LAYOUT_ULLUADAPTERPORTRAITSMALLRECVIEWLAYOUT = 232;

  private static final int LAYOUT_ULLUADAPTERTRENDINGRECVIEWLAYOUT = 233;

  private static final int LAYOUT_ULLULAYOUTLANDSCAPESLIDERVIEW = 234;

  private static final int LAYOUT_ULLULAYOUTTITLEWITHDISCRETESCROLLVIEW = 235;

  private static final int LAYOUT_ULLULAYOUTTITLEWITHHORIZONTALSCROLLVIEW = 236;

  private static final int LAYOUT_ULLUROWSINGLESUBSCRIPTIONFEATURELAYOUT = 237;

  /**
   * The codes after this one, from 239 on, go to the last creator too.
   */
  private static final int LAYOUT_VIEWPHONEPERECURRINGUPIAPS = 238;

  /**
   * The last creator's name ends at 238, but its switch also holds the cases for codes 239 to 246.
   * Find a case by its constant, not by the method name.
   */
  private static final int LAYOUT_DOWNLOADPOSTERITEM = 239;

  private static final int LAYOUT_INPUTDIALOG = 240;

  private static final int LAYOUT_RAZORPAY = 241;

  private static final int LAYOUT_ACTIVITYJUSPAY = 242;

  private static final int LAYOUT_MELLALIXACTIVITY = 243;

  private static final int LAYOUT_LSINGLEITEMNOTIFICATION = 244;

  private static final int LAYOUT_PLAYER2LISTHEADER = 245;

  /**
   * The highest code in the table: (246 - 1) / 50 = 4. A new layout needs the next free code, 247,
   * plus a put in the static block and a case in createBindingsForLayouts201To238. (247 - 1) / 50
   * = 4 routes it there. A code of 251 or more, with a quotient of 5 or higher, also falls into
   * the default branch.
   */
  private static final int LAYOUT_BOTTOMSHEETMEDIADETAILS = 246;

  /**
   * The capacity matches the 246 puts in the static block, so filling the table never grows its
   * arrays. SparseIntArray keeps keys sorted and finds them by binary search, so lookup cost does
   * not depend on put order. If a key is put twice, only the later code is kept. The field is
   * declared above the static block because static initialisers run in text order: the array must
   * exist before the block calls put on it.
   */
  private static final SparseIntArray layoutIdToCode = new SparseIntArray(246);

  /**
   * Handles codes 1 to 50, the block getDataBinder selects when (code - 1) / 50 is 0. For each
   * code, it compares the root view's tag with the literal "layout/<layout name>_0". On a match it
   * builds that layout's binding from component and view; on a mismatch it throws
   * IllegalArgumentException naming the layout and the tag it got. For example, code 12 with tag
   * "layout/activity_episode_history_0" returns a new ActivityEpisodeHistoryBindingImpl, while
   * code 12 with "layout/activity_watch_0" throws. tag is never null here, because getDataBinder
   * throws first.
   */
  private final ViewDataBinding createBindingsForLayouts1To50(DataBindingComponent component,
      View view, int code, Object tag) {
    // All 50 cases end in a return or a throw, so none falls through into the next case. The final
    // return null is reached only for a code outside 1 to 50.
    switch (code) {
      case LAYOUT_ACTIVITYACTIVESUBSCRIPTIONS: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply compares false and leads to the throw below rather than a ClassCastException. The
        // comparison is exact and case-sensitive: both the "layout/" prefix and the "_0" suffix
        // must be present.
        if ("layout/activity_active_subscriptions_0".equals(tag)) {
          return new ActivityActiveSubscriptionsBinding(component, view);
        }
        // String concatenation appends the tag through its toString, so the message shows what the
        // view actually carried. Nothing is constructed before the throw, so no half-built binding
        // is left behind.
        throw new IllegalArgumentException("The tag for activity_active_subscriptions is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAMAZONPAYPAYMENT: {
        if ("layout/activity_amazon_pay_payment_0".equals(tag)) {
          return new BalanceCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_amazon_pay_payment is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPLOCK: {
        if ("layout/activity_app_lock_0".equals(tag)) {
          return new ActivityAppLockBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_lock is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPSETTINGS: {
        if ("layout/activity_app_settings_0".equals(tag)) {
          return new ActivityAppSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_app_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYAPPLESIGNIN: {
        if ("layout/activity_apple_signin_0".equals(tag)) {
          return new ActivityAppleSigninBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apple_signin is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCASHONDELIVERY: {
        if ("layout/activity_cash_on_delivery_0".equals(tag)) {
          return new ActivityCashOnDeliveryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_on_delivery is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGELANGUAGE: {
        if ("layout/activity_change_language_0".equals(tag)) {
          return new ActivityChangeLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYCHANGEPASSWORD2: {
        if ("layout/activity_change_password2_0".equals(tag)) {
          // activity_change_password2 builds PasswordResetBindingImpl, while
          // activity_forgot_password_new (code 13) builds ActivityForgotPasswordNewBinding. The
          // two password layouts do not share a class.
          return new PasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password2 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDELETEACCOUNT: {
        if ("layout/activity_delete_account_0".equals(tag)) {
          return new AccountDeletionRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOWNLOADEDEPISODES: {
        if ("layout/activity_downloaded_episodes_0".equals(tag)) {
          return new ActivityDownloadedEpisodesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloaded_episodes is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYDOWNLOADEDPLAYER: {
        if ("layout/activity_downloaded_player_0".equals(tag)) {
          return new ActivityDownloadedPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_downloaded_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYEPISODEHISTORY: {
        if ("layout/activity_episode_history_0".equals(tag)) {
          return new ActivityEpisodeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_episode_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYFORGOTPASSWORDNEW: {
        if ("layout/activity_forgot_password_new_0".equals(tag)) {
          return new ActivityForgotPasswordNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forgot_password_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMLIOFFLINEPLAYER: {
        if ("layout/activity_imli_offline_player_0".equals(tag)) {
          return new ActivityImliOfflinePlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imli_offline_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYIMLIPLAYER: {
        if ("layout/activity_imli_player_0".equals(tag)) {
          // activity_imli_player builds PlayerScreenBinding, and activity_player (code 33) builds
          // PlayerScreenBindingImpl. These two similar names belong to different layouts. Swapping
          // them would hand each layout's root view to the other layout's binding class.
          return new PlayerScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imli_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLEGALDETAILSVIEW: {
        if ("layout/activity_legal_details_view_0".equals(tag)) {
          return new ActivityLegalDetailsViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_legal_details_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLIVEMEDIA: {
        if ("layout/activity_live_media_0".equals(tag)) {
          return new ActivityLiveMediaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_media is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLIVEPLAYER: {
        if ("layout/activity_live_player_0".equals(tag)) {
          return new LivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW: {
        if ("layout/activity_login_or_registration_new_0".equals(tag)) {
          // activity_login_or_registration_new builds MainContainerBindingImpl, and
          // activity_main_v2 (the next case) builds MainActivityBindingImpl. Despite the similar
          // class names, the login layout is the one tied to MainContainerBindingImpl.
          return new MainContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_or_registration_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMAINV2: {
        if ("layout/activity_main_v2_0".equals(tag)) {
          // The tag keeps both underscores of activity_main_v2 and adds "_0". getLayoutId cuts at
          // the last underscore, so this same string maps back to R.layout.activity_main_v2.
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYMEDIALANDING: {
        if ("layout/activity_media_landing_0".equals(tag)) {
          return new MediaLandingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_media_landing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNEWSUBSCRIPTION: {
        if ("layout/activity_new_subscription_0".equals(tag)) {
          // activity_new_subscription builds ToolbarContainerBinding, while
          // activity_subscription_new (code 42) builds ActivitySubscriptionNewBinding. The two
          // layout names differ only in word order, so read the literal carefully when adding or
          // moving a case.
          return new ToolbarContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYNOTIFICATION: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYONBOARDINGSCREENS: {
        if ("layout/activity_on_boarding_screens_0".equals(tag)) {
          return new OnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_boarding_screens is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYORDERHISTORY: {
        if ("layout/activity_order_history_0".equals(tag)) {
          return new ActivityOrderHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYORDERHISTORYRECURRING: {
        if ("layout/activity_order_history_recurring_0".equals(tag)) {
          return new ActivityOrderHistoryRecurringBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_history_recurring is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYPERVIEW: {
        if ("layout/activity_pay_per_view_0".equals(tag)) {
          // activity_pay_per_view (code 27) builds ActivityNordeNixBinding. fragment_nordenix_home
          // (code 171) builds RentedContainerBindingImpl, a different class.
          return new ActivityNordeNixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_per_view is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPAYMENTGATEWAYSDIALOG: {
        if ("layout/activity_payment_gateways_dialog_0".equals(tag)) {
          // activity_payment_gateways_dialog builds CheckoutBinding, and its counterpart
          // activity_ppv_payment_gateways_dialog (code 35) builds DetailsScreenBinding. Each of
          // the two dialog layouts has its own class.
          return new CheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment_gateways_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONEPE: {
        if ("layout/activity_phone_pe_0".equals(tag)) {
          return new ActivityPhonePeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pe is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONEPEQR: {
        if ("layout/activity_phone_pe_qr_0".equals(tag)) {
          return new ActivityPhonePeQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pe_qr is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONEPEQRPPV: {
        if ("layout/activity_phone_pe_qr_ppv_0".equals(tag)) {
          return new ActivityPhonePeQrPpvBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pe_qr_ppv is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPHONEPERECURRING: {
        if ("layout/activity_phone_pe_recurring_0".equals(tag)) {
          return new UpiPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_pe_recurring is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          // Code 33 is the second player layout. Its class, PlayerScreenBindingImpl, differs from
          // the PlayerScreenBinding used for code 15.
          return new PlayerScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPPVHOST: {
        if ("layout/activity_ppv_host_0".equals(tag)) {
          return new ActivityPpvHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppv_host is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPPVPAYMENTGATEWAYSDIALOG: {
        if ("layout/activity_ppv_payment_gateways_dialog_0".equals(tag)) {
          return new DetailsScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppv_payment_gateways_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPPVPHONEPE: {
        if ("layout/activity_ppv_phone_pe_0".equals(tag)) {
          return new ActivityPpvPhonePeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ppv_phone_pe is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYPROFILESETTINGS: {
        if ("layout/activity_profile_settings_0".equals(tag)) {
          return new ActivityProfileSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYREELS: {
        if ("layout/activity_reels_0".equals(tag)) {
          // Three reel layouts have three classes. activity_reels builds ActivityReelsBindingImpl
          // here, fragment_reels (code 172) builds ReelsBindingImpl, and adapter_reels_item_view
          // (code 83) builds ReelItemBindingImpl.
          return new ActivityReelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reels is invalid. Received: " + tag);
      }
      // The tag reads "activity_syriro_list" without an underscore between "rented" and
      // "movies", matching the R.layout name used in the static block.
      case LAYOUT_ACTIVITYRENTEDMOVIESLIST: {
        if ("layout/activity_syriro_list_0".equals(tag)) {
          return new ActivitySyriRoListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_syriro_list is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSPEEDTEST: {
        if ("layout/activity_speed_test_0".equals(tag)) {
          return new SpeedTestBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_test is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUBSCRIPTIONNEW: {
        if ("layout/activity_subscription_new_0".equals(tag)) {
          return new ActivitySubscriptionNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_subscription_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUPPORTSCREEN: {
        if ("layout/activity_support_screen_0".equals(tag)) {
          // Codes 43 and 44 are separate layouts, activity_support_screen and
          // activity_support_screen_new, each with its own class. Removing one pair of put and
          // case leaves the other layout working.
          return new ActivitySupportScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_screen is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUPPORTSCREENNEW: {
        if ("layout/activity_support_screen_new_0".equals(tag)) {
          // activity_support_screen_new builds SupportScreenNewBindingImpl, unrelated to the
          // ActivitySupportScreenBinding built for code 43.
          return new SupportScreenNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_screen_new is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYTRUECALLERSIGNIN: {
        if ("layout/activity_truecaller_sign_in_0".equals(tag)) {
          return new ActivityTruecallerSignInBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_truecaller_sign_in is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYULLU: {
        if ("layout/activity_ullu_0".equals(tag)) {
          // Codes 46 to 50 accept tags beginning "layout/activity_ullu" and build classes named
          // ActivityPartner... or AppBarBinding2. The tag literal, not the class name, is what
          // selects the layout.
          return new ActivityPartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ullu is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYULLUMEDIALANDING: {
        if ("layout/activity_ullu_media_landing_0".equals(tag)) {
          return new ActivityPartnerMediaLandingBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ullu_media_landing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYULLUMERCHANDISE: {
        if ("layout/activity_ullu_merchandise_0".equals(tag)) {
          // activity_ullu_merchandise builds AppBarBinding2, whereas app_bar (code 122) builds
          // AppBarBindingImpl. Each of the two layouts has its own class.
          return new AppBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ullu_merchandise is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYULLUSUSBSCRIPTION: {
        if ("layout/activity_ullu_susbscription_0".equals(tag)) {
          return new ActivityPartnerSusbscriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ullu_susbscription is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYULLUVIEWMOREBYCATEGORY: {
        if ("layout/activity_ullu_view_more_by_category_0".equals(tag)) {
          return new ActivityPartnerViewMoreByCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ullu_view_more_by_category is invalid. Received: " + tag);
      }
    }
    // getDataBinder calls this method only with codes 1 to 50, and each of them has a case above.
    // On that path this null is never returned.
    return null;
  }

  /**
   * Handles codes 51 to 100, which getDataBinder selects when (code - 1) / 50 is 1: code 51 gives
   * 50 / 50 = 1 and code 100 gives 99 / 50 = 1. Each case works as in
   * createBindingsForLayouts1To50: an exact tag match builds the binding, and any other tag throws
   * IllegalArgumentException. For example, code 67 with tag "layout/adapter_home_screen_types_0"
   * returns a new TypeBinding.
   */
  private final ViewDataBinding createBindingsForLayouts51To100(DataBindingComponent component,
      View view, int code, Object tag) {
    // Codes 51 to 100 each have exactly one case here, and each case returns or throws, so no case
    // falls through.
    switch (code) {
      // First case of this block: code 51 gives (51 - 1) / 50 = 1.
      case LAYOUT_ACTIVITYUPCOMINGPREVIEWACTIVTY: {
        if ("layout/activity_upcoming_preview_activty_0".equals(tag)) {
          return new ActivityUpcomingPreviewActivtyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upcoming_preview_activty is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYUPCOMINGSTORYACTIVTY: {
        if ("layout/activity_upcoming_story_activty_0".equals(tag)) {
          return new ActivityUpcomingStoryActivtyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upcoming_story_activty is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYVIEWMOREBYCATEGORY: {
        if ("layout/activity_view_more_by_category_0".equals(tag)) {
          return new ActivityViewMoreByCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_more_by_category is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWATCH: {
        if ("layout/activity_watch_0".equals(tag)) {
          // activity_watch builds HistoryBinding. The watch-history adapter layouts, codes 110 and
          // 111, have classes of their own.
          return new HistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWATCHLATERLIST: {
        if ("layout/activity_watch_later_list_0".equals(tag)) {
          return new ActivityWatchLaterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_later_list is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERATRANGIISCREENTYPES: {
        // The tag names adapter_priretec_screen_types although the constant says ATRANGII. The
        // literal must equal the layout's resource name, so a rename must be made here and in the
        // static block's R.layout reference together, or the check throws.
        if ("layout/adapter_priretec_screen_types_0".equals(tag)) {
          return new AdapterBrandScreenTypesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_priretec_screen_types is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERCENTEREDZOOMRECVIEWLAYOUT: {
        if ("layout/adapter_centered_zoom_recview_layout_0".equals(tag)) {
          return new AdapterCenteredZoomRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_centered_zoom_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT: {
        if ("layout/adapter_circle_poster_ui_recview_layout_0".equals(tag)) {
          return new AdapterCirclePosterUiRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_circle_poster_ui_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERCONTINUEWATCHINGPOSTER: {
        if ("layout/adapter_continue_watching_poster_0".equals(tag)) {
          return new AdapterContinueWatchingPosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_continue_watching_poster is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERCONTINUEWATCHINGRECVIEWLAYOUT: {
        if ("layout/adapter_continue_watching_rec_view_layout_0".equals(tag)) {
          return new AdapterContinueWatchingRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_continue_watching_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERCOUNTRYISDVIEW: {
        if ("layout/adapter_country_isd_view_0".equals(tag)) {
          // adapter_country_isd_view builds CountryItemBinding. bottom_sheet_for_isd_code (code
          // 134) has its own BottomSheetForIsdCodeBinding.
          return new CountryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_country_isd_view is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERDOWNLOADEDEPISODESVIEW: {
        if ("layout/adapter_downloaded_episodes_view_0".equals(tag)) {
          return new AdapterDownloadedEpisodesViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_downloaded_episodes_view is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTEREPISODEWITHWATCHINGPROGRESS: {
        if ("layout/adapter_episode_with_watching_progress_0".equals(tag)) {
          return new AdapterEpisodeWithWatchingProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_episode_with_watching_progress is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTEREPISODESRECVIEWLAYOUT: {
        if ("layout/adapter_episodes_rec_view_layout_0".equals(tag)) {
          // Same class as code 103's case in the third creator. Both cases pass their own layout's
          // root view to the EpisodeItemBindingImpl constructor.
          return new EpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_episodes_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERFORSINGLEORPARENTMEDIADOWNLOAD: {
        if ("layout/adapter_for_single_or_parent_media_download_0".equals(tag)) {
          return new AdapterForSingleOrParentMediaDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_for_single_or_parent_media_download is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERGOLDSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_gold_subscription_package_0".equals(tag)) {
          return new AdapterGoldSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_gold_subscription_package is invalid. Received: " + tag);
      }
      // adapter_home_screen_types pairs with TypeBinding, while adapter_priretec_screen_types uses
      // its own AdapterBrandScreenTypesBinding.
      case LAYOUT_ADAPTERHOMESCREENTYPES: {
        if ("layout/adapter_home_screen_types_0".equals(tag)) {
          return new TypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_screen_types is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT: {
        if ("layout/adapter_home_upcoming_ui_recview_layout_0".equals(tag)) {
          return new AdapterHomeUpcomingUiRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_home_upcoming_ui_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERIMLIMORELIKETHISRECVIEWLAYOUT: {
        if ("layout/adapter_imli_more_like_this_rec_view_layout_0".equals(tag)) {
          // Three "more like this" layouts use three classes. The imli one builds
          // AdapterImliMoreLikeThisRecViewLayoutBinding here,
          // adapter_more_like_this_rec_view_layout (code 74) builds PosterItemBinding3, and the
          // ullu one (code 106) builds PosterFreeTagBindingImpl.
          return new AdapterImliMoreLikeThisRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_imli_more_like_this_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERLANSCAPESMALLRECVIEWLAYOUT: {
        if ("layout/adapter_lanscape_small_rec_view_layout_0".equals(tag)) {
          return new AdapterLanscapeSmallRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_lanscape_small_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERLARGEPOSTER: {
        if ("layout/adapter_large_poster_0".equals(tag)) {
          return new AdapterLargePosterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_large_poster is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERLIVEMEDIARECVIEWLAYOUT: {
        if ("layout/adapter_live_media_recview_layout_0".equals(tag)) {
          // adapter_live_media_recview_layout builds PosterDetailBindingImpl, while
          // activity_live_media (code 17) builds ActivityLiveMediaBindingImpl. The list item and
          // the screen do not share a class.
          return new PosterDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_live_media_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERMOREBYCATEGORYRESULT: {
        if ("layout/adapter_more_by_category_result_0".equals(tag)) {
          return new AdapterMoreByCategoryResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_more_by_category_result is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERMORELIKETHISRECVIEWLAYOUT: {
        if ("layout/adapter_more_like_this_rec_view_layout_0".equals(tag)) {
          return new PosterItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_more_like_this_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERMULTIATTACHMENTRECVIEWLAYOUT: {
        if ("layout/adapter_multi_attachment_recview_layout_0".equals(tag)) {
          return new AdapterMultiAttachmentRecviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_multi_attachment_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERMYRENTEDMOVIEE: {
        if ("layout/adapter_my_rented_moviee_0".equals(tag)) {
          // adapter_my_rented_moviee (code 76) and row_myrented_movie_adapter_layout (code 213)
          // are separate layouts. This one builds AdapterMyRentedMovieeBinding; the other builds
          // MovieItemBindingImpl in the last creator.
          return new AdapterMyRentedMovieeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_my_rented_moviee is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERNOTIFICATIONRECVIEWLAYOUT: {
        if ("layout/adapter_notification_recview_layout_0".equals(tag)) {
          return new AdapterNotificationRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_notification_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERNUMBEREDPOSTER: {
        if ("layout/adapter_numbered_poster_0".equals(tag)) {
          return new AdapterNumberedPosterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_numbered_poster is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERORDERHISTORY: {
        if ("layout/adapter_order_history_0".equals(tag)) {
          return new AdapterOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order_history is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERORDERHISTORYRECURRING: {
        if ("layout/adapter_order_history_recurring_0".equals(tag)) {
          // Order history has two item layouts. adapter_order_history builds
          // AdapterOrderHistoryBindingImpl, and the recurring one here builds OrderDetailBinding.
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_order_history_recurring is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERPLAYSCREENEPISODEORSEASONVIEWLAYOUT: {
        if ("layout/adapter_play_screen_episode_or_season_view_layout_0".equals(tag)) {
          // adapter_play_screen_episode_or_season_view_layout builds EpisodeBindingImpl. That is a
          // different class from the EpisodeItemBindingImpl used by codes 64 and 103.
          return new EpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_play_screen_episode_or_season_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERPORTRAITSMALLRECVIEWLAYOUT: {
        if ("layout/adapter_portrait_small_rec_view_layout_0".equals(tag)) {
          return new AdapterPortraitSmallRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_portrait_small_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERREELSITEMVIEW: {
        if ("layout/adapter_reels_item_view_0".equals(tag)) {
          return new ReelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_reels_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHLANDSCAPERECVIEWLAYOUT: {
        if ("layout/adapter_search_landscape_rec_view_layout_0".equals(tag)) {
          return new AdapterSearchLandscapeRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_landscape_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHNESTEDRECVIEWLAYOUT: {
        if ("layout/adapter_search_nested_recview_layout_0".equals(tag)) {
          return new AdapterSearchNestedRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_nested_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHPOPULARRECVIEWLAYOUT: {
        if ("layout/adapter_search_popular_rec_view_layout_0".equals(tag)) {
          return new AdapterSearchPopularRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_popular_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHPORTRAITRECVIEWLAYOUT: {
        if ("layout/adapter_search_portrait_rec_view_layout_0".equals(tag)) {
          return new AdapterSearchPortraitRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_portrait_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHRESULT: {
        if ("layout/adapter_search_result_0".equals(tag)) {
          // adapter_search_result builds AdapterSearchResultBinding2, while
          // adapter_search_result_default (code 89) builds AdapterSearchResultDefaultBinding.
          return new AdapterSearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_result is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSEARCHRESULTDEFAULT: {
        if ("layout/adapter_search_result_default_0".equals(tag)) {
          return new AdapterSearchResultDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_search_result_default is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSELECTEDGOLDSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_selected_gold_subscription_package_0".equals(tag)) {
          return new AdapterSelectedGoldSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_selected_gold_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSELECTEDSILVERSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_selected_silver_subscription_package_0".equals(tag)) {
          return new AdapterSelectedSilverSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_selected_silver_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSILVERSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_silver_subscription_package_0".equals(tag)) {
          return new AdapterSilverSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_silver_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSMALLPOSTER: {
        if ("layout/adapter_small_poster_0".equals(tag)) {
          // adapter_small_poster builds PosterPriceItemBindingImpl, while adapter_large_poster
          // (code 71) builds AdapterLargePosterBinding.
          return new PosterPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_small_poster is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSQUARELIVERECVIEWLAYOUT: {
        if ("layout/adapter_square_live_rec_view_layout_0".equals(tag)) {
          return new AdapterSquareLiveRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_square_live_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSUBSCRIPTIONBASEPLAN: {
        if ("layout/adapter_subscription_base_plan_0".equals(tag)) {
          return new AdapterSubscriptionBasePlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscription_base_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSUBSCRIPTIONCOMBOPLAN: {
        if ("layout/adapter_subscription_combo_plan_0".equals(tag)) {
          return new AdapterSubscriptionComboPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscription_combo_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSUBSCRIPTIONCURRENTPLAN: {
        if ("layout/adapter_subscription_current_plan_0".equals(tag)) {
          return new AdapterSubscriptionCurrentPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscription_current_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSUBSCRIPTIONUSERSPECIALPLAN: {
        if ("layout/adapter_subscription_user_special_plan_0".equals(tag)) {
          return new AdapterSubscriptionUserSpecialPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_subscription_user_special_plan is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERSUPPORTISSUECATEGORY: {
        if ("layout/adapter_support_issue_category_0".equals(tag)) {
          // adapter_support_issue_category builds AdapterSupportIssueCategoryBindingImpl, while
          // fragment_support_issue_category (code 179) builds ConstraintAppBarListBinding. The
          // item and the screen of the same name do not share a class.
          return new AdapterSupportIssueCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_support_issue_category is invalid. Received: " + tag);
      }
      // Code 100 is the last case of this block: (100 - 1) / 50 = 1. Code 101 goes to
      // createBindingsForLayouts101To150 instead.
      case LAYOUT_ADAPTERTABBARFLAUNTRECVIEWLAYOUT: {
        if ("layout/adapter_tabbar_flaunt_rec_view_layout_0".equals(tag)) {
          return new AdapterTabbarFlauntRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_tabbar_flaunt_rec_view_layout is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only codes 51 to 100 here, and each has a case above. This null comes
    // back only if the method is called with some other code.
    return null;
  }

  /**
   * Handles codes 101 to 150, where (code - 1) / 50 is 2: 101 gives 100 / 50 = 2 and 150 gives 149
   * / 50 = 2. Tag matching and errors work as in the other creators. Two classes built here are
   * also built for other codes: TrailerItemBindingImpl for 101 and 108, and EpisodeItemBindingImpl
   * for 103 and 64. The priretec layouts, codes 123 to 127, sit under constants named ATRANGII.
   */
  private final ViewDataBinding createBindingsForLayouts101To150(DataBindingComponent component,
      View view, int code, Object tag) {
    // Each of the 50 cases returns a binding or throws, so the only way to the final null is a
    // code outside 101 to 150.
    switch (code) {
      case LAYOUT_ADAPTERTRAILERANDEXTRASRECVIEWLAYOUT: {
        if ("layout/adapter_trailer_and_extras_rec_view_layout_0".equals(tag)) {
          // Codes 101 and 108 both construct TrailerItemBindingImpl, one for
          // adapter_trailer_and_extras_rec_view_layout and one for its ullu counterpart. A change
          // to that class affects both layouts.
          return new TrailerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_trailer_and_extras_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERTRENDINGRECVIEWLAYOUT: {
        if ("layout/adapter_trending_recview_layout_0".equals(tag)) {
          return new AdapterTrendingRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_trending_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUEPISODESRECVIEWLAYOUT: {
        if ("layout/adapter_ullu_episodes_rec_view_layout_0".equals(tag)) {
          // Same class as code 64 in the second creator. Both layouts' root views reach the
          // EpisodeItemBindingImpl constructor.
          return new EpisodeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_episodes_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUGOLDSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_ullu_gold_subscription_package_0".equals(tag)) {
          return new AdapterPartnerGoldSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_gold_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUMOREBYCATEGORYRESULT: {
        if ("layout/adapter_ullu_more_by_category_result_0".equals(tag)) {
          return new AdapterPartnerMoreByCategoryResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_more_by_category_result is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUMORELIKETHISRECVIEWLAYOUT: {
        if ("layout/adapter_ullu_more_like_this_rec_view_layout_0".equals(tag)) {
          return new PosterFreeTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_more_like_this_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUSILVERSUBSCRIPTIONPACKAGE: {
        if ("layout/adapter_ullu_silver_subscription_package_0".equals(tag)) {
          return new AdapterPartnerSilverSubscriptionPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_silver_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERULLUTRAILERANDEXTRASRECVIEWLAYOUT: {
        if ("layout/adapter_ullu_trailer_and_extras_rec_view_layout_0".equals(tag)) {
          // Second of the two TrailerItemBindingImpl cases; the first is code 101 at the top of
          // this switch.
          return new TrailerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_ullu_trailer_and_extras_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERUPCOMINGRECVIEWLAYOUT: {
        if ("layout/adapter_upcoming_recview_layout_0".equals(tag)) {
          return new AdapterUpcomingRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_upcoming_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERWATCHHISTORY: {
        if ("layout/adapter_watch_history_0".equals(tag)) {
          return new AdapterWatchHistoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_watch_history is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERWATCHHISTORYEPISODE: {
        if ("layout/adapter_watch_history_episode_0".equals(tag)) {
          return new AdapterWatchHistoryEpisodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_watch_history_episode is invalid. Received: " + tag);
      }
      case LAYOUT_ADAPTERWATCHLATERLIST: {
        if ("layout/adapter_watch_later_list_0".equals(tag)) {
          return new AdapterWatchLaterListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_watch_later_list is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGCODEAPPLIED: {
        if ("layout/alert_dialog_code_applied_0".equals(tag)) {
          // alert_dialog_code_applied builds SuccessDialogBinding, and
          // alert_dialog_order_placed_successfully (code 119) builds SuccessDialogBindingImpl. The
          // two class names differ only by the Impl suffix, yet each is tied to one layout.
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_code_applied is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGFOREPISODESPLAYER: {
        if ("layout/alert_dialog_for_episodes_player_0".equals(tag)) {
          return new AlertDialogForEpisodesPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_for_episodes_player is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGFORHOMESCREENTYPES: {
        if ("layout/alert_dialog_for_home_screen_types_0".equals(tag)) {
          return new AlertDialogForHomeScreenTypesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_for_home_screen_types is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGFORNOTIFICATIONPERMISSIONREQUEST: {
        if ("layout/alert_dialog_for_notification_permission_request_0".equals(tag)) {
          return new AlertDialogForNotificationPermissionRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_for_notification_permission_request is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGFORRICHNOTIFICATION: {
        if ("layout/alert_dialog_for_rich_notification_0".equals(tag)) {
          return new AlertDialogForRichNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_for_rich_notification is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGFORSMSPERMISSIONREQUEST: {
        if ("layout/alert_dialog_for_sms_permission_request_0".equals(tag)) {
          return new AlertDialogForSmsPermissionRequestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_for_sms_permission_request is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGORDERPLACEDSUCCESSFULLY: {
        if ("layout/alert_dialog_order_placed_successfully_0".equals(tag)) {
          return new SuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_order_placed_successfully is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGPLAYBACKSPEED: {
        if ("layout/alert_dialog_play_back_speed_0".equals(tag)) {
          return new AlertDialogPlayBackSpeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_play_back_speed is invalid. Received: " + tag);
      }
      case LAYOUT_ALERTDIALOGSOCIALLOGINREDIRECTIONVIEW: {
        if ("layout/alert_dialog_social_login_redirection_view_0".equals(tag)) {
          return new AlertDialogSocialLoginRedirectionViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_dialog_social_login_redirection_view is invalid. Received: " + tag);
      }
      case LAYOUT_APPBAR: {
        if ("layout/app_bar_0".equals(tag)) {
          // app_bar builds AppBarBindingImpl, while activity_ullu_merchandise (code 48) builds
          // AppBarBinding2.
          return new AppBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_bar is invalid. Received: " + tag);
      }
      case LAYOUT_ATRANGIIADCONTAINER: {
        // Codes 123 to 127 expect tags starting "layout/priretec_", while their constants say
        // ATRANGII. Matching uses only these literals.
        if ("layout/priretec_ad_container_0".equals(tag)) {
          return new BrandAdContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priretec_ad_container is invalid. Received: " + tag);
      }
      case LAYOUT_ATRANGIILAYOUTLANDSCAPESLIDERVIEW: {
        if ("layout/priretec_layout_landscape_slider_view_0".equals(tag)) {
          return new BrandLayoutLandscapeSliderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priretec_layout_landscape_slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_ATRANGIILAYOUTTITLEWITHDISCRETESCROLLVIEW: {
        if ("layout/priretec_layout_title_with_discrete_scroll_view_0".equals(tag)) {
          return new BrandLayoutTitleWithDiscreteScrollViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priretec_layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
      }
      // This layout is wrapped by RoundedImageSectionBinding, while the similarly named ullu
      // layout uses CategoryRecyclerBindingImpl. They must not be swapped.
      case LAYOUT_ATRANGIILAYOUTTITLEWITHHORIZONTALSCROLLVIEW: {
        if ("layout/priretec_layout_title_with_horizontal_scroll_view_0".equals(tag)) {
          // Code 126 builds PosterCardBinding, the variant with no suffix. The other variants go
          // elsewhere: PosterCardBinding2 for codes 178 and 217, PosterCardBinding3 for 218,
          // PosterCardBinding4 for 195 and PosterCardBindingBase for 229.
          return new PosterCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priretec_layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_ATRANGIISLIDERVIEW: {
        if ("layout/priretec_slider_view_0".equals(tag)) {
          return new BrandSliderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for priretec_slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_BILLENTRYITEMVIEW: {
        if ("layout/bill_entry_item_view_0".equals(tag)) {
          return new BillEntryItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bill_entry_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORACCEPTFULLNAME: {
        if ("layout/bottom_sheet_for_accept_full_name_0".equals(tag)) {
          return new BottomSheetForAcceptFullNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_accept_full_name is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORACCEPTPROMOCODE: {
        if ("layout/bottom_sheet_for_accept_promo_code_0".equals(tag)) {
          return new BottomSheetForAcceptPromoCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_accept_promo_code is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORATTACHMENTOPTIONS: {
        if ("layout/bottom_sheet_for_attachment_options_0".equals(tag)) {
          return new BottomSheetForAttachmentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_attachment_options is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORDELETEACCOUNTOTP: {
        if ("layout/bottom_sheet_for_delete_account_otp_0".equals(tag)) {
          // Three OTP sheets have three classes. bottom_sheet_for_delete_account_otp builds
          // OtpNameSheetBindingImpl, bottom_sheet_for_recover_account_otp (code 138) builds
          // FullNameOtpBindingImpl, and bottom_sheet_for_login_otp (code 135) builds
          // BottomSheetForLoginOtpBinding.
          return new OtpNameSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_delete_account_otp is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORINTENTSMSCONFORMATION: {
        if ("layout/bottom_sheet_for_intent_sms_conformation_0".equals(tag)) {
          return new BottomSheetForIntentSmsConformationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_intent_sms_conformation is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORISDCODE: {
        if ("layout/bottom_sheet_for_isd_code_0".equals(tag)) {
          return new BottomSheetForIsdCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_isd_code is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORLOGINOTP: {
        if ("layout/bottom_sheet_for_login_otp_0".equals(tag)) {
          return new BottomSheetForLoginOtpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_login_otp is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORMEDIAEXTRAINFO: {
        if ("layout/bottom_sheet_for_media_extra_info_0".equals(tag)) {
          return new BottomSheetForMediaExtraInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_media_extra_info is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORPHONEPEPAYMENTSTATUS: {
        if ("layout/bottom_sheet_for_phone_pe_payment_status_0".equals(tag)) {
          return new BottomSheetForPhonePePaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_phone_pe_payment_status is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORRECOVERACCOUNTOTP: {
        if ("layout/bottom_sheet_for_recover_account_otp_0".equals(tag)) {
          return new FullNameOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_recover_account_otp is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORSUBSCRIPTIONCANCELWARNING: {
        if ("layout/bottom_sheet_for_subscription_cancel_warning_0".equals(tag)) {
          return new BottomSheetForSubscriptionCancelWarningBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_subscription_cancel_warning is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORVERIFYSMS: {
        if ("layout/bottom_sheet_for_verify_sms_0".equals(tag)) {
          return new BottomSheetForVerifySmsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_verify_sms is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETFORVIDEOQUALITY: {
        if ("layout/bottom_sheet_for_video_quality_0".equals(tag)) {
          // bottom_sheet_for_video_quality builds VideoQualitySheetBindingImpl, while
          // layout_for_video_quality (code 196) builds ResolutionItemBinding.
          return new VideoQualitySheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_for_video_quality is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETLOGINWARNINGULLU: {
        if ("layout/bottom_sheet_login_warning_ullu_0".equals(tag)) {
          return new BottomSheetLoginWarningPartnerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_login_warning_ullu is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETPPVPAYATRANGII: {
        if ("layout/bottom_sheet_ppv_pay_priretec_0".equals(tag)) {
          return new BottomSheetPpvPayBrandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_ppv_pay_priretec is invalid. Received: " + tag);
      }
      case LAYOUT_CURRENTSUBSCRIPTIONPLANLAYOUT: {
        if ("layout/current_subscription_plan_layout_0".equals(tag)) {
          return new CurrentSubscriptionPlanLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for current_subscription_plan_layout is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMRADIOGROUPITEM: {
        if ("layout/custom_radio_group_item_0".equals(tag)) {
          return new RadioCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_radio_group_item is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMVIEWUPCOMINGSTORY: {
        if ("layout/custom_view_upcoming_story_0".equals(tag)) {
          return new CustomViewUpcomingStoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_view_upcoming_story is invalid. Received: " + tag);
      }
      case LAYOUT_DIALOGCODCHARGEINFO: {
        if ("layout/dialog_cod_charge_info_0".equals(tag)) {
          return new DialogCodChargeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cod_charge_info is invalid. Received: " + tag);
      }
      case LAYOUT_DISCRETESCROLLVIEWWITHTITLE: {
        if ("layout/discrete_scroll_view_with_title_0".equals(tag)) {
          // discrete_scroll_view_with_title builds DiscreteScrollViewWithTitleBinding2. Its flaunt
          // and imli variants (codes 149 and 150) and layout_title_with_discrete_scroll_view (code
          // 202) each have their own class.
          return new DiscreteScrollViewWithTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title is invalid. Received: " + tag);
      }
      case LAYOUT_DISCRETESCROLLVIEWWITHTITLEFLAUNTFRAGMENT: {
        if ("layout/discrete_scroll_view_with_title_flaunt_fragment_0".equals(tag)) {
          return new DiscreteScrollViewWithTitleFlauntFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title_flaunt_fragment is invalid. Received: " + tag);
      }
      // Code 150 closes this block: 149 / 50 = 2. Code 151 belongs to
      // createBindingsForLayouts151To200.
      case LAYOUT_DISCRETESCROLLVIEWWITHTITLEIMLIFRAGMENT: {
        if ("layout/discrete_scroll_view_with_title_imli_fragment_0".equals(tag)) {
          return new DiscreteScrollViewWithTitleImliFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for discrete_scroll_view_with_title_imli_fragment is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only codes 101 to 150 here, and each has a case above, so this null is
    // not returned on that path.
    return null;
  }

  /**
   * Handles codes 151 to 200, where (code - 1) / 50 is 3: 151 gives 150 / 50 = 3 and 200 gives 199
   * / 50 = 3. As in the other creators, an exact tag match builds the binding and any other tag
   * throws. For example, code 159 with tag "layout/fragment_home_0" returns a FragmentHomeBinding.
   * Code 152 needs "layout/fragment_priretec_0" and returns a HomeScreenBinding.
   */
  private final ViewDataBinding createBindingsForLayouts151To200(DataBindingComponent component,
      View view, int code, Object tag) {
    // Each of the 50 cases returns or throws, so no case falls into the next one.
    switch (code) {
      case LAYOUT_FLAUNTSLIDERVIEW: {
        if ("layout/flaunt_slider_view_0".equals(tag)) {
          // Code 151 opens this block. flaunt_slider_view builds CarouselBindingImpl, while
          // imli_slider_view (code 192) builds SliderBinding and priretec_slider_view (code 127)
          // builds BrandSliderViewBinding.
          return new CarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for flaunt_slider_view is invalid. Received: " + tag);
      }
      // fragment_priretec pairs with HomeScreenBinding, which is distinct from FragmentHomeBinding
      // for fragment_home.
      case LAYOUT_FRAGMENTATRANGII: {
        if ("layout/fragment_priretec_0".equals(tag)) {
          return new HomeScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_priretec is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCODBILL: {
        if ("layout/fragment_cod_bill_0".equals(tag)) {
          return new FragmentCodBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cod_bill is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCODFORM: {
        if ("layout/fragment_cod_form_0".equals(tag)) {
          return new FragmentCodFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cod_form is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTCODZIPCODECHECK: {
        if ("layout/fragment_cod_zipcode_check_0".equals(tag)) {
          return new FragmentCodZipcodeCheckBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cod_zipcode_check is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOAD: {
        if ("layout/fragment_download_0".equals(tag)) {
          return new FragmentDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTFLAUNT: {
        if ("layout/fragment_flaunt_0".equals(tag)) {
          return new FragmentFlauntBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flaunt is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTGOLDPLAN: {
        if ("layout/fragment_gold_plan_0".equals(tag)) {
          // fragment_gold_plan builds GoldRedeemBindingImpl, whereas fragment_ullu_sliver_plan
          // (code 183) builds GoldRedeemBinding. The two classes differ by the Impl suffix and
          // must not be swapped between these cases.
          return new GoldRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gold_plan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMENEW2: {
        if ("layout/fragment_home_new2_0".equals(tag)) {
          return new FragmentHomeNew2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new2 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTIMLI: {
        if ("layout/fragment_imli_0".equals(tag)) {
          return new FragmentImliBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_imli is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLIVESHOWS: {
        if ("layout/fragment_live_shows_0".equals(tag)) {
          // fragment_live_shows builds FragmentQuavaVoBinding. The other live_shows layout,
          // recycler_view_with_title_layout_live_shows_fragment (code 212), builds
          // RecyclerViewWithTitleLayoutQuavaVoFragmentBinding.
          return new FragmentQuavaVoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_shows is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW: {
        if ("layout/fragment_login_screen_fragment_new_0".equals(tag)) {
          return new FragmentLoginScreenFragmentNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_screen_fragment_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          // fragment_more builds ProfileMenuBindingImpl, and fragment_new_more (code 165) builds
          // ProfileMenuBinding2. Each layout keeps its own class.
          return new ProfileMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTNEWMORE: {
        if ("layout/fragment_new_more_0".equals(tag)) {
          return new ProfileMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_more is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTONBOARDINGCHOOSELANGUAGE: {
        if ("layout/fragment_onboarding_choose_language_0".equals(tag)) {
          return new FragmentOnboardingChooseLanguageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_choose_language is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTONBOARDINGCHOOSETHEME: {
        if ("layout/fragment_onboarding_choose_theme_0".equals(tag)) {
          return new FragmentOnboardingChooseThemeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_choose_theme is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTONBOARDINGINTRODUCTION: {
        if ("layout/fragment_onboarding_introduction_0".equals(tag)) {
          return new FragmentOnboardingIntroductionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_introduction is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERHISTORYFAIL: {
        if ("layout/fragment_order_history_fail_0".equals(tag)) {
          return new FragmentOrderHistoryFailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_fail is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTORDERHISTORYSUCCESS: {
        if ("layout/fragment_order_history_success_0".equals(tag)) {
          return new FragmentOrderHistorySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_history_success is invalid. Received: " + tag);
      }
      // The tag reads "fragment_nordenix_home" as one word, while the activity above spells it
      // "pay_per_view". Each literal follows its own layout file name.
      case LAYOUT_FRAGMENTPAYPERVIEWHOME: {
        if ("layout/fragment_nordenix_home_0".equals(tag)) {
          return new RentedContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nordenix_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREELS: {
        if ("layout/fragment_reels_0".equals(tag)) {
          return new ReelsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reels is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW: {
        if ("layout/fragment_registration_fragment_new_0".equals(tag)) {
          return new FragmentRegistrationFragmentNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_fragment_new is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTRENTMOVIES: {
        if ("layout/fragment_rent_movies_0".equals(tag)) {
          return new FragmentRentMoviesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rent_movies is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSEARCHSCREEN: {
        if ("layout/fragment_search_screen_0".equals(tag)) {
          return new FragmentSearchScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_screen is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSLIVERPLAN: {
        if ("layout/fragment_sliver_plan_0".equals(tag)) {
          // The tag keeps "sliver" as the layout's resource name spells it, and
          // fragment_ullu_sliver_plan (code 183) does the same. A spelling change must be made in
          // the resource name, the static block and this literal together, or the tag check
          // throws.
          return new FragmentSliverPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sliver_plan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUBSCRITION: {
        if ("layout/fragment_subscrition_0".equals(tag)) {
          // fragment_subscrition builds SubscriptionPlansBindingImpl2, while
          // fragment_ullu_subscription (code 184) builds SubscriptionPlansBindingImpl.
          return new SubscriptionPlansBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subscrition is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUPPORTFORM: {
        if ("layout/fragment_support_form_0".equals(tag)) {
          // PosterCardBinding2 is also built for slider_item_view_flaunt_fragment (code 217) in
          // the last creator. Both layouts pass their root views to the same constructor.
          return new PosterCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_form is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUPPORTISSUECATEGORY: {
        if ("layout/fragment_support_issue_category_0".equals(tag)) {
          return new ConstraintAppBarListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_issue_category is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTULLU99: {
        if ("layout/fragment_ullu99_0".equals(tag)) {
          return new FragmentPartner99Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ullu99 is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTULLUGOLDPLAN: {
        if ("layout/fragment_ullu_gold_plan_0".equals(tag)) {
          return new FragmentPartnerGoldPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ullu_gold_plan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTULLUHOME: {
        if ("layout/fragment_ullu_home_0".equals(tag)) {
          return new FragmentPartnerHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ullu_home is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTULLUSLIVERPLAN: {
        if ("layout/fragment_ullu_sliver_plan_0".equals(tag)) {
          return new GoldRedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ullu_sliver_plan is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTULLUSUBSCRIPTION: {
        if ("layout/fragment_ullu_subscription_0".equals(tag)) {
          return new SubscriptionPlansBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ullu_subscription is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPCOMING: {
        if ("layout/fragment_upcoming_0".equals(tag)) {
          return new FragmentUpcomingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTUPCOMINGNEW: {
        if ("layout/fragment_upcoming_new_0".equals(tag)) {
          return new FragmentUpcomingNewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upcoming_new is invalid. Received: " + tag);
      }
      case LAYOUT_HEADERITEMRECYCLER: {
        if ("layout/header_item_recycler_0".equals(tag)) {
          return new HeaderItemRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_item_recycler is invalid. Received: " + tag);
      }
      case LAYOUT_HEADERSEARCHITEMRECYCLER: {
        if ("layout/header_search_item_recycler_0".equals(tag)) {
          return new HeaderSearchItemRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_search_item_recycler is invalid. Received: " + tag);
      }
      case LAYOUT_HOMETABHIGHLIGHTEDVIEW: {
        if ("layout/home_tab_highlighted_view_0".equals(tag)) {
          return new HomeTabHighlightedViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_tab_highlighted_view is invalid. Received: " + tag);
      }
      case LAYOUT_IMLICENSORTAGCHIPVIEW: {
        if ("layout/imli_censor_tag_chip_view_0".equals(tag)) {
          return new TagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imli_censor_tag_chip_view is invalid. Received: " + tag);
      }
      case LAYOUT_IMLICOMPACTPLAYERVIEW: {
        if ("layout/imli_compact_player_view_0".equals(tag)) {
          return new MiniPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imli_compact_player_view is invalid. Received: " + tag);
      }
      case LAYOUT_IMLISLIDERVIEW: {
        if ("layout/imli_slider_view_0".equals(tag)) {
          // imli_slider_view builds SliderBinding, and layout_landscape_slider_view (code 197)
          // builds SliderBindingBase. The priretec (code 124) and ullu (code 234) landscape
          // sliders have classes of their own.
          return new SliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for imli_slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIEWSEASONS: {
        if ("layout/item_view_seasons_0".equals(tag)) {
          return new ItemViewSeasonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_seasons is invalid. Received: " + tag);
      }
      case LAYOUT_LANDSCAPEITEMVIEWIMLIFRAGMENT: {
        if ("layout/landscape_item_view_imli_fragment_0".equals(tag)) {
          return new LandscapeItemViewImliFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for landscape_item_view_imli_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LANDSCAPEITEMVIEWLIVEFRAGMENT: {
        if ("layout/landscape_item_view_live_fragment_0".equals(tag)) {
          // PosterCardBinding4 is built only for this code, landscape_item_view_live_fragment.
          return new PosterCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for landscape_item_view_live_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTFORVIDEOQUALITY: {
        if ("layout/layout_for_video_quality_0".equals(tag)) {
          return new ResolutionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_for_video_quality is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLANDSCAPESLIDERVIEW: {
        if ("layout/layout_landscape_slider_view_0".equals(tag)) {
          return new SliderBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_landscape_slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPLAYERSCREENSEASONWITHHORIZONTALSCROLLVIEW: {
        if ("layout/layout_player_screen_season_with_horizontal_scroll_view_0".equals(tag)) {
          // Three season layouts have three classes.
          // layout_player_screen_season_with_horizontal_scroll_view builds SeasonListBindingImpl
          // here, layout_season_with_horizontal_scroll_view (code 200) builds
          // EpisodeChipsBindingImpl, and layout_ullu_season_with_horizontal_scroll_view (code 204)
          // builds TitledRecyclerBinding in the last creator.
          return new SeasonListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_player_screen_season_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTSEARCHTITLEWITHRECVIEWDEFAULT: {
        if ("layout/layout_search_title_with_recview_default_0".equals(tag)) {
          return new LayoutSearchTitleWithRecviewDefaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_title_with_recview_default is invalid. Received: " + tag);
      }
      // Code 200 is the last case of this block: 199 / 50 = 3.
      case LAYOUT_LAYOUTSEASONWITHHORIZONTALSCROLLVIEW: {
        if ("layout/layout_season_with_horizontal_scroll_view_0".equals(tag)) {
          return new EpisodeChipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_season_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
    }
    // getDataBinder passes only codes 151 to 200 here, and each has a case above, so this null is
    // not returned on that path.
    return null;
  }

  /**
   * Handles code 201 and every code above it, because getDataBinder's default branch takes every
   * quotient from 4 up: 201 gives 200 / 50 = 4, 238 gives 237 / 50 = 4 and 246 gives 245 / 50 = 4.
   * Its switch holds the cases for codes 201 to 246. Tag checks work as in the other creators. For
   * example, code 240 with tag "layout/input_dialog_0" returns a new InputDialogBindingImpl.
   */
  private final ViewDataBinding createBindingsForLayouts201To238(DataBindingComponent component,
      View view, int code, Object tag) {
    // Each of the 46 cases, for codes 201 to 246, returns or throws. A code of 247 or more could
    // reach this switch through the default branch but has no case here.
    switch (code) {
      case LAYOUT_LAYOUTSINGLEPAYMENTVIEW: {
        if ("layout/layout_single_payment_view_0".equals(tag)) {
          return new LayoutSinglePaymentViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_payment_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTTITLEWITHDISCRETESCROLLVIEW: {
        if ("layout/layout_title_with_discrete_scroll_view_0".equals(tag)) {
          return new LayoutTitleWithDiscreteScrollViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
      }
      // layout_title_with_horizontal_scroll_view pairs with CategorySectionBindingImpl, and its
      // ullu counterpart with CategoryRecyclerBindingImpl.
      case LAYOUT_LAYOUTTITLEWITHHORIZONTALSCROLLVIEW: {
        if ("layout/layout_title_with_horizontal_scroll_view_0".equals(tag)) {
          return new CategorySectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTULLUSEASONWITHHORIZONTALSCROLLVIEW: {
        if ("layout/layout_ullu_season_with_horizontal_scroll_view_0".equals(tag)) {
          return new TitledRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ullu_season_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_MOREMENUOPTION: {
        if ("layout/more_menu_option_0".equals(tag)) {
          return new IconTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for more_menu_option is invalid. Received: " + tag);
      }
      case LAYOUT_PHONEPEGATEWAYUPIAPPS: {
        if ("layout/phone_pe_gateway_upi_apps_0".equals(tag)) {
          return new PhonePeGatewayUpiAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for phone_pe_gateway_upi_apps is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYERSPEEDSINGLEITEM: {
        if ("layout/player_speed_single_item_0".equals(tag)) {
          return new PlayerSpeedSingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for player_speed_single_item is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERVIEWLAYOUTFLAUNTFRAGMENT: {
        if ("layout/recycler_view_layout_flaunt_fragment_0".equals(tag)) {
          // The two flaunt recycler layouts have two classes. recycler_view_layout_flaunt_fragment
          // builds RecyclerContainerBinding, and recycler_view_with_title_layout_flaunt_fragment
          // (code 210) builds HorizontalSectionBinding.
          return new RecyclerContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_layout_flaunt_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERVIEWWITHTITLELAYOUTATRANGIIFRAGMENT: {
        // The constant is named ATRANGII, while the literal names priretec. Only the literal
        // decides which tag is accepted.
        if ("layout/recycler_view_with_title_layout_priretec_fragment_0".equals(tag)) {
          return new RecyclerViewWithTitleLayoutBrandFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_priretec_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERVIEWWITHTITLELAYOUTFLAUNTFRAGMENT: {
        if ("layout/recycler_view_with_title_layout_flaunt_fragment_0".equals(tag)) {
          return new HorizontalSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_flaunt_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERVIEWWITHTITLELAYOUTIMLIFRAGMENT: {
        if ("layout/recycler_view_with_title_layout_imli_fragment_0".equals(tag)) {
          return new RecyclerViewWithTitleLayoutImliFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_imli_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_RECYCLERVIEWWITHTITLELAYOUTLIVESHOWSFRAGMENT: {
        if ("layout/recycler_view_with_title_layout_live_shows_fragment_0".equals(tag)) {
          return new RecyclerViewWithTitleLayoutQuavaVoFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_view_with_title_layout_live_shows_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_ROWMYRENTEDMOVIEADAPTERLAYOUT: {
        if ("layout/row_myrented_movie_adapter_layout_0".equals(tag)) {
          // row_myrented_movie_adapter_layout builds MovieItemBindingImpl. It is a separate layout
          // from adapter_my_rented_moviee (code 76), which has its own class.
          return new MovieItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for row_myrented_movie_adapter_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSINGLESUBSCRIPTIONFEATURELAYOUT: {
        if ("layout/row_single_subscription_feature_layout_0".equals(tag)) {
          return new RowSingleSubscriptionFeatureLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_single_subscription_feature_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ROWSUBSCRIPTIONLIST: {
        if ("layout/row_subscription_list_0".equals(tag)) {
          return new RowSubscriptionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for row_subscription_list is invalid. Received: " + tag);
      }
      case LAYOUT_SELECTEDSUBSCRIPTIONPACKAGE: {
        if ("layout/selected_subscription_package_0".equals(tag)) {
          // selected_subscription_package builds SubscriptionItemBindingImpl. The gold and silver
          // "selected" adapter layouts (codes 90 and 91) have classes of their own.
          return new SubscriptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_subscription_package is invalid. Received: " + tag);
      }
      case LAYOUT_SLIDERITEMVIEWFLAUNTFRAGMENT: {
        if ("layout/slider_item_view_flaunt_fragment_0".equals(tag)) {
          // Second of the two PosterCardBinding2 cases; the first is fragment_support_form, code
          // 178, in the fourth creator.
          return new PosterCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_item_view_flaunt_fragment is invalid. Received: " + tag);
      }
      // This layout and ullu_adapter_lanscape_small_rec_view_layout both use PosterTagBinding.
      case LAYOUT_SLIDERITEMVIEWIMLIFRAGMENT: {
        if ("layout/slider_item_view_imli_fragment_0".equals(tag)) {
          // Code 218 builds PosterCardBinding3. The only case that builds PosterTagBinding is code
          // 231, ullu_adapter_lanscape_small_rec_view_layout.
          return new PosterCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_item_view_imli_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONCURRENTLAYOUTGOLD: {
        if ("layout/subscription_current_layout_gold_0".equals(tag)) {
          return new SubscriptionCurrentLayoutGoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_current_layout_gold is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONCURRENTLAYOUTSILVER: {
        if ("layout/subscription_current_layout_silver_0".equals(tag)) {
          return new SubscriptionCurrentLayoutSilverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_current_layout_silver is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONIMAGETITLEWITHRECYCLERVIEWLAYOUT: {
        if ("layout/subscription_image_title_with_recycler_view_layout_0".equals(tag)) {
          return new SectionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_image_title_with_recycler_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONINFODIALOG: {
        if ("layout/subscription_info_dialog_0".equals(tag)) {
          return new PlanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_info_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONPLANFEATURESLAYOUT: {
        if ("layout/subscription_plan_features_layout_0".equals(tag)) {
          return new SubscriptionPlanFeaturesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_plan_features_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTGOLD: {
        if ("layout/subscription_ullu_current_layout_gold_0".equals(tag)) {
          // The ullu current-plan layouts (codes 224 and 225) build SubscriptionPartner...
          // classes. These are separate from the SubscriptionCurrentLayoutGold and Silver bindings
          // built for codes 219 and 220.
          return new SubscriptionPartnerCurrentLayoutGoldBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_ullu_current_layout_gold is invalid. Received: " + tag);
      }
      case LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTSILVER: {
        if ("layout/subscription_ullu_current_layout_silver_0".equals(tag)) {
          return new SubscriptionPartnerCurrentLayoutSilverBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for subscription_ullu_current_layout_silver is invalid. Received: " + tag);
      }
      case LAYOUT_TITLEWITHCONTAINERFORSHOWCASTGENRESRATING: {
        if ("layout/title_with_container_for_show_cast_genres_rating_0".equals(tag)) {
          return new TitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for title_with_container_for_show_cast_genres_rating is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERCENTEREDZOOMRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_centered_zoom_recview_layout_0".equals(tag)) {
          return new PartnerAdapterCenteredZoomRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_centered_zoom_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_circle_poster_ui_recview_layout_0".equals(tag)) {
          return new PartnerAdapterCirclePosterUiRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_circle_poster_ui_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERCONTINUEWATCHINGRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_continue_watching_rec_view_layout_0".equals(tag)) {
          // ullu_adapter_continue_watching_rec_view_layout builds PosterCardBindingBase, while
          // adapter_continue_watching_rec_view_layout (code 60) builds
          // AdapterContinueWatchingRecViewLayoutBinding.
          return new PosterCardBindingBase(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_continue_watching_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_home_upcoming_ui_recview_layout_0".equals(tag)) {
          return new PartnerAdapterHomeUpcomingUiRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_home_upcoming_ui_recview_layout is invalid. Received: " + tag);
      }
      // The tag keeps "lanscape" as spelled in the layout file name.
      case LAYOUT_ULLUADAPTERLANSCAPESMALLRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_lanscape_small_rec_view_layout_0".equals(tag)) {
          // PosterTagBinding is built only here. Any change to its constructor concerns this one
          // layout.
          return new PosterTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_lanscape_small_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERPORTRAITSMALLRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_portrait_small_rec_view_layout_0".equals(tag)) {
          return new PartnerAdapterPortraitSmallRecViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_portrait_small_rec_view_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUADAPTERTRENDINGRECVIEWLAYOUT: {
        if ("layout/ullu_adapter_trending_recview_layout_0".equals(tag)) {
          return new PartnerAdapterTrendingRecviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_adapter_trending_recview_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ULLULAYOUTLANDSCAPESLIDERVIEW: {
        if ("layout/ullu_layout_landscape_slider_view_0".equals(tag)) {
          return new PartnerLandscapeSliderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_layout_landscape_slider_view is invalid. Received: " + tag);
      }
      case LAYOUT_ULLULAYOUTTITLEWITHDISCRETESCROLLVIEW: {
        if ("layout/ullu_layout_title_with_discrete_scroll_view_0".equals(tag)) {
          // ullu_layout_title_with_discrete_scroll_view builds CategoryCarouselBinding. The
          // priretec (code 125) and plain (code 202) variants each have their own class.
          return new CategoryCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_layout_title_with_discrete_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_ULLULAYOUTTITLEWITHHORIZONTALSCROLLVIEW: {
        if ("layout/ullu_layout_title_with_horizontal_scroll_view_0".equals(tag)) {
          return new CategoryRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_layout_title_with_horizontal_scroll_view is invalid. Received: " + tag);
      }
      case LAYOUT_ULLUROWSINGLESUBSCRIPTIONFEATURELAYOUT: {
        if ("layout/ullu_row_single_subscription_feature_layout_0".equals(tag)) {
          return new PartnerRowSingleSubscriptionFeatureLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ullu_row_single_subscription_feature_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VIEWPHONEPERECURRINGUPIAPS: {
        // Code 238, the number in this method's name: (238 - 1) / 50 = 4. The cases after it, 239
        // to 246, are in this same switch.
        if ("layout/view_phonepe_recurring_upi_aps_0".equals(tag)) {
          return new ViewPhonepeRecurringUpiApsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_phonepe_recurring_upi_aps is invalid. Received: " + tag);
      }
      case LAYOUT_DOWNLOADPOSTERITEM: {
        // Code 239: (239 - 1) / 50 = 4, so it lands here just like codes 201 to 238.
        if ("layout/download_poster_item_0".equals(tag)) {
          return new DownloadPosterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for download_poster_item is invalid. Received: " + tag);
      }
      case LAYOUT_INPUTDIALOG: {
        if ("layout/input_dialog_0".equals(tag)) {
          return new InputDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for input_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_RAZORPAY: {
        if ("layout/razor_pay_0".equals(tag)) {
          return new RazorPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for razor_pay is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYJUSPAY: {
        if ("layout/activity_jus_pay_0".equals(tag)) {
          return new ActivityJusPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_jus_pay is invalid. Received: " + tag);
      }
      case LAYOUT_MELLALIXACTIVITY: {
        if ("layout/mellalix_activity_0".equals(tag)) {
          return new MellalixActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mellalix_activity is invalid. Received: " + tag);
      }
      case LAYOUT_LSINGLEITEMNOTIFICATION: {
        if ("layout/l_single_item_notification_0".equals(tag)) {
          return new LSingleItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for l_single_item_notification is invalid. Received: " + tag);
      }
      case LAYOUT_PLAYER2LISTHEADER: {
        if ("layout/player2_list_header_0".equals(tag)) {
          return new ListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player2_list_header is invalid. Received: " + tag);
      }
      case LAYOUT_BOTTOMSHEETMEDIADETAILS: {
        // Code 246, the highest code in the table: (246 - 1) / 50 = 4. A layout given code 247 and
        // a put, but no case, would come through here and return null.
        if ("layout/bottom_sheet_media_details_0".equals(tag)) {
          return new MediaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_media_details is invalid. Received: " + tag);
      }
    }
    // Reached only if a code from 201 to 250 has no case here. Codes 247 to 250 are routed here
    // but have no case, so they would end here.
    return null;
  }

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each put
    // maps an R.layout id, assigned by the resource build, to one of the codes above. The block
    // has 246 puts for codes 1 to 246, each code used once.
    layoutIdToCode.put(R.layout.activity_active_subscriptions, LAYOUT_ACTIVITYACTIVESUBSCRIPTIONS);
    layoutIdToCode.put(R.layout.activity_amazon_pay_payment, LAYOUT_ACTIVITYAMAZONPAYPAYMENT);
    layoutIdToCode.put(R.layout.activity_app_lock, LAYOUT_ACTIVITYAPPLOCK);
    layoutIdToCode.put(R.layout.activity_app_settings, LAYOUT_ACTIVITYAPPSETTINGS);
    layoutIdToCode.put(R.layout.activity_apple_signin, LAYOUT_ACTIVITYAPPLESIGNIN);
    layoutIdToCode.put(R.layout.activity_cash_on_delivery, LAYOUT_ACTIVITYCASHONDELIVERY);
    layoutIdToCode.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    layoutIdToCode.put(R.layout.activity_change_password2, LAYOUT_ACTIVITYCHANGEPASSWORD2);
    layoutIdToCode.put(R.layout.activity_delete_account, LAYOUT_ACTIVITYDELETEACCOUNT);
    layoutIdToCode.put(R.layout.activity_downloaded_episodes, LAYOUT_ACTIVITYDOWNLOADEDEPISODES);
    layoutIdToCode.put(R.layout.activity_downloaded_player, LAYOUT_ACTIVITYDOWNLOADEDPLAYER);
    layoutIdToCode.put(R.layout.activity_episode_history, LAYOUT_ACTIVITYEPISODEHISTORY);
    layoutIdToCode.put(R.layout.activity_forgot_password_new, LAYOUT_ACTIVITYFORGOTPASSWORDNEW);
    layoutIdToCode.put(R.layout.activity_imli_offline_player, LAYOUT_ACTIVITYIMLIOFFLINEPLAYER);
    layoutIdToCode.put(R.layout.activity_imli_player, LAYOUT_ACTIVITYIMLIPLAYER);
    layoutIdToCode.put(R.layout.activity_legal_details_view, LAYOUT_ACTIVITYLEGALDETAILSVIEW);
    layoutIdToCode.put(R.layout.activity_live_media, LAYOUT_ACTIVITYLIVEMEDIA);
    layoutIdToCode.put(R.layout.activity_live_player, LAYOUT_ACTIVITYLIVEPLAYER);
    layoutIdToCode.put(R.layout.activity_login_or_registration_new, LAYOUT_ACTIVITYLOGINORREGISTRATIONNEW);
    layoutIdToCode.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
    layoutIdToCode.put(R.layout.activity_media_landing, LAYOUT_ACTIVITYMEDIALANDING);
    layoutIdToCode.put(R.layout.activity_new_subscription, LAYOUT_ACTIVITYNEWSUBSCRIPTION);
    layoutIdToCode.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    layoutIdToCode.put(R.layout.activity_on_boarding_screens, LAYOUT_ACTIVITYONBOARDINGSCREENS);
    layoutIdToCode.put(R.layout.activity_order_history, LAYOUT_ACTIVITYORDERHISTORY);
    layoutIdToCode.put(R.layout.activity_order_history_recurring, LAYOUT_ACTIVITYORDERHISTORYRECURRING);
    layoutIdToCode.put(R.layout.activity_pay_per_view, LAYOUT_ACTIVITYPAYPERVIEW);
    layoutIdToCode.put(R.layout.activity_payment_gateways_dialog, LAYOUT_ACTIVITYPAYMENTGATEWAYSDIALOG);
    layoutIdToCode.put(R.layout.activity_phone_pe, LAYOUT_ACTIVITYPHONEPE);
    layoutIdToCode.put(R.layout.activity_phone_pe_qr, LAYOUT_ACTIVITYPHONEPEQR);
    layoutIdToCode.put(R.layout.activity_phone_pe_qr_ppv, LAYOUT_ACTIVITYPHONEPEQRPPV);
    layoutIdToCode.put(R.layout.activity_phone_pe_recurring, LAYOUT_ACTIVITYPHONEPERECURRING);
    layoutIdToCode.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    layoutIdToCode.put(R.layout.activity_ppv_host, LAYOUT_ACTIVITYPPVHOST);
    layoutIdToCode.put(R.layout.activity_ppv_payment_gateways_dialog, LAYOUT_ACTIVITYPPVPAYMENTGATEWAYSDIALOG);
    layoutIdToCode.put(R.layout.activity_ppv_phone_pe, LAYOUT_ACTIVITYPPVPHONEPE);
    layoutIdToCode.put(R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    layoutIdToCode.put(R.layout.activity_reels, LAYOUT_ACTIVITYREELS);
    // The key is R.layout.activity_syriro_list, while the constant for the value is named
    // RENTEDMOVIESLIST. This put is what links them.
    layoutIdToCode.put(R.layout.activity_syriro_list, LAYOUT_ACTIVITYRENTEDMOVIESLIST);
    layoutIdToCode.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    layoutIdToCode.put(R.layout.activity_speed_test, LAYOUT_ACTIVITYSPEEDTEST);
    layoutIdToCode.put(R.layout.activity_subscription_new, LAYOUT_ACTIVITYSUBSCRIPTIONNEW);
    layoutIdToCode.put(R.layout.activity_support_screen, LAYOUT_ACTIVITYSUPPORTSCREEN);
    layoutIdToCode.put(R.layout.activity_support_screen_new, LAYOUT_ACTIVITYSUPPORTSCREENNEW);
    layoutIdToCode.put(R.layout.activity_truecaller_sign_in, LAYOUT_ACTIVITYTRUECALLERSIGNIN);
    layoutIdToCode.put(R.layout.activity_ullu, LAYOUT_ACTIVITYULLU);
    layoutIdToCode.put(R.layout.activity_ullu_media_landing, LAYOUT_ACTIVITYULLUMEDIALANDING);
    layoutIdToCode.put(R.layout.activity_ullu_merchandise, LAYOUT_ACTIVITYULLUMERCHANDISE);
    layoutIdToCode.put(R.layout.activity_ullu_susbscription, LAYOUT_ACTIVITYULLUSUSBSCRIPTION);
    // Code 50, the last put for the first creator's block. The next put, code 51, is served by the
    // second creator.
    layoutIdToCode.put(R.layout.activity_ullu_view_more_by_category, LAYOUT_ACTIVITYULLUVIEWMOREBYCATEGORY);
    layoutIdToCode.put(R.layout.activity_upcoming_preview_activty, LAYOUT_ACTIVITYUPCOMINGPREVIEWACTIVTY);
    layoutIdToCode.put(R.layout.activity_upcoming_story_activty, LAYOUT_ACTIVITYUPCOMINGSTORYACTIVTY);
    layoutIdToCode.put(R.layout.activity_view_more_by_category, LAYOUT_ACTIVITYVIEWMOREBYCATEGORY);
    layoutIdToCode.put(R.layout.activity_watch, LAYOUT_ACTIVITYWATCH);
    layoutIdToCode.put(R.layout.activity_watch_later_list, LAYOUT_ACTIVITYWATCHLATERLIST);
    // Links adapter_priretec_screen_types to the constant named ATRANGII. The creators never see
    // the constant's name, only the code 56.
    layoutIdToCode.put(R.layout.adapter_priretec_screen_types, LAYOUT_ADAPTERATRANGIISCREENTYPES);
    layoutIdToCode.put(R.layout.adapter_centered_zoom_recview_layout, LAYOUT_ADAPTERCENTEREDZOOMRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_circle_poster_ui_recview_layout, LAYOUT_ADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_continue_watching_poster, LAYOUT_ADAPTERCONTINUEWATCHINGPOSTER);
    layoutIdToCode.put(R.layout.adapter_continue_watching_rec_view_layout, LAYOUT_ADAPTERCONTINUEWATCHINGRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_country_isd_view, LAYOUT_ADAPTERCOUNTRYISDVIEW);
    layoutIdToCode.put(R.layout.adapter_downloaded_episodes_view, LAYOUT_ADAPTERDOWNLOADEDEPISODESVIEW);
    layoutIdToCode.put(R.layout.adapter_episode_with_watching_progress, LAYOUT_ADAPTEREPISODEWITHWATCHINGPROGRESS);
    layoutIdToCode.put(R.layout.adapter_episodes_rec_view_layout, LAYOUT_ADAPTEREPISODESRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_for_single_or_parent_media_download, LAYOUT_ADAPTERFORSINGLEORPARENTMEDIADOWNLOAD);
    layoutIdToCode.put(R.layout.adapter_gold_subscription_package, LAYOUT_ADAPTERGOLDSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_home_screen_types, LAYOUT_ADAPTERHOMESCREENTYPES);
    layoutIdToCode.put(R.layout.adapter_home_upcoming_ui_recview_layout, LAYOUT_ADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_imli_more_like_this_rec_view_layout, LAYOUT_ADAPTERIMLIMORELIKETHISRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_lanscape_small_rec_view_layout, LAYOUT_ADAPTERLANSCAPESMALLRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_large_poster, LAYOUT_ADAPTERLARGEPOSTER);
    layoutIdToCode.put(R.layout.adapter_live_media_recview_layout, LAYOUT_ADAPTERLIVEMEDIARECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_more_by_category_result, LAYOUT_ADAPTERMOREBYCATEGORYRESULT);
    layoutIdToCode.put(R.layout.adapter_more_like_this_rec_view_layout, LAYOUT_ADAPTERMORELIKETHISRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_multi_attachment_recview_layout, LAYOUT_ADAPTERMULTIATTACHMENTRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_my_rented_moviee, LAYOUT_ADAPTERMYRENTEDMOVIEE);
    layoutIdToCode.put(R.layout.adapter_notification_recview_layout, LAYOUT_ADAPTERNOTIFICATIONRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_numbered_poster, LAYOUT_ADAPTERNUMBEREDPOSTER);
    layoutIdToCode.put(R.layout.adapter_order_history, LAYOUT_ADAPTERORDERHISTORY);
    layoutIdToCode.put(R.layout.adapter_order_history_recurring, LAYOUT_ADAPTERORDERHISTORYRECURRING);
    layoutIdToCode.put(R.layout.adapter_play_screen_episode_or_season_view_layout, LAYOUT_ADAPTERPLAYSCREENEPISODEORSEASONVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_portrait_small_rec_view_layout, LAYOUT_ADAPTERPORTRAITSMALLRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_reels_item_view, LAYOUT_ADAPTERREELSITEMVIEW);
    layoutIdToCode.put(R.layout.adapter_search_landscape_rec_view_layout, LAYOUT_ADAPTERSEARCHLANDSCAPERECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_search_nested_recview_layout, LAYOUT_ADAPTERSEARCHNESTEDRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_search_popular_rec_view_layout, LAYOUT_ADAPTERSEARCHPOPULARRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_search_portrait_rec_view_layout, LAYOUT_ADAPTERSEARCHPORTRAITRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_search_result, LAYOUT_ADAPTERSEARCHRESULT);
    layoutIdToCode.put(R.layout.adapter_search_result_default, LAYOUT_ADAPTERSEARCHRESULTDEFAULT);
    layoutIdToCode.put(R.layout.adapter_selected_gold_subscription_package, LAYOUT_ADAPTERSELECTEDGOLDSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_selected_silver_subscription_package, LAYOUT_ADAPTERSELECTEDSILVERSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_silver_subscription_package, LAYOUT_ADAPTERSILVERSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_small_poster, LAYOUT_ADAPTERSMALLPOSTER);
    layoutIdToCode.put(R.layout.adapter_square_live_rec_view_layout, LAYOUT_ADAPTERSQUARELIVERECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_subscription_base_plan, LAYOUT_ADAPTERSUBSCRIPTIONBASEPLAN);
    layoutIdToCode.put(R.layout.adapter_subscription_combo_plan, LAYOUT_ADAPTERSUBSCRIPTIONCOMBOPLAN);
    layoutIdToCode.put(R.layout.adapter_subscription_current_plan, LAYOUT_ADAPTERSUBSCRIPTIONCURRENTPLAN);
    layoutIdToCode.put(R.layout.adapter_subscription_user_special_plan, LAYOUT_ADAPTERSUBSCRIPTIONUSERSPECIALPLAN);
    layoutIdToCode.put(R.layout.adapter_support_issue_category, LAYOUT_ADAPTERSUPPORTISSUECATEGORY);
    // Code 100, the last put of the second block.
    layoutIdToCode.put(R.layout.adapter_tabbar_flaunt_rec_view_layout, LAYOUT_ADAPTERTABBARFLAUNTRECVIEWLAYOUT);
    // Code 101, the first put of the third block: (101 - 1) / 50 = 2.
    layoutIdToCode.put(R.layout.adapter_trailer_and_extras_rec_view_layout, LAYOUT_ADAPTERTRAILERANDEXTRASRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_trending_recview_layout, LAYOUT_ADAPTERTRENDINGRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_ullu_episodes_rec_view_layout, LAYOUT_ADAPTERULLUEPISODESRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_ullu_gold_subscription_package, LAYOUT_ADAPTERULLUGOLDSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_ullu_more_by_category_result, LAYOUT_ADAPTERULLUMOREBYCATEGORYRESULT);
    layoutIdToCode.put(R.layout.adapter_ullu_more_like_this_rec_view_layout, LAYOUT_ADAPTERULLUMORELIKETHISRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_ullu_silver_subscription_package, LAYOUT_ADAPTERULLUSILVERSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.adapter_ullu_trailer_and_extras_rec_view_layout, LAYOUT_ADAPTERULLUTRAILERANDEXTRASRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_upcoming_recview_layout, LAYOUT_ADAPTERUPCOMINGRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.adapter_watch_history, LAYOUT_ADAPTERWATCHHISTORY);
    layoutIdToCode.put(R.layout.adapter_watch_history_episode, LAYOUT_ADAPTERWATCHHISTORYEPISODE);
    layoutIdToCode.put(R.layout.adapter_watch_later_list, LAYOUT_ADAPTERWATCHLATERLIST);
    layoutIdToCode.put(R.layout.alert_dialog_code_applied, LAYOUT_ALERTDIALOGCODEAPPLIED);
    layoutIdToCode.put(R.layout.alert_dialog_for_episodes_player, LAYOUT_ALERTDIALOGFOREPISODESPLAYER);
    layoutIdToCode.put(R.layout.alert_dialog_for_home_screen_types, LAYOUT_ALERTDIALOGFORHOMESCREENTYPES);
    layoutIdToCode.put(R.layout.alert_dialog_for_notification_permission_request, LAYOUT_ALERTDIALOGFORNOTIFICATIONPERMISSIONREQUEST);
    layoutIdToCode.put(R.layout.alert_dialog_for_rich_notification, LAYOUT_ALERTDIALOGFORRICHNOTIFICATION);
    layoutIdToCode.put(R.layout.alert_dialog_for_sms_permission_request, LAYOUT_ALERTDIALOGFORSMSPERMISSIONREQUEST);
    layoutIdToCode.put(R.layout.alert_dialog_order_placed_successfully, LAYOUT_ALERTDIALOGORDERPLACEDSUCCESSFULLY);
    layoutIdToCode.put(R.layout.alert_dialog_play_back_speed, LAYOUT_ALERTDIALOGPLAYBACKSPEED);
    layoutIdToCode.put(R.layout.alert_dialog_social_login_redirection_view, LAYOUT_ALERTDIALOGSOCIALLOGINREDIRECTIONVIEW);
    layoutIdToCode.put(R.layout.app_bar, LAYOUT_APPBAR);
    // These five puts, codes 123 to 127, pair priretec_ layouts with constants named ATRANGII.
    layoutIdToCode.put(R.layout.priretec_ad_container, LAYOUT_ATRANGIIADCONTAINER);
    layoutIdToCode.put(R.layout.priretec_layout_landscape_slider_view, LAYOUT_ATRANGIILAYOUTLANDSCAPESLIDERVIEW);
    layoutIdToCode.put(R.layout.priretec_layout_title_with_discrete_scroll_view, LAYOUT_ATRANGIILAYOUTTITLEWITHDISCRETESCROLLVIEW);
    layoutIdToCode.put(R.layout.priretec_layout_title_with_horizontal_scroll_view, LAYOUT_ATRANGIILAYOUTTITLEWITHHORIZONTALSCROLLVIEW);
    layoutIdToCode.put(R.layout.priretec_slider_view, LAYOUT_ATRANGIISLIDERVIEW);
    layoutIdToCode.put(R.layout.bill_entry_item_view, LAYOUT_BILLENTRYITEMVIEW);
    layoutIdToCode.put(R.layout.bottom_sheet_for_accept_full_name, LAYOUT_BOTTOMSHEETFORACCEPTFULLNAME);
    layoutIdToCode.put(R.layout.bottom_sheet_for_accept_promo_code, LAYOUT_BOTTOMSHEETFORACCEPTPROMOCODE);
    layoutIdToCode.put(R.layout.bottom_sheet_for_attachment_options, LAYOUT_BOTTOMSHEETFORATTACHMENTOPTIONS);
    layoutIdToCode.put(R.layout.bottom_sheet_for_delete_account_otp, LAYOUT_BOTTOMSHEETFORDELETEACCOUNTOTP);
    layoutIdToCode.put(R.layout.bottom_sheet_for_intent_sms_conformation, LAYOUT_BOTTOMSHEETFORINTENTSMSCONFORMATION);
    layoutIdToCode.put(R.layout.bottom_sheet_for_isd_code, LAYOUT_BOTTOMSHEETFORISDCODE);
    layoutIdToCode.put(R.layout.bottom_sheet_for_login_otp, LAYOUT_BOTTOMSHEETFORLOGINOTP);
    layoutIdToCode.put(R.layout.bottom_sheet_for_media_extra_info, LAYOUT_BOTTOMSHEETFORMEDIAEXTRAINFO);
    layoutIdToCode.put(R.layout.bottom_sheet_for_phone_pe_payment_status, LAYOUT_BOTTOMSHEETFORPHONEPEPAYMENTSTATUS);
    layoutIdToCode.put(R.layout.bottom_sheet_for_recover_account_otp, LAYOUT_BOTTOMSHEETFORRECOVERACCOUNTOTP);
    layoutIdToCode.put(R.layout.bottom_sheet_for_subscription_cancel_warning, LAYOUT_BOTTOMSHEETFORSUBSCRIPTIONCANCELWARNING);
    layoutIdToCode.put(R.layout.bottom_sheet_for_verify_sms, LAYOUT_BOTTOMSHEETFORVERIFYSMS);
    layoutIdToCode.put(R.layout.bottom_sheet_for_video_quality, LAYOUT_BOTTOMSHEETFORVIDEOQUALITY);
    layoutIdToCode.put(R.layout.bottom_sheet_login_warning_ullu, LAYOUT_BOTTOMSHEETLOGINWARNINGULLU);
    layoutIdToCode.put(R.layout.bottom_sheet_ppv_pay_priretec, LAYOUT_BOTTOMSHEETPPVPAYATRANGII);
    layoutIdToCode.put(R.layout.current_subscription_plan_layout, LAYOUT_CURRENTSUBSCRIPTIONPLANLAYOUT);
    layoutIdToCode.put(R.layout.custom_radio_group_item, LAYOUT_CUSTOMRADIOGROUPITEM);
    layoutIdToCode.put(R.layout.custom_view_upcoming_story, LAYOUT_CUSTOMVIEWUPCOMINGSTORY);
    layoutIdToCode.put(R.layout.dialog_cod_charge_info, LAYOUT_DIALOGCODCHARGEINFO);
    layoutIdToCode.put(R.layout.discrete_scroll_view_with_title, LAYOUT_DISCRETESCROLLVIEWWITHTITLE);
    layoutIdToCode.put(R.layout.discrete_scroll_view_with_title_flaunt_fragment, LAYOUT_DISCRETESCROLLVIEWWITHTITLEFLAUNTFRAGMENT);
    // Code 150, the last put of the third block.
    layoutIdToCode.put(R.layout.discrete_scroll_view_with_title_imli_fragment, LAYOUT_DISCRETESCROLLVIEWWITHTITLEIMLIFRAGMENT);
    // Code 151, the first put of the fourth block: (151 - 1) / 50 = 3.
    layoutIdToCode.put(R.layout.flaunt_slider_view, LAYOUT_FLAUNTSLIDERVIEW);
    // Links fragment_priretec to LAYOUT_FRAGMENTATRANGII, code 152.
    layoutIdToCode.put(R.layout.fragment_priretec, LAYOUT_FRAGMENTATRANGII);
    layoutIdToCode.put(R.layout.fragment_cod_bill, LAYOUT_FRAGMENTCODBILL);
    layoutIdToCode.put(R.layout.fragment_cod_form, LAYOUT_FRAGMENTCODFORM);
    layoutIdToCode.put(R.layout.fragment_cod_zipcode_check, LAYOUT_FRAGMENTCODZIPCODECHECK);
    layoutIdToCode.put(R.layout.fragment_download, LAYOUT_FRAGMENTDOWNLOAD);
    layoutIdToCode.put(R.layout.fragment_flaunt, LAYOUT_FRAGMENTFLAUNT);
    layoutIdToCode.put(R.layout.fragment_gold_plan, LAYOUT_FRAGMENTGOLDPLAN);
    layoutIdToCode.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdToCode.put(R.layout.fragment_home_new2, LAYOUT_FRAGMENTHOMENEW2);
    layoutIdToCode.put(R.layout.fragment_imli, LAYOUT_FRAGMENTIMLI);
    layoutIdToCode.put(R.layout.fragment_live_shows, LAYOUT_FRAGMENTLIVESHOWS);
    layoutIdToCode.put(R.layout.fragment_login_screen_fragment_new, LAYOUT_FRAGMENTLOGINSCREENFRAGMENTNEW);
    layoutIdToCode.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    layoutIdToCode.put(R.layout.fragment_new_more, LAYOUT_FRAGMENTNEWMORE);
    layoutIdToCode.put(R.layout.fragment_onboarding_choose_language, LAYOUT_FRAGMENTONBOARDINGCHOOSELANGUAGE);
    layoutIdToCode.put(R.layout.fragment_onboarding_choose_theme, LAYOUT_FRAGMENTONBOARDINGCHOOSETHEME);
    layoutIdToCode.put(R.layout.fragment_onboarding_introduction, LAYOUT_FRAGMENTONBOARDINGINTRODUCTION);
    layoutIdToCode.put(R.layout.fragment_order_history_fail, LAYOUT_FRAGMENTORDERHISTORYFAIL);
    layoutIdToCode.put(R.layout.fragment_order_history_success, LAYOUT_FRAGMENTORDERHISTORYSUCCESS);
    // Links fragment_nordenix_home to the constant named PAYPERVIEWHOME, code 171.
    layoutIdToCode.put(R.layout.fragment_nordenix_home, LAYOUT_FRAGMENTPAYPERVIEWHOME);
    layoutIdToCode.put(R.layout.fragment_reels, LAYOUT_FRAGMENTREELS);
    layoutIdToCode.put(R.layout.fragment_registration_fragment_new, LAYOUT_FRAGMENTREGISTRATIONFRAGMENTNEW);
    layoutIdToCode.put(R.layout.fragment_rent_movies, LAYOUT_FRAGMENTRENTMOVIES);
    layoutIdToCode.put(R.layout.fragment_search_screen, LAYOUT_FRAGMENTSEARCHSCREEN);
    layoutIdToCode.put(R.layout.fragment_sliver_plan, LAYOUT_FRAGMENTSLIVERPLAN);
    layoutIdToCode.put(R.layout.fragment_subscrition, LAYOUT_FRAGMENTSUBSCRITION);
    layoutIdToCode.put(R.layout.fragment_support_form, LAYOUT_FRAGMENTSUPPORTFORM);
    layoutIdToCode.put(R.layout.fragment_support_issue_category, LAYOUT_FRAGMENTSUPPORTISSUECATEGORY);
    layoutIdToCode.put(R.layout.fragment_ullu99, LAYOUT_FRAGMENTULLU99);
    layoutIdToCode.put(R.layout.fragment_ullu_gold_plan, LAYOUT_FRAGMENTULLUGOLDPLAN);
    layoutIdToCode.put(R.layout.fragment_ullu_home, LAYOUT_FRAGMENTULLUHOME);
    layoutIdToCode.put(R.layout.fragment_ullu_sliver_plan, LAYOUT_FRAGMENTULLUSLIVERPLAN);
    layoutIdToCode.put(R.layout.fragment_ullu_subscription, LAYOUT_FRAGMENTULLUSUBSCRIPTION);
    layoutIdToCode.put(R.layout.fragment_upcoming, LAYOUT_FRAGMENTUPCOMING);
    layoutIdToCode.put(R.layout.fragment_upcoming_new, LAYOUT_FRAGMENTUPCOMINGNEW);
    layoutIdToCode.put(R.layout.header_item_recycler, LAYOUT_HEADERITEMRECYCLER);
    layoutIdToCode.put(R.layout.header_search_item_recycler, LAYOUT_HEADERSEARCHITEMRECYCLER);
    layoutIdToCode.put(R.layout.home_tab_highlighted_view, LAYOUT_HOMETABHIGHLIGHTEDVIEW);
    layoutIdToCode.put(R.layout.imli_censor_tag_chip_view, LAYOUT_IMLICENSORTAGCHIPVIEW);
    layoutIdToCode.put(R.layout.imli_compact_player_view, LAYOUT_IMLICOMPACTPLAYERVIEW);
    layoutIdToCode.put(R.layout.imli_slider_view, LAYOUT_IMLISLIDERVIEW);
    layoutIdToCode.put(R.layout.item_view_seasons, LAYOUT_ITEMVIEWSEASONS);
    layoutIdToCode.put(R.layout.landscape_item_view_imli_fragment, LAYOUT_LANDSCAPEITEMVIEWIMLIFRAGMENT);
    layoutIdToCode.put(R.layout.landscape_item_view_live_fragment, LAYOUT_LANDSCAPEITEMVIEWLIVEFRAGMENT);
    layoutIdToCode.put(R.layout.layout_for_video_quality, LAYOUT_LAYOUTFORVIDEOQUALITY);
    layoutIdToCode.put(R.layout.layout_landscape_slider_view, LAYOUT_LAYOUTLANDSCAPESLIDERVIEW);
    layoutIdToCode.put(R.layout.layout_player_screen_season_with_horizontal_scroll_view, LAYOUT_LAYOUTPLAYERSCREENSEASONWITHHORIZONTALSCROLLVIEW);
    layoutIdToCode.put(R.layout.layout_search_title_with_recview_default, LAYOUT_LAYOUTSEARCHTITLEWITHRECVIEWDEFAULT);
    // Code 200, the last put of the fourth block.
    layoutIdToCode.put(R.layout.layout_season_with_horizontal_scroll_view, LAYOUT_LAYOUTSEASONWITHHORIZONTALSCROLLVIEW);
    // Code 201, the first put served by the last creator: (201 - 1) / 50 = 4.
    layoutIdToCode.put(R.layout.layout_single_payment_view, LAYOUT_LAYOUTSINGLEPAYMENTVIEW);
    layoutIdToCode.put(R.layout.layout_title_with_discrete_scroll_view, LAYOUT_LAYOUTTITLEWITHDISCRETESCROLLVIEW);
    layoutIdToCode.put(R.layout.layout_title_with_horizontal_scroll_view, LAYOUT_LAYOUTTITLEWITHHORIZONTALSCROLLVIEW);
    layoutIdToCode.put(R.layout.layout_ullu_season_with_horizontal_scroll_view, LAYOUT_LAYOUTULLUSEASONWITHHORIZONTALSCROLLVIEW);
    layoutIdToCode.put(R.layout.more_menu_option, LAYOUT_MOREMENUOPTION);
    layoutIdToCode.put(R.layout.phone_pe_gateway_upi_apps, LAYOUT_PHONEPEGATEWAYUPIAPPS);
    layoutIdToCode.put(R.layout.player_speed_single_item, LAYOUT_PLAYERSPEEDSINGLEITEM);
    layoutIdToCode.put(R.layout.recycler_view_layout_flaunt_fragment, LAYOUT_RECYCLERVIEWLAYOUTFLAUNTFRAGMENT);
    // Links recycler_view_with_title_layout_priretec_fragment to the ATRANGII constant, code 209.
    layoutIdToCode.put(R.layout.recycler_view_with_title_layout_priretec_fragment, LAYOUT_RECYCLERVIEWWITHTITLELAYOUTATRANGIIFRAGMENT);
    layoutIdToCode.put(R.layout.recycler_view_with_title_layout_flaunt_fragment, LAYOUT_RECYCLERVIEWWITHTITLELAYOUTFLAUNTFRAGMENT);
    layoutIdToCode.put(R.layout.recycler_view_with_title_layout_imli_fragment, LAYOUT_RECYCLERVIEWWITHTITLELAYOUTIMLIFRAGMENT);
    layoutIdToCode.put(R.layout.recycler_view_with_title_layout_live_shows_fragment, LAYOUT_RECYCLERVIEWWITHTITLELAYOUTLIVESHOWSFRAGMENT);
    layoutIdToCode.put(R.layout.row_myrented_movie_adapter_layout, LAYOUT_ROWMYRENTEDMOVIEADAPTERLAYOUT);
    layoutIdToCode.put(R.layout.row_single_subscription_feature_layout, LAYOUT_ROWSINGLESUBSCRIPTIONFEATURELAYOUT);
    layoutIdToCode.put(R.layout.row_subscription_list, LAYOUT_ROWSUBSCRIPTIONLIST);
    layoutIdToCode.put(R.layout.selected_subscription_package, LAYOUT_SELECTEDSUBSCRIPTIONPACKAGE);
    layoutIdToCode.put(R.layout.slider_item_view_flaunt_fragment, LAYOUT_SLIDERITEMVIEWFLAUNTFRAGMENT);
    layoutIdToCode.put(R.layout.slider_item_view_imli_fragment, LAYOUT_SLIDERITEMVIEWIMLIFRAGMENT);
    layoutIdToCode.put(R.layout.subscription_current_layout_gold, LAYOUT_SUBSCRIPTIONCURRENTLAYOUTGOLD);
    layoutIdToCode.put(R.layout.subscription_current_layout_silver, LAYOUT_SUBSCRIPTIONCURRENTLAYOUTSILVER);
    layoutIdToCode.put(R.layout.subscription_image_title_with_recycler_view_layout, LAYOUT_SUBSCRIPTIONIMAGETITLEWITHRECYCLERVIEWLAYOUT);
    layoutIdToCode.put(R.layout.subscription_info_dialog, LAYOUT_SUBSCRIPTIONINFODIALOG);
    layoutIdToCode.put(R.layout.subscription_plan_features_layout, LAYOUT_SUBSCRIPTIONPLANFEATURESLAYOUT);
    layoutIdToCode.put(R.layout.subscription_ullu_current_layout_gold, LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTGOLD);
    layoutIdToCode.put(R.layout.subscription_ullu_current_layout_silver, LAYOUT_SUBSCRIPTIONULLUCURRENTLAYOUTSILVER);
    layoutIdToCode.put(R.layout.title_with_container_for_show_cast_genres_rating, LAYOUT_TITLEWITHCONTAINERFORSHOWCASTGENRESRATING);
    layoutIdToCode.put(R.layout.ullu_adapter_centered_zoom_recview_layout, LAYOUT_ULLUADAPTERCENTEREDZOOMRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_circle_poster_ui_recview_layout, LAYOUT_ULLUADAPTERCIRCLEPOSTERUIRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_continue_watching_rec_view_layout, LAYOUT_ULLUADAPTERCONTINUEWATCHINGRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_home_upcoming_ui_recview_layout, LAYOUT_ULLUADAPTERHOMEUPCOMINGUIRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_lanscape_small_rec_view_layout, LAYOUT_ULLUADAPTERLANSCAPESMALLRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_portrait_small_rec_view_layout, LAYOUT_ULLUADAPTERPORTRAITSMALLRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_adapter_trending_recview_layout, LAYOUT_ULLUADAPTERTRENDINGRECVIEWLAYOUT);
    layoutIdToCode.put(R.layout.ullu_layout_landscape_slider_view, LAYOUT_ULLULAYOUTLANDSCAPESLIDERVIEW);
    layoutIdToCode.put(R.layout.ullu_layout_title_with_discrete_scroll_view, LAYOUT_ULLULAYOUTTITLEWITHDISCRETESCROLLVIEW);
    layoutIdToCode.put(R.layout.ullu_layout_title_with_horizontal_scroll_view, LAYOUT_ULLULAYOUTTITLEWITHHORIZONTALSCROLLVIEW);
    layoutIdToCode.put(R.layout.ullu_row_single_subscription_feature_layout, LAYOUT_ULLUROWSINGLESUBSCRIPTIONFEATURELAYOUT);
    // Code 238. The puts below it use codes 239 to 246 and reach the same creator.
    layoutIdToCode.put(R.layout.view_phonepe_recurring_upi_aps, LAYOUT_VIEWPHONEPERECURRINGUPIAPS);
    // Code 239: (239 - 1) / 50 = 4, so its layout is built in createBindingsForLayouts201To238.
    layoutIdToCode.put(R.layout.download_poster_item, LAYOUT_DOWNLOADPOSTERITEM);
    layoutIdToCode.put(R.layout.input_dialog, LAYOUT_INPUTDIALOG);
    layoutIdToCode.put(R.layout.razor_pay, LAYOUT_RAZORPAY);
    layoutIdToCode.put(R.layout.activity_jus_pay, LAYOUT_ACTIVITYJUSPAY);
    layoutIdToCode.put(R.layout.mellalix_activity, LAYOUT_MELLALIXACTIVITY);
    layoutIdToCode.put(R.layout.l_single_item_notification, LAYOUT_LSINGLEITEMNOTIFICATION);
    layoutIdToCode.put(R.layout.player2_list_header, LAYOUT_PLAYER2LISTHEADER);
    // Code 246, the last put. A further put would grow the SparseIntArray by itself, and lookups
    // would still work.
    layoutIdToCode.put(R.layout.bottom_sheet_media_details, LAYOUT_BOTTOMSHEETMEDIADETAILS);
  }

  /**
   * No layout of this module declares a variable, so only BR._all (0) has a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Every id other than 0, negative ones included, maps to null.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Maps a root tag "layout/<name>_0" back to R.layout.<name>, or 0 when the tag is not one of
   * this module's layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three cases are rejected up front: a null tag, a tag without the "layout/" prefix, and a tag
    // with no underscore after it. "layout/" holds no underscore, so lastIndexOf('_') < 7 happens
    // only when it is -1. For example, "layout/abc" gives -1 and the method returns 0.
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
      // 0 is never a valid resource id, so it means "not found". This is the same value
      // SparseIntArray.get gives for a missing key.
      return 0;
    }
    try {
      // Drops the seven characters of "layout/" and everything from the last underscore on, then
      // reads the static int field of that name from R.layout. For example, "layout/app_bar_0" has
      // its last underscore at index 14, so substring(7, 14) is "app_bar" and id becomes
      // R.layout.app_bar. getInt(null) works because the field is static and needs no instance.
      int id = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      // Only ids present in the static table are returned. An R.layout field for a layout without
      // a code yields 0, because get returns 0 for a missing key and every code is at least 1.
      return layoutIdToCode.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      // A name with no field in R.layout raises NoSuchFieldException, a
      // ReflectiveOperationException, and ends here as 0. So does the empty name from a tag like
      // "layout/_0": its last underscore is at index 7, and substring(7, 7) is "".
      return 0;
    }
  }

  /**
   * Returns a new list on every call, holding two further mappers: one from the data binding
   * library's baseAdapters package and one from another external package. Each entry is a fresh
   * instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never resizes. Adding another dependency
    // means one more add here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new paytm.assist.easypay.easypay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds a binding for a single root view. It looks layoutId up in the table and returns null
   * for a layout that is not there. It throws RuntimeException when the root view has no tag, and
   * otherwise passes the code and tag to the creator for the code's block of fifty, which throws
   * IllegalArgumentException on a tag mismatch. For example, R.layout.fragment_home gives code
   * 159, and (159 - 1) / 50 = 3 selects createBindingsForLayouts151To200.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id that was never put, get returns 0. The test below turns that into a null result
    // rather than an exception.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // getTag with no key reads the tag set on the view itself. The creators compare it with
      // "layout/<name>_0".
      final Object tag = view.getTag();
      // A null tag stops here with a RuntimeException. Without this check, it would reach a
      // creator, fail its equals test and be reported there as "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in blocks of 50 codes
      int mod = (code-1) / 50;
      // The code picks a block of fifty with integer division. Code 1 gives 0 / 50 = 0 and code 50
      // gives 49 / 50 = 0, the first creator. Code 51 gives 50 / 50 = 1, code 100 gives 99 / 50 =
      // 1, code 101 gives 100 / 50 = 2, code 150 gives 149 / 50 = 2. Code 151 gives 150 / 50 = 3,
      // code 200 gives 199 / 50 = 3, code 201 gives 200 / 50 = 4, and code 238 gives 237 / 50 = 4.
      // The code is above 0 here, so the result is never negative. Codes from 201 on, the layouts
      // added after code 238 included, go to the last creator.
      switch(mod) {
        // Codes 1 to 50.
        case 0: {
          return createBindingsForLayouts1To50(component, view, code, tag);
        }
        // Codes 51 to 100.
        case 1: {
          return createBindingsForLayouts51To100(component, view, code, tag);
        }
        // Codes 101 to 150.
        case 2: {
          return createBindingsForLayouts101To150(component, view, code, tag);
        }
        // Codes 151 to 200.
        case 3: {
          return createBindingsForLayouts151To200(component, view, code, tag);
        }
        // Takes every quotient from 4 up. For example, a code of 300 gives 299 / 50 = 5 and would
        // still be handed to the last creator.
        default: {
          return createBindingsForLayouts201To238(component, view, code, tag);
        }
      }
    }
    // Reached when code is 0, that is, when layoutId is not a key of the table. The caller then
    // gets null rather than an exception.
    return null;
  }

  /**
   * The overload for a layout with several root views. It returns null for a null or empty array.
   * For a layout in the table, it checks only the first view's tag and throws RuntimeException if
   * that tag is null. Every path that does not throw returns null without constructing a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty array and a null array is never
    // dereferenced.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 from get means the layout is not in the table, and the tag
    // is then not inspected.
    int code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // Only the first view's tag is read; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for layouts not in the table and for known layouts whose first view has a tag.
    return null;
  }
}
