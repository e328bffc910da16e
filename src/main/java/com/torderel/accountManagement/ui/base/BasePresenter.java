/*
 * Base MVP presenter holding a view, the data service, the thread schedulers and a shared
 * container for Rx subscriptions. attachView stores the view and may start a background account
 * check; detachView disposes the container and drops the view, which is why most view calls here
 * first check isViewAttached or test the view for null. handleApiError turns a failed network call
 * into a message on the view according to its HTTP status, and a 403 starts a silent re-login with
 * stored credentials. The rating, like and feedback dialog callbacks move a stored prompt state
 * and fire requests; only the rate-now and send-feedback results reach the view.
 */
package com.torderel.accountManagement.ui.base;

import com.androidnetworking.error.ANError;
import com.torderel.EPark.R;
import com.google.gson.JsonSyntaxException;

import app.login.Credentials;
import app.login.LoginResponse;
import app.map.ParkingService;
import app.rate.RateChoice;
import app.signin2.SignInFragment;
import app.util.ParkingMessages;

import model.UserCredentials;

import dialogs.DoYouLikeTheAppDialog;
import dialogs.DoYouLikeTheAppListener;
import dialogs.FeedbackListener;
import dialogs.GiveFeedbackDialog;
import dialogs.GiveRatingDialog;
import dialogs.RatingListener;

import io.reactivex.disposables.CompositeDisposable;

import errors.ErrorBody;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import scheduler.SchedulerProvider;

import security.PasswordEncryptor;

import validation.TextChecks;

/**
 * V is the view type. Where more than BaseView is needed, the code tests it with instanceof, as
 * the rating callbacks do for AccountViewPresenter and the 401 branch does for SignInFragment.
 */
public class BasePresenter<V extends BaseView> implements PresenterContract<V>, RatingListener, DoYouLikeTheAppListener, FeedbackListener {

    private final ParkingService dataManager;
    private final SchedulerProvider schedulerProvider;
    private final CompositeDisposable compositeDisposable;
    /**
     * Null until attachView runs and null again after detachView.
     */
    private V view;

    public BasePresenter(ParkingService dataManager,
                         SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.compositeDisposable = compositeDisposable;
    }

    /**
     * The active flag is not read. Any successful check writes a version above the threshold that
     * attachView tests, so later attaches skip the check.
     */
    private void onPasswordChecked(Boolean isActive) {
        getDataManager().setPreferenceVersion(30000973);
    }

    public ParkingService getDataManager() {
        return dataManager;
    }

