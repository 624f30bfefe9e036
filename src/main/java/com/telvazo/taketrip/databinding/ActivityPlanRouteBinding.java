/*
 * Gives typed, non-null references to every view in the activity_plan_route layout, so callers can
 * skip their own findViewById calls. Either inflate method inflates that layout and passes the
 * root to bind. bind looks up each required child by ID, leaves at the first one that is absent,
 * and otherwise hands all of them to the private constructor in one call. An instance holds only
 * final references fixed at construction, so all its views come from one inflated tree, and
 * getRoot returns that tree's root. A missing view ends bind with a NullPointerException naming
 * the resource of the ID that failed.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and every view field is public final, so callers read views directly but can never replace them.
 */
public final class ActivityPlanRouteBinding implements ViewBinding {
  /**
   * The outermost view of the bound tree, kept private and exposed through getRoot. bind casts the
   * view it receives to LinearLayout, so this holds that same object rather than a child.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allPrice;

  /**
   * Typed as the Lottie animation view, so the view under its ID must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * btnBack and btnHelp are ImageButton while btnNext is Button. ImageButton does not extend
   * Button, so each ID must carry the exact kind of view its field declares.
   */
  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final Button btnNext;

  /**
   * Not looked up by ID: bind fills it with the root itself, so container and getRoot() refer to
   * the same view object.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The content1 to content4 fields each begin with a ConstraintLayout of that name, followed by
   * views sharing the prefix. bind searches for all of them from the root, so the prefix groups
   * them by name only and does not limit where a lookup searches.
   */
  @NonNull
  public final ConstraintLayout content1;

  /**
   * Typed as plain View, so bind accepts any view class under this ID; only absence can fail its
   * lookup.
   */
  @NonNull
  public final View content1Divider;

  /**
   * Declared as LinearLayout despite the Btn suffix, so the view under this ID must be a
   * LinearLayout or subclass, not a Button.
   */
  @NonNull
  public final LinearLayout content1LocationDestinationBtn;

  @NonNull
  public final TextView content1LocationDestinationText1;

  @NonNull
  public final TextView content1LocationDestinationText2;

  /**
   * An ImageView, whereas content1Divider is a plain View. The cast in bind for this one fails if
   * the layout swaps it for a non-image view.
   */
  @NonNull
  public final ImageView content1LocationDivider;

  @NonNull
  public final LinearLayout content1LocationStartBtn;

  @NonNull
  public final TextView content1LocationStartText;

  @NonNull
  public final TextView content1Title;

  /**
   * Also a LinearLayout, following the same rule as content1LocationDestinationBtn.
   */
  @NonNull
  public final LinearLayout content1TrafficBtn;

  @NonNull
  public final TextView content1TrafficText;

  /**
   * Start of the content2 group, which also holds two more ConstraintLayouts, content2AdultLayout
   * and content2NonageLayout, found by their own IDs rather than through this one.
   */
  @NonNull
  public final ConstraintLayout content2;

  @NonNull
  public final ImageButton content2AdultIncrease;

  @NonNull
  public final ConstraintLayout content2AdultLayout;

  @NonNull
  public final TextView content2AdultLayoutTitle;

  @NonNull
  public final TextView content2AdultNumber;

  @NonNull
  public final ImageButton content2AdultReduce;

  @NonNull
  public final LinearLayout content2DateStartBtn;

  @NonNull
  public final TextView content2DaysFooter;

  @NonNull
  public final TextView content2DaysFooterUnit;

  @NonNull
  public final ImageButton content2DaysIncrease;

  @NonNull
  public final TextView content2DaysNumber;

  @NonNull
  public final ImageButton content2DaysReduce;

  /**
   * A ConstraintLayout, unlike the LinearLayout Btn fields of content1, so changing its type in
   * the layout needs a matching change here and in bind.
   */
  @NonNull
  public final ConstraintLayout content2DaysSelectBtn;

  @NonNull
  public final TextView content2DaysSelectBtnTitle;

  @NonNull
  public final TextView content2DaysTitle;

  @NonNull
  public final View content2Divider;

  @NonNull
  public final ImageButton content2NonageIncrease;

  @NonNull
  public final ConstraintLayout content2NonageLayout;

  @NonNull
  public final TextView content2NonageLayoutTitle;

  @NonNull
  public final TextView content2NonageNumber;

  @NonNull
  public final ImageButton content2NonageReduce;

