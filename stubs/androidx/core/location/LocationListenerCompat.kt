// Stand-in for androidx.core.location.LocationListenerCompat (core 1.7+; this build pins core 1.6.0): a LocationListener.
package androidx.core.location

import android.location.LocationListener

fun interface LocationListenerCompat : LocationListener
