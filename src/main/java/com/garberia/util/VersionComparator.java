package com.garberia.util;

public final class VersionComparator {

	/**
	 * Expects dash-separated parts such as "2-3-1". For current 3-0-0 against 2-5-0, 3-2 = 1 and
	 * the lower second part takes one off, giving 0. Parse failures and negative results return 1.
	 */
	public static int compareWithAppVersion(final String otherVersion) {
		int difference = 0;

		try {
			String version = DateUtils.getVersionString();
			// Only the text before the first space is compared.
			String[] currentVersionString = version.split(" ");
			String[] currentVersions = currentVersionString[0].split("-");
			String[] otherVersions = otherVersion.split("-");

			difference = Integer.valueOf(currentVersions[0]).intValue()
					- Integer.valueOf(otherVersions[0]).intValue();

			if (Integer.valueOf(currentVersions[1]).intValue() < Integer
					.valueOf(otherVersions[1]).intValue()) {
				--difference;
			} else if (Integer.valueOf(currentVersions[1]) == Integer
					.valueOf(otherVersions[1])
					&& Integer.valueOf(currentVersions[2]).intValue() < Integer
							.valueOf(otherVersions[2]).intValue()) {
				--difference;
			}
		} catch (Exception e) {
			difference = 1;
		}

		if (difference < 0) {
			difference = 1;
		}

		return difference;
	}
}
