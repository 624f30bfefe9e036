/*
 * Binds the home screen layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_home and hands its root to bind. bind looks up 26 child views by id and passes
 * them, with the root, to the private constructor. Callers can also skip inflation and call bind
 * on a tree they already have. The object holds only final references, so it stays tied to one
 * view tree. A layout lacking any of the ids makes bind throw rather than return a partial
 * binding.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;
import com.youth.banner.Banner;

/**
 * A view binding for the {@code R.layout.fragment_home} layout resource, generated
 * automatically at compile time.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root given to bind is kept private and exposed through getRoot as a ConstraintLayout, the
   * type bind casts it to.
   */
  private final ConstraintLayout rootView;

  public final ImageView backgroundBackground;

  /**
   * Typed only as View, so callers get no subclass methods without a cast of their own.
   */
  public final View backgroundForeground;

  /**
   * 轮播图
   */
  public final Banner banner;

  /**
   * 按钮推荐1  {@code id} = btn_recommend1
   */
  public final RelativeLayout btnRecommend1;

  /**
   * 按钮推荐2 {@code id} = btn_recommend2
   */
  public final RelativeLayout btnRecommend2;

  /**
   * 按钮推荐3 {@code id} = btn_recommend3
   */
  public final RelativeLayout btnRecommend3;

  /**
   * 按钮推荐4 {@code id} = btn_recommend4
   */
  public final RelativeLayout btnRecommend4;

  /**
   * 按钮推荐5 {@code id} = btn_recommend5
   */
  public final RelativeLayout btnRecommend5;

  /**
   * 按钮推荐 更多
   */
  public final TextView btnRecommendMore;

  /**
   * 按钮搜索
   */
  public final TextView btnSearch;

  /**
   * 按钮全部动态
   */
  public final TextView btnSocializeAll;

  /**
   * 推荐
   */
  public final ConstraintLayout clRecommend;

  /**
   * 导航菜单
   */
  public final ConstraintLayout glNavMenu;

  public final LinearLayout header;

  /**
   * 自定义 {@code id} = nav_customized
   */
  public final TextView navCustomized;

  /**
   * 自由行 {@code id} = nav_free_route
   */
  public final ConstraintLayout navFreeRoute;

  /**
   * 计划行 {@code id} = nav_plan_route
   */
  public final ConstraintLayout navPlanRoute;

  /**
   * 组队 {@code id} = nav_team_building
   */
  public final TextView navTeamBuilding;

  /**
   * noData, noDataImg and noDataText use the same ids as views in other layouts of this package.
   * Each lookup is confined to this binding's root, so here these ids resolve to this tree's views
   * only.
   */
  public final LinearLayout noData;

  public final LottieAnimationView noDataImg;

  public final TextView noDataText;

  /**
   * 推荐布局
   */
  public final GridLayout recommendLayout;

  /**
   * Found as a descendant of the root, which is itself a ConstraintLayout, so this scroll view is
   * not what getRoot returns.
   */
  public final NestedScrollView scrollView;

  public final RecyclerView socializeRecycler;

  public final TextView tvNavFreeRoute;

  public final TextView tvNavPlanRoute;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private FragmentHomeBinding(ConstraintLayout rootView, ImageView backgroundBackground,
      View backgroundForeground, Banner banner, RelativeLayout btnRecommend1,
      RelativeLayout btnRecommend2, RelativeLayout btnRecommend3, RelativeLayout btnRecommend4,
      RelativeLayout btnRecommend5, TextView btnRecommendMore, TextView btnSearch,
      TextView btnSocializeAll, ConstraintLayout clRecommend, ConstraintLayout glNavMenu,
      LinearLayout header, TextView navCustomized, ConstraintLayout navFreeRoute,
      ConstraintLayout navPlanRoute, TextView navTeamBuilding, LinearLayout noData,
      LottieAnimationView noDataImg, TextView noDataText, GridLayout recommendLayout,
      NestedScrollView scrollView, RecyclerView socializeRecycler, TextView tvNavFreeRoute,
      TextView tvNavPlanRoute) {
    this.rootView = rootView;
    this.backgroundBackground = backgroundBackground;
    this.backgroundForeground = backgroundForeground;
    this.banner = banner;
    this.btnRecommend1 = btnRecommend1;
    this.btnRecommend2 = btnRecommend2;
    this.btnRecommend3 = btnRecommend3;
    this.btnRecommend4 = btnRecommend4;
    this.btnRecommend5 = btnRecommend5;
    this.btnRecommendMore = btnRecommendMore;
    this.btnSearch = btnSearch;
    this.btnSocializeAll = btnSocializeAll;
    this.clRecommend = clRecommend;
    this.glNavMenu = glNavMenu;
    this.header = header;
    this.navCustomized = navCustomized;
    this.navFreeRoute = navFreeRoute;
    this.navPlanRoute = navPlanRoute;
    this.navTeamBuilding = navTeamBuilding;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.recommendLayout = recommendLayout;
    this.scrollView = scrollView;
    this.socializeRecycler = socializeRecycler;
    this.tvNavFreeRoute = tvNavFreeRoute;
    this.tvNavPlanRoute = tvNavPlanRoute;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout and returns the same instance on every
   * call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params from a container, and the root is
   * returned detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so it can build matching layout params, while attachToRoot
   * stays false; attachment, if asked, is done by hand below. Passing true with a null parent
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so it stays in parent even when bind then throws for a
      // missing id.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout, whether it came from inflate or elsewhere.
   * A root of another type fails with ClassCastException, but only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so that after a break it still holds the id that was not
    // found.
    missingId: {
      id = R.id.background_background;
      // Lookups run in field order, and findChildViewById returns null when nothing under rootView
      // has the id. Its generic return means a view that exists but has a different class throws
      // ClassCastException at this assignment instead of breaking.
      ImageView backgroundBackground = ViewBindings.findChildViewById(rootView, id);
      if (backgroundBackground == null) {
        break missingId;
      }

      id = R.id.background_foreground;
      View backgroundForeground = ViewBindings.findChildViewById(rootView, id);
      if (backgroundForeground == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_recommend1;
      RelativeLayout btnRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend1 == null) {
        break missingId;
      }

      id = R.id.btn_recommend2;
      RelativeLayout btnRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend2 == null) {
        break missingId;
      }

      id = R.id.btn_recommend3;
      RelativeLayout btnRecommend3 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend3 == null) {
        break missingId;
      }

      id = R.id.btn_recommend4;
      RelativeLayout btnRecommend4 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend4 == null) {
        break missingId;
      }

      id = R.id.btn_recommend5;
      RelativeLayout btnRecommend5 = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend5 == null) {
        break missingId;
      }

      id = R.id.btn_recommend_more;
      TextView btnRecommendMore = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendMore == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_socialize_all;
      TextView btnSocializeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSocializeAll == null) {
        break missingId;
      }

      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.gl_nav_menu;
      ConstraintLayout glNavMenu = ViewBindings.findChildViewById(rootView, id);
      if (glNavMenu == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nav_customized;
      TextView navCustomized = ViewBindings.findChildViewById(rootView, id);
      if (navCustomized == null) {
        break missingId;
      }

      id = R.id.nav_free_route;
      ConstraintLayout navFreeRoute = ViewBindings.findChildViewById(rootView, id);
      if (navFreeRoute == null) {
        break missingId;
      }

      id = R.id.nav_plan_route;
      ConstraintLayout navPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (navPlanRoute == null) {
        break missingId;
      }

      id = R.id.nav_team_building;
      TextView navTeamBuilding = ViewBindings.findChildViewById(rootView, id);
      if (navTeamBuilding == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_img;
      LottieAnimationView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_text;
      TextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      GridLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.socialize_recycler;
      RecyclerView socializeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (socializeRecycler == null) {
        break missingId;
      }

      id = R.id.tv_nav_free_route;
      TextView tvNavFreeRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvNavFreeRoute == null) {
        break missingId;
      }

      id = R.id.tv_nav_plan_route;
      TextView tvNavPlanRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvNavPlanRoute == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the cast here is the last check made on the
      // root.
      return new FragmentHomeBinding((ConstraintLayout) rootView, backgroundBackground,
          backgroundForeground, banner, btnRecommend1, btnRecommend2, btnRecommend3, btnRecommend4,
          btnRecommend5, btnRecommendMore, btnSearch, btnSocializeAll, clRecommend, glNavMenu,
          header, navCustomized, navFreeRoute, navPlanRoute, navTeamBuilding, noData, noDataImg,
          noDataText, recommendLayout, scrollView, socializeRecycler, tvNavFreeRoute,
          tvNavPlanRoute);
    }
    // getResourceName yields "package:type/entry", giving for example "Missing required view with
    // ID: com.telvazo.taketrip:id/banner". Only the first missing id is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind, and inflate passes
    // the exception on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
