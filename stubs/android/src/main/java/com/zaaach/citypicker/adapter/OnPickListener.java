package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

// Stand-in for CityPicker's OnPickListener: the city picked (position 0 is the located city, then
// the hot cities from 1), and a request to locate again.
public interface OnPickListener {

    void onPick(int position, City data);

    void onLocate();
}
