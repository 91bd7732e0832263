/*
 * Groups entries by id and name, each holding a concrete ArrayList of TagModel.ObjectModel items.
 */
package com.belrozo.YueZhu.Bean;

import java.util.ArrayList;
import java.util.List;

public class BusinessOfficeHouseBean {

    public String message;
    public int result;
    public List<ObjectBean1> object;

    public static class ObjectBean1 {

        public String id;
        public String name;
        public ArrayList<TagModel.ObjectModel> list;

    }
}
