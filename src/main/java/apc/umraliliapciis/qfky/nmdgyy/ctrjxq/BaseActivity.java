package apc.umraliliapciis.qfky.nmdgyy.ctrjxq;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the quiz and web screens: a plain AppCompatActivity. */
public class BaseActivity extends AppCompatActivity {
}
