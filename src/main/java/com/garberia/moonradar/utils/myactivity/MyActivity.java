package com.garberia.moonradar.utils.myactivity;

import android.app.Activity;

/**
 * Base class of the app's screens.
 */
public class MyActivity extends Activity {
}
