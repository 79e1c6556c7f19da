/*
 * Adds nothing to BaseViewModel beyond a log tag and holds no state.
 */
package com.lorrizo.app.presentation.viewmodel.settings;

import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;

public class WebViewModel extends BaseViewModel {

    private static final String TAG = WebViewModel.class.getSimpleName();

}
