package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the quiz and web screens: a plain AppCompatActivity. */
public class BaseActivity extends AppCompatActivity {
    /** The log tag of the screen: its class's simple name. */
    public String getLogTag() {
        return getClass().getSimpleName();
    }
}
