/*
 * Finds HomePageFragment's views under the root view it is given and assigns eighteen of them to
 * the fragment's fields. It routes clicks on sixteen views to the fragment's single onClick, which
 * must tell them apart by view id. There is no one-argument constructor, so the fragment must pass
 * its inflated root view. The sixteen view fields hold the clickable views so unbind can detach
 * their listeners; only the video row is both a field and a click target. unbind clears fields and
 * listeners once and throws if called again.
 */
package com.tellalin.filament.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.radish.framelibrary.banner.BannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tellalin.filament.R;
import com.tellalin.filament.view.AutoPollRecyclerView;

/**
 * Binds the views and clicks of HomePageFragment, written in the form of the generated bindings.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to refuse a second call.
   */
  private HomePageFragment target;

  /**
   * Kept only for unbind; most of these views have no field on the fragment.
   */
  private View viewIdIvNews;

  private View viewIdLlSupply;

  private View viewIdLlOffer;

  private View viewIdLlInformation;

  private View viewIdLlCircle;

  private View viewIdLlDemand;

  private View viewIdLlBusinessCard;

  private View viewIdLlHomeOfferMore;

  private View viewIdLlHomeSupplyMore;

  private View viewIdLlHomeDemandMore;

  private View viewIdLlHomeBusinessCarMore;

  private View viewIdLlCustomerService;

  private View viewIdLlFilamentManufacturer;

  private View viewIdLlEquipmentAccessories;

  private View viewIdLlDownstreamManufacturers;

  private View viewIdLlVideo;

  /**
   * Must be given the inflated root that holds every id below. Any missing id or wrong type throws
   * with the description string naming the field or method, so a layout change fails here at once.
   */
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    target.mBannerViewHomePage = Utils.findRequiredViewAsType(source, R.id.id_banner_view_home_page, "field 'mBannerViewHomePage'", BannerView.class);
    target.mSmartRefreshLayoutHomePage = Utils.findRequiredViewAsType(source, R.id.id_smart_refresh_layout_home_page, "field 'mSmartRefreshLayoutHomePage'", SmartRefreshLayout.class);
    target.mIvHorn = Utils.findRequiredViewAsType(source, R.id.id_iv_horn, "field 'mIvHorn'", ImageView.class);
    // The view under id_tv_old_express_news must be an AutoPollRecyclerView, or the cast throws.
    target.mAutoPollRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_tv_old_express_news, "field 'mAutoPollRecyclerView'", AutoPollRecyclerView.class);
    target.mLlOldExpressNews = Utils.findRequiredViewAsType(source, R.id.id_ll_old_express_news, "field 'mLlOldExpressNews'", LinearLayout.class);
    target.mRecyclerViewDemand = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_demand, "field 'mRecyclerViewDemand'", RecyclerView.class);
    target.mLlHomeDemand = Utils.findRequiredViewAsType(source, R.id.id_ll_home_demand, "field 'mLlHomeDemand'", LinearLayout.class);
    target.mLlHomeBusinessCar = Utils.findRequiredViewAsType(source, R.id.id_ll_home_business_car, "field 'mLlHomeBusinessCar'", LinearLayout.class);
    target.mRecyclerViewSupply = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_supply, "field 'mRecyclerViewSupply'", RecyclerView.class);
    // The video row is the one view that is both a fragment field and a click target, so a single
    // lookup feeds the cast and the listener.
    view = Utils.findRequiredView(source, R.id.id_ll_video, "field 'mLlVideo' and method 'onClick'");
    target.mLlVideo = Utils.castView(view, R.id.id_ll_video, "field 'mLlVideo'", LinearLayout.class);
    viewIdLlVideo = view;
    // The debouncing listener drops repeat clicks that come before the next frame, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvUnread = Utils.findRequiredViewAsType(source, R.id.id_tv_unread, "field 'mTvUnread'", TextView.class);
    // This view must be a RelativeLayout in the layout; the cast checks it.
    target.mLlEconomicData = Utils.findRequiredViewAsType(source, R.id.id_ll_economic_data, "field 'mLlEconomicData'", RelativeLayout.class);
    target.mRecyclerViewEconomicData = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_economic_data, "field 'mRecyclerViewEconomicData'", RecyclerView.class);
    target.mRecyclerViewHomeBusinessCard = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_home_business_car, "field 'mRecyclerViewHomeBusinessCard'", RecyclerView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'mTvTime'", TextView.class);
    // The offer list is an AutoPollRecyclerView, while the demand, supply, economic data and
    // business card lists are plain RecyclerViews.
    target.mRecyclerViewOffer = Utils.findRequiredViewAsType(source, R.id.id_recycler_view_offer, "field 'mRecyclerViewOffer'", AutoPollRecyclerView.class);
    target.mLlHomeOffer = Utils.findRequiredViewAsType(source, R.id.id_ll_home_offer, "field 'mLlHomeOffer'", LinearLayout.class);
    target.mLlHomeSupply = Utils.findRequiredViewAsType(source, R.id.id_ll_home_supply, "field 'mLlHomeSupply'", LinearLayout.class);
    // From here on, each view only gets a click handler, and all of them go to the same onClick.
    view = Utils.findRequiredView(source, R.id.id_iv_news, "method 'onClick'");
    viewIdIvNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_supply, "method 'onClick'");
    viewIdLlSupply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_offer, "method 'onClick'");
    viewIdLlOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_information, "method 'onClick'");
    viewIdLlInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_circle, "method 'onClick'");
    viewIdLlCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_demand, "method 'onClick'");
    viewIdLlDemand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_business_card, "method 'onClick'");
    viewIdLlBusinessCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adding a clickable view takes a field for it, a listener here, a case in onClick and a
    // detach line in unbind, or the listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.id_ll_home_offer_more, "method 'onClick'");
    viewIdLlHomeOfferMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_home_supply_more, "method 'onClick'");
    viewIdLlHomeSupplyMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_home_demand_more, "method 'onClick'");
    viewIdLlHomeDemandMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_home_business_car_more, "method 'onClick'");
    viewIdLlHomeBusinessCarMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_customer_service, "method 'onClick'");
    viewIdLlCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_filament_manufacturer, "method 'onClick'");
    viewIdLlFilamentManufacturer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_equipment_accessories, "method 'onClick'");
    viewIdLlEquipmentAccessories = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_ll_downstream_manufacturers, "method 'onClick'");
    viewIdLlDownstreamManufacturers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is cleared before anything else, so a second unbind throws instead of running on
    // nulled fields.
    HomePageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views once its view is gone.
    target.mBannerViewHomePage = null;
    target.mSmartRefreshLayoutHomePage = null;
    target.mIvHorn = null;
    target.mAutoPollRecyclerView = null;
    target.mLlOldExpressNews = null;
    target.mRecyclerViewDemand = null;
    target.mLlHomeDemand = null;
    target.mLlHomeBusinessCar = null;
    target.mRecyclerViewSupply = null;
    target.mLlVideo = null;
    target.mTvUnread = null;
    target.mLlEconomicData = null;
    target.mRecyclerViewEconomicData = null;
    target.mRecyclerViewHomeBusinessCard = null;
    target.mTvTime = null;
    target.mRecyclerViewOffer = null;
    target.mLlHomeOffer = null;
    target.mLlHomeSupply = null;

    // Each listener is removed before its reference is dropped, so no view keeps a path back to
    // the fragment. The video row comes last here though it was bound first, and the order has no
    // effect.
    viewIdIvNews.setOnClickListener(null);
    viewIdIvNews = null;
    viewIdLlSupply.setOnClickListener(null);
    viewIdLlSupply = null;
    viewIdLlOffer.setOnClickListener(null);
    viewIdLlOffer = null;
    viewIdLlInformation.setOnClickListener(null);
    viewIdLlInformation = null;
    viewIdLlCircle.setOnClickListener(null);
    viewIdLlCircle = null;
    viewIdLlDemand.setOnClickListener(null);
    viewIdLlDemand = null;
    viewIdLlBusinessCard.setOnClickListener(null);
    viewIdLlBusinessCard = null;
    viewIdLlHomeOfferMore.setOnClickListener(null);
    viewIdLlHomeOfferMore = null;
    viewIdLlHomeSupplyMore.setOnClickListener(null);
    viewIdLlHomeSupplyMore = null;
    viewIdLlHomeDemandMore.setOnClickListener(null);
    viewIdLlHomeDemandMore = null;
    viewIdLlHomeBusinessCarMore.setOnClickListener(null);
    viewIdLlHomeBusinessCarMore = null;
    viewIdLlCustomerService.setOnClickListener(null);
    viewIdLlCustomerService = null;
    viewIdLlFilamentManufacturer.setOnClickListener(null);
    viewIdLlFilamentManufacturer = null;
    viewIdLlEquipmentAccessories.setOnClickListener(null);
    viewIdLlEquipmentAccessories = null;
    viewIdLlDownstreamManufacturers.setOnClickListener(null);
    viewIdLlDownstreamManufacturers = null;
    viewIdLlVideo.setOnClickListener(null);
    viewIdLlVideo = null;
  }
}
