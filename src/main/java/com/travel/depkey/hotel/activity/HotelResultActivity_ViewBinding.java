/*
 * Binds HotelResultActivity's views to its fields and wires its click handlers, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id under a root
 * view, casts it to the field's type and stores it on the activity. For the seven clickable views
 * it also keeps its own reference and installs a DebouncingOnClickListener that calls the matching
 * activity method. unbind() undoes all of this in one pass: it nulls the activity's fields,
 * detaches those listeners and drops its own references, so it must come after the constructor and
 * may run only once.
 */
package com.travel.depkey.hotel.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.travel.depkey.R;
import com.travel.depkey.utilities.CustomEditText;
import com.travel.depkey.utilities.CustomTextView;

public class HotelResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private HotelResultActivity target;

  /**
   * Clickable views are kept here as well as on the activity, because unbind() nulls the
   * activity's fields before it removes the listeners.
   */
  private View ivBackView;

  private View ivHomeView;

  private View llSortView;

  private View llFilterView;

  private View llMapView;

  private View llListView;

  private View ivCloseSearchView;

  public HotelResultActivity_ViewBinding(HotelResultActivity target) {
    // The window's decor view is the lookup root, so every id must exist somewhere in the
    // activity's view hierarchy. Use this constructor only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public HotelResultActivity_ViewBinding(final HotelResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // the handler for that error. The raw view is then cast for the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // doClick ignores the clicked view, because the activity handler takes no parameters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // Views without a click handler are found and cast in one call, and the binding keeps no
    // reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", CustomTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.ivHome, "field 'ivHome' and method 'onHomeClick'");
    target.ivHome = Utils.castView(view, R.id.ivHome, "field 'ivHome'", AppCompatImageView.class);
    ivHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClick();
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.ivSort, "field 'ivSort'", AppCompatImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llSort, "field 'llSort' and method 'onSortClick'");
    target.llSort = Utils.castView(view, R.id.llSort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llFilter, "field 'llFilter' and method 'onFilterClick'");
    target.llFilter = Utils.castView(view, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick();
      }
    });
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.ivMap, "field 'ivMap'", AppCompatImageView.class);
    target.tvMap = Utils.findRequiredViewAsType(source, R.id.tvMap, "field 'tvMap'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llMap, "field 'llMap' and method 'onMapClick'");
    target.llMap = Utils.castView(view, R.id.llMap, "field 'llMap'", LinearLayout.class);
    llMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    target.ivList = Utils.findRequiredViewAsType(source, R.id.ivList, "field 'ivList'", AppCompatImageView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", CustomTextView.class);
    view = Utils.findRequiredView(source, R.id.llList, "field 'llList' and method 'onListClick'");
    target.llList = Utils.castView(view, R.id.llList, "field 'llList'", LinearLayout.class);
    llListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onListClick();
      }
    });
    // etSearch gets no listener here; only the close icon next to it is clickable through this
    // binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
    view = Utils.findRequiredView(source, R.id.ivCloseSearch, "field 'ivCloseSearch' and method 'onCloseSearch'");
    target.ivCloseSearch = Utils.castView(view, R.id.ivCloseSearch, "field 'ivCloseSearch'", AppCompatImageView.class);
    ivCloseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseSearch();
      }
    });
    // The remaining containers are field-only bindings; a wrong class here fails the cast when the
    // activity is created.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.flContainer, "field 'flContainer'", FrameLayout.class);
    target.llMapFragment = Utils.findRequiredViewAsType(source, R.id.llMapFragment, "field 'llMapFragment'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.llPreferedHotel = Utils.findRequiredViewAsType(source, R.id.llPreferedHotel, "field 'llPreferedHotel'", LinearLayout.class);
    target.llPreferedHotelItem = Utils.findRequiredViewAsType(source, R.id.llPreferedHotelItem, "field 'llPreferedHotelItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is cleared so the rest of the method can still
    // reach the activity. The null check makes a second call throw IllegalStateException instead
    // of silently doing nothing.
    HotelResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, whether or not it had a listener, so the activity stops
    // referring to views from this layout.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivHome = null;
    target.ivSort = null;
    target.tvSort = null;
    target.llSort = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.llFilter = null;
    target.ivMap = null;
    target.tvMap = null;
    target.llMap = null;
    target.ivList = null;
    target.tvList = null;
    target.llList = null;
    target.etSearch = null;
    target.ivCloseSearch = null;
    target.mRecyclerView = null;
    target.flContainer = null;
    target.llMapFragment = null;
    target.llSearch = null;
    target.llPreferedHotel = null;
    target.llPreferedHotelItem = null;

    // Listeners are removed through the binding's own references because the activity fields are
    // already null. Each anonymous listener captures the activity, so a listener left in place
    // would keep the activity reachable from its view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivHomeView.setOnClickListener(null);
    ivHomeView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llMapView.setOnClickListener(null);
    llMapView = null;
    llListView.setOnClickListener(null);
    llListView = null;
    ivCloseSearchView.setOnClickListener(null);
    ivCloseSearchView = null;
  }
}
