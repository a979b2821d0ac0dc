/*
 * Shows order history as two tabs, SUCCESS and FAIL, each backed by a page from TabPagerAdapter.
 * The tab layout and the pager are linked both ways: paging moves the tab indicator, and selecting
 * a tab sets the pager page. onCreate inflates the binding before init because both setup methods
 * use it.
 */
package in.priretec.app.nui2.orderHistory;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.tabs.TabLayout;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

import app.analytics.AnalyticsEvents;

import app.databinding.OrderHistoryBinding;

import app.orderhistory.ui.TabPagerAdapter;

public class OrderHistoryActivity extends AppCompatActivity {
    OrderHistoryBinding binding;

    private void setupAppBar() {
        binding.appBar.setOnBackPressedListener(new MyAppBar.OnBackPressedListener() {
            @Override
            public void onBackPressed() {
                // Back in the app bar simply closes this screen.
                finish();
            }
        });
    }

    private void init() {
        setupAppBar();
        setupTabs();
    }

    public void setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("SUCCESS"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("FAIL"));

        // With only the two tabs added above, the count is 2, so fixed mode is chosen; scrollable
        // mode applies only if more tabs are added before this check.
        if (binding.tabLayout.getTabCount() == 2)
            binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        else
            binding.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The adapter takes the tab count, so tabs must be added before this line for the pager to
        // get one page per tab.
        final TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager(), binding.tabLayout.getTabCount());

        binding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.pager.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_history);
        try {
            // Analytics errors are swallowed so a reporting failure cannot stop the screen from
            // loading.
            AnalyticsEvents.newBuilder(this).screenView("PastOrders Screen").build().sendEvent();
        } catch (Exception ignored) {
        }
        init();
    }
}
