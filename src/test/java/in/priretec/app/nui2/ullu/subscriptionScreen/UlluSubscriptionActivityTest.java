/*
 * Tests the partner plans screen. The test builds the activity, then polls the main looper until
 * the Gold plan fragment is added under its tag. Each fragment's private binding is read by
 * reflection. One test lays out the package list, checks the packages and features, and clicks the
 * first package to reach checkout. The other clicks the plans grid's fifth row and checks that the
 * Silver fragment's hidden-plans view shows.
 */
package in.priretec.app.nui2.ullu.subscriptionScreen;

import static home.Screens.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.databinding.GoldPlanBinding;
import app.databinding.GoldRedeemBindingBase;
import app.databinding.GridFormBinding;
import backend.TestBackend;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.PaymentGatewaysDialogActivity;

/** The partner plans screen: the Gold packages from the server; a package goes to checkout; Silver shows no plans. */
@RunWith(RobolectricTestRunner.class)
public class UlluSubscriptionActivityTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.start();
    }

    /**
     * Pre-order walk: a view's own text comes before its children's texts. Used to search a
     * package card for its name.
     */
    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void theGoldPlansShowAndAPackageGoesToCheckout() throws Exception {
        UlluSubscriptionActivity activity = Robolectric.buildActivity(UlluSubscriptionActivity.class).setup().get();
        Fragment gold = null;
        // Polls at most 500 times, running pending main-looper tasks and then sleeping 10 ms. That
        // gives the server reply more than five seconds to arrive and add the Gold fragment. The
        // loop stops as soon as the fragment is found.
        for (int i = 0; i < 500 && gold == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            gold = activity.getSupportFragmentManager().findFragmentByTag("GOLD_PLAN_FRAGMENT");
        }
        // A null here means the fragment never appeared within the polling budget.
        assertNotNull(gold);
        Field f = gold.getClass().getDeclaredField("binding");
        f.setAccessible(true);
        GoldPlanBinding binding = (GoldPlanBinding) f.get(gold);
        RecyclerView packages = binding.packagesList;
        // Checked before the manual layout below, so this reflects the screen's own layout.
        assertTrue(onScreen(packages) && onScreen(packages.getChildAt(0)));
        // Laid out at 1080 by 1920 so the list's item views exist for getChildAt and performClick.
        packages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        packages.layout(0, 0, 1080, 1920);

        // Two packages and three feature rows are expected from the server data.
        assertEquals(2, packages.getAdapter().getItemCount());
        assertEquals(3, binding.featuresContainer.getChildCount());
        View first = packages.getChildAt(0);
        // On failure, the message lists every text in the card.
        assertTrue(texts(first).toString(), texts(first).contains("Partner Gold Quarterly"));

        first.performClick();

        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentGatewaysDialogActivity.class.getName(), checkout.getComponent().getClassName());
        // The selected package travels as a JSON string extra. It is parsed here and its id is
        // compared.
        assertEquals("pp-gold-90", new com.google.gson.JsonParser().parse(checkout.getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE")).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void theSilverRowOpensTheSilverPlanWithItsPlansHidden() throws Exception {
        UlluSubscriptionActivity activity = Robolectric.buildActivity(UlluSubscriptionActivity.class).setup().get();
        // The same polling as above. The Gold fragment's arrival shows the plans have loaded
        // before the grid is used.
        for (int i = 0; i < 500 && activity.getSupportFragmentManager().findFragmentByTag("GOLD_PLAN_FRAGMENT") == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Fragment plans = activity.getSupportFragmentManager().findFragmentById(in.priretec.app.R.id.llMainContainer);
        Field f = plans.getClass().getDeclaredField("binding");
        f.setAccessible(true);

        ((GridFormBinding) f.get(plans)).fifthRow.performClick();
        // Runs the fragment transaction the click posted, so the tag lookup below can find the
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();

        // The tag must match the screen's tag string exactly, spelling included.
        Fragment silver = activity.getSupportFragmentManager().findFragmentByTag("SLIVER_PLAN_FRAGMENT");
        assertNotNull(silver);
        Field g = silver.getClass().getDeclaredField("binding");
        g.setAccessible(true);
        // For Silver, the plans are hidden and the view saying so is visible.
        assertEquals(View.VISIBLE, ((GoldRedeemBindingBase) g.get(silver)).plansHiddenView.getVisibility());
    }
}
