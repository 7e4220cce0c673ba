/*
 * A Hilt-injected ViewModel that exposes filled forms for a form code by handing the query to the
 * injected FormDao.
 */
package org.lordalix.mobile_app.data.dto

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.lordalix.mobile_app.data.dao.FormDao
import org.lordalix.mobile_app.data.model.entity.FilledForm

@HiltViewModel
class FilledFormViewModel @Inject constructor(
    private val dao: FormDao
) : ViewModel() {

    /**
     * Each call returns the DAO's LiveData as is, with nothing cached here.
     */
    fun getFilledForms(formCode: String): LiveData<List<FilledForm>> {
        return dao.getFilledFormsLive(formCode)
    }

}
