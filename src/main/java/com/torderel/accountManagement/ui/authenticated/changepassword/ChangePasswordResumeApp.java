/*
 * Runs a change-password screen for a signed-in user, hosted inside a toolbar with two navigation
 * drawers. onCreate inflates the layout, injects and binds the fields, attaches both presenters
 * and then wires the screen. As the user types a new password, four requirement cards are
 * recoloured from checks in ChangePasswordPresenter. The change button passes the three entered
 * passwords and three hint labels to that presenter, which takes the request from there. Drawer
 * menu choices go to NavigationPresenter, which calls back into the MenuNavigationView methods
 * here to open pages or close drawers.
 */
package com.torderel.accountManagement.ui.authenticated.changepassword;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torderel.EPark.R;
import com.torderel.accountManagement.ui.authenticated.payment.CalleliaPreload.GenericInfoDialogResetPassword;
import com.torderel.accountManagement.ui.authenticated.splash.SplashActivity;
import com.torderel.accountManagement.ui.base.BaseActivity;
import com.torderel.accountManagement.ui.unauthenticated.MenuNavigationView;
import com.torderel.accountManagement.ui.unauthenticated.NavigationPresenter;
import com.google.android.material.navigation.NavigationView;

public class ChangePasswordResumeApp extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, MenuNavigationView, View.OnClickListener, ChangePasswordView {
    /**
     * Assigned by getAppComponent().injectChangePasswordResume in onCreate, so it stays null until
     * that call and cannot be used before it.
     */
    @Inject
    NavigationPresenter<MenuNavigationView> navigationPresenter;
    @BindView(R.id.changeCardOne)
    CardView cardOne;
    @BindView(R.id.changeCardTwo)
    CardView cardTwo;
    @BindView(R.id.changeCardThree)
    CardView cardThree;
    @BindView(R.id.changeCardFour)
    CardView cardFour;
    @BindView(R.id.btn_change_password)
    Button button;
    @BindView(R.id.txtConfirmPassword)
    TextView txtConfirmPassword;
    @BindView(R.id.txtOldPassword)
    TextView txtOldPassword;
    @BindView(R.id.txtnewPassword)
    TextView txtNewPassword;
    @BindView(R.id.cet_old_password)
    EditText cetOldPassword;
    @BindView(R.id.cet_new_password)
    EditText cetNewPassword;
    @BindView(R.id.cet_confirm_password)
    EditText cetConfirmPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.drawer_layout_logins)
    DrawerLayout drawerLayout;
    @BindView(R.id.tv_app_title)
    TextView tvAppTitle;
    @Inject
    ChangePasswordPresenter<ChangePasswordView> presenter;
    @BindView(R.id.imageView_show_hide_old_pwd)
    ImageView imageViewShowHideOldPWD;
    @BindView(R.id.imageView_show_hide_new_pwd)
    ImageView imageViewShowHideNewPWD;
    @BindView(R.id.imageView_show_hide_conform_pwd)
    ImageView imageViewShowHideConformPWD;
    /**
     * Built in setupNavigationDrawer; onOptionsItemSelected relies on it, so it must exist before
     * any options item is handled.
     */
    private ActionBarDrawerToggle drawerToggle;
    /**
     * Stores the last drawer item the user chose; nothing in this class reads it back.
     */
    private MenuItem selectedMenuItem;

    /**
     * Builds an explicit Intent for this screen; the caller adds any flags and starts it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ChangePasswordResumeApp.class);
    }

    /**
     * Re-runs the requirement checks on every edit of the new-password field. It changes no text,
     * so it does not set off the watcher again.
     */
    private void setupPasswordWatcher() {
        cetNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRequirementCards();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * INVISIBLE rather than GONE keeps the space for each hint, so the form keeps its layout when
     * they are cleared.
     */
    private void hidePasswordHints() {
        txtConfirmPassword.setVisibility(View.INVISIBLE);
        txtOldPassword.setVisibility(View.INVISIBLE);
        txtNewPassword.setVisibility(View.INVISIBLE);

    }

    /**
     * Sets all three eye icons to the hidden-state image to start. Each listener then flips its
     * own field and icon on its own, so the three fields can be in different states.
     */
    private void setupToggleListeners() {

        imageViewShowHideOldPWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHideNewPWD.setImageResource(R.drawable.ic_hide_pwd);
        imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);

        imageViewShowHideConformPWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only HideReturnsTransformationMethod counts as visible here; any other method,
                // including the one set by the layout, counts as masked, so the first tap reveals
                // the text.
                if (cetConfirmPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    cetConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_hide_pwd);
                    // Puts the cursor back at the end of the text after the masking changes, in
                    // both branches.
                    cetConfirmPassword.setSelection(cetConfirmPassword.getText().length());
                } else {
                    cetConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideConformPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetConfirmPassword.setSelection(cetConfirmPassword.getText().length());
                }
            }
        });
        imageViewShowHideOldPWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as for the confirm field, applied to the old-password field and its
                // icon.
                if (cetOldPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    cetOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideOldPWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetOldPassword.setSelection(cetOldPassword.getText().length());
                } else {
                    cetOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideOldPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetOldPassword.setSelection(cetOldPassword.getText().length());
                }
            }
        });

        imageViewShowHideNewPWD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same toggle, applied to the new-password field; changing masking does not change
                // the text, so the watcher's card checks do not run again.
                if (cetNewPassword.getTransformationMethod().equals(HideReturnsTransformationMethod.getInstance())) {
                    cetNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imageViewShowHideNewPWD.setImageResource(R.drawable.ic_hide_pwd);
                    cetNewPassword.setSelection(cetNewPassword.getText().length());
                } else {
                    cetNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imageViewShowHideNewPWD.setImageResource(R.drawable.ic_show_pwd);
                    cetNewPassword.setSelection(cetNewPassword.getText().length());
                }
            }
        });
    }

    /**
     * Recolours one card per rule from the new password's current text, using the first colour
     * when the rule is met and the second when it is not. The length rule is checked here: a
     * 7-character password leaves cardOne in the second colour, and 8 characters turn it to the
     * first. The case, digit and special-character rules are decided by the presenter. Note the
     * mapping: cardThree follows special characters and cardFour follows digits.
     */
    private void updateRequirementCards() {
        boolean hasSpecialCharacter = presenter.hasSpecialCharacter(cetNewPassword.getText().toString());
        // EditText.length() counts characters in the field's text, which is the same text passed
        // to the presenter checks.
        if (cetNewPassword.length() >= 8) {
            cardOne.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardOne.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
        if (presenter.hasMixedCase(cetNewPassword.getText().toString())) {
            cardTwo.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardTwo.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }

        if (presenter.hasDigit(cetNewPassword.getText().toString())) {
            cardFour.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardFour.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }

        if (hasSpecialCharacter) {
            cardThree.setCardBackgroundColor(Color.parseColor("#0099ff"));
        } else {
            cardThree.setCardBackgroundColor(Color.parseColor("#dcdcdc"));
        }
    }

    /**
     * Called through ChangePasswordView to leave for the splash screen; it starts that activity
     * and does not finish this one.
     */
    @Override
    public void navigateToSplash() {
        startActivity(SplashActivity.createIntent(this));
    }

    /**
     * Shows a one-off information dialog with the password-update text each time onCreate runs,
     * before the form is wired.
     */
    void showPasswordUpdatePopup() {
        String message = getResources().getString(R.string.password_update_popup);
        GenericInfoDialogResetPassword.newInstance(message).showDialog(getSupportFragmentManager());
    }

    /**
     * Looks up the toolbar, title and both navigation views by id instead of using the bound
     * fields. The local toolbar hides the field of the same name within this method.
     */
    protected void setupNavigationDrawer() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView mTitle = findViewById(R.id.tv_app_title);
        String app_name = "Change Password";
        mTitle.setText(app_name);
        final NavigationView userNavigationView = findViewById(R.id.nv_user_resume);
        final NavigationView parkingNavigationView = findViewById(R.id.nv_parking_resume);
        final DrawerLayout drawer = findViewById(R.id.drawer_layout_logins);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is turned off, so the drawer toggle supplies the toolbar's navigation
            // button.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.open_drawer, R.string.close_drawer) {

            /**
             * Called when a drawer's position changes.
             *
             * @param drawerView    The child view that was moved
             * @param slideOffset   The new offset of this drawer within its range, from 0-1
             */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Always passes an offset of 0 to the parent, so the toggle's indicator stays in
                // its closed position whatever the real slide offset is.
                super.onDrawerSlide(drawerView, 0f);
            }

            /** Called when a drawer has settled in a completely open state. */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Goes through the override above, which again passes 0, so the indicator is reset
                // once the drawer is fully open.
                onDrawerSlide(drawerView, 0);
                // Only the parking drawer triggers invalidateOptionsMenu, which rebuilds the
                // toolbar menu through onCreateOptionsMenu.
                if (drawerView.equals(parkingNavigationView)) {
                    invalidateOptionsMenu();
                }

                showMainContent();
            }

            /** Called when a drawer has settled in a completely closed state. */
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

        };
        // Registering the toggle lets it follow drawer events, and syncState matches its indicator
        // to the drawer's current open or closed state.
        drawer.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        parkingNavigationView.setNavigationItemSelectedListener(this);
        userNavigationView.setNavigationItemSelectedListener(this);
        // Hides sign-in, create-account and find-parking in the drawers, so the user cannot pick
        // those items from these menus.
        userNavigationView.getMenu().findItem(R.id.sign_in).setVisible(false);
        userNavigationView.getMenu().findItem(R.id.create_account).setVisible(false);
        parkingNavigationView.getMenu().findItem(R.id.find_parking).setVisible(false);
    }

    @Override
    public void showPasswordChangedDialog() {
        System.out.println();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Checks the item and records it before dispatch, so even ids with no case below stay
        // checked.
        item.setChecked(true);
        selectedMenuItem = item;
        switch (item.getItemId()) {
            case (R.id.sign_in): {
                navigationPresenter.onSignInRequested();
                return true;
            }
            case (R.id.create_account): {
                navigationPresenter.onCreateAccountRequested();
                return true;
            }
            case (R.id.find_parking): {
                navigationPresenter.onFindParkingRequested();
                return true;
            }
            case (R.id.faq): {
                navigationPresenter.onFaqRequested();
                return true;
            }
            // Signs out and returns to splash only while a network is connected; otherwise it
            // reports the network error and stays here.
            case (R.id.sign_out): {
                if (isNetworkConnected()) {
                    navigationPresenter.onSignOutRequested();
                    startActivity(SplashActivity.createIntent(this));
                } else {
                    showNetworkError(true);
                }


                // Returns false in both branches, so sign-out is not shown as the selected item,
                // unlike the other handled entries, which return true.
                return false;
            }
            case (R.id.contact_us): {
                navigationPresenter.onContactUsRequested();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channge_password_resume_app);
        getAppComponent().injectChangePasswordResume(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
        navigationPresenter.attachView((MenuNavigationView) this);

        showPasswordUpdatePopup();

        // This local button hides the bound field of the same name, and the click handler looks up
        // the three inputs by id each time rather than using the fields.
        Button button = (Button) findViewById(R.id.btn_change_password);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText cnfrmpwd = (EditText) findViewById(R.id.cet_confirm_password);
                final EditText oldpwd = (EditText) findViewById(R.id.cet_old_password);
                final EditText newpwd = (EditText) findViewById(R.id.cet_new_password);
                // Clears earlier hint messages before each attempt, so only labels the presenter
                // shows again remain visible.
                hidePasswordHints();

                // Passes the old, new and confirm texts in that order, plus the three hint labels,
                // so the presenter can show validation messages. The meaning of the true flag is
                // set by the presenter.
                presenter.validateAndChangePassword(oldpwd.getText().toString(), newpwd.getText().toString(), cnfrmpwd.getText().toString(), true, txtConfirmPassword, txtOldPassword, txtNewPassword);
            }
        });

        setupNavigationDrawer();
        setupPasswordWatcher();
        setupToggleListeners();


    }

    /**
     * Returning true shows the inflated menu; it runs again after invalidateOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        DrawerLayout drawer = findViewById(R.id.drawer_layout_logins);
        if (id == R.id.action_openRight) {
            drawer.openDrawer(GravityCompat.END);
            return true;
        }
        boolean isSelected = drawerToggle.onOptionsItemSelected(item);
        if (!isSelected) {
            isSelected = super.onOptionsItemSelected(item);
        }
        return isSelected;
    }

    @Override
    public void showAppVersion() {

    }

    @Override
    public void selectCreateAccountItem() {

    }

    @Override
    public void showCreateAccount() {

    }

    /**
     * Opens the URL with ACTION_VIEW in whatever app handles it; startActivity throws if no app
     * can.
     */
    @Override
    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void openForgotPassword() {

    }

    /**
     * Opens the contact page address held in string resources in an external viewer.
     */
    @Override
    public void openContactUsPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(getString(R.string.contact_us_page_url)));
        startActivity(intent);
    }

    @Override
    public void showSignIn() {

    }

    @Override
    public void showFindParking() {

    }

    /**
     * drawerLayout is null after the bindings are cleared, so the check makes a late call do
     * nothing instead of failing.
     */
    @Override
    public void closeStartDrawer() {
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    @Override
    public void closeEndDrawer() {

    }
}
