package com.zaaach.citypicker.model;

// Stand-in for CityPicker's HotCity: a city in the picker's hot-city grid.
public class HotCity extends City {

    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
