/*
 * Runs a block right away when every listed permission is granted. Otherwise it adds a
 * PermissionFragment with no view that requests the permissions and runs the block only if all of
 * them come back granted. The storage permission depends on the API level: image media access from
 * Tiramisu on, external storage read before that. The fragment removes itself after the result, or
 * at once if it is recreated without its block.
 */
package com.lansadex.lib_base.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 有权限时执行操作，没有则先申请，同意后执行
 */
object PermissionUtils {

    private val storagePermissions =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

    private val locationPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    fun doOnHasStoragePermission(activity: FragmentActivity, block: () -> Unit) =
        doOnHasPermission(activity, storagePermissions, block)

    fun doOnHasStoragePermission(fragment: Fragment, block: () -> Unit) =
        doOnHasPermission(fragment.requireActivity(), storagePermissions, block)

    fun doOnHasLocationPermission(activity: FragmentActivity, block: () -> Unit) =
        doOnHasPermission(activity, locationPermissions, block)

    private fun doOnHasPermission(
        activity: FragmentActivity, permissions: Array<String>, block: () -> Unit
    ) {
        if (permissions.all {
                ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
            }) {
            block()
            return
        }
        // commitAllowingStateLoss avoids the exception that a plain commit throws once the
        // activity has saved its state.
        activity.supportFragmentManager.beginTransaction()
            .add(PermissionFragment(permissions, block), null)
            .commitAllowingStateLoss()
    }

    /**
     * 申请权限的无界面Fragment，全部同意后执行操作
     */
    class PermissionFragment() : Fragment() {

        private var permissions = emptyArray<String>()
        private var block: (() -> Unit)? = null

        /**
         * Fragments are recreated through the empty constructor, so a restored instance has no
         * block and no permissions.
         */
        constructor(permissions: Array<String>, block: () -> Unit) : this() {
            this.permissions = permissions
            this.block = block
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // A recreated instance has nothing to run, so it removes itself instead of asking
            // again.
            if (block == null) parentFragmentManager.beginTransaction().remove(this).commit()
            else requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray
        ) {
            // An empty result array, as returned when the request is interrupted, counts as
            // denied.
            if (grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) block?.invoke()
            // The fragment is removed whether or not the permissions were granted, so each request
            // leaves no fragment behind.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    private const val REQUEST_CODE = 1001
}
