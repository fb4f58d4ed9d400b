/*
 * Stand-in for the globalros TFTP server library's EventListener (com.globalros.tftp.server):
 * told of the end of each transfer.
 */
package com.globalros.tftp.server;

import java.net.InetAddress;

public interface EventListener {

    void onAfterDownload(InetAddress address, int port, String file, boolean ok);

    void onAfterUpload(InetAddress address, int port, String file, boolean ok);
}
