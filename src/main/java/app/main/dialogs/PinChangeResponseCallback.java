package app.main.dialogs;

import android.widget.Toast;

import app.model.DialogUtils;

import com.solvodor.reseller.MainActivity;

import e.f0;

import g.n;

import java.io.IOException;

public class PinChangeResponseCallback implements g.d_2<f0> {

    public final MainActivity activity;

    public PinChangeResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(g.b_2<f0> call, n<f0> response) {
        // If response.a() is false, response.a.d is shown in a toast and the body is not read.
        if (!response.a()) {
            Toast.makeText(activity, "Response Failed Code:" + response.a.d, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String res = response.b.H();
            DialogUtils.msg(
                    activity,
                    res,
                    "Response "
            );
        } catch (IOException e) {
            // If reading the body fails, it is only logged and the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void a(g.b_2<f0> call, Throwable t) {
        Toast.makeText(activity, "Failed: " + t.toString(), Toast.LENGTH_SHORT).show();
    }
}
