/*
 * Contract through which presenters get a Context from their attached view.
 */
package com.belrozo.YueZhu.Base;

import android.content.Context;

public interface IBaseView {

    Context context();

}
