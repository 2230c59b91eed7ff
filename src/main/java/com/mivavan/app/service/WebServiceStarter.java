/*
 * Two actions for the web service, chosen by caseIndex. Case 0 returns a new WebServer built
 * around the service. Any other case builds the address text: the network-unavailable string when
 * no local IP is found, otherwise host and port formatted with http_ip. It stores that text in the
 * static hostAddress and in notificationText, refreshes the notification, and posts hostAddress on
 * the "webService" LiveEventBus channel.
 */
package com.mivavan.app.service;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mivavan.app.R;
import com.mivavan.app.utils.NetworkUtils;

import java.net.InetAddress;

import kotlin.Unit;

import functions.NoArgAction;

import webserver.WebServer;

public final class WebServiceStarter implements NoArgAction {
    public final WebService service;
    public final int caseIndex;

    public WebServiceStarter(WebService service, int caseIndex) {
        this.caseIndex = caseIndex;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                WebService service1 = service;
                boolean isRunning = WebService.isRunning;
                return new WebServer(service1);
            }
            default: {
                WebService service2 = service;
                boolean isRunning = WebService.isRunning;
                InetAddress intetAdress = NetworkUtils.getLocalIPAddress();
                // When no local address is found, both fields hold the unavailable message, so
                // observers receive that text in place of an address.
                if (intetAdress == null) {
                    service2.notificationText = WebService.hostAddress = service2.getString(R.string.network_connection_unavailable);
                } else {
                    String host = intetAdress.getHostAddress();
                    int port = com.bumptech.glide.c.P(service2, "webPort", 1122);
                    // Fall back to the default port when the stored one is out of range
                    if (port > 65530 || port < 1024) {
                        // The accepted range is 1024 to 65530 inclusive: 80 or 65535 become 1122,
                        // while 8080 is kept.
                        port = 1122;
                    }

                    service2.notificationText = WebService.hostAddress = service2.getString(R.string.http_ip, new Object[]{host, port});
                }

                // Runs after both branches, so the notification and the event go out even when no
                // address was found.
                service2.updateNotification();
                LiveEventBus.get("webService").post(WebService.hostAddress);
                return Unit.INSTANCE;
            }
        }
    }
}
