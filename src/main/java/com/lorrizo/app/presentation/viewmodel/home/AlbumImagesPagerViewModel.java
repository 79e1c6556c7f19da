/*
 * Empty view model for the album image pager, holding only a log tag.
 */
package com.lorrizo.app.presentation.viewmodel.home;

import com.lorrizo.app.toolchain.mvvmbase.BaseViewModel;

public class AlbumImagesPagerViewModel extends BaseViewModel {

    private static final String TAG = AlbumImagesPagerViewModel.class.getSimpleName();
}
