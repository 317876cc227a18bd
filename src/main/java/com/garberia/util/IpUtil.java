/*
 * Walks the network interfaces for an address to report for this device, and falls back to the
 * loopback text when none fits.
 */
package com.garberia.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * The device's own IPv4 address, sent with registration and login requests.
 */
public final class IpUtil {
	private static final String LOOPBACK = "127.0.0.1";

	/** The first IPv4 address that is not a loopback one, else 127.0.0.1. */
	public static String getIp() {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			// getNetworkInterfaces can return null when there are no interfaces; the loop then
			// ends at once and the fallback is used.
			while (interfaces != null && interfaces.hasMoreElements()) {
				Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
				while (addresses.hasMoreElements()) {
					InetAddress address = addresses.nextElement();
					// Addresses are taken in the order the platform lists them, so with several
					// networks up the first match wins; IPv6 addresses are skipped.
					if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no usable interface
		}
		return LOOPBACK;
	}

	public static String getIpAddress() {
		return getIp();
	}
}
