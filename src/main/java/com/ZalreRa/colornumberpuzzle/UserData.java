package com.ZalreRa.colornumberpuzzle;

/**
 * Tag on each board cell: its index on the 7 by 7 board and the colour code it holds (0 when
 * empty or holding a number tile).
 */
public class UserData {
	/**
	 * Index from 0 to 48 on the board.
	 */
	public int count;
	/**
	 * A remover sets this to 0, as RemoverTest checks.
	 */
	public int color;

	public UserData(int count, int color) {
		this.count = count;
		this.color = color;
	}
}
