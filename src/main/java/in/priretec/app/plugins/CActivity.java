/*
 * Activity base that only forwards onCreate to AppCompatActivity, adding no behaviour of its own.
 */
package in.priretec.app.plugins;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class CActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
