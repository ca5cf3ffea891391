/*
 * Shows one selected map point: its name, its straight-line distance from the last cached user
 * location, and its address. It also offers collect and route actions for that point. Four update
 * methods take different point sources (a map poi, a reverse-geocode result, an input tip, a
 * search item), and each stores name, coordinate and address in the fields the two click handlers
 * later read. Poi and tip sources carry only an id, so their address arrives later through the
 * PoiSearch callback, matched against mPoiId; the other two fill the address at once and clear
 * mPoiId so a late answer is ignored.
 */
package com.valtelio.ridemap.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ClickUtils
import com.valtelio.ridemap.databinding.ViewMapPointBinding
import com.valtelio.ridemap.ui.RoutePlanActivity
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The constructor can throw AMapException because initViews builds a PoiSearch, whose constructor
 * declares it.
 */
class MapPointView @Throws(AMapException::class) @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val viewBinding: ViewMapPointBinding
    private var listener: OnMapViewClickListener? = null
    private var mLatLng: LatLng? = null
    private var mPoi: Poi? = null
    private var mName: String? = null
    private var mAddress: String? = null
    /** The id whose address lookup is awaited; null when the shown point takes no lookup. */
    private var mPoiId: String? = null
    private var poiSearch: PoiSearch? = null

    init {
        viewBinding = ViewMapPointBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
        clickEvents()
    }

    @Throws(AMapException::class)
    private fun initViews() {
        // One PoiSearch instance serves both id lookups started by this view, so each answer is
        // checked against whichever mPoiId is current when it arrives.
        poiSearch = PoiSearch(context, null)
        poiSearch?.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            // Keyword search results are not used; only the id lookup callback below updates the
            // view.
            override fun onPoiSearched(p0: PoiResult?, p1: Int) {
            }

            override fun onPoiItemSearched(p0: PoiItem?, p1: Int) {
                // A null item leaves the address empty. An answer for an earlier point (its id no
                // longer the one awaited) is dropped.
                if (p0 != null && p0.poiId == mPoiId) {
                    viewBinding.tvMapAddress.text = p0.snippet
                    mAddress = p0.snippet
                }
            }

        })
    }

    private fun clickEvents() {
        // Debounced so a quick double tap gives one callback, and with no listener added the tap
        // does nothing. The stored fields are passed as they are, so a tap before the address
        // lookup answers sends a null address.
        ClickUtils.applySingleDebouncing(viewBinding.tvCollect) {
            listener?.onCollect(mName, mLatLng, mAddress)
        }
        ClickUtils.applySingleDebouncing(viewBinding.tvRoute) {
            // Hands the stored point to RoutePlanActivity as three extras; these keys are the
            // names under which the receiving activity can read them.
            context.startActivity(Intent(context, RoutePlanActivity::class.java).apply {
                putExtra("intent_latlng", mLatLng)
                putExtra("intent_name", mName)
                putExtra("intent_address", mAddress)
            })
        }
    }

    fun addListener(listener: OnMapViewClickListener) {
        this.listener = listener
    }

    fun getAddress(): String? = mAddress

    fun getName(): String? = mName

    /**
     * The address is reset and poi.poiId recorded before the lookup starts, so the callback
     * accepts only this poi's answer.
     */
    fun updatePoiUI(poi: Poi) {
        mPoi = poi
        mLatLng = poi.coordinate
        mName = poi.name
        viewBinding.tvMapName.text = poi.name
        mAddress = null
        viewBinding.tvMapAddress.text = null
        mPoiId = poi.poiId

        val cacheDiskUtils = CacheDiskUtils.getInstance()
        val userLocation = cacheDiskUtils.getParcelable("user_location", AMapLocation.CREATOR)
        // Until a location has been cached (first run) no distance is shown.
        if (userLocation != null) {
            val startLatLng = LatLng(userLocation.latitude, userLocation.longitude)
            val distance = AMapUtils.calculateLineDistance(startLatLng, poi.coordinate)
            // calculateLineDistance gives metres, and dividing by 1000 gives km. The FLOOR-rounded
            // "0.##" pattern keeps at most two decimals and never rounds up: 1234.5 m gives 1.2345
            // and shows "1.23km", 999 m shows "0.99km", and 500 m shows "0.5km".
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            viewBinding.tvMapDistance.text = decimalFormat.format(distance / 1000) + "km"
        }

        // The previous point's address is cleared above. This one's is filled in later by
        // onPoiItemSearched when the id lookup returns.
        poiSearch?.searchPOIIdAsyn(poi.poiId)
    }

    /**
     * Fills name and address straight from the reverse-geocode result: the formatted address
     * becomes the name, and the district becomes the address. mPoiId is cleared so a pending id
     * lookup for an earlier point cannot overwrite them. If the query carries no point, mLatLng
     * keeps its previous value.
     */
    fun updatePointUI(p0: RegeocodeResult?) {
        p0?.regeocodeQuery?.point?.let {
            mLatLng = LatLng(it.latitude, it.longitude)
        }
        viewBinding.tvMapName.text = p0?.regeocodeAddress?.formatAddress
        mName = p0?.regeocodeAddress?.formatAddress
        mPoiId = null
        val cacheDiskUtils = CacheDiskUtils.getInstance()
        val userLocation = cacheDiskUtils.getParcelable("user_location", AMapLocation.CREATOR)
        if (userLocation != null) {
            val startLatLng = LatLng(userLocation.latitude, userLocation.longitude)
            val distance = AMapUtils.calculateLineDistance(startLatLng, p0?.regeocodeQuery?.point?.let {
                LatLng(
                    it.latitude, it.longitude
                )
            })
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            viewBinding.tvMapDistance.text = decimalFormat.format(distance / 1000) + "km"
        }
        viewBinding.tvMapAddress.text = p0?.regeocodeAddress?.district
        mAddress = p0?.regeocodeAddress?.district
    }

    /**
     * Works like updatePoiUI, but takes its id, name and coordinate from an input tip, with the
     * coordinate read from tip.point.
     */
    fun updateTipUI(tip: Tip) {
        viewBinding.tvMapName.text = tip.name
        mAddress = null
        viewBinding.tvMapAddress.text = null
        mPoiId = tip.poiID
        val cacheDiskUtils = CacheDiskUtils.getInstance()
        val userLocation = cacheDiskUtils.getParcelable("user_location", AMapLocation.CREATOR)
        // Without a cached location no distance is shown; the point itself is still stored below.
        if (userLocation != null) {
            val startLatLng = LatLng(userLocation.latitude, userLocation.longitude)
            val distance = AMapUtils.calculateLineDistance(
                startLatLng, LatLng(tip.point.latitude, tip.point.longitude)
            )
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            viewBinding.tvMapDistance.text = decimalFormat.format(distance / 1000) + "km"
        }

        // The previous point's address is cleared above, until this one's lookup answers.
        poiSearch?.searchPOIIdAsyn(tip.poiID)
        mName = tip.name
        mLatLng = LatLng(tip.point.latitude, tip.point.longitude)
    }

    /**
     * Search items already carry their address in snippet, so no lookup is started and mPoiId is
     * nulled to drop any pending one.
     */
    fun updatePoiResultV2UI(poiItemV2: PoiItemV2) {
        viewBinding.tvMapName.text = poiItemV2.title
        mPoiId = null

        val cacheDiskUtils = CacheDiskUtils.getInstance()
        val userLocation = cacheDiskUtils.getParcelable("user_location", AMapLocation.CREATOR)
        if (userLocation != null) {
            val startLatLng = LatLng(userLocation.latitude, userLocation.longitude)
            val distance = AMapUtils.calculateLineDistance(
                startLatLng,
                LatLng(
                    poiItemV2.latLonPoint.latitude, poiItemV2.latLonPoint.longitude
                )
            )
            val decimalFormat = DecimalFormat("0.##")
            decimalFormat.roundingMode = RoundingMode.FLOOR
            // Same kilometre formatting as in updatePoiUI.
            viewBinding.tvMapDistance.text = decimalFormat.format(distance / 1000) + "km"
        }

        viewBinding.tvMapAddress.text = poiItemV2.snippet
        mName = poiItemV2.title
        mLatLng = LatLng(poiItemV2.latLonPoint.latitude, poiItemV2.latLonPoint.longitude)
        mAddress = poiItemV2.snippet
    }

    interface OnMapViewClickListener {
        fun onCollect(name: String?, latLng: LatLng?, address: String?)
    }
}
