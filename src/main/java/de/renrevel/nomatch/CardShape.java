/*
 * Lists the four card shapes and picks one uniformly at random, with the index always in 0 to 3.
 */
package de.renrevel.nomatch;

public enum CardShape
{
	CASTLE, SPOT, STARCIRCLE, CIRCLESTAR;

    // Return a randomly picked value
    public static CardShape random()
    {
        return values()[(int)(Math.random() * values().length)];
    }
}
