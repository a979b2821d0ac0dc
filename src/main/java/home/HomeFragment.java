/*
 * Hosts the home screen's tab strip and swaps one content fragment into llFragmentContainer for
 * each selected tab. onCreateView seeds homeTabs with a local default tab and builds the strip
 * through setupTabs. It then requests the server's tab list, which addTabs appends before
 * handleFcmData applies any pending push-notification deep link. homeTabs and the TabLayout are
 * kept in the same order, so a tab's position is also its index into homeTabs, and the selection
 * listener relies on that to pick the pojo, the fragment class and the theme colour. One-time
 * tutorial overlays for the strip and for certain tabs go through showTabTutorial and
 * showTutorialOverlay, while onCreateView also starts remote config, version, push-token and
 * event-bus work that runs independently of the tabs.
 */
package home;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tracking.AnalyticsTracker;

import api.RequestBuilder;

import appstate.AppStateMonitor;

import app.databinding.ButtonRowBinding;
import app.databinding.FragmentHomeNew2Binding;

import app.core.util.CensorWarningDialog2;

import app.fcm.FcmRegistrar;

import app.home3.FlauntHomeFragment;

import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.HomeType;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.quavavo.QuavaVoFragment;

import overlay.TutorialOverlay;

import overlayshape.RoundedShape;

import overlaytarget.TargetType;
import overlaytarget.TutorialTarget;

import nordenix.NordeNixFragment;

import com.android.volley.VolleyError;

import app.webview.fragment.Ullu99WebFragment;

public class HomeFragment extends Fragment {

    /**
     * Static, so one value is shared by every instance and can be read without a reference to the
     * fragment. onCreateView resets it to DEFAULT, which matches the seeded default tab, and each
     * tab selection overwrites it with that tab's canvas code.
     */
    public static String currentCanvasCode = "DEFAULT";

    /**
     * Assigned in onCreateView; every other method here reads it and so assumes the view has
     * already been created.
     */
    private FragmentHomeNew2Binding binding;
    /**
     * Holds the last overlay built by showTutorialOverlay. The overlay's button dismisses whatever
     * this holds at click time, and the field stays null until the first overlay is built.
     */
    TutorialOverlay tutorial;

    /**
     * Ordered tab descriptors: entry i describes tab i of binding.tabLayout. Index 0 is the local
     * default tab, and fetched tabs follow it in server order.
     */
    ArrayList<HomeTabPojo> homeTabs = new ArrayList<>();

