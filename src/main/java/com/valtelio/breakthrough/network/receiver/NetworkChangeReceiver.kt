/*
 * Broadcast receiver whose onReceive takes no action on any context or intent.
 */
package com.valtelio.breakthrough.network.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
    }

}
