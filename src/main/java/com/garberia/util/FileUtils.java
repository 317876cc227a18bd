package com.garberia.util;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
	/**
	 * 重命名文件, 旧文件不存在时先创建
	 * 
	 * @param baseFolder
	 *            文件所在的目录
	 * @param oldName
	 *            旧的文件名字
	 * @param newName
	 *            新的文件名字
	 */
	public static void renameFile(File baseFolder, String oldName, String newName) throws IOException {

		// The path is built by joining strings, so names may contain subfolders.
		File oldFile = new File(baseFolder + File.separator + oldName);
		if (!oldFile.exists()) {
			// An empty file is created so there is always something to rename. This throws
			// IOException if baseFolder does not exist.
			oldFile.createNewFile();
		}
		File newFile = new File(baseFolder + File.separator + newName);
		oldFile.renameTo(newFile);
	}
}