    public V getView() {
        return view;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public void handleApiError(ANError error) {
        // Error code 0 means the request got no HTTP status. A detail of connectionError gets the
        // no-connection warning, and any other failure of this kind gets the default message.
        if (error.getErrorCode() == 0) {
            if (isViewAttached()) {
                if (error.getErrorDetail() != null && error.getErrorDetail().equals("connectionError")) {
                    getView().showNoConnection(true);
                } else {
                    getView().showErrorRes(R.string.api_default_error);
                }
            }
            return;
        }

        // From here on a status code is needed, and without a response object there is none to
        // switch on.
        if (error.getResponse() == null) {
            if (isViewAttached()) {
                getView().showErrorRes(R.string.api_default_error);
            }
            return;
        }
        switch (error.getResponse().code()) {
            case 400:
            case 409: {
                if (isViewAttached()) {
                    if (error.getErrorBody() != null) {

                        // Gson here reads only fields marked with @Expose. The body's message may
                        // itself be JSON: for example {"message":"{\"message\":\"X\"}"} parses to
                        // a detail whose message X is first passed through
                        // getPasswordErrorMessage, and the mapped text is shown when it is
                        // non-empty, otherwise X itself.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        try {
                            ErrorBody errorModel = gson.fromJson(error.getErrorBody(), ErrorBody.class);
                            if (errorModel.getMessage() != null) {
                                try {
                                    ErrorBody.ErrorDetail errorDetail = gson.fromJson(errorModel.getMessage(), ErrorBody.ErrorDetail.class);
                                    if (errorDetail.getMessage() != null) {
                                        String msg = ParkingMessages.getPasswordErrorMessage(errorDetail.getMessage());
                                        if (!msg.equals("")) {
                                            getView().showError(msg);
                                        } else {
                                            getView().showError(errorDetail.getMessage());
                                        }
                                    } else {
                                        getView().showErrorRes(R.string.api_default_error);
                                    }
                                } catch (JsonSyntaxException e) {
                                    // A message that is plain text rather than JSON lands here and
                                    // is shown as it is, except a parse error about a Zone token,
                                    // which is replaced with a readable sentence.
                                    if (errorModel.getMessage().contains("Unrecognized token 'Zone':")) {
                                        getView().showError("The zone entered is invalid.");
                                    } else if (errorModel.getMessage().toLowerCase().contains("phone number")) {
                                        getView().showError(errorModel.getMessage());
                                    } else {
                                        getView().showError(errorModel.getMessage());
                                    }
                                }
                            } else {
                                getView().showErrorRes(R.string.api_default_error);
                            }
                        } catch (Exception e) {
                            // Any other failure while reading the body, such as a body that is not
                            // valid JSON, falls back to the default message.
                            getView().showErrorRes(R.string.api_default_error);
                        }
                    } else {
                        getView().showErrorRes(R.string.api_default_error);
                    }
                }
                break;
            }
            case 403: {
                if (isViewAttached()) {
                    // A 403 retries the login with stored credentials instead of showing an error;
                    // see performLogin.
                    performLogin();
                }
                break;
            }
            case 500:
            case 502:
            case 503: {

                if (isViewAttached()) {
                    if (error.getErrorBody() != null) {

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        try {
                            ErrorBody errorModel = gson.fromJson(error.getErrorBody(), ErrorBody.class);

                            if (errorModel.getMessage() != null) {
                                // Server errors are matched by substring. A constraint violation
                                // is shown as a duplicate email address, messages about passwords
                                // or existing accounts are shown with a leading status prefix
                                // stripped from one known sentence, and all others are shown raw.
                                if (errorModel.getMessage().contains("ConstraintViolation")) {
                                    getView().showError("Email address entered already exist.");
                                } else if (errorModel.getMessage().toLowerCase().contains("password") || errorModel.getMessage().toLowerCase().contains("already have an account")) {
                                    String message = errorModel.getMessage();
                                    if (message.contains("500 This email address is already registered with Parking Services")) {
                                        message = message.replace("500 This email address is already registered with Parking Services", "This email address is already registered with Parking Services");
                                    }
                                    getView().showError(message);
                                } else if (errorModel.getMessage().toLowerCase().contains("user information")) {
                                    getView().showError(errorModel.getMessage());
                                } else {
                                    getView().showError(errorModel.getMessage());
                                }
                            } else {
                                // A body without a message, a body that cannot be read, or no body
                                // at all is reported as a connection problem rather than with the
                                // default error.
                                getView().showNoConnection(true);
                            }
                        } catch (Exception e) {
                            getView().showNoConnection(true);
                        }
                    } else {
                        getView().showNoConnection(true);
                    }
                }
                break;
            }
            case 401: {
                if (isViewAttached()) {
                    if (error.getErrorBody() != null) {
                        // The body is parsed as in the 400 case; the difference lies in the
                        // plain-text branch below.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        try {
                            ErrorBody errorModel = gson.fromJson(error.getErrorBody(), ErrorBody.class);
                            if (errorModel.getMessage() != null) {
                                try {
                                    ErrorBody.ErrorDetail errorDetail = gson.fromJson(errorModel.getMessage(), ErrorBody.ErrorDetail.class);
                                    if (errorDetail.getMessage() != null) {
                                        String msg = ParkingMessages.getPasswordErrorMessage(errorDetail.getMessage());
                                        if (!msg.equals("")) {
                                            getView().showError(msg);
                                        } else {
                                            getView().showError(errorDetail.getMessage());
                                        }
                                    } else {
                                        getView().showErrorRes(R.string.api_default_error);
                                    }
                                } catch (JsonSyntaxException e) {
                                    // An incorrect-credentials message clears the stored session,
                                    // and the view is sent to login unless it is already the
                                    // sign-in screen. The message is shown in both cases.
                                    if (errorModel.getMessage().contains("Username and/or password are incorrect")) {
                                        getDataManager().clearSession();
                                        if (!(getView() instanceof SignInFragment)) {
                                            getView().navigateToLogin();
                                        }
                                    }

                                    if (getView() instanceof SignInFragment) {
                                        getView().showError(errorModel.getMessage());
                                    } else {
                                        getView().showError(errorModel.getMessage());
                                    }
                                }
                            } else {
                                getView().showErrorRes(R.string.api_default_error);
                            }
                        } catch (Exception e) {
                            getView().showErrorRes(R.string.api_default_error);
                        }
                    } else {
                        getView().showErrorRes(R.string.api_default_error);
                    }
                }
                break;
            }
            case 404: {
                // Handled exactly like 400 and 409.
                if (isViewAttached()) {
                    if (error.getErrorBody() != null) {

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        try {
                            ErrorBody errorModel = gson.fromJson(error.getErrorBody(), ErrorBody.class);
                            if (errorModel.getMessage() != null) {
                                try {
                                    ErrorBody.ErrorDetail errorDetail = gson.fromJson(errorModel.getMessage(), ErrorBody.ErrorDetail.class);
                                    if (errorDetail.getMessage() != null) {
                                        String msg = ParkingMessages.getPasswordErrorMessage(errorDetail.getMessage());
                                        if (!msg.equals("")) {
                                            getView().showError(msg);
                                        } else {
                                            getView().showError(errorDetail.getMessage());
                                        }
                                    } else {
                                        getView().showErrorRes(R.string.api_default_error);
                                    }
                                } catch (JsonSyntaxException e) {
                                    if (errorModel.getMessage().contains("Unrecognized token 'Zone':")) {
                                        getView().showError("The zone entered is invalid.");
                                    } else if (errorModel.getMessage().toLowerCase().contains("phone number")) {
                                        getView().showError(errorModel.getMessage());
                                    } else {
                                        getView().showError(errorModel.getMessage());
                                    }
                                }
                            } else {
                                getView().showErrorRes(R.string.api_default_error);
                            }
                        } catch (Exception e) {
                            getView().showErrorRes(R.string.api_default_error);
                        }
                    } else {
                        getView().showErrorRes(R.string.api_default_error);
                    }
                }
                break;
            }
            case 423: {
                if (isViewAttached()) {
                    getView().showErrorRes(R.string.account_locked);
                }
                break;
            }
            case 201: {
                // account created successful
                if (isViewAttached()) {
                    // A 201 that reaches this handler is reported through showError with a success
                    // text.
                    getView().showError("Account created successfully");
                }
                break;
            }
            default: {
                if (isViewAttached()) {
                    getView().showErrorRes(R.string.api_default_error);
                }
                break;
            }
        }
    }

    /**
     * The only test is whether a view reference is held; it says nothing about whether that view
     * is on screen.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * Logs in again with the stored credentials. Without stored credentials it goes
     * straight to the login screen.
     */
    private void performLogin() {
        if (!isViewAttached()) return;

        if (getDataManager().getCredentials() != null) {
            getView().setProgressVisible(true);

            final UserCredentials userCredentials = getDataManager().getCredentials();

            String username = userCredentials.getUsername();

            // The stored password is encrypted with the stored key and IV, so universalLogin
            // receives the username together with this encrypted form.
            PasswordEncryptor passwordEncryptor = new PasswordEncryptor();
            passwordEncryptor.setKey(userCredentials.getKey());
            passwordEncryptor.setIv(userCredentials.getIv());
            String encodedPassword = passwordEncryptor.encrypt(userCredentials.getPassword());

            // The request runs on the io scheduler and its result is handled on the ui scheduler,
            // where onLoginSuccess and onLoginError touch the view.
            getCompositeDisposable().add(getDataManager().universalLogin(new Credentials(username, encodedPassword))
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> onLoginSuccess(userCredentials, response), error -> onLoginError(error)));
        } else {
            getView().navigateToLogin();
        }
    }

    private void onLoginSuccess(UserCredentials userCredentials, LoginResponse response) {

        // The new session is saved together with the same credentials that were used for this
        // login.
        getDataManager().saveSession(userCredentials,
                response.getAuthToken(),
                ParkingService.LoggedInMode.LOGGED_IN_MODE_SERVER,
                response.getExpires(),
                response.getCompanyId(),
                response.getUserName(),
                response.getRppToken(),
                response.getToken(),
                response.hasParkPlus(),
                response.hasValidPassword());



        // The user lands on home, and the progress overlay shown in performLogin is hidden last.
        getView().navigateToHome();
        getView().showMainContent();
        getView().setProgressVisible(false);


    }

    private void onLoginError(Throwable throwable) {
        if (!isViewAttached()) return;
        // The overlay is hidden before the error is handled. Only ANError failures are turned into
        // messages; other throwables end without one.
        getView().showMainContent();
        getView().setProgressVisible(false);

        if (throwable instanceof ANError) {
            handleApiError((ANError) throwable);
        }
    }

    /**
     * Success and failure are handled alike: the dialog is dismissed and, when the view is an
     * AccountViewPresenter, its accounts are reloaded.
     */
    private void onRateSuccess(GiveRatingDialog dialog, Object response) {
        if (isViewAttached()) {
            dialog.dismiss();
            if (getView() instanceof AccountViewPresenter) {
                ((AccountViewPresenter) getView()).loadAccounts();
            }
        }
    }

    private void onRateError(GiveRatingDialog dialog, Throwable throwable) {
        if (isViewAttached()) {
            dialog.dismiss();
            if (getView() instanceof AccountViewPresenter) {
                ((AccountViewPresenter) getView()).loadAccounts();
            }
        }
    }

    private static void logRateError(Throwable throwable) {
    }

    private static void logRateSuccess(Object response) {
    }

    /**
     * The confirmation is shown through showError, using text from the view's string resources.
     */
    private void onFeedbackSent(Object response) {
        V localView = getView();
        if (localView != null) {
            localView.showError(localView.getStringResource(R.string.give_feedback_dialog_send_confirm));
        }
    }

    private static void logFeedbackError(Throwable throwable) {
    }

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    public void attachView(V view) {
        // The view is stored before the check, so the presenter has its view whether or not a
        // check runs.
        this.view = view;

        // The check runs only while the stored preference version is at or below 30000924 and the
        // user id passes TextChecks. On success, onPasswordChecked writes 30000973, which is above
        // that threshold, so later attaches skip the check. Without observeOn the callbacks run on
        // the io scheduler, and they do not touch the view.
        if ((getDataManager().getPreferenceVersion() <= 30000924) && TextChecks.isValid(getDataManager().getUserId())) {
            getCompositeDisposable().add(getDataManager().isAccountActive()
                    .subscribeOn(getSchedulerProvider().io())
                    .subscribe(isActive -> onPasswordChecked(isActive), error -> logRateError(error)));
        }

    }

    @Override
    public void onViewStart(V view) {

    }

    @Override
    public void onViewResume(V view) {

    }

    @Override
    public void onViewPause(V view) {

    }

    @Override
    public void detachView() {

        // Once disposed, a CompositeDisposable disposes anything later added to it at once, so
        // requests started through this presenter after detachView are cancelled immediately.
        // onDestroy uses clear instead, which leaves the container usable.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }

        view = null;
    }

    @Override
    public void onDestroy() {
        // clear cancels the current subscriptions but keeps the container open; a container that
        // is already disposed is left alone.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onRateLaterClicked(GiveRatingDialog ratingDialog) {
        // Unless the user has already opted out, the prompt moves to WAIT and a LATER choice is
        // sent. The dialog is dismissed in every case.
        if (getDataManager().getPromptState() != ParkingService.PromptState.DONT_SHOW) {
            getDataManager().setPromptState(ParkingService.PromptState.WAIT);
            getCompositeDisposable().add(getDataManager()
                    .sendReceipt(RateChoice.LATER)
                    .subscribeOn(getSchedulerProvider().io())
                    .subscribe(response -> logRateSuccess(response), error -> logRateError(error)));
        }
        ratingDialog.dismiss();
    }

    @Override
    public void onRateNowClicked(GiveRatingDialog ratingDialog) {

        // A RATE choice is sent only from the rate-the-app screen, and then the dialog is
        // dismissed by the response handlers on the ui scheduler. From any other state the prompt
        // is closed for good and the dialog is dismissed at once.
        if (getDataManager().getPromptState() == ParkingService.PromptState.RATE_THE_APP_SCREEN) {
            getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
            getCompositeDisposable().add(getDataManager()
                    .sendReceipt(RateChoice.RATE)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(response -> onRateSuccess(ratingDialog, response), error -> onRateError(ratingDialog, error)));
        } else {
            getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
            ratingDialog.dismiss();
        }
    }

    @Override
    public void onNoThanksClicked(GiveRatingDialog ratingDialog) {
        // No thanks always ends the prompt and sends NEVER, and its result is not shown.
        getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
        getCompositeDisposable().add(getDataManager()
                .sendReceipt(RateChoice.NEVER)
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> logRateSuccess(response), error -> logRateError(error)));
        ratingDialog.dismiss();
    }

    @Override
    public void onLikeClicked(DoYouLikeTheAppDialog likeTheAppDialog) {

        // The like flow goes on only when the state is none of the feedback screen, the rate
        // screen or don't-show, and only with an attached AccountViewPresenter view; otherwise the
        // prompt is ended. For example, a like while already on the rate screen just sets
        // DONT_SHOW and dismisses the dialog.
        if (getDataManager().getPromptState() == ParkingService.PromptState.SEND_FEEDBACK_SCREEN ||
                getDataManager().getPromptState() == ParkingService.PromptState.RATE_THE_APP_SCREEN ||
                getDataManager().getPromptState() == ParkingService.PromptState.DONT_SHOW ||
                !isViewAttached() ||
                !(getView() instanceof AccountViewPresenter)) {
            getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
            likeTheAppDialog.dismiss();
            return;
        }

        // When the flow goes on, the state moves to the rate screen, the view is refreshed and
        // updateNotifications is sent with true.
        getDataManager().setPromptState(ParkingService.PromptState.RATE_THE_APP_SCREEN);
        likeTheAppDialog.dismiss();
        ((AccountViewPresenter) getView()).refresh();

        getCompositeDisposable().add(getDataManager()
                .updateNotifications(true)
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> logRateSuccess(response), error -> logRateError(error)));
    }

    @Override
    public void onDislikeClicked(DoYouLikeTheAppDialog likeTheAppDialog) {
        // Unlike onLikeClicked, the dialog is dismissed before the state check, so it closes on
        // every path.
        likeTheAppDialog.dismiss();
        if (getDataManager().getPromptState() == ParkingService.PromptState.SEND_FEEDBACK_SCREEN ||
                getDataManager().getPromptState() == ParkingService.PromptState.RATE_THE_APP_SCREEN ||
                getDataManager().getPromptState() == ParkingService.PromptState.DONT_SHOW ||
                !isViewAttached() ||
                !(getView() instanceof AccountViewPresenter)) {
            getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
            return;
        }

        // The dislike path mirrors the like path, using the feedback screen, clearFilters on the
        // view and false for updateNotifications.
        getDataManager().setPromptState(ParkingService.PromptState.SEND_FEEDBACK_SCREEN);
        ((AccountViewPresenter) getView()).clearFilters();

        getCompositeDisposable().add(getDataManager().updateNotifications(false)
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> logRateSuccess(response), error -> logRateError(error)));
    }

    @Override
    public void onSendClicked(GiveFeedbackDialog feedbackDialog, String feedback) {
        // The prompt ends before the request is made. The feedback text goes to deleteFriend, the
        // confirmation appears on the ui scheduler, and the dialog is dismissed without waiting
        // for the response.
        getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);

        getCompositeDisposable().add(getDataManager()
                .deleteFriend(feedback)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onFeedbackSent(response), error -> logFeedbackError(error)));
        feedbackDialog.dismiss();
    }

    @Override
    public void onCancelClicked(GiveFeedbackDialog feedbackDialog) {
        // Cancelling also ends the prompt and calls logout on the io scheduler, and the dialog
        // closes immediately.
        getDataManager().setPromptState(ParkingService.PromptState.DONT_SHOW);
        getCompositeDisposable().add(getDataManager()
                .logout()
                .subscribeOn(getSchedulerProvider().io())
                .subscribe(response -> logRateSuccess(response), error -> logFeedbackError(error)));
        feedbackDialog.dismiss();

    }


}
