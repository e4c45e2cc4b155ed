/*
 * Stand-in for the radish framelibrary's banner (the library is not served): the pages a
 * BannerView shows.
 */
package com.radish.framelibrary.banner;

import android.view.View;

public interface IBannerAdapter {

    int getCount();

    View getView(int position, View convertView);
}
