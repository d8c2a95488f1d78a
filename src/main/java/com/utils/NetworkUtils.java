package com.utils;

import java.net.InetSocketAddress;
import java.net.Socket;

public class NetworkUtils {
	
	/** True when a TCP connection to host:port opens within timeout ms. */
	public static boolean isNetworkConnected(String host, int port, int timeout){
		// Any exception yields false, including timeout, unresolved host or an out-of-range port;
		// the socket is always closed.
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), timeout);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
}
