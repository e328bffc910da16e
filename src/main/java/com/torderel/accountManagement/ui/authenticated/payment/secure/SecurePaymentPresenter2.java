/*
 * Turns a dollar amount and a mode into a page the view can load. It requests gateway settings
 * from the data manager on the I/O scheduler and receives them on the UI scheduler. It then builds
 * an HTML page holding a hidden-field form that posts itself on load. The "payment" mode builds a
 * deposit form from the distance-rate response, and the "profile" mode builds a profile form from
 * the settings response. Each request's disposable goes into the shared CompositeDisposable, and
 * failures hide progress and pass ANError instances to handleApiError.
 */
package com.torderel.accountManagement.ui.authenticated.payment.secure;

import com.androidnetworking.error.ANError;
import com.torderel.accountManagement.ui.base.BasePresenter;

import app.map.ParkingService;
import android.text.TextUtils;
import io.reactivex.disposables.CompositeDisposable;
import payment.dto.AutoDepositResponse;
import payment.dto.PaymentResponse;
import scheduler.SchedulerProvider;

public class SecurePaymentPresenter2<V extends SecurePaymentView> extends BasePresenter<V>
    implements SecurePaymentPresenter<V> {

  public SecurePaymentPresenter2(ParkingService dataManager,
                                 SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }

  @Override
  public void loadPaymentPage(String amount, String paymentMethod) {
    // Strips every "$" before parsing, so "$20.00" becomes 20.0 and "20" also becomes 20.0. Text
    // that still isn't numeric makes Double.parseDouble throw NumberFormatException before any
    // request starts.
    final double doubleAmount = Double.parseDouble(amount.replace("$", ""));
    // Only "payment" and "profile" start a request; any other mode does nothing at all, so the
    // view gets neither a page nor an error.
    if (paymentMethod.equals("payment")) {
      // Network work runs on the I/O scheduler and the result is delivered on the UI scheduler so
      // loadPaymentForm can call the view; adding the disposable lets the shared
      // CompositeDisposable cancel it.
      getCompositeDisposable().add(getDataManager().getDistanceRate(doubleAmount).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(distanceResponse -> loadPaymentForm(doubleAmount, distanceResponse), throwable -> handlePaymentError(throwable)));
    } else if (paymentMethod.equals("profile")) {
      getCompositeDisposable().add(getDataManager().getSettings().subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(distanceResponse -> loadProfileForm(doubleAmount, distanceResponse), throwable -> handleProfileError(throwable)));
    }
  }

  /**
   * Builds the profile form by string concatenation and hands it with the settings URL to the
   * view. The body's onload handler submits the form by its id as soon as the page loads, posting
   * every hidden field to that URL.
   */
  private void loadProfileForm(double amount, AutoDepositResponse resSettings) {
    String content = "";
    // Html  tag
    content += "<html>";

// head tag
    content += "<head>";
    content += "</head>";

// body tag
    content += "<body onload='addFundsToBeanstream.submit()'>";

// Create Form

    content += "<form id='addFundsToBeanstream' action='" + resSettings.getUrl() + "' method='POST'>";

// input parameters

    content += "<input type='hidden' id='serviceVersion' name='serviceVersion' value='" + resSettings.getServiceVersion() + "' />";
    content += "<input type='hidden' id='merchantId' name='merchantId' value='" + resSettings.getMerchantId() + "' />";
    content += "<input type='hidden' id='trnLanguage' name='trnLanguage' value='" + resSettings.getLanguage() + "' />";
    content += "<input type='hidden' id='ref1' name='ref1' value='" + resSettings.getAltpayUserId() + "' />";
    content += "<input type='hidden' id='hashValue' name='hashValue' value='" + resSettings.getHashValue() + "' />";
    content += "<input type='hidden' id='operationType' name='operationType' value='" + resSettings.getOperationType() + "' />";

    // customerCode is sent for every operation type except "N"; a null operation type throws
    // NullPointerException here.
    if (!resSettings.getOperationType().equals("N")) {
      content += "<input type='hidden' id='customerCode' name='customerCode' value='" + resSettings.getCustomerCode() + "' />";
    }


    // ref2 carries the amount as Java prints a double, so an input of "$20" is sent as "20.0".
    content += "<input type='hidden' id='ref2' name='ref2' value='" + amount + "' />";
    content += "<input type='hidden' id='ref3' name='ref3' value='v307' />";
    content += "<input type='hidden' id='trnReturnURL' name='trnReturnURL' value='" + resSettings.getReturnUrl() + "' />";

    content += "</form>";

    content += "</body>";

// end html
    content += "</html>";


    ((SecurePaymentView) getView()).loadPage(resSettings.getUrl(), content);
  }

  /**
   * Does nothing once the view is detached; otherwise hides progress, and only ANError failures go
   * on to handleApiError, so other throwables end after the progress is hidden.
   */
  private void handleProfileError(Throwable throwable) {
    if (!isViewAttached()) {
      return;
    }

    ((SecurePaymentView) getView()).setProgressVisible(false);
    if (throwable instanceof ANError) {
      handleApiError((ANError)throwable);
    }
  }

  /**
   * Builds the deposit form and loads it at the vendor URL; order number, hash and email come from
   * the response, while the amount is the value parsed in loadPaymentPage.
   */
  private void loadPaymentForm(double amount, PaymentResponse distanceResponse) {

    String phone = getDataManager().getDefaultPhone();

    // A stored phone number that TextUtils.isEmpty reports empty is replaced by a fixed number,
    // so ordPhoneNumber is never posted blank.
    if (TextUtils.isEmpty(phone)) {
      phone = "4031111111";
    }

    String content2 = "";
    // Html  tag
    content2 += "<html>";

// head tag
    content2 += "<head>";

    content2 += "</head>";

// body tag
    content2 += "<body onload='addFundsToBeanstream.submit()'>";

// Create Form

    content2 += "<form id='addFundsToBeanstream' action='" + distanceResponse.getVendorUrl() + "' method='POST'>";

// input parameters

    content2 += "<input type='hidden' id='merchant_id' name='merchant_id' value='" + distanceResponse.getMerchantId() + "' />";
    content2 += "<input type='hidden' id='trnLanguage' name='trnLanguage' value='eng' />";
    content2 += "<input type='hidden' id='trnOrderNumber' name='trnOrderNumber' value='" +  distanceResponse.getReceiptNumber() + "' />";
    // Same double formatting as the profile form: "$15.5" is parsed to 15.5 and posted as "15.5".
    content2 += "<input type='hidden' id='trnAmount' name='trnAmount' value='" +  amount + "' />";
    content2 += "<input type='hidden' id='hashValue' name='hashValue' value='" + distanceResponse.getHashValue() + "' />";
    content2 += "<input type='hidden' id='ref1' name='ref1' value='AMDM' />";
    content2 += "<input type='hidden' id='ref2' name='ref2' value='' />";

    content2 += "<input type='hidden' id='ref3' name='ref3' value='Parkplus Deposit' />";
    content2 += "<input type='hidden' id='ref4' name='ref4' value='Parkplus Account' />";
    content2 += "<input type='hidden' id='ref5' name='ref5' value='www.portal.example' />";

    content2 += "<input type='hidden' id='ordEmailAddress' name='ordEmailAddress' value='" + distanceResponse.getUserEmail() + "' />";
    content2 += "<input type='hidden' id='ordPhoneNumber' name='ordPhoneNumber' value='" +  phone + "' />";

    content2 += "</form>";

    content2 += "</body>";


// end html
    content2 += "</html>";

    ((SecurePaymentView) getView()).loadPage(distanceResponse.getVendorUrl(), content2);
  }

  /**
   * Mirrors handleProfileError: skipped when the view is detached, otherwise hides progress and
   * hands ANError failures to handleApiError.
   */
  private void handlePaymentError(Throwable throwable) {
    if (!isViewAttached()) {
      return;
    }

    ((SecurePaymentView) getView()).setProgressVisible(false);
    if (throwable instanceof ANError) {
      handleApiError((ANError)throwable);
    }
  }
}