  @NonNull
  public final TextView content2StartMonthAndDay;

  @NonNull
  public final TextView content2StartWeekAndTime;

  @NonNull
  public final TextView content2StartYear;

  @NonNull
  public final TextView content2SubTitle;

  @NonNull
  public final TextView content2Title;

  /**
   * Start of the content3 group. Its two Check fields are ImageViews, while the Food, Hotel and
   * Need entries around them are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout content3;

  @NonNull
  public final View content3Divider;

  @NonNull
  public final LinearLayout content3Food;

  @NonNull
  public final ImageView content3FoodCheck;

  @NonNull
  public final TextView content3FoodDieteticText;

  @NonNull
  public final LinearLayout content3FoodNeed;

  @NonNull
  public final TextView content3FoodText;

  @NonNull
  public final LinearLayout content3Hotel;

  @NonNull
  public final ImageView content3HotelCheck;

  @NonNull
  public final LinearLayout content3HotelNeed;

  @NonNull
  public final TextView content3HotelPriceText;

  @NonNull
  public final TextView content3HotelText;

  @NonNull
  public final TextView content3Subtitle;

  @NonNull
  public final TextView content3Title;

  /**
   * Start of the content4 group, mostly TextViews. bind only checks that each exists and never
   * reads or sets their text.
   */
  @NonNull
  public final ConstraintLayout content4;

  @NonNull
  public final TextView content4Days;

  @NonNull
  public final TextView content4DestOrRangeText;

  @NonNull
  public final TextView content4DestOrRangeTitle;

  @NonNull
  public final TextView content4FoodText;

  @NonNull
  public final TextView content4HotelText;

  @NonNull
  public final TextView content4PeopleText;

  @NonNull
  public final TextView content4Price;

  @NonNull
  public final LinearLayout content4PriceContent;

  /**
   * Captured once as a reference. Children added to or removed from it later are not reflected in
   * any field of this binding.
   */
  @NonNull
  public final LinearLayout content4ScrollLayout;

  @NonNull
  public final TextView content4StartCityText;

  @NonNull
  public final LinearLayout content4StayDetails;

  @NonNull
  public final TextView content4TimeText;

  @NonNull
  public final TextView content4Title;

  @NonNull
  public final TextView content4TrafficText;

  @NonNull
  public final TextView content4ViaOrLikeText;

  @NonNull
  public final TextView content4ViaOrLikeTitle;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Found under a different ID from content4PriceContent, so the two fields always refer to
   * separate views.
   */
  @NonNull
  public final LinearLayout priceContent;

