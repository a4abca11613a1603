/*
 * Main screen of the reseller app: it sets up the toolbar, the navigation drawer and the fragment
 * container, and shows the logged-in account's name, phone, balances and reseller type. Drawer
 * picks are routed to fragments, to the History activity or to dialogs. It registers itself on the
 * shared AppSession singleton as the target of showRechargeMessage and updateBalance, and also
 * publishes itself through the static activityListener. onCreate must run first, because the
 * drawer, the text views and the AppSession links it sets up are what the other methods use.
 */
package com.solvodor.reseller;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.HelplineClickListener;
import app.api.FragmentChangeInterface;
import app.main.dialogs.DeleteDataDialogListener;
import app.main.dialogs.MainMenuDialogListener;
import app.main.dialogs.NavigateDialogListener;
import app.main.dialogs.NoOpDialogListener;
import app.main.dialogs.PinChangeClickListener;
import app.model.AppSession;
import app.model.DialogUtils;
import app.model.SessionManager;
import app.model.UserAccount;
import app.recharge.MobileRechargeFragment;
import app.util.StringUtil;

import com.google.android.material.navigation.NavigationView;
import com.solvodor.reseller.ui.History.History;
import com.solvodor.reseller.ui.home.HomeFragment;

import java.util.Arrays;

/**
 * Hosts the navigation drawer and the fragment container, and receives recharge results through
 * FragmentChangeInterface.
 */
