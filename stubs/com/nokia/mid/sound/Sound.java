/*
 * Stand-in for the Nokia UI API (com.nokia.mid.sound.Sound), which no registry serves:
 * holds the sound data it is made of; the game only creates it.
 */
package com.nokia.mid.sound;

/**
 * Keeps the data only; Nokia's Sound can also play and stop it.
 */
public class Sound
{
	public static final int FORMAT_TONE = 1;

	private final byte[] data;
	private final int type;

	public Sound(byte[] data, int type)
	{
		this.data = data;
		this.type = type;
	}
}
