package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/** The base of the quiz and web screens: an AppCompatActivity that knows itself as activity and context. */
public class BaseActivity extends AppCompatActivity {
    protected Activity activity;
    protected Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        context = this;
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The log tag of the screen: its class's simple name. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