public class MainActivity extends AppCompatActivity implements FragmentChangeInterface
                          ,NavigationView.OnNavigationItemSelectedListener{
    /**
     * Shared AppSession singleton; it carries the recharge request type and is passed to
     * StringUtil.startWithHistoryId together with the history id that History switches on.
     */
    public AppSession rechargeHelper;
    public UserAccount session;
    public DrawerLayout drawerLayout;
    public TextView nameText,phoneText,balanceText,resellerTypeText,bankBalanceText,helplineText;
    /**
     * Static reference set in onCreate, so it points at the most recently created MainActivity.
     */
    public static FragmentChangeInterface activityListener;

    public View headerView;
    public Toolbar toolbar;
    /**
     * Swaps the container's fragment and records the step on the back stack under the name "main",
     * so Back returns to the previous fragment instead of leaving the activity; commit() schedules
     * the change rather than running it at once.
     */
    public void replaceFragment(Fragment someFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();


        ft.replace(R.id.Fragment_container, someFragment);

        ft.addToBackStack("main");

        ft.commit();
    }


    @Override
    public void onBackPressed() {
        // Hands Back to the dispatcher, which gives registered callbacks and the fragment back
        // stack the first chance to handle it.
        getOnBackPressedDispatcher().onBackPressed();
    }


    //--------------App initialize starts------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below can find the views.
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.toolbar);
        // Installing the toolbar as the action bar lets onCreateOptionsMenu inflate into it and
        // lets the drawer toggle below put its icon there.
        setSupportActionBar(toolbar);

        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Index 0 is the drawer's first header view, which holds the helpline text.
        headerView = navigationView.getHeaderView(0);
        session = UserAccount.getInstance();

        rechargeHelper = AppSession.getMyinstance();
        // This activity is registered twice on AppSession, as its general interface and again as
        // the FragmentChangeInterface; both registrations point at the same instance.
        rechargeHelper.setMyinterface(this);
        helplineText = (TextView) headerView.findViewById(R.id.textView_helpline);

        SessionManager.getInstance(this);

        activityListener = this;
        rechargeHelper.setFragmentChangeInterface(this);

        // Toolbar labels and the helpline click are only set up when the session holds a username;
        // the bank line then reads like "Bank: 500 TK" and the balance like "120 TK".
        if (session.getUsername() != null) {
            nameText = (TextView) toolbar.findViewById(R.id.Name);
            phoneText = (TextView) toolbar.findViewById(R.id.Phonenumber);
            balanceText = (TextView) toolbar.findViewById(R.id.Balance);
            bankBalanceText = (TextView) toolbar.findViewById(R.id.Bank_Balance);
            resellerTypeText = (TextView) toolbar.findViewById(R.id.ResellerType);

            nameText.setText(session.getName());
            phoneText.setText(session.getMobile());
            bankBalanceText.setText("Bank: " + session.getBank_balance()+" TK");
            balanceText.setText(session.getBalance() + " TK");
            resellerTypeText.setText(session.getCustype());

            helplineText.setOnClickListener(new HelplineClickListener(this));
        }

        navigationView.setNavigationItemSelectedListener(this);

        // The toggle links the drawer to the toolbar's navigation icon, and syncState matches that
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        // HomeFragment is the first screen, kept off the back stack; a recreated activity gets
        // its fragments back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.Fragment_container, new HomeFragment()).commit();
        }

    }

    //---------app Initialize ends------------

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true lets the inflated menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch falls through to closing the drawer below, and returning true marks the
        // picked item as selected.
        switch (item.getItemId()) {
            case R.id.nav_home:
                replaceFragment(new HomeFragment());
                break;
            case R.id.nav_topup:
            case R.id.nav_package:
                // Top-up and package share one screen: the request id stored on AppSession is 0
                // for top-up and 1 for package, and it is set before the fragment is created.
                rechargeHelper.setRequestId(item.getItemId() == R.id.nav_topup ? 0 : 1);
                replaceFragment(new MobileRechargeFragment());
                break;
            case R.id.nav_pending:
                // The history ids passed here match cases in History's switch: 4 pendings, 5
                // recharge history, 6 payment received, 7 payment history, 9 SMS history.
                StringUtil.startWithHistoryId(rechargeHelper, 4, this, History.class);
                break;
            case R.id.nav_recharge_history:
                StringUtil.startWithHistoryId(rechargeHelper, 5, this, History.class);
                break;
            case R.id.nav_payment_received:
                StringUtil.startWithHistoryId(rechargeHelper, 6, this, History.class);
                break;
            case R.id.nav_payment_history:
                StringUtil.startWithHistoryId(rechargeHelper, 7, this, History.class);
                break;
            case R.id.nav_sms_history:
                StringUtil.startWithHistoryId(rechargeHelper, 9, this, History.class);
                break;
            case R.id.nav_resellers:
                DialogUtils.itemlist(this, "Resellers", Arrays.asList("Add Reseller", "My Resellers"),
                        new NavigateDialogListener(this));
                break;
            case R.id.nav_account:
                DialogUtils.itemlist(this, "Account", Arrays.asList("Profile", "My Rates", "Change PIN",
                        "Change Password"), new MainMenuDialogListener(this));
                break;
            case R.id.nav_change_pin:
                // The PIN dialog reuses the fragment_pinchange layout, whose fields carry the ids
                // UserName, FullName and Number, so their hints are rewritten to current, new and
                // confirm PIN.
                Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.fragment_pinchange);
                EditText currentPin = dialog.findViewById(R.id.UserName);
                EditText newPin = dialog.findViewById(R.id.FullName);
                EditText confirmPin = dialog.findViewById(R.id.Number);
                currentPin.setHint("Current PIN");
                newPin.setHint("New PIN");
                confirmPin.setHint("Confirm PIN");
                dialog.findViewById(R.id.SubmitButton).setOnClickListener(
                        new PinChangeClickListener(this, currentPin, newPin, dialog, session, confirmPin));
                dialog.show();
                break;
            case R.id.nav_logout:
                // Logout asks for confirmation first; only the Yes button goes to
                // DeleteDataDialogListener.
                new AlertDialog.Builder(this)
                        .setTitle("Logout")
                        .setMessage("Log out and delete the saved account?")
                        .setPositiveButton("Yes", new DeleteDataDialogListener(this))
                        .setNegativeButton("No", new NoOpDialogListener(this))
                        .show();
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    //----------Recharge div starts----------------
    @Override
    public void showRechargeMessage(String message) {
        // The progress bar is a static field on MobileRechargeFragment and is null when no view of
        // that fragment is there.
        if (MobileRechargeFragment.progressBar != null){
            MobileRechargeFragment.progressBar.setVisibility(View.GONE);
        }
        DialogUtils.msg(this, message, "Recharge Attempt");
    }

    @Override
    public void updateBalance(String balance) {
        // Appends " TK" to the given string, e.g. "150.50" becomes "150.50 TK", then toasts a
        // confirmation.
        balanceText.setText(balance + " TK");
        DialogUtils.tost(this,"Balance Updated!!");
    }

    //--------Recharge div ends---------------
}
