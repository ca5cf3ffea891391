package com.valtelio.ridemap;

import com.blankj.utilcode.util.NetworkUtils;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device stand-in's network check (robolectric.properties): utilcodex's isAvailable() would look up a public
 * host and ping a public address from this machine; here the network is available when Android's connectivity
 * says it is connected.
 */
@Implements(NetworkUtils.class)
public class ShadowNetworkUtils {
    @Implementation
    public static boolean isAvailable() {
        return NetworkUtils.isConnected();
    }
}
