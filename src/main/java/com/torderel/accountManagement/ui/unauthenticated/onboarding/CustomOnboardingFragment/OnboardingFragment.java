/*
 * Shows a four-page onboarding walkthrough in which each page has a styled title, a styled
 * description and a content area that cycles through that page's screenshots every two seconds.
 * Creating the content view, resuming and changing page all run loadImageIds to put the page's
 * image array into imageResIds, then startSlideshow to replace slideTimer, so one timer drives the
 * shared imageView. Left and right buttons step between pages, and their visibility follows the
 * current page. Skipping or finishing stops the timer and asks the listener to load content, and
 * pausing stops the timer until resume starts it again.
 */
package com.torderel.accountManagement.ui.unauthenticated.onboarding.CustomOnboardingFragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.app.OnboardingSupportFragment;

import com.torderel.EPark.R;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import onboardingcallback.OnboardingListener;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OnboardingFragment extends OnboardingSupportFragment {
    /*
    * Members
    * */
    OnboardingListener listener;

    // configuration
    int[] imageResIds;

    // views
    Button skipButton;
    /**
     * Target of the slideshow; the imageView checks elsewhere cover calls made before
     * onCreateContentView has looked it up, or made when the layout lacks it.
     */
    ImageView imageView;

    /**
     * Visibility is set by onPageChanged: hidden on page 0 for the left button and on the last
     * page for the right one.
     */
    Button leftButton;
    Button rightButton;

    // local
    Disposable slideTimer;
    /*
    * Lifecycle
    * */
    @Override
    public int onProvideTheme() {
        // Applies the leanback onboarding theme to the screen the superclass builds.
        return R.style.Theme_Leanback_Onboarding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set the logo image programmatically
        int R_attr_onboardingLogo = R.drawable.ic_launcher;
        // The logo id is set before the superclass creates the view hierarchy, so it is already in
        // place when that happens.
        setLogoResourceId(R_attr_onboardingLogo);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // remove resources
    @Override
    public void onPause() {
        // Stops the timer so no image loads are posted while the fragment is paused; onResume
        // starts a new one.
        if (slideTimer != null) {
            slideTimer.dispose();
        }
        super.onPause();
    }

    // refresh resources
    @Override
    public void onResume() {
        super.onResume();
        // Reloads images for the page that was showing when paused, not page 0, so the slideshow
        // resumes on the right page.
        loadImageIds(getCurrentPageIndex());
        startSlideshow();
    }

    /*
    * Interface's Implementation
    * */

    @Override
    public View onCreateForegroundView(LayoutInflater inflater, ViewGroup container) {
        // No foreground view is supplied for this onboarding screen.
        return null;
    }

    @Override
    public View onCreateBackgroundView(LayoutInflater inflater, ViewGroup container) {

        // White layer returned as the fragment's background view; it holds only the skip button.
        RelativeLayout foregroundView = new RelativeLayout(getContext());
        foregroundView.setBackgroundColor(Color.WHITE);
        skipButton = new Button(getContext());
        skipButton.setText("skip");

        skipButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Passing a null theme resolves the color straight from the resource.
        skipButton.setTextColor(getResources().getColor(R.color.bg_dark_orange,null));

        // Create a new GradientDrawable for the button's background
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(Color.TRANSPARENT); // Set background color to transparent
        // Converts 8dp to pixels for the screen density, e.g. 16px at density 2.0.
        buttonBackground.setCornerRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics())); // Set corner radius to 8dp

        // Apply the GradientDrawable as the button's background
        skipButton.setBackground(buttonBackground);

        RelativeLayout.LayoutParams parp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        parp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Together with the top rule, this pins the skip button to the top-right corner.
        parp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        int marginInDp = 0;
        // With 0dp the result is 0px at any density, so the button sits flush in the corner.
        int marginInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginInDp, getResources().getDisplayMetrics());

        parp.setMargins(marginInPx, marginInPx, marginInPx, marginInPx);

        skipButton.setLayoutParams(parp);
        skipButton.setOnClickListener(this::onSkipClick);

        foregroundView.addView(skipButton);

        return foregroundView;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated with no parent, so it is not attached here; the superclass places
        // the returned view.
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.onboarding_content, null);

        imageView = contentView.findViewById(R.id.onboarding_content_image_view);

        leftButton = contentView.findViewById(R.id.onboarding_content_btn_left);
        leftButton.setOnClickListener(this::onLeftClick);

        rightButton = contentView.findViewById(R.id.onboarding_content_btn_right);
        rightButton.setOnClickListener(this::onRightClick);

        // The slideshow for page 0 starts only if the layout supplied the image view.
        if (imageView != null) {
            loadImageIds(0);
            startSlideshow();
        }

        return contentView;
    }

    @Override
    public int getPageCount() {
        // Indices 0 to 3 drive the titles, descriptions, image arrays and the button guards.
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int pageIndex) {
        // Any index without a case keeps the empty string, and the spans then cover the range 0 to
        // 0.
        String title = "";
        switch (pageIndex) {
            case 0:
                title = "  Easily park your car  ";
                break;
            case 1:
                title = "  Park a friend as well  ";
                break;
            case 2:
                title = "  Set up credit card information  ";
                break;
            case 3:
                title = "  Add funds to your account  ";
                break;
            case 4:
                title = "  Start and stop visitor parking sessions  ";
                break;
        }
        SpannableString theTitle = new SpannableString(title);
        theTitle.setSpan(new ForegroundColorSpan(Color.BLACK), 0, title.length(), 0);
        // True makes the size 20 in dip units, so it scales with screen density.
        theTitle.setSpan(new AbsoluteSizeSpan(20, true), 0, title.length(), 0);
        return theTitle;
    }

    @Override
    public CharSequence getPageDescription(int pageIndex) {
        String desc = "";
        switch (pageIndex) {
            case 0:
                // Page 0 reads its text from a string resource; the other pages use literals.
                desc = getString(R.string.onboarding_desc_select_zone);
                break;
            case 1:
                desc = "  You just need their licence plate and the zone they want to park in. ";
                break;
            case 2:
                desc = "  You just need a valid credit card.  ";
                break;
            case 3:
                desc = "  Save your credit card information and easily add funds.  ";
                break;
            case 4:
                desc = "  If you are a Residential Parking Permit user, all you need is your visitor’s licence plate to start a visitor parking session.";
                break;
        }
        SpannableString theDesc = new SpannableString(desc);
        theDesc.setSpan(new ForegroundColorSpan(Color.BLACK), 0, desc.length(), 0);
        // Draws the description at 90% of the view's base text size.
        theDesc.setSpan(new RelativeSizeSpan(0.9f), 0, desc.length(), 0);
        return theDesc;
    }

    public void onLeftClick(View view) {
        // Page 0 has no previous page, so the click does nothing there.
        if(getCurrentPageIndex() > 0)
            moveToPreviousPage();
    }

    public void onRightClick(View view) {
        // Guards against moving past the last page, index getPageCount() - 1 = 3.
        if(getCurrentPageIndex() < getPageCount()-1)
            moveToNextPage();
    }

    public void onSkipClick(View view) {
        // Stops the slideshow before handing off, so no more image loads are posted after
        // skipping.
        if(slideTimer != null)
            slideTimer.dispose();
        // Without a listener, skipping only stops the slideshow.
        if(listener != null)
            listener.loadContent();
    }

    @Override
    protected void onPageChanged(int position, int previousPosition) {
        // Runs only once the content view has found its image view and a timer has been started.
        if (imageView != null && slideTimer != null) {
            if (position == 0) {
                leftButton.setVisibility(View.INVISIBLE);
                rightButton.setVisibility(View.VISIBLE);
            } else if (position == getPageCount() - 1) {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.INVISIBLE);
            } else {
                leftButton.setVisibility(View.VISIBLE);
                rightButton.setVisibility(View.VISIBLE);
            }
            // Restarts the cycle from the new page's first image.
            loadImageIds(position);
            startSlideshow();
        }
    }

    @Override
    protected void onFinishFragment() {
        super.onFinishFragment();
        // Finishing does the same hand-off as skipping: stop the timer, then ask the listener to
        // load content.
        if(slideTimer != null)
            slideTimer.dispose();
        if(listener != null)
            listener.loadContent();
    }
    /*
    * Helpers
    * */
    private void loadImageIds(int pageIndex) {
        // Overwrites imageResIds; pages 0 to 2 get five images and page 3 gets six, and any other
        // index falls back to the page 0 set.
        switch (pageIndex) {
            case 0:
                imageResIds = new int[]{
                        R.drawable.onboarding_startsession_leftmenu,
                        R.drawable.onboarding_startsession_map,
                        R.drawable.onboarding_startsession_startsessionstart,
                        R.drawable.onboarding_startsession_startsessionconfirm,
                        R.drawable.onboarding_startsession_activesession
                };
                break;
            case 1:
                imageResIds = new int[]{
                        R.drawable.onboarding_startfriend_leftmenu,
                        R.drawable.onboarding_startfriend_map,
                        R.drawable.onboarding_startfriend_start,
                        R.drawable.onboarding_startfriend_confirm,
                        R.drawable.onboarding_startfriend_started
                };
                break;
            case 2:
                imageResIds = new int[]{
                        R.drawable.onboarding_setupcreditcard_map,
                        R.drawable.onboarding_setupcreditcard_rightmenu,
                        R.drawable.onboarding_setupcreditcard_accountmanagement,
                        R.drawable.onboarding_setupcreadicard_cardinfo,
                        R.drawable.onboarding_setupcreditcard_form
                };
                break;
            case 3:
                // With six images, the modulus in showImageAt is 8 here.
                imageResIds = new int[]{
                        R.drawable.onboarding_addfund_map,
                        R.drawable.onboarding_addfund_right_menu,
                        R.drawable.onboarding_addfund_addfund,
                        R.drawable.onboarding_addfund_confirm,
                        R.drawable.onboarding_addfund_inprogress,
                        R.drawable.onboarding_addfund_finish
                };
                break;
            case 4:
                imageResIds = new int[]{
                        R.drawable.onboarding_rpp_select_rpp_visitor,
                        R.drawable.onboarding_rpp_start,
                        R.drawable.onboarding_start_rpp_visitor_start,
                        R.drawable.onboarding_start_rpp_visitor_confirm,
                        R.drawable.onboarding_rpp_stop,
                };
                break;
            default:
                imageResIds = new int[]{
                        R.drawable.onboarding_startsession_leftmenu,
                        R.drawable.onboarding_startsession_map,
                        R.drawable.onboarding_startsession_startsessionstart,
                        R.drawable.onboarding_startsession_startsessionconfirm,
                        R.drawable.onboarding_startsession_activesession
                };
                break;
        }
    }

    private void startSlideshow() {
        // Ends the previous timer so two timers never alternate images on the same view.
        if((slideTimer != null) && !slideTimer.isDisposed())
            slideTimer.dispose();
        // Nothing is scheduled without an image view or a non-empty array.
        if((imageView != null) && (imageResIds != null) && (imageResIds.length > 0)) {
            // Shows image 0 at once, on the main thread, because the interval's first value only
            // arrives after two seconds.
            Observable.just(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::showFirstImage,
                            OnboardingFragment::onImageError
                    );
            // Interval emits 0, 1, 2… two seconds apart; increment turns these into 1, 2, 3…, so
            // the first tick moves on to image 1. Results are observed on the main thread, where
            // Glide and the view are used.
            slideTimer = Observable.interval(2, TimeUnit.SECONDS)
                    .map(OnboardingFragment::increment)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            this::showImageAt,
                            OnboardingFragment::onSlideError
                    );
        }
    }

    private void showFirstImage(Integer i) {
        com.bumptech.glide.Glide.with(imageView).load(imageResIds[0]).into(imageView);
    }

    /**
     * Shifts the tick count by one so the cycle starts after the image that showFirstImage already
     * showed.
     */
    private static Long increment(Long i) { return i+1; }

    private void showImageAt(Long idx) {
        // two extra ticks per cycle keep the last image on screen a little longer
        int slideNum = (int) (idx % (imageResIds.length+2));
        // The index is never negative for these ticks, so this check only filters out the two
        // extra values.
        if((slideNum >= 0) && (slideNum < imageResIds.length)) {
            com.bumptech.glide.Glide.with(imageView).load(imageResIds[slideNum]).into(imageView);
        }
    }

    /**
     * Passing an error handler to subscribe keeps RxJava from raising its missing-handler error;
     * failures are dropped here.
     */
    private static void onImageError(Throwable t) {
        // something went wrong...
    }

    private static void onSlideError(Throwable t) {
        // something went wrong...
    }

    /*
    * Setters / Getters
    * */
    public void setListener(OnboardingListener listener) {
        // Needed for skipping or finishing to reach content loading; when it is not set, both only
        // stop the slideshow.
        this.listener = listener;
    }
}
