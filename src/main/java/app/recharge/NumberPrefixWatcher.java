/*
 * Watches the phone number field and picks the operator from its first three digits, writing the
 * code into the owner's operatorCode and showing the matching logo on its operator button.
 */
package app.recharge;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.solvodor.reseller.R;

public class NumberPrefixWatcher implements TextWatcher
{
    public final MobileRechargeFragment owner;
    public NumberPrefixWatcher(MobileRechargeFragment owner){
        this.owner=owner;
    }



    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit; with fewer than three characters nothing changes, so the previous
     * operator choice stays.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        Log.e("MyTag", s.toString());
        if(s.length()>= 3)
        {
            // Only the first three characters count, so "01812345678" gives "018" and sets code
            // "rb"; each later keystroke runs the same choice again.
            String prefix=s.toString().substring(0,3);

            // 017 and 013 both map to "gp", and 019 and 014 both map to "bl".
            if(prefix.equals("017"))
            {
                this.owner.operatorCode="gp";
                this.owner.operatorBtn.setImageResource(R.drawable.grameenphonelogo);
            }else if(prefix.equals("013"))
            {
                this.owner.operatorCode="gp";
                this.owner.operatorBtn.setImageResource(R.drawable.grameenphonelogo);
            }
            else if(prefix.equals("018"))
            {
                this.owner.operatorCode="rb";
                this.owner.operatorBtn.setImageResource(R.drawable.robi);
            }
            else if(prefix.equals("016"))
            {
                this.owner.operatorCode="at";
                this.owner.operatorBtn.setImageResource(R.drawable.airtell);
            }
            else if(prefix.equals("019") || prefix.equals("014"))
            {
                this.owner.operatorCode="bl";
                this.owner.operatorBtn.setImageResource(R.drawable.banlalinklogo);

            }else if(prefix.equals("015"))
            {
                this.owner.operatorCode="tt";
                this.owner.operatorBtn.setImageResource(R.drawable.telitalk);

            }else if(prefix.equals("096"))
            {
                this.owner.operatorCode="br";
                this.owner.operatorBtn.setImageResource(R.drawable.brilliant);

            }else{
                // A prefix outside the list leaves operatorCode as it was and only shows a toast.
                Toast.makeText(owner.getActivity(), "Invalid Number !!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
