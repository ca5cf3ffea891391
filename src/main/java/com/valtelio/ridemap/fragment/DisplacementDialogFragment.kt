/*
 * Dialog that asks for a car's engine displacement once a licence plate is on record. Tapping the
 * plate field opens LicenseEditActivity, and onResume reloads the plate from the car_license pref
 * so the edited value appears on return. Confirm requires a saved plate and a non-empty
 * displacement, then saves car_displacement, notifies the listener and dismisses.
 */
package com.valtelio.ridemap.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.valtelio.ridemap.RideMapApplication
import com.valtelio.ridemap.base.BaseDialogFragment
import com.valtelio.ridemap.databinding.FragmentDisplacementBinding
import com.valtelio.ridemap.ui.LicenseEditActivity

class DisplacementDialogFragment : BaseDialogFragment<FragmentDisplacementBinding>() {

    var listener: ClickListener? = null

    override fun initViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the user close the dialog without confirming.
        isCancelable = true
    }

    override fun createBinding(): FragmentDisplacementBinding {
        return FragmentDisplacementBinding.inflate(layoutInflater)
    }


    override fun initEvents() {
        // Debounced so a quick double tap does not start the activity twice.
        ClickUtils.applySingleDebouncing(viewBinding.carLicense) {
            val intent = Intent(context, LicenseEditActivity::class.java)
            startActivity(intent)
        }
        ClickUtils.applySingleDebouncing(viewBinding.btConfirm) {
            // The plate is read from prefs rather than from the field, so only a saved plate
            // passes this check.
            val sLicense = RideMapApplication.prefs.getString("car_license", "")
            val sDisplacement = viewBinding.etDisplacement.text.toString()
            if (sLicense.isNullOrEmpty()) {
                ToastUtils.showShort("请输入车牌号码")
                return@applySingleDebouncing
            }
            if (sDisplacement.isEmpty()) {
                ToastUtils.showShort("请输入汽车排量")
                return@applySingleDebouncing
            }
            RideMapApplication.prefs.edit().putString("car_displacement", sDisplacement).apply()
            // The listener runs after the save, so it can already read the new car_displacement.
            listener?.onClickConfirm()
            dismiss()
        }
    }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    interface ClickListener {
        fun onClickConfirm()
    }

    override fun onResume() {
        super.onResume()
        val sLicense = RideMapApplication.prefs.getString("car_license", "")
        // Also runs on return from LicenseEditActivity, which refreshes the shown plate.
        viewBinding.carLicense.setText(sLicense)
    }
}
