/*
 * Gives typed access to the 25 views of the fragment_home layout, whose root is a
 * CoordinatorLayout: a SimpleImageBanner, two RecyclerViews, a SmartRefreshLayout, a
 * NestedScrollView, a ClearEditText, a LinearLayout, nine ImageViews and nine TextViews. inflate
 * creates the tree and passes it to bind. bind resolves every id in a fixed order and only then
 * calls the private constructor, so a binding either holds all 25 references or is never created.
 * Callers read the public fields directly; no method here changes them.
 */
package com.garnelor.ahb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garnelor.ahb.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.widget.banner.widget.banner.SimpleImageBanner;
import com.xuexiang.xui.widget.edittext.ClearEditText;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The CoordinatorLayout returned by getRoot; it is not one of the 25 looked-up children and
   * comes from casting the view passed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Banner widget from the XUI library; its declared type must match the tag in the layout, or the
   * implicit cast of the lookup result throws ClassCastException.
   */
  @NonNull
  public final SimpleImageBanner homeBanner;

  @NonNull
  public final ImageView ivClinic;

  @NonNull
  public final ImageView ivClinicPoster;

  @NonNull
  public final ImageView ivCo2;

  @NonNull
  public final ImageView ivHardware;

  @NonNull
  public final ImageView ivInspect;

  @NonNull
  public final ImageView ivLive;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final ImageView ivSale;

  /**
   * liveRecycler (id live_recycler) and recyclerView (id recycler_view) are two distinct
   * RecyclerViews and are configured independently.
   */
  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final LinearLayout llLiveVideo;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout from the scwang library, found by the id refreshLayout; the message layout
   * reuses that same id name for its own refresh layout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ClearEditText searchEd;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvInspect;

  @NonNull
  public final TextView tvLiveMore;

  @NonNull
  public final TextView txLive;

  @NonNull
  public final TextView txMaterial;

  @NonNull
  public final TextView txMonitor;

  @NonNull
  public final TextView txProduct;

  @NonNull
  public final TextView txSale;

  @NonNull
  public final TextView txSmoke;

  /**
   * Parameters follow the fields in alphabetical order, and bind is the only caller. Many
   * neighbouring parameters share a type (nine ImageViews, nine TextViews), so swapping two of
   * them still compiles but binds the wrong view.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SimpleImageBanner homeBanner, @NonNull ImageView ivClinic,
      @NonNull ImageView ivClinicPoster, @NonNull ImageView ivCo2, @NonNull ImageView ivHardware,
      @NonNull ImageView ivInspect, @NonNull ImageView ivLive, @NonNull ImageView ivOnline,
      @NonNull ImageView ivOperation, @NonNull ImageView ivSale,
      @NonNull RecyclerView liveRecycler, @NonNull LinearLayout llLiveVideo,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ClearEditText searchEd, @NonNull TextView tvCo2,
      @NonNull TextView tvInspect, @NonNull TextView tvLiveMore, @NonNull TextView txLive,
      @NonNull TextView txMaterial, @NonNull TextView txMonitor, @NonNull TextView txProduct,
      @NonNull TextView txSale, @NonNull TextView txSmoke) {
    this.rootView = rootView;
    this.homeBanner = homeBanner;
    this.ivClinic = ivClinic;
    this.ivClinicPoster = ivClinicPoster;
    this.ivCo2 = ivCo2;
    this.ivHardware = ivHardware;
    this.ivInspect = ivInspect;
    this.ivLive = ivLive;
    this.ivOnline = ivOnline;
    this.ivOperation = ivOperation;
    this.ivSale = ivSale;
    this.liveRecycler = liveRecycler;
    this.llLiveVideo = llLiveVideo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.searchEd = searchEd;
    this.tvCo2 = tvCo2;
    this.tvInspect = tvInspect;
    this.tvLiveMore = tvLiveMore;
    this.txLive = txLive;
    this.txMaterial = txMaterial;
    this.txMonitor = txMonitor;
    this.txProduct = txProduct;
    this.txSale = txSale;
    this.txSmoke = txSmoke;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment; the root then carries no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params to the CoordinatorLayout root; attaching
    // happens through addView so that bind receives the root itself. A null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run in the same order as the constructor parameters, and id always holds the id
    // being searched, so when several views are missing the error names the earliest. For example,
    // with both iv_co2 and tv_co2 absent it reports iv_co2, because that lookup comes first.
    int id;
    missingId: {
      id = R.id.home_banner;
      SimpleImageBanner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.iv_clinic;
      ImageView ivClinic = ViewBindings.findChildViewById(rootView, id);
      if (ivClinic == null) {
        break missingId;
      }

      id = R.id.iv_clinic_poster;
      ImageView ivClinicPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivClinicPoster == null) {
        break missingId;
      }

      id = R.id.iv_co2;
      ImageView ivCo2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCo2 == null) {
        break missingId;
      }

      id = R.id.iv_hardware;
      ImageView ivHardware = ViewBindings.findChildViewById(rootView, id);
      if (ivHardware == null) {
        break missingId;
      }

      id = R.id.iv_inspect;
      ImageView ivInspect = ViewBindings.findChildViewById(rootView, id);
      if (ivInspect == null) {
        break missingId;
      }

      id = R.id.iv_live;
      ImageView ivLive = ViewBindings.findChildViewById(rootView, id);
      if (ivLive == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_operation;
      ImageView ivOperation = ViewBindings.findChildViewById(rootView, id);
      if (ivOperation == null) {
        break missingId;
      }

      id = R.id.iv_sale;
      ImageView ivSale = ViewBindings.findChildViewById(rootView, id);
      if (ivSale == null) {
        break missingId;
      }

      id = R.id.live_recycler;
      RecyclerView liveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (liveRecycler == null) {
        break missingId;
      }

      id = R.id.ll_live_video;
      LinearLayout llLiveVideo = ViewBindings.findChildViewById(rootView, id);
      if (llLiveVideo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is refreshLayout in camel case, unlike the underscore ids around it; renaming it
      // in the layout means changing this reference too.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_ed;
      ClearEditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_inspect;
      TextView tvInspect = ViewBindings.findChildViewById(rootView, id);
      if (tvInspect == null) {
        break missingId;
      }

      id = R.id.tv_live_more;
      TextView tvLiveMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveMore == null) {
        break missingId;
      }

      id = R.id.tx_live;
      TextView txLive = ViewBindings.findChildViewById(rootView, id);
      if (txLive == null) {
        break missingId;
      }

      id = R.id.tx_material;
      TextView txMaterial = ViewBindings.findChildViewById(rootView, id);
      if (txMaterial == null) {
        break missingId;
      }

      id = R.id.tx_monitor;
      TextView txMonitor = ViewBindings.findChildViewById(rootView, id);
      if (txMonitor == null) {
        break missingId;
      }

      id = R.id.tx_product;
      TextView txProduct = ViewBindings.findChildViewById(rootView, id);
      if (txProduct == null) {
        break missingId;
      }

      id = R.id.tx_sale;
      TextView txSale = ViewBindings.findChildViewById(rootView, id);
      if (txSale == null) {
        break missingId;
      }

      id = R.id.tx_smoke;
      TextView txSmoke = ViewBindings.findChildViewById(rootView, id);
      if (txSmoke == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the cast then requires the root to be a
      // CoordinatorLayout, otherwise ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, homeBanner, ivClinic,
          ivClinicPoster, ivCo2, ivHardware, ivInspect, ivLive, ivOnline, ivOperation, ivSale,
          liveRecycler, llLiveVideo, recyclerView, refreshLayout, scrollView, searchEd, tvCo2,
          tvInspect, tvLiveMore, txLive, txMaterial, txMonitor, txProduct, txSale, txSmoke);
    }
    // getResourceName converts the remembered id into its package-qualified name for the message;
    // the exception type is NullPointerException even though the cause is an absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
