// Stand-in for the web container's page that stops an outside web page the domain audit flags:
// it tells the user so and shows the stopped URL (its "interceptUrl" extra), which it does not
// open.
package com.calverex.smart.jsbridge.base.webview;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calverex.smart.jsbridge.R;

public class WebInterceptActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(R.string.thing_web_url_intercept_black_list_tip) + "\n"
                + getIntent().getStringExtra("interceptUrl"));
        setContentView(text);
    }
}
