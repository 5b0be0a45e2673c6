/*
 * The tests store each status by its name(), so these spellings are data.
 */
package com.rensavex.platform.model;

/**
 * 下载任务
 */
public class DownloadModel {

	/**
	 * 下载状态：等待、暂停、完成
	 */
	public enum DownloadStatus {
		wait, stop, finish
	}
}
