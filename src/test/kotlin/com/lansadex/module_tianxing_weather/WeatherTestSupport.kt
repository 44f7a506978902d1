package com.lansadex.module_tianxing_weather

import android.Manifest
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.lansadex.stubs.TianXingWeatherStubServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Geocoder answering [locality] for any place (null: no address). */
@Implements(Geocoder::class)
class CityGeocoderShadow {
    @Implementation
    protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        thread = Thread.currentThread()
        return listOfNotNull(locality?.let { Address(Locale.CHINESE).apply { locality = it } })
    }

    companion object {
        var locality: String? = null
        /** The thread of the latest lookup. */
        var thread: Thread? = null
    }
}

fun startWeatherServer() {
    System.setProperty("tianxing.base.url", TianXingWeatherStubServer.start())
}

/** Grants location, gives a GPS fix and makes the geocoder answer [city]. */
fun locateAt(city: String?) {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(LocationManager::class.java))
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER))
    CityGeocoderShadow.locality = city
}

/** The text of view [id] in each laid-out row. */
fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).requireViewById<TextView>(id).text.toString() }

fun ImageView.resId() = shadowOf(drawable).createdFromResId
