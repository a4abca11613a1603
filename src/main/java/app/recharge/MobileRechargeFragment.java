/*
 * Collects a number, an amount, an operator and a recharge type for the service chosen by the
 * session's request id, then hands a filled RechargeRequest to a pin dialog. onCreateView binds
 * the views, registers this fragment with AppSession as the request interface, and adapts the
 * labels and required number length to the request id (0 top-up, 1 package, 2 to 6 money
 * services). The operator dialog's listeners write operatorCode, which the plans link sends; the
 * package list comes back through PackageListCallback and the session to onResponse. A contact
 * picker fills the number box through onActivityResult.
 */
package app.recharge;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.api.ResponseCallback;
import app.model.AppSession;
import app.model.RechargePackage;
import app.model.RechargeRequest;
import app.model.UserAccount;

import com.solvodor.reseller.R;
import com.wafflecopter.multicontactpicker.ContactResult;
import com.wafflecopter.multicontactpicker.MultiContactPicker;
import com.wafflecopter.multicontactpicker.MultiContactPickerActivity;

import java.util.List;

public class MobileRechargeFragment extends Fragment
    implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, ResponseCallback {

  /**
   * Static so the main activity can hide it; it points at the bar of the most recently created
   * view and is released with that view.
   */
  public static ProgressBar progressBar;
  /**
   * Exact length the recharge button demands of the number box; it stays 11 except for request id
   * 3, which sets 12.
   */
  public int numberLength = 11;
  /**
   * Sent as the request's type: 1 personal, 2 postpaid (labelled Agent on service screens), 3 when
   * neither of those two radios is checked.
   */
  public int rechargeType = 0;
  public String amount;
  public String number;
  public ImageView icon;
  public AppSession mSession;
  /**
   * Read once from the session in onCreateView to pick the screen variant, and later handed to
   * PinConfirmListener.
   */
  public int requestId;
  public RechargeViewModel viewModel;
  public UserAccount account;
  public RadioButton radioPersonal;
  public RadioButton radioPostpaid;
  public RadioButton radioAgent;
  public TextView browsePlansText;
  public ImageButton operatorBtn;
  public Button rechargeBtn;
  public Button powerloadBtn;
  public TextView setButton;
  public Button contactBtn;
  public EditText amountBox;
  public EditText numberBox;
  /**
   * Default before any operator is picked; lowercase like the codes the operator listeners set,
   * the only ones getOpname knows.
   */
  public String operatorCode = "gp";
  /**
   * Root of this instance's inflated layout; onDestroyView looks up its bar to decide whether to
   * clear the static field.
   */
  public View myview;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 1565 is the code the contact button passes to startActivityForResult; any other result is
    // ignored.
    if (requestCode == 1565 && resultCode == Activity.RESULT_OK) {
      List<ContactResult> mresult = data.getParcelableArrayListExtra("extra_result_selection");
      // Only the first picked contact is used, whatever else the result holds.
      Log.e("MyTag", mresult.get(0).displayName);
      List<contacts.PhoneNumber> mlist = mresult.get(0).phoneNumbers;
      // Zero numbers: the display name itself is normalized and used. Several numbers: the user
      // picks one from a list. Exactly one: it is used directly.
      if (mlist.size() == 0) {
        String number = mresult.get(0).displayName;
        number = normalizeNumber(number);
        numberBox.setText(number);
      } else if (mlist.size() > 1) {
        // Show Dialogue For one number
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select One Number:-");
        final ArrayAdapter<String> adapter =
            new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
        for (int i = 0; i < mlist.size(); i++) {
          adapter.add(mlist.get(i).number);
        }
        builder.setNegativeButton(
            "cancel",
            new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            });

        builder.setAdapter(
            adapter,
            new DialogInterface.OnClickListener() {

              @Override
              public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row, in the order the numbers were added from mlist.
                String mselected = adapter.getItem(which);
                mselected = normalizeNumber(mselected);
                numberBox.setText(mselected);
                dialog.dismiss();
              }
            });

        builder.show();
      } else {
        String mn = mresult.get(0).phoneNumbers.get(0).number;
        mn = normalizeNumber(mn);
        numberBox.setText(mn);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Scoped to this fragment, so the same view model and its service object return when the view
    // is recreated while the fragment lives.
    viewModel = new ViewModelProvider(this).get(RechargeViewModel.class);
    myview = inflater.inflate(R.layout.fragment_request, container, false);
    icon = myview.findViewById(R.id.TopLogo);
    progressBar = myview.findViewById(R.id.requestprogress);
    mSession = AppSession.getMyinstance();
    // Makes this fragment the target of the session's onResponse call; the plans link registers it
    // again before each request.
    mSession.setRequestInterface(this);
    // Read only here, so the layout below reflects the id at view creation.
    requestId = mSession.getRequestId();
    radioPersonal = myview.findViewById(R.id.radioButton);
    radioPostpaid = myview.findViewById(R.id.postpaid);
    radioAgent = myview.findViewById(R.id.agent);
    browsePlansText = myview.findViewById(R.id.browseplanestext);
    browsePlansText.setOnClickListener(this);
    rechargeBtn = myview.findViewById(R.id.rehcargebutton);
    amountBox = myview.findViewById(R.id.Ammount);
    numberBox = myview.findViewById(R.id.phonenumberrecharge);
    radioPersonal.setOnCheckedChangeListener(this);
    radioPostpaid.setOnCheckedChangeListener(this);
    radioAgent.setOnCheckedChangeListener(this);
    rechargeBtn.setOnClickListener(this);
    powerloadBtn = myview.findViewById(R.id.Powerload);
    contactBtn = myview.findViewById(R.id.contactbutton);
    contactBtn.setOnClickListener(this);
    operatorBtn = myview.findViewById(R.id.operatorbutton);
    operatorBtn.setOnClickListener(this);
    setButton = myview.findViewById(R.id.setmynumbertext_view);
    setButton.setOnClickListener(this);
    // Starts as personal; onCheckedChanged recomputes it from the radios on every toggle.
    rechargeType = 1;
    powerloadBtn.setOnClickListener(this);
    account = UserAccount.getInstance();
    numberBox.addTextChangedListener(new NumberPrefixWatcher(this));

    // Ids outside 0 to 6 keep the layout as inflated.
    switch (requestId) {
      case 0: // Top Up
        browsePlansText.setVisibility(View.GONE);
        radioAgent.setVisibility(View.GONE);
        rechargeBtn.setText("Recharge Now");
        powerloadBtn.setVisibility(View.VISIBLE);
        break;
      case 1: // Package recharge
        radioAgent.setVisibility(View.GONE);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_packagerecharge));
        break;
      case 2: // Bkash
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_bkash));
        applyServiceLayout("Bkash Now");
        break;
      case 3: // Rocket
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_rocket));
        // Rocket numbers must have 12 characters, so an 11-digit entry fails the length check on
        // recharge.
        numberLength = 12;
        applyServiceLayout("Rocket Now");
        break;
      case 4: // Nogod
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_nagad));
        applyServiceLayout("Nagad Now");
        break;
      case 5: // MCash
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_mcash));
        applyServiceLayout("MCash Now");
        break;
      case 6: // Ucash
        icon.setImageDrawable(getResources().getDrawable(R.drawable.logo_ucash));
        applyServiceLayout("UCash Now");
        break;
    }

    return myview;
  }

  /**
   * Called via the session after PackageListCallback stores the package list; shows the packages
   * for the current operator.
   */
  @Override
  public void onResponse() {
    // The list RechargePackage.setuplist stored in PackageListCallback just before this call.
    List<RechargePackage> list = RechargePackage.getlist();
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setIcon(R.drawable.ic_menu_send);
    // The title shows the raw code, such as "gp", not the name sent to the server.
    builder.setTitle("Operator : " + operatorCode);
    final ArrayAdapter<String> adapter =
        new ArrayAdapter<>(getActivity(), android.R.layout.select_dialog_singlechoice);
    for (int i = 0; i < list.size(); i++) {
      adapter.add(list.get(i).getPk_name());
    }
    builder.setNegativeButton(
        "cancel",
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
          }
        });

    builder.setAdapter(
        adapter,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            String mselected = adapter.getItem(which);
            // Matches by name, and the loop keeps going after a hit, so with duplicate names the
            // last matching package's amount ends up in the box.
            for (int i = 0; i < list.size(); i++) {
              if (list.get(i).getPk_name().equals(mselected)) {
                // Picking a package only fills the amount; the user still presses the recharge
                // button.
                amountBox.setText(list.get(i).getAmount());
              }
            }
          }
        });

    builder.show();
    // Re-enables the link disabled while the request was in flight; PackageListCallback does so
    // for a failed request.
    browsePlansText.setEnabled(true);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.Powerload:
        Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_SHORT).show();
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.Fragment_container, new PowerLoadFragment());
        transaction.commit();
        break;
      case R.id.browseplanestext:
        // Stays disabled until a reply arrives, which stops repeated taps from queuing more
        // requests; onResponse or PackageListCallback enables it again.
        browsePlansText.setEnabled(false);
        mSession.setRequestInterface(this);
        String type = mSession.getOpname(operatorCode);
        // PackageListCallback reaches this fragment and the main activity through the session held
        // here.
        viewModel.requestClient = AppSession.getMyinstance();
        // The operator name comes from the session's mapping of operatorCode; the call is queued
        // and answered later on PackageListCallback.
        viewModel.apiService.getPackageList(type).enqueue(new PackageListCallback(viewModel));
        break;
      case R.id.contactbutton:
        // Without the permission, only the request is made; a grant does not open the picker, so
        // the user taps the contact button again.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) {
          // 12345 is the code onRequestPermissionsResult checks.
          requestPermissions(
              new String[] {Manifest.permission.READ_CONTACTS}, 12345);
        } else {
          MultiContactPicker.Builder picker = new MultiContactPicker.Builder(this);
          picker.hideScrollbar = false;
          picker.showTrack = true;
          picker.searchIconColor = -1;
          picker.choiceMode = 1;
          picker.handleColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
          picker.bubbleColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
          picker.bubbleTextColor = -1;
          picker.titleText = "Select Contact";
          picker.loadingType = 0;
          picker.openEnterAnimation = android.R.anim.fade_in;
          picker.openExitAnimation = android.R.anim.fade_out;
          picker.closeEnterAnimation = android.R.anim.fade_in;
          picker.closeExitAnimation = android.R.anim.fade_out;
          // picker.fragment is the host passed to the builder; without it no intent can be started.
          if (picker.fragment == null) {
            throw new RuntimeException(
                "Unable to find a context for intent. Is there a valid activity or fragment passed in the builder?");
          }
          // A detached fragment has no activity, so nothing is started and no result follows.
          if (picker.fragment.getActivity() != null) {
            Intent intent = new Intent(picker.fragment.getActivity(), MultiContactPickerActivity.class);
            intent.putExtra("builder", picker);
            // The result comes back to onActivityResult with the same code 1565.
            picker.fragment.startActivityForResult(intent, 1565);
            if (picker.openEnterAnimation != null && picker.openExitAnimation != null) {
              picker.fragment.getActivity().overridePendingTransition(picker.openEnterAnimation.intValue(), picker.openExitAnimation.intValue());
            }
          }
        }
        break;
      case R.id.operatorbutton:
        // One dialog is shared by all seven buttons; each listener gets this fragment and the
        // dialog, and the six operator listeners set operatorCode and the button image, then
        // cancel it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.operatordialogue);
        ImageButton rb = dialog.findViewById(R.id.rbbtn);
        ImageButton bl = dialog.findViewById(R.id.blbtn);
        ImageButton gp = dialog.findViewById(R.id.gpbtn);
        ImageButton tt = dialog.findViewById(R.id.tlbtn);
        ImageButton sk = dialog.findViewById(R.id.stbtn);
        ImageButton at = dialog.findViewById(R.id.atbtn);
        ImageButton blt = dialog.findViewById(R.id.brilliant);
        dialog.show();
        dialog.setCancelable(true);

        at.setOnClickListener(new AirtelOperatorListener(this, dialog));
        tt.setOnClickListener(new TeletalkOperatorListener(this, dialog));
        sk.setOnClickListener(new SkittoOperatorListener(this, dialog));
        gp.setOnClickListener(new GrameenphoneOperatorListener(this, dialog));
        rb.setOnClickListener(new RobiOperatorListener(this, dialog));
        bl.setOnClickListener(new BanglalinkOperatorListener(this, dialog));
        blt.setOnClickListener(new BrilliantSelectListener(this, dialog));
        break;
      case R.id.rehcargebutton:
        FragmentActivity activity = getActivity();
        // Captured now and passed to PinConfirmListener with the filled request.
        int id = requestId;
        // Checks run in order (empty fields, exact length, balance, then the 9 to 50000 range),
        // and the first one that fails shows a toast and stops.
        if ((amountBox.getText().toString().equals("")) || (numberBox.getText().toString().equals("")))
          Toast.makeText(activity, "Please Insert number and amount", Toast.LENGTH_SHORT).show();
        else if ((numberBox.getText().toString().length() > numberLength)
            || (numberBox.getText().toString().length() < numberLength))
          Toast.makeText(activity, "Enter A valid Number", Toast.LENGTH_SHORT).show();
        else {
          amount = amountBox.getText().toString();
          int vamount = Integer.parseInt(amount);

          // The balance string is parsed as a double, so a balance of 100.5 allows 100 but not
          // 101.
          if (Double.parseDouble(account.getBalance()) < vamount) {
            Toast.makeText(activity, "Insufficient Amount.", Toast.LENGTH_SHORT).show();

          } else if ((vamount > 50000) || (vamount < 9)) {
            Toast.makeText(activity, "Min BDT 9 and MAX BDT 50000", Toast.LENGTH_SHORT).show();
          } else {
            number = numberBox.getText().toString();
            // Shared request object filled here and read back by RechargeViewModel.submitRecharge.
            RechargeRequest rechargeRequest = RechargeRequest.getInstance();
            rechargeRequest.setAmount(amount);
            rechargeRequest.setNumber(number);
            // The type goes out as text, e.g. "2" when postpaid is checked.
            rechargeRequest.setType(rechargeType + "");
            rechargeRequest.setPincode(account.getDe_pin());
            rechargeRequest.setKey(account.getPassword());
            rechargeRequest.setUser(account.getUsername());
            Log.e("MyTag", "CheckAbility: sucess");
            // The bar is shown before the pin dialog; cancelling that dialog or a wrong pin hides it.
            progressBar.setVisibility(View.VISIBLE);

            FragmentActivity mActivity = getActivity();
            UserAccount userAccount = UserAccount.getInstance();
            final Dialog mdialog = new Dialog(mActivity);
            mdialog.setContentView(R.layout.pindialog);
            mdialog.setOnCancelListener(dialogInterface -> progressBar.setVisibility(View.GONE));
            final EditText password = mdialog.findViewById(R.id.pinbox);
            Button submitButton = mdialog.findViewById(R.id.buttonpin);
            // The listener receives the pin box, the dialog, the account, the request id and the
            // filled request.
            submitButton.setOnClickListener(
                new PinConfirmListener(
                    this, password, mActivity, mdialog, userAccount, id, rechargeRequest));
            mdialog.show();
          }
        }
        break;
      case R.id.setmynumbertext_view:
        // The account's number is used as stored, without normalizeNumber.
        String phoneNumber = account.getMobile();
        numberBox.setText(phoneNumber);
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A newer view of another instance may already hold the field; only this view's bar is released.
    if (progressBar == myview.findViewById(R.id.requestprogress)) {
      progressBar = null;
    }
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) { // After alloww contact permission Callback
    // Only the contact code is handled; a grant shows nothing, and a denial or empty result shows
    // a toast.
    switch (requestCode) {
      case 12345:
        if ((grantResults.length <= 0) || (grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
          Toast.makeText(getActivity(), "You Must have to provide permission to read contacts", Toast.LENGTH_SHORT)
              .show();
        }
        break;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    // Personal takes precedence over postpaid, and 3 is the fallback. It also runs when the old
    // radio unchecks, but the result depends only on the current states.
    rechargeType = radioPersonal.isChecked() ? 1 : radioPostpaid.isChecked() ? 2 : 3;
  }

  /**
   * Used by the service screens (ids 2 to 6): it shows the third radio, relabels the first two,
   * and hides the plans link and the operator button, so operatorCode cannot be changed there.
   */
  public final void applyServiceLayout(String ButtonName) {
    rechargeBtn.setText(ButtonName);
    radioAgent.setVisibility(View.VISIBLE);
    radioPersonal.setText("Personal");
    radioPostpaid.setText("Agent");
    browsePlansText.setVisibility(View.GONE);
    operatorBtn.setVisibility(View.GONE);
  }

  /** Strips dashes and a +880 / +88 prefix from a picked contact's number. */
  public final String normalizeNumber(String number) {
    // Normalizing The Number
    if ((number.length() > 11) && (number.contains("-"))) {
      number = number.replace("-", "");
      Log.e("MyTag", "ValidateNumber: " + number);
    }
    // E.g. "+88001712345678" has 15 characters and becomes "01712345678"; spaces and other formats
    // pass through unchanged.
    if ((number.length() == 15) && (number.contains("+880"))) {
      number = number.replace("+880", "");
      Log.e("MyTag", "ValidateNumber: size 15" + number.length());
    }
    if ((number.length() == 14) && (number.contains("+88"))) {
      number = number.replace("+88", "");
      Log.e("MyTag", "ValidateNumber: " + number);
    }
    return number;
  }
}
