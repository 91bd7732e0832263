/*
 * Declares a class with no fields or methods.
 */
package com.belrozo.YueZhu.View;

public class LoadingDialog {
}
