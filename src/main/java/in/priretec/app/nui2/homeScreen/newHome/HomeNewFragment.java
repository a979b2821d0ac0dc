/*
 * Hosts the home screen's tab bar and swaps the content area below it to match the selected tab.
 * onCreateView seeds the tab list with one built-in Premium tab, builds the tab layout and its
 * selection listener through setupTabs, then requests more tabs from the server. When those
 * arrive, addTabs appends them and shows a one-time hint, and handleFcmData may jump to a tab
 * named in the dataFromFCM arguments. The tabs list and the tab layout stay aligned by index,
 * because the selection listener maps tab.getPosition() straight into tabs to choose the content
 * fragment.
 */
package in.priretec.app.nui2.homeScreen.newHome;

import session.HomeSessionManager;

import u99.U99Fragment;

import api.ApiRequestBuilder;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.velvirel.android.Velvirel;

import guide.GuideOverlay;

import errors.ApiError;

import dialogs.FlauntPromptDialog;

import rating.RatingPrompter;

import showcase.ShowcaseRequest;
import showcase.ShowcaseTargets;

import shapes.ShowcaseCircleShape;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateNotificationCountEvent;
import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.priretec.PriretecFragment;
import in.priretec.app.nui2.homeScreen.newHome.flaunt.FlauntFragment;
import in.priretec.app.nui2.homeScreen.newHome.imli.ImliFragment;
import in.priretec.app.nui2.homeScreen.newHome.quavaVo.QuavaVoFragment;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import nordenix.NordeNixFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.databinding.HomeTabItemBinding;
import app.databinding.HomeFragmentBinding2;

public class HomeNewFragment extends Fragment {
    /**
     * Static, so every instance shares it and other classes can read it. The selection listener
     * sets it to the selected tab's canvas code, and onCreateView resets it to DEFAULT, which
     * matches the built-in first tab.
     */
    public static String canvasCode = "DEFAULT";
    /**
     * Parallel to the tab layout: entry i describes the tab at position i, and index 0 is the
     * built-in Premium tab. setupTabs and addTabs add to the layout and to this list in the same
     * order. onTabSelected indexes this list by tab position, so adding to one without the other
     * would load the wrong content or throw.
     */
    ArrayList<HomeTabPojo> tabs = new ArrayList<HomeTabPojo>();
    /**
     * Set in onCreateView; every method that touches the tab layout needs the view to exist.
     */
    private HomeFragmentBinding2 binding;
    private FirebaseRemoteConfig remoteConfig;

