/*
 * Declares an activity whose onCreate passes null to setContentView and does nothing else.
 */
package com.valtelio.ridemap.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PoiListActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(null)
    }
}
