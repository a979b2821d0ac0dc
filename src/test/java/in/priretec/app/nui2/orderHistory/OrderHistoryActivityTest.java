package in.priretec.app.nui2.orderHistory;

import static home.Screens.onScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.TestBackend;
import in.priretec.app.R;
import in.priretec.app.nui2.orderHistory.fragments.OrderHistoryFailFragment;
import in.priretec.app.nui2.orderHistory.fragments.OrderHistorySuccessFragment;

/** Order history from the stand-in server: paid and pending orders by year, and a recurring order's renewals. */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryActivityTest {

    @BeforeClass
    public static void startBackend() {
        // One backend serves every test in the class, which is why each test signs in with a
        // different number.
        TestBackend.start();
    }

    /**
     * Polls for up to 15 seconds of wall-clock time. Each round measures and lays out the whole
     * window at 1080x1920, so the RecyclerViews bind their rows. It then runs the queued
     * main-thread work, which delivers the network responses, and sleeps 10 ms so background
     * threads can move on. After the loop the condition is checked once more, so a late success
     * still passes and a timeout fails with "timed out".
     */
    private static void waitUntil(Activity activity, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            View root = activity.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Returns null until a fragment of the given class is attached, which lets the wait conditions
     * run before the tabs exist.
     */
    private static RecyclerView list(OrderHistoryActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    private static int count(RecyclerView list) {
        // A missing list counts as zero rows, so the polling in open never throws while the tabs
        // are still being built.
        return list == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Lays the list out first because findViewHolderForAdapterPosition returns null for rows that
     * have not been laid out. A position whose row falls outside the 1920-pixel height would still
     * give null here and throw.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Signs in before building the activity so the first request carries that user. The method
     * returns only once both tabs have at least one row.
     */
    private static OrderHistoryActivity open(String mobile) throws InterruptedException {
        TestBackend.signIn(RuntimeEnvironment.getApplication(), mobile);
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitUntil(activity, () -> count(list(activity, OrderHistorySuccessFragment.class)) > 0
                && count(list(activity, OrderHistoryFailFragment.class)) > 0);
        return activity;
    }

    @Test
    public void theTabsShowThisYearsPaidAndPendingOrders() throws Exception {
        OrderHistoryActivity activity = open("9870000031");

        RecyclerView paid = list(activity, OrderHistorySuccessFragment.class);
        assertEquals(2, count(paid));
        assertTrue(onScreen(paid) && onScreen(paid.getChildAt(1)));
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        assertTrue(onScreen(list(activity, OrderHistoryFailFragment.class).getChildAt(0)));
        assertEquals("Order Id: ord-5001", text(paid, 0, R.id.orderId));
        assertEquals("Basic Monthly", text(paid, 0, R.id.packageTitle));
        assertEquals("\u20b9 99", text(paid, 0, R.id.listedPrice));
        assertEquals("RAZOR PAY", text(paid, 0, R.id.paymentGateway));
        // The second paid order is the recurring one, and a later test opens its renewals from
        // this row.
        assertEquals(View.VISIBLE, row(paid, 1).findViewById(R.id.recurringLabel).getVisibility());
        RecyclerView pending = list(activity, OrderHistoryFailFragment.class);
        assertEquals(1, count(pending));
        assertEquals("Order Id: ord-5003", text(pending, 0, R.id.orderId));
    }

    @Test
    public void pickingAnEarlierYearReloadsThatYearsOrders() throws Exception {
        OrderHistoryActivity activity = open("9870000032");
        RecyclerView paid = list(activity, OrderHistorySuccessFragment.class);
        Spinner years = ((View) paid.getParent()).findViewById(R.id.spinnerYear);

        // The selection index is the year's offset from 2015, so the spinner's positions are taken
        // to list years upward from 2015. The year is taken 400 days back in UTC.
        years.setSelection(ZonedDateTime.now(ZoneOffset.UTC).minusDays(400).getYear() - 2015);
        // The paid list is captured before the selection, so the wait confirms that this same list
        // is refilled with exactly one order.
        waitUntil(activity, () -> count(paid) == 1);

        assertEquals("Order Id: ord-5004", text(paid, 0, R.id.orderId));
    }

    @Test
    public void aRecurringOrderOpensItsPaidRenewals() throws Exception {
        OrderHistoryActivity activity = open("9870000033");
        RecyclerView paid = list(activity, OrderHistorySuccessFragment.class);

        row(paid, 0).performClick();
        // A click on the first row, which is not recurring, must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        row(paid, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("ord-5002", intent.getStringExtra("orderID"));

        // The renewals screen is built from the exact intent the row click produced, so its
        // orderID extra drives what it loads.
        OrderHistoryRecurringActivity renewals = Robolectric.buildActivity(OrderHistoryRecurringActivity.class, intent).setup().get();
        RecyclerView list = renewals.findViewById(R.id.recyclerView);
        waitUntil(renewals, () -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = texts(row(list, 0), new ArrayList<>());
        // containsAll makes the check independent of layout order. The message prints every text
        // in the row when it fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Order Id: rec-7001-1", "Status: PAID", "Premium Monthly (Auto-renew)")));
    }

    @Test
    public void withoutASignedInUserNoOrdersShow() throws Exception {
        // No sign-in happens here, so the wait ends when the paid tab shows its no-data view
        // rather than any rows.
        OrderHistoryActivity activity = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitUntil(activity, () -> list(activity, OrderHistorySuccessFragment.class) != null
                && ((View) list(activity, OrderHistorySuccessFragment.class).getParent()).findViewById(R.id.noDataView).getVisibility() == View.VISIBLE);

        assertEquals(0, count(list(activity, OrderHistorySuccessFragment.class)));
    }

    @Test
    public void theRecurringScreenClosesWithoutAnOrder() {
        OrderHistoryRecurringActivity screen = Robolectric.buildActivity(OrderHistoryRecurringActivity.class).setup().get();

        // Built without an intent extra, the renewals screen finishes during setup.
        assertTrue(screen.isFinishing());
    }

    /**
     * Walks the view tree depth-first and adds each TextView's text before it looks at any
     * children, so the texts come out in layout order.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
