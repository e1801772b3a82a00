package com.telrilor.kebab.level;

/**
 * Shows the Time game's clock text.
 */
public interface MessageListener {
	public void setNote(String value);

	/**
	 * Receives the clock already formatted as text.
	 */
	public void setTimeText(String text);
}