    /**
     * Obtained and given XML defaults in onCreateView before fetchRemoteConfig uses it.
     */
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Selecting a different tab fires the strip's OnTabSelectedListener, so the content fragment
     * is swapped just as a user tap would swap it; selecting the current tab reaches only the
     * empty reselect callback.
     */
    private void selectLiveTab(int position) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
    }

    /**
     * Same selection path as selectLiveTab, used for canvas-code deep links.
     */
    private void selectLandingTab(int position) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
    }


    /**
     * Applies a deep link carried in the arguments under "dataFromFCM": "type" chooses the rule
     * and "canvasCode" names the target. Tabs are matched to strip positions by a case-insensitive
     * title comparison, so with titles Premium and Live a pojo titled "live" resolves to position
     * 1. Any exception, including one caused by missing arguments, ends the method silently.
     */
    private void handleFcmData() {
        try {
            // The cast is unchecked; a payload of another Serializable type throws
            // ClassCastException, which the outer catch swallows.
            HashMap<String, String> dataFromFcm = (HashMap<String, String>) getArguments().getSerializable("dataFromFCM");

            if (dataFromFcm == null)
                return;

            // Removing the entry makes the link one-shot: a later call finds null and returns at
            // the check above.
            getArguments().remove("dataFromFCM");

            String tabType = dataFromFcm.get("type");
            String canvasCode = dataFromFcm.get("canvasCode");

            if (tabType == null || tabType.equalsIgnoreCase(""))
                return;

            // Only these two link types are handled. Any other value is dropped, even though the
            // entry has already been removed.
            if (!(tabType.equalsIgnoreCase("LIVE_PAGE") || tabType.equalsIgnoreCase("TAB_LANDING")))
                return;

            try {
                // Every pojo of live-show type is checked. break leaves only the inner search, so
                // each matching pojo posts its own selection.
                if (tabType.equalsIgnoreCase("LIVE_PAGE")) {
                    for (HomeTabPojo temp : homeTabs) {
                        if (temp.getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())) {
                            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                                if (binding.tabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(temp.getTitle())) {
                                    int finalI = i;
                                    // The Handler is bound to the calling thread's looper, so the
                                    // selection runs 200 ms later, after the current work. finalI
                                    // exists because a lambda can only capture effectively final
                                    // locals.
                                    new Handler().postDelayed(() -> selectLiveTab(finalI), 200);
                                    break;
                                }
                            }
                        }
                    }

                    // Returns whether or not a live tab was found, so a LIVE_PAGE link never
                    // reaches the landing branch.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (tabType.equalsIgnoreCase("TAB_LANDING")) {

                    for (HomeTabPojo temp : homeTabs) {
                        // Matches on canvas code instead of type. A null canvasCode in the payload
                        // matches nothing, because equalsIgnoreCase returns false for a null
                        // argument.
                        if (temp.getCanvasCode().equalsIgnoreCase(canvasCode)) {
                            for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                                if (binding.tabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(temp.getTitle())) {
                                    int finalI = i;
                                    new Handler().postDelayed(() -> selectLandingTab(finalI), 200);
                                    break;
                                }
                            }
                        }
                    }
                    return;
                }
                getArguments().remove("dataFromFCM");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Appends each fetched tab to the strip and to homeTabs in the same step, which keeps strip
     * position i aligned with homeTabs.get(i) after the default entry at index 0. With the default
     * tab and three fetched tabs, both end with four entries. The strip-wide HOME_TAB tutorial is
     * then requested, anchored on the whole TabLayout.
     */
    private void addTabs(List<HomeTabPojo> tabPojos) {
        for (int i = 0; i < tabPojos.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabPojos.get(i).getTitle()));
            homeTabs.add(tabPojos.get(i));
        }
        showTabTutorial(binding.tabLayout, "HOME_TAB");
    }

    /**
     * Requests the full tab list; 0 is the value of Volley's Request.Method.GET. The anonymous
     * TypeToken subclass keeps the generic PageableResponse<HomeTabPojo> type available at runtime
     * so the response can be mapped to it. Results arrive through onHomeTabsLoaded or
     * onHomeTabsError.
     */
    private void fetchHomeTabs() {
        new RequestBuilder<PageableResponse<HomeTabPojo>>(requireActivity())
                .setUrl(ApiConstants.homeTabAllUrl)
                .setMethod(0)
                .setType(new TypeToken<PageableResponse<HomeTabPojo>>() {
                }.getType())
                .setListener(this::onHomeTabsLoaded)
                .setErrorListener(HomeFragment::onHomeTabsError)
                .execute();
    }

    /**
     * handleFcmData runs here, after addTabs, because deep links are resolved against fetched
     * tabs, and those exist only once this response has been added.
     */
    private void onHomeTabsLoaded(PageableResponse<HomeTabPojo> response) {
        addTabs(response.getContent());
        handleFcmData();

    }

    /**
     * Nothing is done on failure, so the strip keeps only the default tab added in onCreateView.
     */
    private static void onHomeTabsError(VolleyError error) {
    }

    /**
     * A cache expiration of 0 asks for fresh values on every call, and on success activateFetched
     * makes them the values that getters return. Passing getActivity() ties the listener to that
     * activity. Because the fetch completes asynchronously, values read earlier in onCreateView
     * come from defaults or from an earlier activation.
     */
    private void fetchRemoteConfig() {
        try {
            remoteConfig.fetch(0).addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        remoteConfig.activateFetched();

                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-time explanatory overlay for a tab or for the whole strip. type is either
     * HOME_TAB or, when called from the selection listener, a tab's canvas code, so only canvas
     * codes with a text branch below produce an overlay. AppUtils.tryMarkTutorialShown gates each
     * type, and when it returns false nothing is shown. The overlay itself is built 500 ms later
     * by showTutorialOverlay.
     */
    private void showTabTutorial(View tabView, String type) {
        try {
            if (type == null || type.equalsIgnoreCase(""))
                return;

            // Inflated before the gate so the branches can fill its text views; it is not attached
            // to any parent here.
            ButtonRowBinding liveTuorialView = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.home_tab_highlighted_view, null, false);

            if (!AppUtils.tryMarkTutorialShown(requireContext(), type))
                return;

            // Defaults for per-tab overlays: a 15 dp highlight margin and a 5 dp offset on each
            // axis, each converted to pixels by AppUtils.dpToPx.
            int extraHighlightDimen = AppUtils.dpToPx(15);
            int extraXDimen = AppUtils.dpToPx(5);
            int extraYDimen = AppUtils.dpToPx(5);

            if (type.equalsIgnoreCase("HOME_TAB")) {

                liveTuorialView.titleText.setText("Slide through different tabs to explore the plethora of contents only on EXAMPLETV");
                liveTuorialView.subtitleText.setText("EXAMPLETV \u092a\u0930 \u092d\u0930\u092a\u0942\u0930 \u092e\u0928\u094b\u0930\u0902\u091c\u0928 \u0914\u0930 \u092c\u0939\u0941\u0924 \u0938\u093e\u0930\u0947 \u0935\u0947\u092c \u0938\u0940\u0930\u0940\u091c\u093c \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0939\u093e\u0908\u0932\u093e\u0907\u091f \u0915\u093f\u090f \u0917\u092f\u0947 \u0938\u0947\u0915\u094d\u0936\u0928 \u0915\u0947 tabs \u092a\u0930 tap \u0915\u0930\u093f\u090f");

                // The strip-wide overlay uses no extra highlight margin or offset, unlike the
                // per-tab overlays.
                extraHighlightDimen = 0;
                extraXDimen = 0;
                extraYDimen = 0;

            } else if (type.equalsIgnoreCase("FIRANGII")) {

                liveTuorialView.titleText.setText("Watch Hindi-Dubbed Exclusive International shows (Korean, Turkish, Mandarin etc) in FIRANGII.");
                liveTuorialView.subtitleText.setText("\u0926\u0947\u0916\u093f\u090f \u0939\u093f\u0928\u094d\u0926\u0940 \u0921\u092c \u0907\u0902\u091f\u0930\u0928\u0947\u0936\u0928\u0932 \u0936\u094b\u091c\u093c ( \u0915\u094b\u0930\u093f\u092f\u0928, \u091f\u0930\u094d\u0915\u093f\u0936, \u091a\u093e\u0907\u0928\u0940\u091c\u093c \u0914\u0930 \u092d\u0940 \u092c\u0939\u0941\u0924) FIRANGII \u092e\u0947\u0902");

            } else if (type.equalsIgnoreCase("SPECIALS")) {

                liveTuorialView.titleText.setText("Watch Premium Web Series and Short films in SATRANGII.");
                liveTuorialView.subtitleText.setText("SATARANGII \u092e\u0947\u0902 \u0926\u0947\u0916\u093f\u090f \u092a\u094d\u0930\u0940\u092e\u093f\u092f\u092e \u0935\u0947\u092c \u0938\u0940\u0930\u0940\u091c \u0914\u0930 \u0936\u0949\u0930\u094d\u091f \u092b\u093f\u0932\u094d\u092e\u094d\u0938");

            } else if (type.equalsIgnoreCase("FLAUNT")) {

                liveTuorialView.titleText.setText("Lifestyle and Athleisure Videos.");
                liveTuorialView.subtitleText.setText("\u092b\u093c\u0948\u0936\u0928 \u0914\u0930 \u0932\u093e\u0907\u092b\u093c\u0938\u094d\u091f\u093e\u0907\u0932 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0935\u0940\u0921\u093f\u092f\u094b\u091c\u093c \u0926\u0947\u0916\u093f\u092f\u0947 FLAUNT \u092e\u0947\u0902");

            } else if (type.equalsIgnoreCase("IMLI")) {

                liveTuorialView.titleText.setText("Listen to Audio Stories and Podcasts in Imli.");
                liveTuorialView.subtitleText.setText("\u0938\u0941\u0928\u093f\u090f \u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u0911\u0921\u093f\u092f\u094b \u0938\u094d\u091f\u094b\u0930\u0940\u091c\u093c \u0914\u0930 \u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f\u094d\u0938 IMLI \u092e\u0947\u0902");

            } else {
                // Unknown types end here, before any listener or overlay is set up.
                return;
            }


            // The click reads tutorial when pressed, not when registered, because the overlay is
            // assigned later by showTutorialOverlay.
            liveTuorialView.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tutorial != null)
                        tutorial.dismiss();
                }
            });

            // Copies are needed because the delayed lambda can capture only effectively final
            // locals, and the three dimensions are reassigned above.
            int finalExtraHighlightDimen = extraHighlightDimen;
            int finalExtraXDimen = extraXDimen;
            int finalExtraYDimen = extraYDimen;

            // A single default target type is passed on; the raw List matches the raw parameter of
            // showTutorialOverlay.
            List types = new ArrayList<>();
            types.add(TargetType.Default.INSTANCE);

            // Waits 500 ms on the calling thread's looper before building the overlay.
            new Handler().postDelayed(() -> {
                showTutorialOverlay(tabView, liveTuorialView, finalExtraHighlightDimen, finalExtraXDimen, finalExtraYDimen, types);
            }, 500);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dimmed, cancelable overlay with a single target anchored on tabView. It draws the
     * inflated view's root and a rounded highlight whose two size arguments are the same margin.
     * The field is assigned before show() so the overlay's button can dismiss it. Failures are
     * printed and no overlay appears, for example when requireContext throws because the fragment
     * is no longer attached.
     */
    private void showTutorialOverlay(View tabView, ButtonRowBinding liveTuorialView, int finalExtraHighlightDimen, int finalExtraXDimen, int finalExtraYDimen, List types) {
        try {
            tutorial = TutorialOverlay.Companion.with(this)
                    .setTargets(Collections.singletonList(new TutorialTarget.Builder()
                            .setAnchor(tabView)
                            .setOverlay(liveTuorialView.getRoot())
                            .setShape(new RoundedShape(finalExtraHighlightDimen, finalExtraHighlightDimen, 2f))
                            .setOffsetX(finalExtraXDimen)
                            .setOffsetY(finalExtraYDimen)
                            .setTypes(types)
                            .build()))
                    .setCancelable(true)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dimmed_color_for_home_tutorial_view));

            tutorial.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_new2, container, false);

        remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults apply until fetched values are activated, so the analytics switch below reads
        // either these defaults or values activated by an earlier fetch.
        remoteConfig.setDefaults(R.xml.remote_config_default_values);

        // This locally built default tab is always index 0 and is what setupTabs shows first. Its
        // canvas code matches the value given to currentCanvasCode at the end of this method.
        HomeTabPojo defaultTabPojo = new HomeTabPojo();
        defaultTabPojo.setCanvasCode("DEFAULT");
        defaultTabPojo.setTitle("Premium");
        defaultTabPojo.setType(HomeType.H_PRIRETEC.name());
        // Clearing first keeps the default at index 0 when the view is recreated for the same
        // fragment instance, whose fields survive while the old tab strip does not.
        homeTabs.clear();
        homeTabs.add(defaultTabPojo);

        // setupTabs needs binding and the default entry, so it must come after both. fetchHomeTabs
        // then appends server tabs asynchronously.
        setupTabs();
        fetchHomeTabs();

        try {
            // Analytics is enabled only when the remote config flag is true and disabled
            // otherwise.
            if (FirebaseRemoteConfig.getInstance().getBoolean(ApiConstants.velvirelEnableKey)) {
                AnalyticsTracker.getInstance(getActivity()).setDisabled(false);
            } else {
                AnalyticsTracker.getInstance(getActivity()).setDisabled(true);
            }

            try {
                AppUtils.reportAppVersion(requireContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

        // Runs after the flag read above, so its result affects later reads, not this one.
        fetchRemoteConfig();
        VersionChecker versionChecker = new VersionChecker(getActivity());
        versionChecker.check();

        new FcmRegistrar().register(getActivity());

        // The event bus keeps sticky posts and delivers them to subscribers that register
        // afterwards, so screens created later still receive these events.
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UpdateUserInfoEvent());

        try {
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new UpdateNotificationCountEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            currentCanvasCode = "DEFAULT";
        } catch (Exception e) {

        }


        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Notifies AppStateMonitor each time the fragment resumes; failures are only printed.
            AppStateMonitor.getInstance().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the content for homeTabs.get(0) directly, creates one tab for each current homeTabs
     * entry, then attaches the selection listener that drives every later content swap. The
     * selected tab's pojo reaches each content fragment as Gson JSON under the argument key
     * "DATA". onCreateView calls this while homeTabs holds only the default entry.
     */
    public void setupTabs() {
        Bundle bundle = new Bundle();
        // At this point index 0 is the default entry, so this builds the same content the
        // listener's fallback branch would build.
        bundle.putString("DATA", new Gson().toJson(homeTabs.get(0)));
        Fragment currentFragment = new app.home2.HomeFragment();
        currentFragment.setArguments(bundle);
        // Add current fragment
        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
        // replace removes fragments already added to llFragmentContainer before adding this one,
        // and commit schedules the change rather than applying it at once.
        ft.replace(R.id.llFragmentContainer, currentFragment, "Priretec Fragment");
        ft.commit();

        for (int i = 0; i < homeTabs.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(homeTabs.get(i).getTitle()));
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Accent background at alpha 60 of 255, about 24 percent opacity. It is applied
                // before the tab's own theme colour is tried, so a tab without a parseable colour
                // keeps the accent.
                try {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(AppUtils.dpToPx(12));
                    shape.setColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
                    shape.setAlpha(60);
                    tab.view.setBackground(shape);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
                    binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.textColorPrimary), ContextCompat.getColor(requireContext(), R.color.colorAccent));
                } catch (Exception e) {

                }

                try {

                    // The position indexes homeTabs, relying on the aligned order built by
                    // setupTabs and addTabs.
                    HomeTabPojo pojoFromEvent = homeTabs.get(tab.getPosition());
                    int index = tab.getPosition();

                    try {
                        currentCanvasCode = pojoFromEvent.getCanvasCode();
                    } catch (Exception e) {

                    }
                    try {
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(AppUtils.dpToPx(12));
                        // Color.parseColor accepts forms such as "#FF5722" or "#80FF5722", and
                        // trim drops surrounding spaces that would make parsing fail. A missing or
                        // malformed theme falls into the catch and leaves the accent background
                        // from above.
                        shape.setColor(Color.parseColor(pojoFromEvent.getColorTheme().getAppCode().trim()));
                        shape.setAlpha(60);
                        tab.view.setBackground(shape);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // AppStateMonitor is told about the tab before its content is swapped.
                    AppStateMonitor.getInstance().setCurrentTab(pojoFromEvent);
                    // Dispatch is by the tab's type name, compared case-insensitively with
                    // HomeType names. Each branch builds a new fragment instance, so tab content
                    // is recreated on every selection rather than reused.
                    if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_PRIRETEC.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new app.home2.HomeFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Priretec Fragment");
                        ft.commit();
                    } else if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_IMLI.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new imli.HomeFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Imli Fragment");
                        ft.commit();
                    } else if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new QuavaVoFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Live Fragment");
                        ft.commit();
                    } else if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name())) {
                        // For this type the content is not swapped immediately;
                        // CensorWarningDialog2 is shown over rootLayout first. Its onContinue
                        // selects tab 0, which runs this listener again for the default tab. Its
                        // onCancel loads FlauntHomeFragment and then requests the tutorial for
                        // this tab's canvas code.
                        new CensorWarningDialog2(requireContext(), binding.rootLayout, new CensorWarningDialog2.CensorWarningListener() {
                            @Override
                            public void onContinue() {
                                try {
                                    binding.tabLayout.getTabAt(0).select();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel() {
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                                    Fragment currentFragment = new FlauntHomeFragment();
                                    currentFragment.setArguments(bundle);
                                    // Add current fragment
                                    FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                                    ft.replace(R.id.llFragmentContainer, currentFragment, "Falunt Fragment");
                                    ft.commit();
                                    showTabTutorial(tab.view, pojoFromEvent.getCanvasCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }).show();
                    } else if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_U99.name())) {

                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new Ullu99WebFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Ullu 99 Fragment");
                        ft.commit();
                    } else if (homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_RENT.name())) {

                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new NordeNixFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Rent Fragment");
                        ft.commit();
                    } else {
                        // Unrecognised types fall back to the same content fragment as the default
                        // tab.
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(homeTabs.get(index)));
                        Fragment currentFragment = new app.home2.HomeFragment();
                        currentFragment.setArguments(bundle);
                        // Add current fragment
                        FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.llFragmentContainer, currentFragment, "Priretec Fragment");
                        ft.commit();
                    }

                    // Same colour parsing as above, but outside its own try. If the theme colour
                    // is missing or malformed, the outer catch ends the handler here, so the
                    // indicator keeps the accent colour set earlier and no tutorial is requested.
                    binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(pojoFromEvent.getColorTheme().getAppCode().trim()));
                    binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.textColorPrimary), Color.parseColor(pojoFromEvent.getColorTheme().getAppCode().trim()));
                    try {
                        // This type is skipped here because its tutorial is requested from the
                        // dialog's onCancel callback.
                        if (!homeTabs.get(index).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name()))
                            showTabTutorial(tab.view, pojoFromEvent.getCanvasCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            // Clears the highlight of the tab being left by giving it a transparent rounded
            // background; the next selection sets the indicator and text colours.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                try {
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(AppUtils.dpToPx(12));
                    shape.setColor(ContextCompat.getColor(requireContext(), R.color.transparent));
                    shape.setAlpha(60);
                    tab.view.setBackground(shape);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reselection does nothing, so tapping the current tab does not rebuild its content.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is added after the tabs, and TabLayout selects the first tab added to an
        // empty strip. This call therefore finds tab 0 already selected and reaches only the empty
        // reselect callback. The first tab's highlight and text colours are applied by hand below,
        // and its content was committed at the top.
        try {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));
            try {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                shape.setCornerRadius(AppUtils.dpToPx(12));
                shape.setColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
                shape.setAlpha(60);
                binding.tabLayout.getTabAt(0).view.setBackground(shape);
                binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.textColorPrimary), ContextCompat.getColor(requireContext(), R.color.colorAccent));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
