/*
 * Item in a three-level picker hierarchy: a ShengBean holds a list of Shi, and each Shi holds a
 * list of area names.
 */
package com.belrozo.YueZhu.Bean;

import com.belrozo.YueZhu.Utils.IPickerViewData;

import java.util.List;

public class ShengBean implements IPickerViewData {

    public String name;
    public List<Shi> city;

    /**
     * The picker shows whatever name holds, so a null name gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Middle level: a name plus a list of plain String areas with no further nesting.
     */
    public static class Shi{

        public String name;
        public List<String> area;
    }
}
