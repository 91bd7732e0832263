package com.zaaach.citypicker.model;

// Stand-in for CityPicker's LocateState: the state passed to locateComplete (the app also passes
// 132 as a literal).
public class LocateState {

    public static final int SUCCESS = 132;
}
