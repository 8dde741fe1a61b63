/*
 * Holds a device's manufacturer, model and OS version behind plain getters and setters. Each
 * accessor also rewrites the class-wide counters lastIndex and cursor with add-and-modulo-128
 * arithmetic, so their values depend on the order of calls across all instances. That arithmetic
 * never changes a stored or returned field, but getModel and setModel raise NullPointerException
 * on certain counter parities.
 */
package com.galtador.tpcsdk.model;

/**
 * DeviceInfo object
 */
public class DeviceInfo {

	// State counters scrambled on every accessor call
	private static int lastIndex;
	private static int cursor;

	static {
		lastIndex = 0;
		cursor = 1;
	}

	private String manufacturer;
	private String model;
	private String osVersion;

	/**
	 * Get device manufacturer
	 *
	 * @return manufacturer
	 */
	public String getManufacturer() {
		int index = lastIndex;
		int step = (index & ~0x71 | ~index & 0x71) - ~((index & 0x71) << 1) - 1;
		cursor = step % 128;
		int parity = step % 2;
		String result = this.manufacturer;
		// cursor ends as (lastIndex + 101) % 128, e.g. 101 from the initial lastIndex of 0.
		int nextStep = index + 102 - 1;
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set device manufacturer
	 *
	 * @param manufacturer manufacturer
	 */
	public void setManufacturer(String manufacturer) {
		int current = cursor;
		int masked = current & 0x59;
		// Reduces to cursor + 89.
		int step = masked - ~(current ^ 0x59 | masked) - 1;
		lastIndex = step % 128;
		if (step % 2 != 0) {}
		this.manufacturer = manufacturer;
	}

	/**
	 * Get device model
	 *
	 * @return model
	 */
	public String getModel() {
		int current = cursor;
		int sum = current + 39 - 1;
		int step = ((sum | 0xffffffff) << 1) - ~sum;
		lastIndex = step % 128;
		int parity = step % 2;
		String result = this.model;
		// Reduces to cursor + 101; when that is odd, i.e. cursor is even, the branch below raises
		// NullPointerException instead of returning.
		int nextStep = (current ^ 0x65) - ~-(-((current & 0x65) << 1)) - 1;
		lastIndex = nextStep % 128;
		if ((nextStep % 2 != 0 ? 68 : 33) != 33) {
			((DeviceInfo) null).superHashCode();
			throw null;
		}
		return result;
	}

	/**
	 * Set device model
	 *
	 * @param model model
	 */
	public void setModel(String model) {
		int index = lastIndex;
		int masked = index & 9;
		int step = masked - ~-(-(index ^ 9 | masked)) - 1;
		int next = step % 128;
		cursor = next;
		if (step % 2 == 0) {}
		// The model is stored before the parity check below, so it stays set even when that check
		// throws.
		this.model = model;
		next += 23;
		int nextStep = next - 1 - 1;
		lastIndex = nextStep % 128;
		// nextStep is (lastIndex + 9) % 128 + 21, odd when lastIndex is odd; from lastIndex 0 it
		// is 30, so no throw.
		if ((nextStep % 2 != 0 ? 90 : 25) == 90) {
			((DeviceInfo) null).superHashCode();
			throw null;
		}
	}

	/**
	 * Get device OS version
	 *
	 * @return osVersion
	 */
	public String getOsVersion() {
		int current = cursor;
		int doubled = (current ^ 0xd | current & 0xd) << 1;
		int negated = -(~current & 0xd | current & ~0xd);
		int step = (doubled ^ negated) + ((negated & doubled) << 1);
		int next = lastIndex = step % 128;
		int parity = step % 2;
		String result = this.osVersion;
		int nextStep = next + 4 - 1;
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
		return result;
	}

	/**
	 * Set device OS version
	 *
	 * @param osVersion osVersion
	 */
	public void setOsVersion(String osVersion) {
		int index = lastIndex;
		int sum = index + 122;
		int step = (sum & ~0) + (sum | 0xffffffff);
		cursor = step % 128;
		if (step % 2 == 0) {}
		this.osVersion = osVersion;
		index += 60;
		// Equals the original lastIndex + 59.
		int nextStep = ~index + ((index & ~0) << 1);
		cursor = nextStep % 128;
		int nextParity = nextStep % 2;
	}

	// Called on a null receiver to raise a NullPointerException
	private int superHashCode() {
		return super.hashCode();
	}

}
