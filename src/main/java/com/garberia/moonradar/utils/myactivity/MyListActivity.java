package com.garberia.moonradar.utils.myactivity;

import android.app.ListActivity;

/**
 * Base class of the app's list screens.
 */
public class MyListActivity extends ListActivity {
}
