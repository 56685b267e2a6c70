/*
 * Holds a text LiveData for a screen, exposed read-only through text and set to a fixed string at
 * construction.
 */
package com.welrolor.lianlian.np.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RecordViewModel : ViewModel() {
    private val mText: MutableLiveData<String> = MutableLiveData()
    val text: LiveData<String>
        get() = mText

    init {
        mText.setValue("This is dashboard fragment")
    }
}
