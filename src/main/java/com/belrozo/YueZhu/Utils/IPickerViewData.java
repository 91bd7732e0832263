package com.belrozo.YueZhu.Utils;

/**
 * An item of a picker wheel: the text it shows.
 */
public interface IPickerViewData {
    String getPickerViewText();
}
