/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.belrozo.YueZhu.View;

public class SearchActivityV6 {
}
