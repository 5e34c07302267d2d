// Stand-in for the SDK framework's BaseFrameworkActivity: the base of its screens (the app shell).
package com.calverex.smart.api.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseFrameworkActivity extends AppCompatActivity {
}
