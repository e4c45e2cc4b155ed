package com.tellalin.filament.ui.activity.mine;

/**
 * My circle, as the mine tab, notices and push open it.
 */
public class MyCircleActivity extends MyCircleListActivity {
}
