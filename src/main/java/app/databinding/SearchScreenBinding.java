/*
 * Exposes sixteen views of a search screen as final public fields: an AppBarLayout, a search card
 * with its EditText and two icons, two LinearLayouts, three RecyclerViews, a CustomProgressBar,
 * four RelativeLayouts and a title TextView. Callers read these fields directly. The views come
 * only through the protected constructor, which sets each one once after passing the binding
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import in.priretec.app.plugins.CustomProgressBar;

public abstract class SearchScreenBinding extends ViewDataBinding {

  public final AppBarLayout appBarLayout;

  public final CardView searchCard;

  public final EditText searchInput;

  public final ImageView searchIcon;

  public final ImageView clearIcon;

  public final LinearLayout filterContainer;

  public final LinearLayout resultsContainer;

  public final RecyclerView resultsList;

  public final CustomProgressBar loadingIndicator;

  public final RecyclerView suggestionsList;

  public final RecyclerView historyList;

  public final RelativeLayout headerContainer;

  public final RelativeLayout emptyContainer;

  public final RelativeLayout footerContainer;

  public final RelativeLayout errorContainer;

  public final TextView titleText;

  /**
   * Several parameters share a type: two ImageViews, two LinearLayouts, three RecyclerViews and
   * four RelativeLayouts. A subclass that passes them in the wrong order still compiles but fills
   * the wrong fields, so the order here is the contract.
   */
  protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CardView searchCard, EditText searchInput, ImageView searchIcon,
      ImageView clearIcon, LinearLayout filterContainer, LinearLayout resultsContainer,
      RecyclerView resultsList, CustomProgressBar loadingIndicator, RecyclerView suggestionsList,
      RecyclerView historyList, RelativeLayout headerContainer, RelativeLayout emptyContainer,
      RelativeLayout footerContainer, RelativeLayout errorContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.searchCard = searchCard;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.clearIcon = clearIcon;
    this.filterContainer = filterContainer;
    this.resultsContainer = resultsContainer;
    this.resultsList = resultsList;
    this.loadingIndicator = loadingIndicator;
    this.suggestionsList = suggestionsList;
    this.historyList = historyList;
    this.headerContainer = headerContainer;
    this.emptyContainer = emptyContainer;
    this.footerContainer = footerContainer;
    this.errorContainer = errorContainer;
    this.titleText = titleText;
  }
}
