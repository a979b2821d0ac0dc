/*
 * Supplies the fragments for a tabbed pager. Position 0 gets a new OrderHistorySuccessFragment and
 * position 1 a new OrderHistoryFailFragment. The page count is the constructor's argument as
 * given.
 */
package app.orderhistory.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.priretec.app.nui2.orderHistory.fragments.OrderHistorySuccessFragment;
import in.priretec.app.nui2.orderHistory.fragments.OrderHistoryFailFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

  private Context context;
  int pageCount;

  public TabPagerAdapter(Context context, FragmentManager fragmentManager, int pageCount) {
    super(fragmentManager);
    this.context = context;
    this.pageCount = pageCount;
  }

  @Override
  public Fragment getItem(int position) {
    // FragmentPagerAdapter calls getItem only when it holds no fragment for that position, so each
    // call builds a new instance.
    switch (position) {

      case 0:
        return new OrderHistorySuccessFragment();
      case 1:
        return new OrderHistoryFailFragment();
      default:
        return null;
    }
  }

  @Override
  public int getCount() {
    return pageCount;
  }
}