  /**
   * The last field and the last lookup in bind, so it is checked only after all other views have
   * been found.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Private so that bind is the only way to build an instance. Many parameters share a type and
   * follow the field order, so a swapped argument in bind's call would still compile and would
   * bind the wrong view.
   */
  private ActivityPlanRouteBinding(@NonNull LinearLayout rootView, @NonNull TextView allPrice,
      @NonNull LottieAnimationView animationView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnHelp, @NonNull Button btnNext, @NonNull LinearLayout container,
      @NonNull ConstraintLayout content1, @NonNull View content1Divider,
      @NonNull LinearLayout content1LocationDestinationBtn,
      @NonNull TextView content1LocationDestinationText1,
      @NonNull TextView content1LocationDestinationText2,
      @NonNull ImageView content1LocationDivider,
      @NonNull LinearLayout content1LocationStartBtn,
      @NonNull TextView content1LocationStartText, @NonNull TextView content1Title,
      @NonNull LinearLayout content1TrafficBtn, @NonNull TextView content1TrafficText,
      @NonNull ConstraintLayout content2, @NonNull ImageButton content2AdultIncrease,
      @NonNull ConstraintLayout content2AdultLayout,
      @NonNull TextView content2AdultLayoutTitle, @NonNull TextView content2AdultNumber,
      @NonNull ImageButton content2AdultReduce, @NonNull LinearLayout content2DateStartBtn,
      @NonNull TextView content2DaysFooter, @NonNull TextView content2DaysFooterUnit,
      @NonNull ImageButton content2DaysIncrease, @NonNull TextView content2DaysNumber,
      @NonNull ImageButton content2DaysReduce, @NonNull ConstraintLayout content2DaysSelectBtn,
      @NonNull TextView content2DaysSelectBtnTitle, @NonNull TextView content2DaysTitle,
      @NonNull View content2Divider, @NonNull ImageButton content2NonageIncrease,
      @NonNull ConstraintLayout content2NonageLayout,
      @NonNull TextView content2NonageLayoutTitle, @NonNull TextView content2NonageNumber,
      @NonNull ImageButton content2NonageReduce,
      @NonNull TextView content2StartMonthAndDay,
      @NonNull TextView content2StartWeekAndTime, @NonNull TextView content2StartYear,
      @NonNull TextView content2SubTitle, @NonNull TextView content2Title,
      @NonNull ConstraintLayout content3, @NonNull View content3Divider,
      @NonNull LinearLayout content3Food, @NonNull ImageView content3FoodCheck,
      @NonNull TextView content3FoodDieteticText,
      @NonNull LinearLayout content3FoodNeed, @NonNull TextView content3FoodText,
      @NonNull LinearLayout content3Hotel, @NonNull ImageView content3HotelCheck,
      @NonNull LinearLayout content3HotelNeed,
      @NonNull TextView content3HotelPriceText, @NonNull TextView content3HotelText,
      @NonNull TextView content3Subtitle, @NonNull TextView content3Title,
      @NonNull ConstraintLayout content4, @NonNull TextView content4Days,
      @NonNull TextView content4DestOrRangeText,
      @NonNull TextView content4DestOrRangeTitle, @NonNull TextView content4FoodText,
      @NonNull TextView content4HotelText, @NonNull TextView content4PeopleText,
      @NonNull TextView content4Price, @NonNull LinearLayout content4PriceContent,
      @NonNull LinearLayout content4ScrollLayout,
      @NonNull TextView content4StartCityText, @NonNull LinearLayout content4StayDetails,
      @NonNull TextView content4TimeText, @NonNull TextView content4Title,
      @NonNull TextView content4TrafficText, @NonNull TextView content4ViaOrLikeText,
      @NonNull TextView content4ViaOrLikeTitle, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout priceContent, @NonNull ProgressBar progress) {
    // Copies each argument into the field of the same name and checks nothing. The @NonNull
    // guarantees therefore rest on bind having done every null check first.
    this.rootView = rootView;
    this.allPrice = allPrice;
    this.animationView = animationView;
    this.btnBack = btnBack;
    this.btnHelp = btnHelp;
    this.btnNext = btnNext;
    this.container = container;
    this.content1 = content1;
    this.content1Divider = content1Divider;
    this.content1LocationDestinationBtn = content1LocationDestinationBtn;
    this.content1LocationDestinationText1 = content1LocationDestinationText1;
    this.content1LocationDestinationText2 = content1LocationDestinationText2;
    this.content1LocationDivider = content1LocationDivider;
    this.content1LocationStartBtn = content1LocationStartBtn;
    this.content1LocationStartText = content1LocationStartText;
    this.content1Title = content1Title;
    this.content1TrafficBtn = content1TrafficBtn;
    this.content1TrafficText = content1TrafficText;
    this.content2 = content2;
    this.content2AdultIncrease = content2AdultIncrease;
    this.content2AdultLayout = content2AdultLayout;
    this.content2AdultLayoutTitle = content2AdultLayoutTitle;
    this.content2AdultNumber = content2AdultNumber;
    this.content2AdultReduce = content2AdultReduce;
    this.content2DateStartBtn = content2DateStartBtn;
    this.content2DaysFooter = content2DaysFooter;
    this.content2DaysFooterUnit = content2DaysFooterUnit;
    this.content2DaysIncrease = content2DaysIncrease;
    this.content2DaysNumber = content2DaysNumber;
    this.content2DaysReduce = content2DaysReduce;
    this.content2DaysSelectBtn = content2DaysSelectBtn;
    this.content2DaysSelectBtnTitle = content2DaysSelectBtnTitle;
    this.content2DaysTitle = content2DaysTitle;
    this.content2Divider = content2Divider;
    this.content2NonageIncrease = content2NonageIncrease;
    this.content2NonageLayout = content2NonageLayout;
    this.content2NonageLayoutTitle = content2NonageLayoutTitle;
    this.content2NonageNumber = content2NonageNumber;
    this.content2NonageReduce = content2NonageReduce;
    this.content2StartMonthAndDay = content2StartMonthAndDay;
    this.content2StartWeekAndTime = content2StartWeekAndTime;
    this.content2StartYear = content2StartYear;
    this.content2SubTitle = content2SubTitle;
    this.content2Title = content2Title;
    this.content3 = content3;
    this.content3Divider = content3Divider;
    this.content3Food = content3Food;
    this.content3FoodCheck = content3FoodCheck;
    this.content3FoodDieteticText = content3FoodDieteticText;
    this.content3FoodNeed = content3FoodNeed;
    this.content3FoodText = content3FoodText;
    this.content3Hotel = content3Hotel;
    this.content3HotelCheck = content3HotelCheck;
    this.content3HotelNeed = content3HotelNeed;
    this.content3HotelPriceText = content3HotelPriceText;
    this.content3HotelText = content3HotelText;
    this.content3Subtitle = content3Subtitle;
    this.content3Title = content3Title;
    this.content4 = content4;
    this.content4Days = content4Days;
    this.content4DestOrRangeText = content4DestOrRangeText;
    this.content4DestOrRangeTitle = content4DestOrRangeTitle;
    this.content4FoodText = content4FoodText;
    this.content4HotelText = content4HotelText;
    this.content4PeopleText = content4PeopleText;
    this.content4Price = content4Price;
    this.content4PriceContent = content4PriceContent;
    this.content4ScrollLayout = content4ScrollLayout;
    this.content4StartCityText = content4StartCityText;
    this.content4StayDetails = content4StayDetails;
    this.content4TimeText = content4TimeText;
    this.content4Title = content4Title;
    this.content4TrafficText = content4TrafficText;
    this.content4ViaOrLikeText = content4ViaOrLikeText;
    this.content4ViaOrLikeTitle = content4ViaOrLikeTitle;
    this.llHeader = llHeader;
    this.priceContent = priceContent;
    this.progress = progress;
  }