    /**
     * Appends server tabs after the ones already present, one layout tab and one list entry per
     * item, in the same order, so positions keep matching indexes. With tabs [Premium] and a
     * response of [A, B], the layout shows Premium, A, B at positions 0, 1, 2, and tabs.get(2) is
     * B.
     */
    private void addTabs(List<HomeTabPojo> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(i).getTitle()));
            this.tabs.add(tabs.get(i));
        }

        // The hint anchors on the whole tab layout, which is why showTabHint zeroes the padding
        // and circle size for the HOME_TAB key.
        showTabHint(binding.tabLayout, "HOME_TAB");
    }

    /**
     * Requests the tab list as a pageable response. Success goes to onTabsLoaded and failure to
     * onLoadError, which does nothing, so on error only the built-in tab remains.
     */
    private void loadTabs() {
        new ApiRequestBuilder(requireActivity())
                .setUrl(ApiEndpoints.HOME_TABS)
                .setMethod(0)
                .setResponseType(new TypeToken<PageableResponse<HomeTabPojo>>() {
                }.getType())
                .onSuccess(response -> onTabsLoaded((PageableResponse<HomeTabPojo>) response))
                .onError(HomeNewFragment::onLoadError)
                .execute();
    }

    /**
     * handleFcmData runs only after the server tabs are appended, because the tabs it searches for
     * by type or canvas code exist only from this point.
     */
    private void onTabsLoaded(PageableResponse<HomeTabPojo> response) {
        addTabs(response.getContent());
        handleFcmData();
    }

    private static void onLoadError(ApiError error) {

    }

    /**
     * Fetches remote config with a minimum interval of zero seconds, so it ignores how recently
     * the last fetch happened. After a successful fetch it calls fetchAndActivate to make fetched
     * values active. Failures, and exceptions thrown while starting the fetch, are only printed.
     */
    private void fetchRemoteConfig() {
        try {
            remoteConfig.fetch(0)
                    .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                remoteConfig.fetchAndActivate();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a one-off explanatory overlay anchored on the given view, with its text chosen by the
     * tutorial key: HOME_TAB, or one of the canvas codes FIRANGII, SPECIALS, FLAUNT and IMLI. An
     * empty key, any other key, or a false result from Utils.markTutorialShown shows nothing. The
     * overlay is posted to appear 500 ms later rather than shown at once.
     */
    private void showTabHint(View tab, String tutorial) {
        try {

            // Tab canvas codes are passed in directly as keys, so a tab without one stops here.
            if (tutorial == null || tutorial.equalsIgnoreCase("")) {
                return;
            }

            final HomeTabItemBinding view = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout._home_tab_item, null, false);

            // Only a true result lets the hint continue.
            boolean show = Utils.markTutorialShown(requireContext(), tutorial);

            if (!show) {
                return;
            }

            // Defaults used by the four canvas hints: 5 dp padding around the anchor and 15 dp for
            // both circle-shape size parameters. The HOME_TAB branch overrides all three with 0.
            int paddingVer = Utils.dpToPx(5);
            int paddingHor = Utils.dpToPx(5);
            int scaleFor = Utils.dpToPx(15);

            if (tutorial.equalsIgnoreCase("HOME_TAB")) {
                // Each branch fills the English line and its Hindi counterpart on the inflated
                // overlay layout.
                view.textEnglish.setText("Slide through different tabs to explore the plethora of contents only on PRIRETEC");
                view.textHindi.setText("PRIRETEC \u092a\u0930 \u092d\u0930\u092a\u0942\u0930 \u092e\u0928\u094b\u0930\u0902\u091c\u0928 \u0914\u0930 \u092c\u0939\u0941\u0924 \u0938\u093e\u0930\u0947 \u0935\u0947\u092c \u0938\u0940\u0930\u0940\u091c\u093c \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0939\u093e\u0908\u0932\u093e\u0907\u091f \u0915\u093f\u090f \u0917\u092f\u0947 \u0938\u0947\u0915\u094d\u0936\u0928 \u0915\u0947 tabs \u092a\u0930 tap \u0915\u0930\u093f\u090f");
                paddingVer = 0;
                paddingHor = 0;
                scaleFor = 0;

            } else if (tutorial.equalsIgnoreCase("FIRANGII")) {
                view.textEnglish.setText("Watch Hindi-Dubbed Exclusive International shows (Korean, Turkish, Mandarin etc) in FIRANGII.");
                view.textHindi.setText("\u0926\u0947\u0916\u093f\u090f \u0939\u093f\u0928\u094d\u0926\u0940 \u0921\u092c \u0907\u0902\u091f\u0930\u0928\u0947\u0936\u0928\u0932 \u0936\u094b\u091c\u093c ( \u0915\u094b\u0930\u093f\u092f\u0928, \u091f\u0930\u094d\u0915\u093f\u0936, \u091a\u093e\u0907\u0928\u0940\u091c\u093c \u0914\u0930 \u092d\u0940 \u092c\u0939\u0941\u0924) FIRANGII \u092e\u0947\u0902");
            } else if (tutorial.equalsIgnoreCase("SPECIALS")) {
                view.textEnglish.setText("Watch Premium Web Series and Short films in SATRANGII.");
                view.textHindi.setText("SATARANGII \u092e\u0947\u0902 \u0926\u0947\u0916\u093f\u090f \u092a\u094d\u0930\u0940\u092e\u093f\u092f\u092e \u0935\u0947\u092c \u0938\u0940\u0930\u0940\u091c \u0914\u0930 \u0936\u0949\u0930\u094d\u091f \u092b\u093f\u0932\u094d\u092e\u094d\u0938");
            } else if (tutorial.equalsIgnoreCase("FLAUNT")) {
                view.textEnglish.setText("Lifestyle and Athleisure Videos.");
                view.textHindi.setText("\u092b\u093c\u0948\u0936\u0928 \u0914\u0930 \u0932\u093e\u0907\u092b\u093c\u0938\u094d\u091f\u093e\u0907\u0932 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0935\u0940\u0921\u093f\u092f\u094b\u091c\u093c \u0926\u0947\u0916\u093f\u092f\u0947 FLAUNT \u092e\u0947\u0902");
            } else if (tutorial.equalsIgnoreCase("IMLI")) {
                view.textEnglish.setText("Listen to Audio Stories and Podcasts in Imli.");
                view.textHindi.setText("\u0938\u0941\u0928\u093f\u090f \u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u0911\u0921\u093f\u092f\u094b \u0938\u094d\u091f\u094b\u0930\u0940\u091c\u093c \u0914\u0930 \u092a\u0949\u0921\u0915\u093e\u0938\u094d\u091f\u094d\u0938 IMLI \u092e\u0947\u0902");
            } else {
                // Keys outside the five known ones show no hint.
                return;
            }

            // Reads the guide field at click time, after showShowcase has assigned it; the null
            // check covers a click before any overlay exists.
            view.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (guide != null) {
                        guide.dismiss();
                    }
                }
            });

            // Raw list handed to setOptions, holding only the DEFAULT target option.
            List targetList = new ArrayList<>();
            targetList.add(ShowcaseTargets.ShowcaseTargetList.DEFAULT);

            // Copied into final locals because the lambda below may capture only effectively final
            // variables, and the three paddings are reassigned above.
            final int finalPaddingVer = paddingVer;
            final int finalPaddingHor = paddingHor;
            final int finalScaleFor = scaleFor;

            // The no-argument Handler posts to the looper of the thread calling showTabHint. If
            // that thread has no looper, the constructor throws and the catch below prints it.
            new Handler().postDelayed(() -> showShowcase(tab, view, finalScaleFor, finalPaddingHor, finalPaddingVer, targetList), 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a GuideOverlay with a single request: anchored on the tab, drawing the inflated hint
     * layout, with a circle shape sized by scaleFor, the given paddings and the target options. It
     * is cancelable and uses the colorPrimaryTransparent background. The shown overlay is stored
     * in guide so the close button can dismiss it.
     */
    private void showShowcase(View tab, HomeTabItemBinding view, int scaleFor, int paddingHor, int paddingVer, List targetList) {
        try {
            guide = GuideOverlay.Companion.with(this)
                    .setRequests(Collections.singletonList(new ShowcaseRequest.ShowcaseRequestBuilder()
                            .setAnchor(tab)
                            .setOverlay(view.getRoot())
                            .setShape(new ShowcaseCircleShape(scaleFor, scaleFor, 2.0f))
                            .setHorizontalPadding(paddingHor)
                            .setVerticalPadding(paddingVer)
                            .setOptions(targetList)
                            .build()))
                    .setCancelable(true)
                    .setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryTransparent))
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both selectors select the tab at position i; handleFcmData posts them with a 200 ms delay.
     */
    private void selectQuavaVoTab(int i) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
    }

    private void selectCanvasTab(int i) {
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(i));
    }

    /**
     * Acts on notification data passed in the fragment arguments under dataFromFCM. Type LIVE_PAGE
     * selects the tab whose entry has type H_LIVE_SHOWS; type TAB_LANDING selects the tab whose
     * entry's canvas code matches the data's canvasCode. Any other or missing type, or a missing
     * map, leaves the tabs as they are. A null arguments bundle throws, and the outer catch
     * swallows it silently.
     */
    private void handleFcmData() {
        try {
            HashMap<String, String> dataFromFcm = (HashMap<String, String>) getArguments().getSerializable("dataFromFCM");

            if (dataFromFcm == null) {
                return;
            }

            String type = dataFromFcm.get("type");

            // This local shadows the static canvasCode field; it only picks the target tab and
            // never changes the field.
            String canvasCode = dataFromFcm.get("canvasCode");

            if (type == null || type.equalsIgnoreCase("")) {
                return;
            } else {
                // Empty branch: only these two types continue past this check.
                if (type.equalsIgnoreCase("LIVE_PAGE") || type.equalsIgnoreCase("TAB_LANDING")) {
                } else {
                    return;
                }

                // Removed before acting on it, so a later call with the same arguments bundle does
                // not jump to the tab again.
                getArguments().remove("dataFromFCM");

                try {
                    if (type.equalsIgnoreCase("LIVE_PAGE")) {
                        // Layout positions are found by matching the tab text to the entry's
                        // title, ignoring case. The inner break stops at the first matching
                        // position, but the outer loop continues, so each H_LIVE_SHOWS entry posts
                        // its own selection. Example: with tabs [Premium, Live], where Live has
                        // type H_LIVE_SHOWS, position 1 is selected after 200 ms.
                        for (HomeTabPojo t : tabs) {
                            if (t.getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())) {
                                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                                    if (binding.tabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(t.getTitle())) {
                                        final int tabIndex = i;
                                        new Handler().postDelayed(() -> selectQuavaVoTab(tabIndex), 200);
                                        break;
                                    }
                                }
                            }
                        }
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (type.equalsIgnoreCase("TAB_LANDING")) {
                        for (HomeTabPojo t : tabs) {
                            // An entry whose canvas code is null throws here, and the catch ends
                            // the search; a null canvasCode from the data matches nothing. Data
                            // with canvasCode DEFAULT selects the built-in Premium tab at position
                            // 0.
                            if (t.getCanvasCode().equalsIgnoreCase(canvasCode)) {
                                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                                    if (binding.tabLayout.getTabAt(i).getText().toString().equalsIgnoreCase(t.getTitle())) {
                                        final int tabIndex = i;
                                        new Handler().postDelayed(() -> selectCanvasTab(tabIndex), 200);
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
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Shows PriretecFragment for tabs.get(0) in the frameLayout container, adds a layout tab for
     * each current entry, registers the selection listener, then selects tab 0. It needs tabs to
     * hold at least one entry: tabs.get(0) throws on an empty list, and nothing here catches it.
     */
    public void setupTabs() {
        Bundle bundle = new Bundle();
        // Each content fragment receives its tab entry as Gson JSON under the DATA argument key.
        bundle.putString("DATA", new Gson().toJson(tabs.get(0)));

        Fragment fragment = new PriretecFragment();
        fragment.setArguments(bundle);

        // The replacement goes through the activity's fragment manager rather than this fragment's
        // child manager, and commit() applies it asynchronously.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment, "Priretec Fragment");
        transaction.commit();

        // Adding the first tab to an empty TabLayout selects it immediately, before the listener
        // below is registered, so onTabSelected never runs for this initial tab.
        for (int i = 0; i < tabs.size(); i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(tabs.get(i).getTitle()));
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    // Paints the selected tab with colorPrimary first, at alpha 60 out of 255. If
                    // the tab's own theme color below cannot be applied, this stays as the
                    // fallback.
                    GradientDrawable shapeDrawable = new GradientDrawable();
                    shapeDrawable.setShape(GradientDrawable.RECTANGLE);
                    shapeDrawable.setCornerRadius(Utils.dpToPx(12));
                    shapeDrawable.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                    shapeDrawable.setAlpha(60);
                    tab.view.setBackground(shapeDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //Change tab indicator as per tab selected
                try {
                    // The primary-colored indicator and selected text are set first for the same
                    // reason: the themed colors later in this method replace them only if parsing
                    // succeeds.
                    binding.tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                    binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.grey_h1), ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                } catch (Exception e) {

                }
                try {
                    // The position indexes tabs directly, which relies on the list and the layout
                    // being aligned.
                    HomeTabPojo data = tabs.get(tab.getPosition());

                    int position = tab.getPosition();

                    //Change global canvas code
                    try {
                        canvasCode = data.getCanvasCode();
                    } catch (Exception e) {
                    }

                    //Change tab background as per tab selected
                    try {
                        GradientDrawable shapeDrawable1 = new GradientDrawable();
                        shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
                        shapeDrawable1.setCornerRadius(Utils.dpToPx(12));
                        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                        // IllegalArgumentException otherwise. If the theme color is missing or
                        // unparsable, the catch leaves the colorPrimary background in place.
                        shapeDrawable1.setColor(Color.parseColor(data.getColorTheme().getAppCode().trim()));
                        shapeDrawable1.setAlpha(60);
                        tab.view.setBackground(shapeDrawable1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The selected entry reaches the shared session singleton before its content
                    // fragment is created.
                    HomeSessionManager.getInstance().setSelectedTab(data);

                    // Types are compared with the HomeType constant names, ignoring case. Each
                    // matching branch replaces the content area with the fragment for that type
                    // and passes the entry as DATA.
                    if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_PRIRETEC.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new PriretecFragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Priretec Fragment");
                        transaction.commit();
                    } else if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_IMLI.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new ImliFragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Imli Fragment");
                        transaction.commit();
                    } else if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_LIVE_SHOWS.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new QuavaVoFragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Live Fragment");
                        transaction.commit();
                    } else if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name())) {
                        // Flaunt content is not shown straight away: the dialog asks first, and
                        // the previous content fragment stays until the user confirms.
                        new FlauntPromptDialog(requireContext(), binding.rootLayout, new FlauntPromptDialog.FlauntPromptListener() {
                            @Override
                            public void onCancel() {
                                //cancel
                                try {
                                    // Cancelling selects tab 0, which runs onTabSelected again for
                                    // the built-in tab and restores its content and colors.
                                    binding.tabLayout.getTabAt(0).select();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onConfirm() {
                                //ok
                                try {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                                    Fragment fragment = new FlauntFragment();
                                    fragment.setArguments(bundle);

                                    FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frameLayout, fragment, "Falunt Fragment");
                                    transaction.commit();

                                    // The Flaunt hint appears only here, after confirmation, which
                                    // is why the general hint call below skips Flaunt tabs.
                                    showTabHint(tab.view, data.getCanvasCode());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }).show();
                    } else if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_U99.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new U99Fragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Ullu 99 Fragment");
                        transaction.commit();
                    } else if (tabs.get(position).getType().equalsIgnoreCase(HomeType.H_RENT.name())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new NordeNixFragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Rent Fragment");
                        transaction.commit();
                    } else {
                        // An unknown tab type falls back to the Priretec content.
                        Bundle bundle = new Bundle();
                        bundle.putString("DATA", new Gson().toJson(tabs.get(position)));

                        Fragment fragment = new PriretecFragment();
                        fragment.setArguments(bundle);

                        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.frameLayout, fragment, "Priretec Fragment");
                        transaction.commit();
                    }

                    //Change tab indicator as per tab selected
                    binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor(data.getColorTheme().getAppCode().trim()));
                    // The themed indicator and text colors sit outside any inner try. If the theme
                    // color cannot be parsed, the outer catch skips the hint below, and the
                    // indicator keeps the colorPrimary set at the start.
                    binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.grey_h1), Color.parseColor(data.getColorTheme().getAppCode().trim()));

                    try {
                        // The canvas code is the hint key, so only tabs whose canvas code is one
                        // of showTabHint's known keys get a hint.
                        if (!tabs.get(position).getType().equalsIgnoreCase(HomeType.H_FLAUNT.name())) {
                            showTabHint(tab.view, data.getCanvasCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Reset background of the unselected tab
                try {
                    // Unselected tabs go back to the black4 background at the same alpha of 60.
                    GradientDrawable shapeDrawable1 = new GradientDrawable();
                    shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
                    shapeDrawable1.setCornerRadius(Utils.dpToPx(12));
                    shapeDrawable1.setColor(ContextCompat.getColor(requireContext(), R.color.black4));
                    shapeDrawable1.setAlpha(60);
                    tab.view.setBackground(shapeDrawable1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Reselection does nothing. This includes the selectTab call at the end of setupTabs
            // for the already selected tab 0.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        try {
            // Tab 0 is already selected because it was added first, so this is a reselection and
            // onTabSelected does not run. Its background and text colors are therefore applied by
            // hand below.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0));

            try {
                GradientDrawable shapeDrawable1 = new GradientDrawable();
                shapeDrawable1.setShape(GradientDrawable.RECTANGLE);
                shapeDrawable1.setCornerRadius(Utils.dpToPx(12));
                shapeDrawable1.setColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
                shapeDrawable1.setAlpha(60);
                binding.tabLayout.getTabAt(0).view.setBackground(shapeDrawable1);
                binding.tabLayout.setTabTextColors(ContextCompat.getColor(requireContext(), R.color.grey_h1), ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The steps run in a fixed order. The built-in tab must be in tabs before setupTabs reads
        // tabs.get(0), and setupTabs must add it to the layout before loadTabs appends server tabs
        // after it.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false);


        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        // The tabs field outlives the view, so it is cleared to match the freshly inflated, empty
        // tab layout. Without this, a recreated view would start with stale entries at the wrong
        // indexes.
        tabs.clear();
        // Built-in first tab, always at position 0; cancelling the Flaunt dialog returns here.
        HomeTabPojo priretec = new HomeTabPojo();
        priretec.setCanvasCode("DEFAULT");
        priretec.setTitle("Premium");
        priretec.setType(HomeType.H_PRIRETEC.name());
        tabs.add(priretec);

        setupTabs();

        loadTabs();

        try {
            // This flag is read before fetchRemoteConfig runs below, so it uses whichever values
            // are active at this moment, not the ones fetched in this call.
            if (FirebaseRemoteConfig.getInstance().getBoolean(ApiEndpoints.DISABLE_VELVIREL)) {
                Velvirel.getInstance(getActivity()).setEnabled(false);
            } else {
                Velvirel.getInstance(getActivity()).setEnabled(true);
            }
            try {
                Utils.reportAppVersionToVelvirel(requireContext());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }

        fetchRemoteConfig();

        VersionChecker versionChecker = new VersionChecker(getActivity());
        versionChecker.check();

        RatingPrompter ratingPrompter = new RatingPrompter();
        ratingPrompter.maybeShow(getActivity());

        // Posted to the default EventBus; only subscribers registered for these event types react.
        EventBus.getDefault().post(new UpdateUserInfoEvent());

        try {
            EventBus.getDefault().post(new UpdateNotificationCountEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Resets the shared code to DEFAULT, the built-in tab's value, because the initial
            // selection of tab 0 never goes through onTabSelected and so never sets it.
            canvasCode = "DEFAULT";
        } catch (Exception e) {

        }

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // Resumes the shared session singleton each time the fragment returns to the
            // foreground; failures are only printed.
            HomeSessionManager.getInstance().resume();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Last overlay created by showShowcase, and null until one has been shown; the close button in
     * the hint layout dismisses whatever it refers to.
     */
    GuideOverlay guide;
}
