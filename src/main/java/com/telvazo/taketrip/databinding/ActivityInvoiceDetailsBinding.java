/*
 * Gives typed access to the views of the activity_invoice_details layout: twenty-three final
 * fields plus the LinearLayout root. inflate creates the tree from
 * R.layout.activity_invoice_details and delegates to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves each ID beneath the root, one after another, and constructs
 * the instance only when every lookup succeeds. The first ID not found ends the search and is
 * reported by name in a NullPointerException. Fields are set once in the private constructor and
 * do not change.
 */
package com.telvazo.taketrip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telvazo.taketrip.R;

public final class ActivityInvoiceDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to LinearLayout; a root of another class fails at
   * that cast with a ClassCastException rather than with the missing-ID error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The field type fixes what bind accepts: the generic lookup result is cast to TextView when
   * assigned, so a view with ID btn_download of an unrelated class makes bind throw
   * ClassCastException. The same holds for every field's declared type.
   */
  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView entAddress;

  @NonNull
  public final TextView entBank;

  @NonNull
  public final TextView entBankAccount;

  @NonNull
  public final LinearLayout entDetails;

  @NonNull
  public final TextView entPhone;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView headerName;

  @NonNull
  public final TextView headerType;

  @NonNull
  public final TextView invoicePrice;

  @NonNull
  public final TextView invoiceState;

  @NonNull
  public final ImageView invoiceStateImg;

  @NonNull
  public final ImageView ivProcessDone;

  @NonNull
  public final ImageView ivProcessFinance;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final LottieAnimationView loadingImg;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView mailAddress;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final LottieAnimationView noDataImg;

  @NonNull
  public final TextView noDataText;

  @NonNull
  public final TextView taxNumber;

  /**
   * Reachable only from bind, which passes non-null views in the same order as these parameters;
   * each one is stored unchanged.
   */
  private ActivityInvoiceDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnDownload, @NonNull TextView entAddress, @NonNull TextView entBank,
      @NonNull TextView entBankAccount, @NonNull LinearLayout entDetails,
      @NonNull TextView entPhone, @NonNull LinearLayout header, @NonNull TextView headerName,
      @NonNull TextView headerType, @NonNull TextView invoicePrice, @NonNull TextView invoiceState,
      @NonNull ImageView invoiceStateImg, @NonNull ImageView ivProcessDone,
      @NonNull ImageView ivProcessFinance, @NonNull LinearLayout loading,
      @NonNull LottieAnimationView loadingImg, @NonNull TextView loadingText,
      @NonNull TextView mailAddress, @NonNull LinearLayout noData,
      @NonNull LottieAnimationView noDataImg, @NonNull TextView noDataText,
      @NonNull TextView taxNumber) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.entAddress = entAddress;
    this.entBank = entBank;
    this.entBankAccount = entBankAccount;
    this.entDetails = entDetails;
    this.entPhone = entPhone;
    this.header = header;
    this.headerName = headerName;
    this.headerType = headerType;
    this.invoicePrice = invoicePrice;
    this.invoiceState = invoiceState;
    this.invoiceStateImg = invoiceStateImg;
    this.ivProcessDone = ivProcessDone;
    this.ivProcessFinance = ivProcessFinance;
    this.loading = loading;
    this.loadingImg = loadingImg;
    this.loadingText = loadingText;
    this.mailAddress = mailAddress;
    this.noData = noData;
    this.noDataImg = noDataImg;
    this.noDataText = noDataText;
    this.taxNumber = taxNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and the root's
    // layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while the parent still shapes the root's layout
    // params; the manual addView below means attachToParent true must come with a non-null parent.
    View root = inflater.inflate(R.layout.activity_invoice_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the search, so leaving this labeled block early keeps
    // the ID that failed. For instance, if btn_back and btn_download exist but ent_address does
    // not, the block exits at the third step and the message names ent_address.
    missingId: {
      id = R.id.btn_back;
      // Searches below rootView; null means no view with this ID was found there. The steps follow
      // alphabetical order of ID name, from btn_back to tax_number, which decides which ID is
      // reported when more than one is missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ent_address;
      TextView entAddress = ViewBindings.findChildViewById(rootView, id);
      if (entAddress == null) {
        break missingId;
      }

      id = R.id.ent_bank;
      TextView entBank = ViewBindings.findChildViewById(rootView, id);
      if (entBank == null) {
        break missingId;
      }

      id = R.id.ent_bank_account;
      TextView entBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (entBankAccount == null) {
        break missingId;
      }

      id = R.id.ent_details;
      LinearLayout entDetails = ViewBindings.findChildViewById(rootView, id);
      if (entDetails == null) {
        break missingId;
      }

      id = R.id.ent_phone;
      TextView entPhone = ViewBindings.findChildViewById(rootView, id);
      if (entPhone == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_type;
      TextView headerType = ViewBindings.findChildViewById(rootView, id);
      if (headerType == null) {
        break missingId;
      }

      id = R.id.invoice_price;
      TextView invoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      id = R.id.invoice_state;
      TextView invoiceState = ViewBindings.findChildViewById(rootView, id);
      if (invoiceState == null) {
        break missingId;
      }

      id = R.id.invoice_state_img;
      ImageView invoiceStateImg = ViewBindings.findChildViewById(rootView, id);
      if (invoiceStateImg == null) {
        break missingId;
      }

      // These two ImageView lookups come after invoice_state_img and before loading, so a missing
      // iv_process_done is reported only when every earlier ID was found.
      id = R.id.iv_process_done;
      ImageView ivProcessDone = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessDone == null) {
        break missingId;
      }

      id = R.id.iv_process_finance;
      ImageView ivProcessFinance = ViewBindings.findChildViewById(rootView, id);
      if (ivProcessFinance == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loading_img;
      LottieAnimationView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.mail_address;
      TextView mailAddress = ViewBindings.findChildViewById(rootView, id);
      if (mailAddress == null) {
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

      id = R.id.tax_number;
      TextView taxNumber = ViewBindings.findChildViewById(rootView, id);
      if (taxNumber == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned views. The root cast happens here,
      // after the ID checks, so a missing ID is reported before a wrong root type would be.
      return new ActivityInvoiceDetailsBinding((LinearLayout) rootView, btnBack, btnDownload,
          entAddress, entBank, entBankAccount, entDetails, entPhone, header, headerName, headerType,
          invoicePrice, invoiceState, invoiceStateImg, ivProcessDone, ivProcessFinance, loading,
          loadingImg, loadingText, mailAddress, noData, noDataImg, noDataText, taxNumber);
    }
    // The resource name, of the form package:id/name, replaces the bare integer in the message;
    // the error is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
