package in.priretec.app.nui2.LoginAndRegistration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.databinding.MainContainerBinding;
import app.login.LoginFragment;
import appstate.AppStateMonitor;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.LoginSuccessAndRefreshPageEvent;
import in.priretec.app.CommonUtils.EventBusEvents.SocialLoginRequestEvent;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.AppleSignin.AppleSignInActivity;
import in.priretec.app.nui2.LoginAndRegistration.SocialLoginRegisterActivity.SocialLoginActivityReturnResult;
import in.priretec.app.nui2.LoginAndRegistration.truecallerSignIn.TruecallerSignInActivity;
import toast.ToastUtils;

/**
 * The sign-in screen that the rest of the app opens when a signed-out user needs an account. It
 * hosts LoginFragment (mobile number and OTP) in its container and starts the other sign-in
 * routes the fragment asks for. When any route ends signed in (LoginSuccessAndRefreshPageEvent),
 * the More menu is told through AppStateMonitor and this screen closes, returning the user where
 * they were.
 */
public class LoginOrRegistrationActivityNew extends AppCompatActivity {

    /**
     * Request code of the Apple, Google, Facebook and Truecaller screens started from here.
     */
    static final int SOCIAL_LOGIN_REQUEST = 101;

    MainContainerBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(LocaleUtils.applyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_or_registration_new);
        // A recreated screen keeps the fragment the system restored.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.mainContainer, new LoginFragment(), "LOGIN")
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted by LoginFragment once the user's details are loaded and stored, and by
     * onActivityResult for the other routes. The More menu rebuilds on the subscription state, as
     * it does on logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessAndRefreshPageEvent event) {
        AppStateMonitor.getInstance().setSubscriptionState(AppUtils.isSubscribed(this));
        setResult(ApiConstants.smallLimit);
        finish();
    }

    /**
     * Opens the screen of the sign-in route the user picked. Google and Facebook share one screen,
     * told which by its "mode" extra.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocialLoginRequested(SocialLoginRequestEvent event) {
        String provider = event.getProvider() == null ? "" : event.getProvider();
        Intent intent;
        switch (provider) {
            case "APPLE":
                intent = new Intent(this, AppleSignInActivity.class);
                break;
            case "TRUECALLER":
                intent = new Intent(this, TruecallerSignInActivity.class);
                break;
            case "GOOGLE":
            case "FACEBOOK":
                intent = new Intent(this, SocialLoginActivityReturnResult.class);
                intent.putExtra("mode", provider);
                break;
            default:
                return;
        }
        startActivityForResult(intent, SOCIAL_LOGIN_REQUEST);
    }

    /**
     * The route screens answer ApiConstants.smallLimit when the user is signed in and
     * ApiConstants.largeLimit, with a MESSAGE extra, when the route failed; the user then stays
     * here and can use the mobile number instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != SOCIAL_LOGIN_REQUEST) {
            return;
        }
        if (resultCode == ApiConstants.smallLimit) {
            EventBus.getDefault().post(new LoginSuccessAndRefreshPageEvent());
        } else if (resultCode == ApiConstants.largeLimit && data != null && data.getStringExtra("MESSAGE") != null) {
            ToastUtils.showError(this, data.getStringExtra("MESSAGE"));
        }
    }
}