  /**
   * Returns the view handed to bind, which is also the object in container; every call gives that
   * same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
   * no parent to build layout parameters from, so the root's own layout_ attributes in the XML are
   * not applied.
   */
  @NonNull
  public static ActivityPlanRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the parent only supplies the root's layout
   * parameters, and attaches by hand afterwards. This keeps the view passed to bind the inflated
   * root; inflating with attachToRoot true would return the parent instead.
   */
  @NonNull
  public static ActivityPlanRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_plan_route, parent, false);
    // attachToParent true requires a non-null parent. With a null parent, addView is called on
    // null and throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds this layout's IDs, not only on one inflated by this class,
   * but it needs rootView to be a LinearLayout.
   */
  @NonNull
  public static ActivityPlanRouteBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so when the block is left early, id still holds the
    // ID of the view that was not found.
    int id;
    // A labeled block used as the single failure exit. Every null result breaks out to the code
    // after the block, and only a complete set of views reaches the return inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first absent view
      // in this order is ever reported. For example, if both btn_help and progress are absent, the
      // message names btn_help.
      id = R.id.all_price;
      // findChildViewById searches the views below rootView and returns null when none has the ID.
      // Its generic result is cast to the declared type on assignment, so a view of the wrong
      // class under this ID throws ClassCastException instead of breaking out.
      TextView allPrice = ViewBindings.findChildViewById(rootView, id);
      if (allPrice == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_help;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup and no null check here: rootView itself is cast. A root that is not a
      // LinearLayout throws ClassCastException at this point, after the first five lookups have
      // already succeeded.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.content1;
      ConstraintLayout content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content1_divider;
      // Typed as View, so this lookup can fail only by absence, never by the class of what it
      // finds.
      View content1Divider = ViewBindings.findChildViewById(rootView, id);
      if (content1Divider == null) {
        break missingId;
      }

      id = R.id.content1_location_destination_btn;
      LinearLayout content1LocationDestinationBtn = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationDestinationBtn == null) {
        break missingId;
      }

      id = R.id.content1_location_destination_text1;
      TextView content1LocationDestinationText1 = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationDestinationText1 == null) {
        break missingId;
      }

      id = R.id.content1_location_destination_text2;
      TextView content1LocationDestinationText2 = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationDestinationText2 == null) {
        break missingId;
      }

      id = R.id.content1_location_divider;
      ImageView content1LocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationDivider == null) {
        break missingId;
      }

      id = R.id.content1_location_start_btn;
      LinearLayout content1LocationStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationStartBtn == null) {
        break missingId;
      }

      id = R.id.content1_location_start_text;
      TextView content1LocationStartText = ViewBindings.findChildViewById(rootView, id);
      if (content1LocationStartText == null) {
        break missingId;
      }

      id = R.id.content1_title;
      TextView content1Title = ViewBindings.findChildViewById(rootView, id);
      if (content1Title == null) {
        break missingId;
      }

      id = R.id.content1_traffic_btn;
      LinearLayout content1TrafficBtn = ViewBindings.findChildViewById(rootView, id);
      if (content1TrafficBtn == null) {
        break missingId;
      }

      id = R.id.content1_traffic_text;
      TextView content1TrafficText = ViewBindings.findChildViewById(rootView, id);
      if (content1TrafficText == null) {
        break missingId;
      }

      id = R.id.content2;
      ConstraintLayout content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content2_adult_increase;
      // Example of a failure: if this returns null, id still holds the content2_adult_increase ID.
      // The break skips every later lookup, including content2_adult_layout, and the message is
      // built from this ID.
      ImageButton content2AdultIncrease = ViewBindings.findChildViewById(rootView, id);
      if (content2AdultIncrease == null) {
        break missingId;
      }

      id = R.id.content2_adult_layout;
      ConstraintLayout content2AdultLayout = ViewBindings.findChildViewById(rootView, id);
      if (content2AdultLayout == null) {
        break missingId;
      }

      id = R.id.content2_adult_layout_title;
      TextView content2AdultLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (content2AdultLayoutTitle == null) {
        break missingId;
      }

      id = R.id.content2_adult_number;
      TextView content2AdultNumber = ViewBindings.findChildViewById(rootView, id);
      if (content2AdultNumber == null) {
        break missingId;
      }

      id = R.id.content2_adult_reduce;
      ImageButton content2AdultReduce = ViewBindings.findChildViewById(rootView, id);
      if (content2AdultReduce == null) {
        break missingId;
      }

      id = R.id.content2_date_start_btn;
      LinearLayout content2DateStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (content2DateStartBtn == null) {
        break missingId;
      }

      id = R.id.content2_days_footer;
      TextView content2DaysFooter = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysFooter == null) {
        break missingId;
      }

      id = R.id.content2_days_footer_unit;
      TextView content2DaysFooterUnit = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysFooterUnit == null) {
        break missingId;
      }

      id = R.id.content2_days_increase;
      ImageButton content2DaysIncrease = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysIncrease == null) {
        break missingId;
      }

      id = R.id.content2_days_number;
      TextView content2DaysNumber = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysNumber == null) {
        break missingId;
      }

      id = R.id.content2_days_reduce;
      ImageButton content2DaysReduce = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysReduce == null) {
        break missingId;
      }

      id = R.id.content2_days_select_btn;
      ConstraintLayout content2DaysSelectBtn = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysSelectBtn == null) {
        break missingId;
      }

      id = R.id.content2_days_select_btn_title;
      TextView content2DaysSelectBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysSelectBtnTitle == null) {
        break missingId;
      }

      id = R.id.content2_days_title;
      TextView content2DaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (content2DaysTitle == null) {
        break missingId;
      }

      id = R.id.content2_divider;
      View content2Divider = ViewBindings.findChildViewById(rootView, id);
      if (content2Divider == null) {
        break missingId;
      }

      id = R.id.content2_nonage_increase;
      ImageButton content2NonageIncrease = ViewBindings.findChildViewById(rootView, id);
      if (content2NonageIncrease == null) {
        break missingId;
      }

      id = R.id.content2_nonage_layout;
      ConstraintLayout content2NonageLayout = ViewBindings.findChildViewById(rootView, id);
      if (content2NonageLayout == null) {
        break missingId;
      }

      id = R.id.content2_nonage_layout_title;
      TextView content2NonageLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (content2NonageLayoutTitle == null) {
        break missingId;
      }

      id = R.id.content2_nonage_number;
      TextView content2NonageNumber = ViewBindings.findChildViewById(rootView, id);
      if (content2NonageNumber == null) {
        break missingId;
      }

      id = R.id.content2_nonage_reduce;
      ImageButton content2NonageReduce = ViewBindings.findChildViewById(rootView, id);
      if (content2NonageReduce == null) {
        break missingId;
      }

      id = R.id.content2_start_month_and_day;
      TextView content2StartMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (content2StartMonthAndDay == null) {
        break missingId;
      }

      id = R.id.content2_start_week_and_time;
      TextView content2StartWeekAndTime = ViewBindings.findChildViewById(rootView, id);
      if (content2StartWeekAndTime == null) {
        break missingId;
      }

      id = R.id.content2_start_year;
      TextView content2StartYear = ViewBindings.findChildViewById(rootView, id);
      if (content2StartYear == null) {
        break missingId;
      }

      id = R.id.content2_sub_title;
      TextView content2SubTitle = ViewBindings.findChildViewById(rootView, id);
      if (content2SubTitle == null) {
        break missingId;
      }

      id = R.id.content2_title;
      TextView content2Title = ViewBindings.findChildViewById(rootView, id);
      if (content2Title == null) {
        break missingId;
      }

      // The content3 lookups search from rootView, not from the content3 layout just found, so a
      // matching ID anywhere under the root satisfies them.
      id = R.id.content3;
      ConstraintLayout content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content3_divider;
      View content3Divider = ViewBindings.findChildViewById(rootView, id);
      if (content3Divider == null) {
        break missingId;
      }

      id = R.id.content3_food;
      LinearLayout content3Food = ViewBindings.findChildViewById(rootView, id);
      if (content3Food == null) {
        break missingId;
      }

      id = R.id.content3_food_check;
      ImageView content3FoodCheck = ViewBindings.findChildViewById(rootView, id);
      if (content3FoodCheck == null) {
        break missingId;
      }

      id = R.id.content3_food_dietetic_text;
      TextView content3FoodDieteticText = ViewBindings.findChildViewById(rootView, id);
      if (content3FoodDieteticText == null) {
        break missingId;
      }

      id = R.id.content3_food_need;
      LinearLayout content3FoodNeed = ViewBindings.findChildViewById(rootView, id);
      if (content3FoodNeed == null) {
        break missingId;
      }

      id = R.id.content3_food_text;
      TextView content3FoodText = ViewBindings.findChildViewById(rootView, id);
      if (content3FoodText == null) {
        break missingId;
      }

      id = R.id.content3_hotel;
      LinearLayout content3Hotel = ViewBindings.findChildViewById(rootView, id);
      if (content3Hotel == null) {
        break missingId;
      }

      id = R.id.content3_hotel_check;
      ImageView content3HotelCheck = ViewBindings.findChildViewById(rootView, id);
      if (content3HotelCheck == null) {
        break missingId;
      }

      id = R.id.content3_hotel_need;
      LinearLayout content3HotelNeed = ViewBindings.findChildViewById(rootView, id);
      if (content3HotelNeed == null) {
        break missingId;
      }

      id = R.id.content3_hotel_price_text;
      TextView content3HotelPriceText = ViewBindings.findChildViewById(rootView, id);
      if (content3HotelPriceText == null) {
        break missingId;
      }

      id = R.id.content3_hotel_text;
      TextView content3HotelText = ViewBindings.findChildViewById(rootView, id);
      if (content3HotelText == null) {
        break missingId;
      }

      id = R.id.content3_subtitle;
      TextView content3Subtitle = ViewBindings.findChildViewById(rootView, id);
      if (content3Subtitle == null) {
        break missingId;
      }

      id = R.id.content3_title;
      TextView content3Title = ViewBindings.findChildViewById(rootView, id);
      if (content3Title == null) {
        break missingId;
      }

      // If content4 exists but any of its named children below is missing, no binding is returned
      // at all. A single binding never has some views set and others unset.
      id = R.id.content4;
      ConstraintLayout content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.content4_days;
      TextView content4Days = ViewBindings.findChildViewById(rootView, id);
      if (content4Days == null) {
        break missingId;
      }

      id = R.id.content4_dest_or_range_text;
      TextView content4DestOrRangeText = ViewBindings.findChildViewById(rootView, id);
      if (content4DestOrRangeText == null) {
        break missingId;
      }

      id = R.id.content4_dest_or_range_title;
      TextView content4DestOrRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (content4DestOrRangeTitle == null) {
        break missingId;
      }

      id = R.id.content4_food_text;
      TextView content4FoodText = ViewBindings.findChildViewById(rootView, id);
      if (content4FoodText == null) {
        break missingId;
      }

      id = R.id.content4_hotel_text;
      TextView content4HotelText = ViewBindings.findChildViewById(rootView, id);
      if (content4HotelText == null) {
        break missingId;
      }

      id = R.id.content4_people_text;
      TextView content4PeopleText = ViewBindings.findChildViewById(rootView, id);
      if (content4PeopleText == null) {
        break missingId;
      }

      id = R.id.content4_price;
      TextView content4Price = ViewBindings.findChildViewById(rootView, id);
      if (content4Price == null) {
        break missingId;
      }

      id = R.id.content4_price_content;
      LinearLayout content4PriceContent = ViewBindings.findChildViewById(rootView, id);
      if (content4PriceContent == null) {
        break missingId;
      }

      id = R.id.content4_scroll_layout;
      LinearLayout content4ScrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (content4ScrollLayout == null) {
        break missingId;
      }

      id = R.id.content4_start_city_text;
      TextView content4StartCityText = ViewBindings.findChildViewById(rootView, id);
      if (content4StartCityText == null) {
        break missingId;
      }

      id = R.id.content4_stay_details;
      LinearLayout content4StayDetails = ViewBindings.findChildViewById(rootView, id);
      if (content4StayDetails == null) {
        break missingId;
      }

      id = R.id.content4_time_text;
      TextView content4TimeText = ViewBindings.findChildViewById(rootView, id);
      if (content4TimeText == null) {
        break missingId;
      }

      id = R.id.content4_title;
      TextView content4Title = ViewBindings.findChildViewById(rootView, id);
      if (content4Title == null) {
        break missingId;
      }

      id = R.id.content4_traffic_text;
      TextView content4TrafficText = ViewBindings.findChildViewById(rootView, id);
      if (content4TrafficText == null) {
        break missingId;
      }

      id = R.id.content4_via_or_like_text;
      TextView content4ViaOrLikeText = ViewBindings.findChildViewById(rootView, id);
      if (content4ViaOrLikeText == null) {
        break missingId;
      }

      id = R.id.content4_via_or_like_title;
      TextView content4ViaOrLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (content4ViaOrLikeTitle == null) {
        break missingId;
      }

      // A LinearLayout like container, but found by its ID among the views below the root, so it
      // is never the root itself.
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.price_content;
      LinearLayout priceContent = ViewBindings.findChildViewById(rootView, id);
      if (priceContent == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The root is cast again for the rootView
      // parameter, and container holds the same object, so both fields share one view. Arguments
      // must stay in the constructor's parameter order.
      return new ActivityPlanRouteBinding((LinearLayout) rootView, allPrice, animationView,
          btnBack, btnHelp, btnNext, container, content1, content1Divider,
          content1LocationDestinationBtn, content1LocationDestinationText1,
          content1LocationDestinationText2, content1LocationDivider, content1LocationStartBtn,
          content1LocationStartText, content1Title, content1TrafficBtn, content1TrafficText,
          content2, content2AdultIncrease, content2AdultLayout, content2AdultLayoutTitle,
          content2AdultNumber, content2AdultReduce, content2DateStartBtn, content2DaysFooter,
          content2DaysFooterUnit, content2DaysIncrease, content2DaysNumber, content2DaysReduce,
          content2DaysSelectBtn, content2DaysSelectBtnTitle, content2DaysTitle, content2Divider,
          content2NonageIncrease, content2NonageLayout, content2NonageLayoutTitle,
          content2NonageNumber, content2NonageReduce, content2StartMonthAndDay,
          content2StartWeekAndTime, content2StartYear, content2SubTitle, content2Title, content3,
          content3Divider, content3Food, content3FoodCheck, content3FoodDieteticText,
          content3FoodNeed, content3FoodText, content3Hotel, content3HotelCheck, content3HotelNeed,
          content3HotelPriceText, content3HotelText, content3Subtitle, content3Title, content4,
          content4Days, content4DestOrRangeText, content4DestOrRangeTitle, content4FoodText,
          content4HotelText, content4PeopleText, content4Price, content4PriceContent,
          content4ScrollLayout, content4StartCityText, content4StayDetails, content4TimeText,
          content4Title, content4TrafficText, content4ViaOrLikeText, content4ViaOrLikeTitle,
          llHeader, priceContent, progress);
    }
    // Runs only after a break. getResourceName turns the ID left in id into its full name of the
    // form package:type/entry, and throws Resources.NotFoundException instead if the ID has no
    // name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full name, so a missing progress view
    // yields the prefix and then a name ending in id/progress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
